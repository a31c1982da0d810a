package com.lannezo.investment.modules.discovery.yitou;

import android.widget.AbsListView;

/**
 * Loads the next page once scrolling comes to rest at the end of the list.
 */
class MyRecommendScrollListener implements AbsListView.OnScrollListener {

    final ActYitouMyRecommend recommend;

    private boolean atBottom;

    MyRecommendScrollListener(ActYitouMyRecommend recommend) {
        this.recommend = recommend;
        atBottom = false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // idle works as a guard. It is cleared before a load starts and set again by the
        // callbacks, so only one page request runs at a time.
        if (!recommend.idle) return;

        if (atBottom && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            recommend.idle = false;
            if (recommend.pagingEnabled) {
                recommend.loadNextPage();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Being within one item of the end counts as bottom. Example: 10 items with 8 visible from
        // index 1 gives 9 ≥ 9.
        if (totalItemCount > 0
                && (firstVisibleItem + visibleItemCount >= totalItemCount
                - 1)) {
            atBottom = true;
        } else {
            atBottom = false;
        }
    }
}
