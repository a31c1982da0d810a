/*
 * Wraps the confirmation shown before reporting an organisation.
 */
package com.lannezo.investment.modules.reward;

import com.lannezo.investment.abs.BaseActivity;

/**
 * Asks to confirm a report; DialogConfirmListener reports it.
 */
class ReportDialog {
    final BaseActivity activity;

    ReportDialog(BaseActivity activity) {
        this.activity = activity;
    }

    void show() {
        // The confirm listener is given this dialog, and through it the activity.
        activity.showConfirm("确定举报？", new DialogConfirmListener(this));
    }
}
