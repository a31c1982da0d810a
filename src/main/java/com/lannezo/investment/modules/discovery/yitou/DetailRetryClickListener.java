/*
 * Retries loading by calling ActYitouDetail.loadDetail on each tap of the retry view.
 */
package com.lannezo.investment.modules.discovery.yitou;

import android.view.View;

class DetailRetryClickListener implements View.OnClickListener {

	final ActYitouDetail detail;
			
	DetailRetryClickListener(ActYitouDetail context) {
		this.detail = context;
	}
	
	@Override
	public void onClick(View v) {
		detail.loadDetail();
	}
}
