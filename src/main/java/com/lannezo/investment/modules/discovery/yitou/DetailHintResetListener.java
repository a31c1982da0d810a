package com.lannezo.investment.modules.discovery.yitou;

import android.view.View;

class DetailHintResetListener implements View.OnClickListener {

	final ActYitouDetail detail;
	
	DetailHintResetListener(ActYitouDetail context) {
		this.detail = context;
	}
	
	@Override
	public void onClick(View v) {
		// Clears any reply hint and reply target left by a tapped comment before showing the input.
		detail.commentInput.setHint("");
		detail.replyId = null;
		detail.overlayPanel.setVisibility(View.VISIBLE);
	}
}
