/*
 * Click handler on the Me screen that opens ActRewardPlan through SlidingFinishBaseActivity.launch
 * with the fragment's host activity; no request is made here.
 */
package com.lannezo.investment.modules.me;

import android.content.Intent;
import android.view.View;

import com.lannezo.investment.abs.SlidingFinishBaseActivity;

class RewardPlanClickListener implements View.OnClickListener {
    final MeFragment fragment;

    RewardPlanClickListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.activity, ActRewardPlan.class);
        SlidingFinishBaseActivity.launch(fragment.activity, intent);
    }
}
