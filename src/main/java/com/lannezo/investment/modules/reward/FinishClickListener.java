/*
 * Closes the given ActSearch activity by calling finish() on it whenever the view this listener is
 * attached to is clicked.
 */
package com.lannezo.investment.modules.reward;

import android.view.View;

/**
 * Click listener to finish the page
 */

class FinishClickListener implements View.OnClickListener {
    final ActSearch activity;

    FinishClickListener(ActSearch activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
