/*
 * Sends a footer tap to ActYitouDetail.performAction, the same action DetailMenuClickListener
 * triggers.
 */
package com.lannezo.investment.modules.discovery.yitou;

import android.view.View;

class DetailFooterClickListener implements View.OnClickListener {

	final ActYitouDetail detail;
	
	DetailFooterClickListener(ActYitouDetail detail) {
		this.detail = detail;
	}
	
	@Override
	public void onClick(View v) {
		detail.performAction();
	}
}
