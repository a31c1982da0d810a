/*
 * Sets its content to the reward plan layout and adds nothing beyond what
 * SlidingFinishBaseActivity provides.
 */
package com.lannezo.investment.modules.collection;

import android.os.Bundle;

import com.lannezo.investment.R;
import com.lannezo.investment.abs.SlidingFinishBaseActivity;

public class ActCollectionRequest extends SlidingFinishBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_reward_plan_layout);
    }
}
