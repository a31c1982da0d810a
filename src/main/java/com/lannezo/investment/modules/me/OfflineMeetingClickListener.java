/*
 * Click handler on the Me screen that opens ActMeYitouOffline through its static start method,
 * passing the fragment's host activity.
 */
package com.lannezo.investment.modules.me;

import android.view.View;

import com.lannezo.investment.modules.me.rsmeeting.ActMeYitouOffline;

class OfflineMeetingClickListener implements View.OnClickListener {
    final MeFragment fragment;

    OfflineMeetingClickListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ActMeYitouOffline.start(fragment.activity);
    }

}
