/*
 * Lets a tap on the field row flip the field check box, which in turn shows or hides the grid.
 */
package com.lannezo.investment.modules.reward;

import android.view.View;

/**
 * Click listener for the domain toggle
 */

class DomainToggleClickListener implements View.OnClickListener {
    /**
     * The form that owns domainSwitch.
     */
    final RewardFormFragment controller;

    DomainToggleClickListener(RewardFormFragment controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        // Lets the whole row act as the switch by flipping the check box.
        controller.domainSwitch.toggle();
    }
}
