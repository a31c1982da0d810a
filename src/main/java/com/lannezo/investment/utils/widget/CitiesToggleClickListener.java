/*
 * A click on the cities container flips the "all cities" checkbox, whose change listener then
 * hides or shows the grid.
 */
package com.lannezo.investment.utils.widget;

import android.view.View;

/**
 * MultiFilterView 全部城市点击的 listener
 */
class CitiesToggleClickListener implements View.OnClickListener {

    final MultiFilterView filterView;

    CitiesToggleClickListener(MultiFilterView filterView) {
        this.filterView = filterView;
    }

    @Override
    public void onClick(View view) {
        filterView.citiesCheckBox.toggle();
    }
}
