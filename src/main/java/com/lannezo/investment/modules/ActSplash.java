/*
 * Compares the installed versionCode, as a string, with the stored splash_version_code preference.
 * A match skips straight to login; otherwise the guide pager is built with SplashPagerAdapter, and
 * SplashPageListener gets the RadioGroup of page dots. With no stored value getString returns
 * null, equals fails and the guide shows. For example, a stored "12" with version 12 installed
 * skips the guide, while a stored "11" shows it.
 */
package com.lannezo.investment.modules;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.beltador.common.store.PreferenceHelper;
import com.lannezo.investment.R;
import com.lannezo.investment.abs.BaseActivity;
import com.lannezo.investment.modules.login.ActLogin;

/**
 * Launcher: shows the four guide pages once per app version, then opens login.
 */
public class ActSplash extends BaseActivity {

    String versionCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the check; it falls back to "0" when the package lookup fails.
        versionCode = readVersionCode();
        // The guide was already seen for this version: straight to login.
        if (versionCode.equals(PreferenceHelper.getInstance().getString("splash_version_code", null))) {
            ActLogin.start(this);
            // Finishing removes the splash from the back stack, so back from login does not return
            // here.
            finish();
            return;
        }
        setContentView(R.layout.act_splash);
        ViewPager pager = (ViewPager) findViewById(R.id.vp_splash);
        RadioGroup group = (RadioGroup) findViewById(R.id.rg_splash);
        pager.setAdapter(new SplashPagerAdapter(this));
        pager.addOnPageChangeListener(new SplashPageListener(this, group));
    }

    private String readVersionCode() {
        try {
            return String.valueOf(getPackageManager().getPackageInfo(getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "0";
        }
    }
}
