/*
 * Lets a tap on the due-diligence row open or close the options through the check box.
 */
package com.lannezo.investment.modules.reward;

import android.view.View;

/**
 * The click listener for the due-diligence toggle
 */

class DueDiligenceToggleClickListener implements View.OnClickListener {
    /**
     * The form that owns dueDiligenceSwitch.
     */
    final RewardFormFragment controller;

    DueDiligenceToggleClickListener(RewardFormFragment controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        // Clicking the row flips the due-diligence check box, as if the box itself were tapped.
        controller.dueDiligenceSwitch.toggle();
    }
}
