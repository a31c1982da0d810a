package com.lannezo.investment.utils.widget;

import android.view.View;
import android.widget.CompoundButton;

/**
 * MultiFilterView 轮次 checkbox 的 listener
 */
class RoundsCheckListener implements CompoundButton.OnCheckedChangeListener{

    final MultiFilterView filterView;

    RoundsCheckListener(MultiFilterView filterView) {
        this.filterView = filterView;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking "all" only hides the grid. Chosen items and the rounds text are kept.
        if (isChecked) {
            filterView.roundsGrid.setVisibility(View.GONE);
        } else {
            filterView.roundsGrid.setVisibility(View.VISIBLE);
        }
    }
};
