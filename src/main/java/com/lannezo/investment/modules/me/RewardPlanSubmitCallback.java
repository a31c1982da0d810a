/*
 * Handles the ApiClient.updateVc reply for an edited reward plan. Success shows a toast, hides
 * progress and closes ActRewardPlan. Failure hides progress and shows the server's message as a
 * toast, leaving the form open for another try.
 */
package com.lannezo.investment.modules.me;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiResult;

class RewardPlanSubmitCallback implements ApiCallback {
    final RewardPlanSubmitClickListener clickHandler;

    RewardPlanSubmitCallback(RewardPlanSubmitClickListener clickHandler) {
        this.clickHandler = clickHandler;
    }

    @Override
    public void onError(String message) {
        this.clickHandler.rewardPlan.hideProgress();
        this.clickHandler.rewardPlan.showToast(message);
    }

    @Override
    public void onResponse(String body) {
        ApiResult result = ApiResult.parse(body);
        if (result.success) {
            this.clickHandler.rewardPlan.showToast("提交成功");
            this.clickHandler.rewardPlan.hideProgress();
            this.clickHandler.rewardPlan.finish();
        } else {
            onError(result.errorMessage);
        }
    }
}
