/*
 * A click on the rounds container flips the "all rounds" checkbox, whose change listener then
 * hides or shows the grid.
 */
package com.lannezo.investment.utils.widget;

import android.view.View;

/**
 * MultiFilterView 全部轮次 checkbox 点击的 listener
 */
class RoundsToggleClickListener implements View.OnClickListener{

    final MultiFilterView filterView;

    RoundsToggleClickListener(MultiFilterView filterView) {
        this.filterView = filterView;
    }

    @Override
    public void onClick(View view) {
        filterView.roundsCheckBox.toggle();
    }
}
