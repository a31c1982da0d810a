/*
 * Filter-screen button of the organisation list.
 */
package com.lannezo.investment.modules.reward;

import android.view.View;

import com.lannezo.investment.modules.discovery.yitou.ActScreenYitou;

/**
 * Opens the filter screen with the current filters; its result comes back to the fragment as
 * request 10001.
 */
class ScreenClickListener implements View.OnClickListener {
    final RewardListFragment fragment;

    ScreenClickListener(RewardListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The current area, field and stage filters are passed in so the filter screen opens with
        // them already set.
        ActScreenYitou.start(fragment.host, true, true, true, 10001,
                fragment.areaFilter, fragment.fieldFilter, fragment.stageFilter);
    }
}
