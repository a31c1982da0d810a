/*
 * Handles a detail load that uses the full-screen loading indicator, binding the post and filling
 * the reply adapter from the same response data. Every outcome ends with the indicator hidden. It
 * follows the same steps as RefreshDataCallback but ends the loading indicator instead of a swipe
 * spinner.
 */
package com.lannezo.investment.modules.discovery;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiResult;
import com.lannezo.investment.modules.discovery.model.Comment;
import com.lannezo.investment.modules.discovery.model.SubComment;

import java.util.List;

class TucaoDetailCallback implements ApiCallback {
    final ActTucaoDetail activity;

    TucaoDetailCallback(ActTucaoDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        this.activity.hideLoading();
        this.activity.showToast(message);
    }

    @Override
    public void onResponse(String response) {
        ApiResult result = ApiResult.parse(response);
        if (result.success) {
            Comment comment = Comment.fromJson(result.data);
            this.activity.bindTucao(comment);
            List comments = SubComment.parseList(result.data);
            // A null reply list is reported as no data only after the post has already been bound.
            if (comments == null) {
                onError("没有数据");
                return;
            }
            this.activity.adapter.setReplies(comments);
            this.activity.hideLoading();
            return;
        }
        onError(result.errorMessage);
    }
}
