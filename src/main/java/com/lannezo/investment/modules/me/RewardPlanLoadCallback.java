/*
 * Loads the reward plan shown on ActRewardPlan. A successful reply is turned into a
 * RewardPlanRequest, stored on the activity and bound into its views. Any failure, including data
 * that fromJson cannot turn into a model, shows a message and closes the screen.
 */
package com.lannezo.investment.modules.me;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiResult;
import com.lannezo.investment.modules.me.model.RewardPlanRequest;

class RewardPlanLoadCallback implements ApiCallback {
    final ActRewardPlan rewardPlan;

    RewardPlanLoadCallback(ActRewardPlan activity) {
        this.rewardPlan = activity;
    }

    @Override
    public void onError(String message) {
        this.rewardPlan.showMessage(message);
        this.rewardPlan.hideProgress();
        // Closing here keeps the screen from staying open with nothing bound.
        this.rewardPlan.finish();
    }

    @Override
    public void onResponse(String body) {
        ApiResult result = ApiResult.parse(body);
        if (result.success) {
            RewardPlanRequest model = RewardPlanRequest.fromJson(result.data);
            this.rewardPlan.planRequest = model;
            if (model == null) {
                onError("数据加载失败");
                return;
            }
            ActRewardPlan.bindRewardPlan(this.rewardPlan, model);
            this.rewardPlan.hideProgress();
        } else {
            onError(result.errorMessage);
        }
    }
}
