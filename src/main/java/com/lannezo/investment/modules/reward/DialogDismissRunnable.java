package com.lannezo.investment.modules.reward;

/**
 * Runnable to hide the loading view and report success
 */

class DialogDismissRunnable implements Runnable {
    final DialogConfirmListener confirmListener;

    DialogDismissRunnable(DialogConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void run() {
        // Runs 500 ms after confirmation, and the loading view is hidden before the success
        // message appears.
        confirmListener.dialog.activity.hideLoading();
        confirmListener.dialog.activity.showMessage("举报成功！");
    }
}
