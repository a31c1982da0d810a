/*
 * Confirm action of the reminder dialog. It shows progress and sends a reminder for ActChat's
 * current delivery id, and UrgeResultCallback handles the reply.
 */
package com.lannezo.investment.modules.chat;

import android.content.DialogInterface;

import com.lannezo.investment.abs.ApiClient;

class UrgeConfirmListener implements DialogInterface.OnClickListener {
    final ActChat chat;

    UrgeConfirmListener(ActChat chat) {
        this.chat = chat;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        chat.showProgress();
        ApiClient.reminder(chat.deliverId, new UrgeResultCallback(this));
    }
}
