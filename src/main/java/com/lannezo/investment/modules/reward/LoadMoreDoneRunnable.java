/*
 * Runs once a further page of organizations has arrived: hides the footer view and sets
 * canLoadMore back to true, so scrolling can request the next page.
 */
package com.lannezo.investment.modules.reward;

import android.view.View;

/**
 * Runnable to hide the footer after loading more
 */

class LoadMoreDoneRunnable implements Runnable {
    final OrgListLoadMoreCallback callback;

    LoadMoreDoneRunnable(OrgListLoadMoreCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.footerView.setVisibility(View.GONE);
        callback.activity.canLoadMore = true;
    }
}
