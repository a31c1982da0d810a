/*
 * Click handler for the earnings screen's withdraw button: it builds an Intent for ActWithDraw
 * from the held ActEarn and starts it through SlidingFinishBaseActivity.launch.
 */
package com.lannezo.investment.modules.me.gathering;

import android.content.Intent;
import android.view.View;

import com.lannezo.investment.abs.SlidingFinishBaseActivity;

class WithDrawClickListener implements View.OnClickListener {
    final ActEarn activity;

    WithDrawClickListener(ActEarn activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ActWithDraw.class);
        SlidingFinishBaseActivity.launch(activity, intent);
    }
}
