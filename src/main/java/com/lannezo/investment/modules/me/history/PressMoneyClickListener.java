/*
 * Click handler for the history panel's press-money button; it opens ActMeYitouPressMoney through
 * that class's start method.
 */
package com.lannezo.investment.modules.me.history;

import android.view.View;

class PressMoneyClickListener implements View.OnClickListener {
    final ActHistoryPanel activity;

    PressMoneyClickListener(ActHistoryPanel activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActMeYitouPressMoney.start(activity);
    }
}
