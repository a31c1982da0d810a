/*
 * A click on the fields container is forwarded to the "all fields" checkbox, so tapping the row
 * toggles it and fires its change listener.
 */
package com.lannezo.investment.utils.widget;

import android.view.View;

/**
 * MultiFilterView 全部领域 checkbox 的点击监听器
 */
class FieldsAllClickListener implements View.OnClickListener {

    final MultiFilterView filterView;

    FieldsAllClickListener(MultiFilterView filterView) {
        this.filterView = filterView;
    }

    @Override
    public void onClick(View view) {
        filterView.fieldsCheckBox.toggle();
    }
}
