/*
 * Handles the confirm click of a ReportDialog: it shows the dialog's activity loading view, then
 * posts a DialogDismissRunnable on the window's decor view that hides it and shows a message 500
 * ms later.
 */
package com.lannezo.investment.modules.reward;

import android.content.DialogInterface;

/**
 * Listener to response to the confirmation click
 */

class DialogConfirmListener implements DialogInterface.OnClickListener {
    final ReportDialog dialog;

    DialogConfirmListener(ReportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialog.activity.showLoading();
        dialog.activity.getWindow().getDecorView().postDelayed(new DialogDismissRunnable(this), 500);
    }
}
