/*
 * Drives paging for ActOrganizationSelector: onScroll records whether the list end is in view, and
 * onScrollStateChanged asks for the next page once scrolling stops there. canLoadMore is cleared
 * first, so repeated stops can't start a second request.
 */
package com.lannezo.investment.modules.reward;

import android.widget.AbsListView;

/**
 * The scroll listener for the list view
 */

class LoadMoreScrollListener implements AbsListView.OnScrollListener {
    final ActOrganizationSelector activity;
    private boolean atBottom;

    LoadMoreScrollListener(ActOrganizationSelector activity) {
        this.activity = activity;
        atBottom = false;
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisible, int visibleCount, int totalCount) {
        // Counts as the bottom when the last visible row is within one of the end: with 20 rows,
        // first 15 and 4 visible gives 19 >= 19.
        if (totalCount > 0 && firstVisible + visibleCount >= totalCount - 1) {
            atBottom = true;
        } else {
            atBottom = false;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        if (activity.canLoadMore && atBottom && scrollState == SCROLL_STATE_IDLE) {
            activity.canLoadMore = false;
            // When hasMore is false, canLoadMore is still cleared and nothing is loaded.
            if (activity.hasMore) {
                activity.loadMore();
            }
        }
    }
}
