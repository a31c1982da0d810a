package com.lannezo.investment.modules.discovery.yitou;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.lannezo.investment.abs.ApiClient;
import com.beltador.common.util.TextUtil;

class CommentSubmitListener implements View.OnClickListener {

	final ActYitouDetail detail;
	
	final SwipeRefreshLayout layout;
	
	CommentSubmitListener(ActYitouDetail detail,SwipeRefreshLayout layout) {
		this.detail = detail;
		this.layout=layout;
	}
		
		@Override
		public void onClick(View v) {
			// Empty input only shows a toast. Otherwise replyId is sent as it stands: set by the
			// last tapped comment, or null after a successful send or a tap on 发表评论.
			if (TextUtil.isEmpty(detail.commentInput)) {
				detail.showToast("无内容");
			} else {
				detail.showLoading();
				ApiClient.publishPickedComment(detail.yitouBean.productId, detail.commentInput.getText().toString(), detail.replyId, new CommentResponseListener(this));
			}
		}
}
