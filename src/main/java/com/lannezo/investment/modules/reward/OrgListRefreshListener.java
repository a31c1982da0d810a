/*
 * Starts the selector's refresh() when the user pulls the SwipeRefreshLayout down; the listener
 * does nothing else with the gesture.
 */
package com.lannezo.investment.modules.reward;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Listener to start the refresh process
 */

class OrgListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ActOrganizationSelector activity;

    OrgListRefreshListener(ActOrganizationSelector activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.refresh();
    }
}
