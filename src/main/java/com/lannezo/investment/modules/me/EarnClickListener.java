/*
 * Click handler on the Me screen that opens ActEarn through SlidingFinishBaseActivity.launch,
 * using the fragment's host activity as context.
 */
package com.lannezo.investment.modules.me;

import android.content.Intent;
import android.view.View;

import com.lannezo.investment.abs.SlidingFinishBaseActivity;
import com.lannezo.investment.modules.me.gathering.ActEarn;

class EarnClickListener implements View.OnClickListener {
    final MeFragment fragment;

    EarnClickListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // fragment.activity is read at click time, so it must be set by then.
        Intent intent = new Intent(fragment.activity, ActEarn.class);
        SlidingFinishBaseActivity.launch(fragment.activity, intent);
    }
}
