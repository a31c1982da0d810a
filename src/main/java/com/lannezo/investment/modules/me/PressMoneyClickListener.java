/*
 * Opens the ActMeYitouPressMoney screen on tap, started from the owning fragment's activity, which
 * MeFragment sets when its view is created.
 */
package com.lannezo.investment.modules.me;

import android.view.View;

import com.lannezo.investment.modules.me.history.ActMeYitouPressMoney;

class PressMoneyClickListener implements View.OnClickListener {

    final MeFragment owner;

    PressMoneyClickListener(MeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ActMeYitouPressMoney.start(owner.activity);
    }
}
