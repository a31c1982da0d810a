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
        // Checking "all" hides the grid and picks every item; unchecking keeps the choice.
        if (isChecked) {
            filterView.roundsGrid.setVisibility(View.GONE);
            filterView.checkAll(filterView.roundsGrid, filterView.roundsText);
        } else {
            filterView.roundsGrid.setVisibility(View.VISIBLE);
        }
    }
};
