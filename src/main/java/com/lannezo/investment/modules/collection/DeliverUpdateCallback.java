/*
 * Parses the reply with ApiResult.parse. On success it hides loading, toasts and finishes
 * ActCollectionDetail; on failure it hides loading and shows a message that keeps the screen open.
 */
package com.lannezo.investment.modules.collection;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiResult;

/**
 * After the delivery's new state is accepted the detail screen closes.
 */
class DeliverUpdateCallback implements ApiCallback {
    final ActCollectionDetail detail;

    DeliverUpdateCallback(ActCollectionDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onError(String error) {
        detail.hideLoading();
        detail.showMessage("提交失败 " + error);
    }

    @Override
    public void onResponse(String response) {
        ApiResult result = ApiResult.parse(response);
        if (result.success) {
            detail.hideLoading();
            detail.showToast("提交成功");
            detail.finish();
        } else {
            // A server-side failure reuses onError, so loading is hidden and the server message
            // shown just as for a transport error.
            onError(result.errorMessage);
        }
    }
}
