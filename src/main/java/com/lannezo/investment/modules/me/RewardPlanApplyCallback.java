/*
 * Handles the ApiClient.updateVc reply to a reward-plan change application. Success hides
 * progress, confirms with a toast and sets ActRewardPlan.statusView to the in-progress label.
 * Failure shows the server message and hides progress.
 */
package com.lannezo.investment.modules.me;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiResult;

class RewardPlanApplyCallback implements ApiCallback {
    final RewardPlanApplyClickListener clickHandler;

    RewardPlanApplyCallback(RewardPlanApplyClickListener listener) {
        this.clickHandler = listener;
    }

    @Override
    public void onError(String message) {
        this.clickHandler.rewardPlan.showMessage(message);
        this.clickHandler.rewardPlan.hideProgress();
    }

    @Override
    public void onResponse(String body) {
        ApiResult result = ApiResult.parse(body);
        if (result.success) {
            this.clickHandler.rewardPlan.hideProgress();
            this.clickHandler.rewardPlan.showToast("申请成功，请保持电话畅通，稍后我们会联系您。");
            // RewardPlanApplyClickListener compares against this exact text to block a second
            // application.
            this.clickHandler.rewardPlan.statusView.setText("申请中");
        } else {
            onError(result.errorMessage);
        }
    }
}
