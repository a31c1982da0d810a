package com.lannezo.investment.modules.discovery.yitou;

import android.view.View;

/**
 * Runs 500 ms after a page is appended. It hides the footer and then sets idle again so
 * scrolling can load more.
 */
class LoadMoreDelayTask implements Runnable {

    final MyRecommendLoadMoreCallback owner;

    LoadMoreDelayTask(MyRecommendLoadMoreCallback callback) {
        this.owner = callback;
    }

    @Override
    public void run() {
        owner.recommend.loadingView.setVisibility(View.GONE);
        owner.recommend.idle = true;
    }
}
