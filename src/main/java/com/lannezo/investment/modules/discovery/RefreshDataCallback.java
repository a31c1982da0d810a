/*
 * Handles the reply to a pull-to-refresh reload of a post's detail. The same response data binds
 * the post itself and yields the reply list for the adapter. The spinner is stopped on every
 * outcome, directly on success and through onError otherwise.
 */
package com.lannezo.investment.modules.discovery;

import android.support.v4.widget.SwipeRefreshLayout;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiResult;
import com.lannezo.investment.modules.discovery.model.Comment;
import com.lannezo.investment.modules.discovery.model.SubComment;

import java.util.List;

class RefreshDataCallback implements ApiCallback {
    final SwipeRefreshLayout refreshLayout;
    final ActTucaoDetail activity;

    RefreshDataCallback(ActTucaoDetail activity, SwipeRefreshLayout refreshLayout) {
        this.activity = activity;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onError(String message) {
        this.refreshLayout.setRefreshing(false);
        this.activity.showToast(message);
    }

    @Override
    public void onResponse(String response) {
        ApiResult result = ApiResult.parse(response);
        if (result.success) {
            Comment comment = Comment.fromJson(result.data);
            // The post is rebound before the reply list is checked, so its header updates even
            // when the list parses to null and "no data" is shown.
            this.activity.bindTucao(comment);
            List comments = SubComment.parseList(result.data);
            if (comments == null) {
                onError("没有数据");
                return;
            }
            this.activity.adapter.setReplies(comments);
            this.refreshLayout.setRefreshing(false);
            return;
        }
        onError(result.errorMessage);
    }
}
