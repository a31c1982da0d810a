/*
 * Forwards the swipe-to-refresh gesture to the fragment's refresh, which reloads page 1 without
 * the search filter.
 */
package com.lannezo.investment.absproject;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	final BaseListFragment fragment;

	RefreshListener(BaseListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		fragment.refresh();
	}
}
