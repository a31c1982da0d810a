/*
 * Sends a menu tap to ActYitouDetail.performAction, exactly as DetailFooterClickListener does.
 */
package com.lannezo.investment.modules.discovery.yitou;

import android.view.View;

class DetailMenuClickListener implements View.OnClickListener {

	final ActYitouDetail detail;
	
	DetailMenuClickListener(ActYitouDetail detail) {
		this.detail = detail;
	}
	
	@Override
	public void onClick(View v) {
		detail.performAction();
	}
}
