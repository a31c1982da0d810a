/*
 * Once the report dialog is clicked, shows the loading indicator and posts ReportDoneTask to the
 * window's decor view with a 500 ms delay. That task then ends the loading and confirms the
 * report.
 */
package com.lannezo.investment.modules.discovery;

import android.content.DialogInterface;

class ReportConfirmListener implements DialogInterface.OnClickListener {
    final ReportClickListener listener;

    ReportConfirmListener(ReportClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.listener.activity.showLoading();
        this.listener.activity.getWindow().getDecorView().postDelayed(new ReportDoneTask(this), 500);
    }
}
