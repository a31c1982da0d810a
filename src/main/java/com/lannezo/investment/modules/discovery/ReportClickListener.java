/*
 * Asks for confirmation before reporting the post on ActTucaoDetail, handing the dialog's click to
 * ReportConfirmListener.
 */
package com.lannezo.investment.modules.discovery;

import android.view.View;

class ReportClickListener implements View.OnClickListener {
    final ActTucaoDetail activity;

    ReportClickListener(ActTucaoDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showConfirm("确定举报？", new ReportConfirmListener(this));
    }
}
