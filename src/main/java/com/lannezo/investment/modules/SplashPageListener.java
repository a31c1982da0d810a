/*
 * Keeps the splash page indicator in step with the pager. Each selected page checks its matching
 * radio button, and the scroll callbacks do nothing.
 */
package com.lannezo.investment.modules;

import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.lannezo.investment.R;

/**
 * Splash页面监听
 */
class SplashPageListener implements ViewPager.OnPageChangeListener {
    final ActSplash splash;
    final RadioGroup group;

    SplashPageListener(ActSplash splash, RadioGroup group) {
        this.splash = splash;
        this.group = group;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Only positions 0 to 3 map to buttons, matching the four images in SplashPagerAdapter;
        // other positions leave the check unchanged. For example, swiping to page 2 checks
        // rb_splash2.
        switch (position) {
            case 0:
                group.check(R.id.rb_splash0);
                break;
            case 1:
                group.check(R.id.rb_splash1);
                break;
            case 2:
                group.check(R.id.rb_splash2);
                break;
            case 3:
                group.check(R.id.rb_splash3);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
