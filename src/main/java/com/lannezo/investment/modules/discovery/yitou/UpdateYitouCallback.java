/*
 * Parses the reply. On success it toasts, sets RESULT_OK so a caller that started it for a result
 * can tell, and finishes ActAddYitou.
 */
package com.lannezo.investment.modules.discovery.yitou;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiResult;

/**
 * Handles the update. On success it sets RESULT_OK and finishes; a failed result goes through
 * onError, which toasts the message.
 */
class UpdateYitouCallback implements ApiCallback {
    final ActAddYitou activity;

    UpdateYitouCallback(ActAddYitou activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String error) {
        activity.showToast(error);
        activity.hideLoading();
    }

    @Override
    public void onResponse(String response) {
        // Hidden before parsing so every path hides loading; the success and failure branches call
        // hideLoading again.
        activity.hideLoading();

        ApiResult result = ApiResult.parse(response);
        if (result.success) {
            activity.showToast("提交成功");
            activity.hideLoading();
            // RESULT_OK is the Activity constant, read here through the instance.
            activity.setResult(activity.RESULT_OK);
            activity.finish();
        } else {
            onError(result.errorMessage);
        }
    }
}
