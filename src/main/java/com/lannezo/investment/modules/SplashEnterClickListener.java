/*
 * When tapped, stores the splash's versionCode under splash_version_code in preferences, opens the
 * login screen and finishes the splash activity.
 */
package com.lannezo.investment.modules;

import android.view.View;

import com.lannezo.investment.modules.login.ActLogin;
import com.beltador.common.store.PreferenceHelper;

/**
 * 保存引导页版本并进入登录页
 */
class SplashEnterClickListener implements View.OnClickListener {
    final SplashPagerAdapter adapter;

    SplashEnterClickListener(SplashPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The version is saved before leaving, so the stored value matches the splash just
        // completed.
        PreferenceHelper.getInstance().putString("splash_version_code", adapter.splash.versionCode);
        ActLogin.start(adapter.splash);
        adapter.splash.finish();
    }
}
