/*
 * Confirm action of the invest dialog. It shows progress on ActChat and asks the server to set the
 * delivery to SUCCESS, and InvestResultCallback handles the reply.
 */
package com.lannezo.investment.modules.chat;

import android.content.DialogInterface;

import com.lannezo.investment.abs.ApiClient;
import com.lannezo.investment.data.InvestStatus;

class InvestConfirmListener implements DialogInterface.OnClickListener {
    final InvestClickListener parent;

    InvestConfirmListener(InvestClickListener parent) {
        this.parent = parent;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        parent.chat.showProgress();
        ApiClient.updateDeliver(InvestStatus.SUCCESS, parent.chat.deliverId, new InvestResultCallback(this));
    }
}
