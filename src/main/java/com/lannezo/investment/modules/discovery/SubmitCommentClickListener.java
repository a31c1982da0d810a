/*
 * Sends the comment box text as a sub-comment of the shown post, passing ActTucaoDetail.replyToId,
 * which is null for a top-level comment. CommentSubmitCallback gets the response and reads the
 * input field and refresh layout back through this listener.
 */
package com.lannezo.investment.modules.discovery;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;

import com.lannezo.investment.abs.ApiClient;
import com.beltador.common.util.TextUtil;

class SubmitCommentClickListener implements View.OnClickListener {
    final EditText editText;
    final SwipeRefreshLayout refreshLayout;
    final ActTucaoDetail activity;

    SubmitCommentClickListener(ActTucaoDetail activity, EditText editText, SwipeRefreshLayout refreshLayout) {
        this.activity = activity;
        this.editText = editText;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onClick(View view) {
        // Empty input stops here with a toast, before any loading indicator or request.
        if (TextUtil.isEmpty(this.editText)) {
            this.activity.showToast("无内容");
            return;
        }
        this.activity.showLoading();
        ApiClient.publishSubComment(this.activity.tucao.commentId, this.editText.getText().toString(), this.activity.replyToId, new CommentSubmitCallback(this));
    }
}
