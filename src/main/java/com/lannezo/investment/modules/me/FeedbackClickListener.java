/*
 * Opens the feedback screen on tap by building an explicit Intent for ActFeedBack from the owning
 * fragment's activity and passing it to ActFeedBack.launch.
 */
package com.lannezo.investment.modules.me;

import android.content.Intent;
import android.view.View;

class FeedbackClickListener implements View.OnClickListener {

    final MeFragment owner;

    FeedbackClickListener(MeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ActFeedBack.launch(owner.activity, new Intent(owner.activity, ActFeedBack.class));
    }
}
