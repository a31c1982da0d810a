/*
 * Validates the reward-plan form on ActRewardPlan and submits it through ApiClient.updateVc, with
 * RewardPlanSubmitCallback handling the reply. Checks run in the order fields, cities, rounds,
 * then requirement text, and each one returns early, so only the first gap is reported.
 */
package com.lannezo.investment.modules.me;

import android.view.View;

import com.lannezo.investment.abs.ApiClient;
import com.lannezo.investment.modules.me.model.RewardPlanRequest;
import com.beltador.common.util.TextUtil;

class RewardPlanSubmitClickListener implements View.OnClickListener {
    final ActRewardPlan rewardPlan;

    RewardPlanSubmitClickListener(ActRewardPlan activity) {
        this.rewardPlan = activity;
    }

    @Override
    public void onClick(View v) {
        if (TextUtil.isEmpty(this.rewardPlan.selector.getFields())) {
            this.rewardPlan.showMessage("请选择领域");
            return;
        }

        if (TextUtil.isEmpty(this.rewardPlan.selector.getCities())) {
            this.rewardPlan.showMessage("请选择城市");
            return;
        }

        if (TextUtil.isEmpty(this.rewardPlan.selector.getRounds())) {
            this.rewardPlan.showMessage("请选择轮次");
            return;
        }

        if (TextUtil.isEmpty(this.rewardPlan.rewardInput.getText().toString())) {
            this.rewardPlan.showMessage("请填写悬赏要求");
            return;
        }

        // Unlike the apply request, applyState is not set here; the id comes from the plan stored
        // by RewardPlanLoadCallback.
        RewardPlanRequest request = new RewardPlanRequest();
        request.ventureCapitalId = this.rewardPlan.planRequest.ventureCapitalId;
        request.cities = this.rewardPlan.selector.getCities();
        request.investStage = this.rewardPlan.selector.getRounds();
        request.field = this.rewardPlan.selector.getFields();
        request.vcDesc = this.rewardPlan.rewardInput.getText().toString();

        // Progress starts only once every check passes, so early returns never leave it showing.
        this.rewardPlan.showProgress();
        ApiClient.updateVc(request, new RewardPlanSubmitCallback(this));
    }
}
