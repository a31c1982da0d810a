/*
 * Click handler for the history panel's anonymous button: it builds an Intent for
 * ActAnonymousHistory from the held ActHistoryPanel and starts it through
 * SlidingFinishBaseActivity.launch.
 */
package com.lannezo.investment.modules.me.history;

import android.content.Intent;
import android.view.View;

import com.lannezo.investment.abs.SlidingFinishBaseActivity;

class AnonymousHistoryClickListener implements View.OnClickListener {
    final ActHistoryPanel activity;

    AnonymousHistoryClickListener(ActHistoryPanel activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ActAnonymousHistory.class);
        SlidingFinishBaseActivity.launch(activity, intent);
    }
}
