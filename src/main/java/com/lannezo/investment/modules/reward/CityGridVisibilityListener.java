/*
 * Shows the city grid while the city check box is unchecked and hides it while the box is checked.
 */
package com.lannezo.investment.modules.reward;

import android.view.View;
import android.widget.CompoundButton;

/**
 * Listener to show/hide the city picker
 */

class CityGridVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * The form whose cityGridView is shown or hidden.
     */
    final RewardFormFragment controller;

    CityGridVisibilityListener(RewardFormFragment controller) {
        this.controller = controller;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Checked means collapsed: the city grid is hidden while checked and visible while
        // unchecked.
        if (isChecked) {
            controller.cityGridView.setVisibility(View.GONE);
        } else {
            controller.cityGridView.setVisibility(View.VISIBLE);
        }
    }
}
