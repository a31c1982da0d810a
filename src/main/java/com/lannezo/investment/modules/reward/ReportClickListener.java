/*
 * Report button on the detail screen.
 */
package com.lannezo.investment.modules.reward;

import android.view.View;

/**
 * Opens the report confirmation for the shown organisation.
 */
class ReportClickListener implements View.OnClickListener {
    final ActOrganizationDetail activity;

    ReportClickListener(ActOrganizationDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Builds a new dialog on every click.
        new ReportDialog(activity).show();
    }
}
