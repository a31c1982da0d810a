/*
 * Runs 500 ms after a report is confirmed and reaches the detail screen through two listener links
 * to hide loading and show success.
 */
package com.lannezo.investment.modules.discovery;

class ReportDoneTask implements Runnable {
    final ReportConfirmListener listener;

    ReportDoneTask(ReportConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.listener.activity.hideLoading();
        this.listener.listener.activity.showMessage("举报成功！");
    }
}
