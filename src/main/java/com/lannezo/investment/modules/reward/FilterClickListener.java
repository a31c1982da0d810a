/*
 * Filter button of the organisation list.
 */
package com.lannezo.investment.modules.reward;

import android.view.View;

/**
 * Opens the organisation search.
 */
class FilterClickListener implements View.OnClickListener {
    final RewardListFragment fragment;

    FilterClickListener(RewardListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Starts the search on the fragment's host activity, not for a result.
        ActSearchOrg.start(fragment.host);
    }
}
