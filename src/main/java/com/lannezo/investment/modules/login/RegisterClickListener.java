package com.lannezo.investment.modules.login;

import android.content.Intent;
import android.view.View;

import com.lannezo.investment.abs.SlidingFinishBaseActivity;

/**
 * Register button on the login screen. It opens ActRegist through SlidingFinishBaseActivity.launch.
 */
class RegisterClickListener implements View.OnClickListener {
    final ActLogin activity;

    RegisterClickListener(ActLogin activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // go to register
        SlidingFinishBaseActivity.launch(activity, new Intent(activity, ActRegist.class));
    }
}
