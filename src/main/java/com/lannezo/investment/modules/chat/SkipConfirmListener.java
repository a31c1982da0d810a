/*
 * Confirm action of the decline dialog. It shows progress and asks the server to set the delivery
 * to FAIL, and SkipResultCallback handles the reply.
 */
package com.lannezo.investment.modules.chat;

import android.content.DialogInterface;

import com.lannezo.investment.abs.ApiClient;
import com.lannezo.investment.data.InvestStatus;

class SkipConfirmListener implements DialogInterface.OnClickListener {
    final SkipClickListener parent;

    SkipConfirmListener(SkipClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.chat.showProgress();
        ApiClient.updateDeliver(InvestStatus.FAIL, parent.chat.deliverId, new SkipResultCallback(this));
    }
}
