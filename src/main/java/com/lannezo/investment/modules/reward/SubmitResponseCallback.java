/*
 * Handles the reply to the reward form submission: on success it shows a toast, resets the form,
 * hides loading and opens the project detail page for the returned investProductId. Any failure
 * shows the message and hides loading, leaving the form filled for another try.
 */
package com.lannezo.investment.modules.reward;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiResult;
import com.lannezo.investment.modules.ActProjectDetail;

/**
 * API call back for the submit request
 */

class SubmitResponseCallback implements ApiCallback {
    final RewardFormFragment controller;

    SubmitResponseCallback(RewardFormFragment controller) {
        this.controller = controller;
    }

    @Override
    public void onError(String message) {
        controller.context.showToast(message);
        controller.context.hideLoading();
    }

    @Override
    public void onResponse(String response) {
        ApiResult result = ApiResult.parse(response);
        if (result.success) {
            // Submit successfully
            controller.context.showToast("提交成功");
            // Resets before opening the detail page, so the form is empty if the user comes back
            // to it.
            controller.resetForm();
            controller.context.hideLoading();

            // Start project detail page
            String projectId = result.data.optString("investProductId");
            ActProjectDetail.start(controller.context, projectId, 0);
        } else {
            onError(result.errorMessage);
        }
    }
}
