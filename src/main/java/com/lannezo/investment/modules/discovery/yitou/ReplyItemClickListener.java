/*
 * Turns a tap on a comment row into a reply: it picks the reply id, opens the keyboard, shows whom
 * the reply addresses and reveals the input overlay. The chosen replyId stays on the activity
 * until it is sent, cleared or replaced.
 */
package com.lannezo.investment.modules.discovery.yitou;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.lannezo.investment.modules.discovery.model.PickedComment;
import com.beltador.common.util.EmptyUtils;

class ReplyItemClickListener implements AdapterView.OnItemClickListener {

	final ActYitouDetail detail;
	
	ReplyItemClickListener(ActYitouDetail context) {
		this.detail = context;
	}
	
	// 如果部分条目不能选中，则需要在此处额外注意
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 is never a comment; list position n maps to comment n - 1, e.g. a tap on
		// position 3 replies to comment 2.
		if(position != 0) {
			PickedComment comment = detail.detailAdapter.getComment(position - 1);
			// A sub-comment id wins when present, so a reply to a reply targets that sub-comment.
			if (EmptyUtils.isNotEmpty(comment.pickedSubCommentId)) {
				detail.replyId = comment.pickedSubCommentId;
			} else {
				detail.replyId = comment.pickedCommentId;
			}
			InputMethodManager methodManager = (InputMethodManager) detail.getSystemService(Context.INPUT_METHOD_SERVICE);
	        // 显示输入法
	        methodManager.showSoftInput(detail.commentInput, InputMethodManager.SHOW_FORCED);
			detail.commentInput.setHint("回复: " + comment.expertName);
			detail.overlayPanel.setVisibility(View.VISIBLE);
		}
	}
}
