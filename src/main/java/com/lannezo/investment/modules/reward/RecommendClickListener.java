/*
 * Calls ActRecommendProject.open with the ActOrganizationDetail activity and its organization each
 * time the recommend button is clicked.
 */
package com.lannezo.investment.modules.reward;

import android.view.View;

/**
 * The click listener for the recommend button
 */

class RecommendClickListener implements View.OnClickListener {
    final ActOrganizationDetail activity;

    RecommendClickListener(ActOrganizationDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActRecommendProject.open(activity, activity.organization);
    }
}
