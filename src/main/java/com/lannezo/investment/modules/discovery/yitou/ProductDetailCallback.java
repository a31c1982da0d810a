/*
 * Handles the first load of product detail. It hides loading, parses the comment list from the
 * result data, hides the share area when there are no comments, and passes the comments to the
 * adapter. When the screen was opened from a push, the product is parsed from the same data,
 * replacing the bean before bindData draws it.
 */
package com.lannezo.investment.modules.discovery.yitou;

import android.view.View;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiResult;
import com.lannezo.investment.modules.discovery.model.PickedComment;
import com.lannezo.investment.modules.discovery.model.Product;

import java.util.List;

class ProductDetailCallback implements ApiCallback {
    final ActYitouDetail detail;

    ProductDetailCallback(ActYitouDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onError(String error) {
        detail.hideLoading();
        detail.showToast(error);
    }

    @Override
    public void onResponse(String response) {
        detail.hideLoading();
        ApiResult result = ApiResult.parse(response);
        if (result.success) {
            List<PickedComment> comments = PickedComment.parseList(result.data);
            // A null list and an empty list both hide shareContainer, but only the empty list
            // still reaches the adapter below.
            if (comments == null || comments.size() == 0) {
                detail.shareContainer.setVisibility(View.GONE);
            }

            if (detail.fromPush) {
                // The bean is replaced before bindData, so the views and the live-state check
                // below read the parsed copy.
                detail.yitouBean = Product.parseOne(result.data);
                detail.bindData();
                // showPasswordDialog(true) is called only for push type 0 with live state 0.
                if (detail.pushType == 0 && detail.yitouBean.getLiveState() == 0) {
                    detail.showPasswordDialog(true);
                }
            }

            if (comments != null) {
                detail.detailAdapter.setComments(comments);
            }

        } else {
            onError(result.errorMessage);
        }
    }
}
