/*
 * Sends a reward-plan change application through ApiClient.updateVc, setting only the plan id and
 * the CONFIRMING label, and RewardPlanApplyCallback handles the reply.
 */
package com.lannezo.investment.modules.me;

import android.view.View;

import com.lannezo.investment.abs.ApiClient;
import com.lannezo.investment.modules.me.model.RewardPlanRequest;
import com.lannezo.investment.modules.me.model.RewardPlanStatus;

class RewardPlanApplyClickListener implements View.OnClickListener {
    final ActRewardPlan rewardPlan;

    RewardPlanApplyClickListener(ActRewardPlan activity) {
        this.rewardPlan = activity;
    }

    @Override
    public void onClick(View v) {
        // The status text acts as a guard: once it reads the in-progress label, further taps only
        // show a toast.
        if (this.rewardPlan.statusView.getText().equals("申请中")) {
            this.rewardPlan.showToast("您的更改要求我们已经在处理中。");
            return;
        }

        this.rewardPlan.showProgress();

        RewardPlanRequest request = new RewardPlanRequest();
        // planRequest is set by RewardPlanLoadCallback, so the plan must have loaded first.
        request.ventureCapitalId = this.rewardPlan.planRequest.ventureCapitalId;
        request.applyState = RewardPlanStatus.CONFIRMING.getLabel();

        ApiClient.updateVc(request, new RewardPlanApplyCallback(this));
    }
}
