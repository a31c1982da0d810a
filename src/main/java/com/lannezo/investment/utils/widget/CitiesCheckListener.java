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
        // Checking "all" hides the grid and picks every item; unchecking keeps the choice.
        if (isChecked) {
            filterView.citiesGrid.setVisibility(View.GONE);
            filterView.checkAll(filterView.citiesGrid, filterView.citiesText);
        } else {
            filterView.citiesGrid.setVisibility(View.VISIBLE);
        }
    }
}
