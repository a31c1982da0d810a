/*
 * Posted 500 ms after a successful page append. It hides the footer and only then lets the scroll
 * listener start another load.
 */
package com.lannezo.investment.absproject;

import android.view.View;

class HideFooterTask implements Runnable {
	final LoadMoreCallback callback;

	HideFooterTask(LoadMoreCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.loadFragment.footerView.setVisibility(View.GONE);
		callback.loadFragment.loadReady = true;
	}
}
