/*
 * Forwards the SwipeRefreshLayout pull gesture to RewardListFragment.refresh, which clears the
 * filters and reloads page 1.
 */
package com.lannezo.investment.modules.reward;

import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;

final class RefreshListener
    implements OnRefreshListener {
    RefreshListener(RewardListFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onRefresh() {
        owner.refresh();
    }

    final RewardListFragment owner;
}
