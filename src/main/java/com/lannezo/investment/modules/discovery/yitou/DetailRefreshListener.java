/*
 * Pull-to-refresh on the detail screen calls refreshData, passing the layout given at
 * construction.
 */
package com.lannezo.investment.modules.discovery.yitou;

import android.support.v4.widget.SwipeRefreshLayout;

class DetailRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	final ActYitouDetail detail;
	final SwipeRefreshLayout layout;
	
	DetailRefreshListener(ActYitouDetail detail,SwipeRefreshLayout layout) {
		this.detail = detail;
		this.layout=layout;
	}
			
	@Override
	public void onRefresh() {
		detail.refreshData(layout);
	}
}
