/*
 * Pages the organisation list when the user scrolls to the end.
 */
package com.lannezo.investment.modules.reward;

import android.widget.AbsListView;

/**
 * Loads the next page when the list comes to rest at its last row, while no request runs and
 * more pages exist. The callbacks set requestIdle back.
 */
class ListScrollListener implements AbsListView.OnScrollListener {
    final RewardListFragment fragment;
    /**
     * Updated on every onScroll and read when scrolling stops.
     */
    private boolean atBottom;

    ListScrollListener(RewardListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScroll(AbsListView listView, int firstVisible, int visibleCount, int totalCount) {
        // Example: first visible 10, visible 5, total 15 gives 15 >= 15, so true; an empty list
        // (total 0) is never at the bottom.
        atBottom = totalCount > 0 && firstVisible + visibleCount >= totalCount;
    }

    @Override
    public void onScrollStateChanged(AbsListView listView, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && atBottom && fragment.requestIdle && fragment.hasMore) {
            // Cleared before loadMore starts, so another idle event can't start a second request
            // for the same page.
            fragment.requestIdle = false;
            fragment.loadMore();
        }
    }
}
