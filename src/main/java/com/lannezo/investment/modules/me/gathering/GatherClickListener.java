/*
 * Click handler for the earnings screen's gather button: it builds an Intent for ActGather from
 * the held ActEarn and starts it through SlidingFinishBaseActivity.launch.
 */
package com.lannezo.investment.modules.me.gathering;

import android.content.Intent;
import android.view.View;

import com.lannezo.investment.abs.SlidingFinishBaseActivity;

class GatherClickListener implements View.OnClickListener {
    final ActEarn activity;

    GatherClickListener(ActEarn activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ActGather.class);
        SlidingFinishBaseActivity.launch(activity, intent);
    }
}
