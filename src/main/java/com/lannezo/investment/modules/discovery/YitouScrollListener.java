package com.lannezo.investment.modules.discovery;

import android.widget.AbsListView;

class YitouScrollListener implements AbsListView.OnScrollListener {

    final YitouFragment fragment;
    private boolean atBottom;

    YitouScrollListener(YitouFragment fragment) {
        this.fragment = fragment;
        atBottom = false;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        // Counts as the bottom one row early. With 20 items, first visible 15 and 4 visible, 19 >=
        // 19 is true.
        atBottom = totalItemCount > 0 && (firstVisibleItem + visibleItemCount >= totalItemCount - 1);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int state) {
        // Fires only when scrolling stops at the bottom. canLoadMore is cleared even when hasMore is
        // false, which blocks load-more until a refresh sets it again.
        if (fragment.canLoadMore && atBottom &&
                state == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            fragment.canLoadMore = false;
            if (fragment.hasMore) {
                fragment.loadMore();
            }
        }

    }

}
