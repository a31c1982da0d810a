/*
 * Click handler on the Me screen that shows progress and starts DemoHelper's logout.
 * LogoutCallback hides the indicator and, on success, returns the user to ActLogin.
 */
package com.lannezo.investment.modules.me;

import android.view.View;

import com.easemob.manager.DemoHelper;

class LogoutClickListener implements View.OnClickListener {
    final MeFragment fragment;

    LogoutClickListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        fragment.activity.showProgress();

        // 清除环信数据的
        DemoHelper.getInstance().logout(new LogoutCallback(this));
    }
}
