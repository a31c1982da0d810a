package com.lannezo.investment.utils.widget;

import android.view.View;
import android.widget.CompoundButton;

/**
 * MultiFilterView 全部城市 checkbox 的 listener
 */
class CitiesCheckListener implements CompoundButton.OnCheckedChangeListener{

    final MultiFilterView filterView;

    CitiesCheckListener(MultiFilterView filterView) {
        this.filterView = filterView;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking "all" only hides the grid. Chosen items and the cities text are kept.
        if (isChecked) {
            filterView.citiesGrid.setVisibility(View.GONE);
        } else {
            filterView.citiesGrid.setVisibility(View.VISIBLE);
        }
    }
}
