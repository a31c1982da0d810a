/*
 * Click handler that dismisses the dialog it was built with. The ActBpList reference is only
 * stored.
 */
package com.lannezo.investment.modules.chat;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final ActBpList activity;
    final Dialog dialog;

    DismissDialogClickListener(ActBpList activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
