package com.lannezo.investment.absproject;

import android.view.View;

/**
 * Finishes a successful load-more: hides the footer and lets scrolling request the next page.
 */
class HideFooterTask implements Runnable {
	final LoadMoreCallback cb;

	HideFooterTask(LoadMoreCallback c) {
		cb = c;
	}

	@Override
	public void run() {
		cb.loadFragment.footerView.setVisibility(View.GONE);
		cb.loadFragment.loadReady = true;
	}
}
