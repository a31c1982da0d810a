package com.lannezo.investment.utils.widget;

import android.view.View;
import android.widget.CompoundButton;

/**
 * MultiFilterView 全部领域 checkbox 的监听器
 */
class FieldsCheckListener implements CompoundButton.OnCheckedChangeListener {

    final MultiFilterView filterView;

    FieldsCheckListener(MultiFilterView filterView) {
        this.filterView = filterView;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking "all" hides the grid and picks every item; unchecking keeps the choice.
        if (isChecked) {
            filterView.fieldsGrid.setVisibility(View.GONE);
            filterView.checkAll(filterView.fieldsGrid, filterView.fieldsText);
        } else {
            filterView.fieldsGrid.setVisibility(View.VISIBLE);
        }
    }
}
