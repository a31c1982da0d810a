/*
 * Hides the form's field grid while the field check box is checked and shows it while unchecked.
 */
package com.lannezo.investment.modules.reward;

import android.view.View;
import android.widget.CompoundButton;

/**
 * The show/hide control listener
 */

class DomainGridVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * The form whose domainGridView is shown or hidden.
     */
    final RewardFormFragment controller;

    DomainGridVisibilityListener(RewardFormFragment controller) {
        this.controller = controller;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Checked means collapsed: the field grid is hidden while checked and shown again when
        // unchecked.
        if (isChecked) {
            controller.domainGridView.setVisibility(View.GONE);
        } else {
            controller.domainGridView.setVisibility(View.VISIBLE);
        }
    }
}
