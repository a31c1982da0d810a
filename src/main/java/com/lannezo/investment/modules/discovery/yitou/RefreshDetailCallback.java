/*
 * Handles a pull-to-refresh reload of the detail. It parses the result the same way as the first
 * load: comments, the share area, and for push-opened screens the product bean and bindData. It
 * ends by stopping the refresh spinner. A failed result goes to onError, which stops the spinner
 * and shows no message.
 */
package com.lannezo.investment.modules.discovery.yitou;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiResult;
import com.lannezo.investment.modules.discovery.model.PickedComment;
import com.lannezo.investment.modules.discovery.model.Product;

import java.util.List;

class RefreshDetailCallback implements ApiCallback {
    final ActYitouDetail detail;
    final SwipeRefreshLayout refreshLayout;

    RefreshDetailCallback(ActYitouDetail detail, SwipeRefreshLayout refreshLayout) {
        this.detail = detail;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onError(String error) {
        // Errors are silent here; the only visible effect is that the spinner stops.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onResponse(String response) {
        ApiResult result = ApiResult.parse(response);
        if (result.success) {
            // 评价列表
            List<PickedComment> comments = PickedComment.parseList(result.data);
            if (comments == null || comments.size() == 0) {
                detail.shareContainer.setVisibility(View.GONE);
            }

            if (detail.fromPush) { // 推送特殊处理
                detail.yitouBean = Product.parseOne(result.data);
                detail.bindData();
            }

            if (comments != null) {
                detail.detailAdapter.setComments(comments);
            }
            // The spinner stops only after the comments reach the adapter, so it stays visible
            // while the data is rebound.
            refreshLayout.setRefreshing(false);

        } else {
            onError(result.errorMessage);
        }
    }
}
