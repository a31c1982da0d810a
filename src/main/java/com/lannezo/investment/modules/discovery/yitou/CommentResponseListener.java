/*
 * Handles the server reply to a comment sent by CommentSubmitListener, reaching the detail
 * activity and refresh layout through that listener. Success restarts the refresh, resets the
 * comment input state and marks the result OK. Any failure takes the network-error path: toast the
 * message and hide loading.
 */
package com.lannezo.investment.modules.discovery.yitou;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiResult;

class CommentResponseListener implements ApiCallback {

	final CommentSubmitListener submitListener;
	
	CommentResponseListener(CommentSubmitListener listener) {
		this.submitListener = listener;
	}
			
	@Override
	public void onError(String errorMessage) {
		submitListener.detail.showToast(errorMessage);
		submitListener.detail.hideLoading();
	}

	@Override
	public void onResponse(String response) {
		ApiResult result = ApiResult.parse(response);
		if (result.success) {
			// setRefreshing(true) does not fire onRefresh, so refreshData is called directly after
			// showing the spinner.
			submitListener.layout.setRefreshing(true);
			submitListener.detail.refreshData(submitListener.layout);
			submitListener.detail.showToast("评论成功");
			submitListener.detail.hideLoading();
			submitListener.detail.commentInput.setText("");
			// Cleared so the next send carries no reply target unless another comment is tapped.
			submitListener.detail.replyId = null;
			InputMethodManager inputMethodManager = (InputMethodManager) submitListener.detail.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (inputMethodManager.isActive()) {
				inputMethodManager.hideSoftInputFromWindow(submitListener.detail.getWindow().getDecorView().getApplicationWindowToken(), 0);
			}
			submitListener.detail.overlayPanel.setVisibility(View.INVISIBLE);
			submitListener.detail.setResult(Activity.RESULT_OK);
		} else {
			this.onError(result.errorMessage);
		}
	}
}
