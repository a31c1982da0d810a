/*
 * Starts loadMore when a scroll comes to rest near the end of the list, provided no load is
 * pending.
 */
package com.lannezo.investment.absproject;

import android.widget.AbsListView;

class LoadMoreScrollListener implements AbsListView.OnScrollListener {
	final BaseListFragment fragment;

	LoadMoreScrollListener(BaseListFragment fragment) {
		this.fragment = fragment;
		atBottom = false;
	}

	private boolean atBottom;

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// True when the visible range reaches the second-to-last item. With 20 items, first 12 and
		// 7 visible, 12 + 7 = 19 >= 19. The totalItemCount check keeps an empty list from counting
		// as the bottom.
		atBottom = totalItemCount > 0
				&& firstVisibleItem + visibleItemCount >= totalItemCount - 1;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

		if (fragment.loadReady && atBottom
				&& scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			// loadReady is cleared even when hasMore is false; after that only a first-page or
			// refresh callback sets it again.
			fragment.loadReady = false;
			if (fragment.hasMore) {
				fragment.loadMore();
			}
		}
	}
}
