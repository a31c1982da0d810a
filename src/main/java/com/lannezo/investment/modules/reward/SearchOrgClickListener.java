/*
 * The submit button of ActSearchOrg.
 */
package com.lannezo.investment.modules.reward;

import android.view.View;

/**
 * Runs the search for the typed keyword.
 */
class SearchOrgClickListener implements View.OnClickListener {
    final ActSearchOrg activity;

    SearchOrgClickListener(ActSearchOrg activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Each click starts a new first-page search.
        activity.search();
    }
}
