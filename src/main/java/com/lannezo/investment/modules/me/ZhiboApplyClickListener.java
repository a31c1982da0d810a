/*
 * Opens the ActMeYitouZhiboApply screen on tap, started from the owning fragment's activity, which
 * MeFragment sets when its view is created.
 */
package com.lannezo.investment.modules.me;

import android.view.View;

import com.lannezo.investment.modules.me.rsrequest.ActMeYitouZhiboApply;

class ZhiboApplyClickListener implements View.OnClickListener {

    final MeFragment owner;

    ZhiboApplyClickListener(MeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ActMeYitouZhiboApply.start(owner.activity);
    }
}
