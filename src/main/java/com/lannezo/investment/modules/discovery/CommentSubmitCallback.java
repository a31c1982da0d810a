/*
 * Handles the reply to a comment sent by SubmitCommentClickListener, reaching the detail screen,
 * input field and refresh layout through that listener. On success it starts a reload of the
 * replies, empties the input, resets it to a plain comment with no reply target and hides the
 * keyboard. On failure it only shows the message and ends loading.
 */
package com.lannezo.investment.modules.discovery;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiResult;

class CommentSubmitCallback implements ApiCallback {
    final SubmitCommentClickListener listener;

    CommentSubmitCallback(SubmitCommentClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(String message) {
        this.listener.activity.showToast(message);
        this.listener.activity.hideLoading();
    }

    @Override
    public void onResponse(String response) {
        ApiResult result = ApiResult.parse(response);
        if (result.success) {
            // Shows the refresh spinner for the reload started on the next line, as a
            // pull-to-refresh would.
            this.listener.refreshLayout.setRefreshing(true);
            this.listener.activity.loadComments(this.listener.refreshLayout);
            this.listener.activity.showToast("评论成功");
            this.listener.activity.hideLoading();
            this.listener.editText.setText("");
            this.listener.editText.setHint("匿名评论");
            // Clearing replyToId makes the next submission a top-level comment rather than a
            // reply.
            this.listener.activity.replyToId = null;
            InputMethodManager inputMethodManager = (InputMethodManager) this.listener.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager.isActive()) {
                inputMethodManager.hideSoftInputFromWindow(this.listener.activity.getWindow().getDecorView().getApplicationWindowToken(), 0);
            }
            // RESULT_OK tells the caller the detail changed, even before the reload finishes.
            this.listener.activity.setResult(Activity.RESULT_OK);
            return;
        }
        onError(result.errorMessage);
    }
}
