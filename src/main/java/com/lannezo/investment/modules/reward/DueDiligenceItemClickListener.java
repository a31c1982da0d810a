/*
 * Handles a tap in the due-diligence grid: shows the label of the chosen option and closes the
 * picker.
 */
package com.lannezo.investment.modules.reward;

import android.view.View;
import android.widget.AdapterView;

import com.lannezo.investment.modules.reward.adapter.YesNoAdapter;

/**
 * Item click listener for the due-diligence type picker
 */

class DueDiligenceItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * The form that owns dueDiligenceResult and dueDiligenceSwitch.
     */
    final RewardFormFragment controller;
    /**
     * Must be the grid's own adapter, so the tapped position picks the option that was shown.
     */
    final YesNoAdapter adapter;

    DueDiligenceItemClickListener(RewardFormFragment controller, YesNoAdapter adapter) {
        this.controller = controller;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Shows the chosen option's text, then flips the check box, which collapses the picker
        // when DueDiligenceGridVisibilityListener is attached.
        controller.dueDiligenceResult.setText(adapter.getChoice(position).getLabel());
        controller.dueDiligenceSwitch.toggle();
    }
}
