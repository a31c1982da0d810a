/*
 * Hides the due-diligence grid while its check box is checked and shows it while unchecked.
 */
package com.lannezo.investment.modules.reward;

import android.view.View;
import android.widget.CompoundButton;

/**
 * Show/hide controller listener for the due-diligence type picker
 */

class DueDiligenceGridVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * The form whose dueDiligenceGridView is shown or hidden.
     */
    final RewardFormFragment controller;

    DueDiligenceGridVisibilityListener(RewardFormFragment controller) {
        this.controller = controller;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Checked means collapsed: the due-diligence grid is hidden while checked and visible
        // while unchecked.
        if (isChecked) {
            controller.dueDiligenceGridView.setVisibility(View.GONE);
        } else {
            controller.dueDiligenceGridView.setVisibility(View.VISIBLE);
        }
    }
}
