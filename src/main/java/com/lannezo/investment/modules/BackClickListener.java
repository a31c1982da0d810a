/*
 * Forwards back-button clicks to the BackActivity's onBackClick, so an override there changes what
 * back does.
 */
package com.lannezo.investment.modules;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final BackActivity activity;

    BackClickListener(BackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackClick(v);
    }
}
