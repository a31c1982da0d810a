/*
 * Re-renders the project detail's record list whenever the checked radio button changes, ignoring
 * which id was checked.
 */
package com.lannezo.investment.modules;

import android.widget.RadioGroup;

/**
 * 单选按钮切换
 */
class ProjectRadioListener implements RadioGroup.OnCheckedChangeListener {
    final ActProjectDetail projectDetail;

    ProjectRadioListener(ActProjectDetail projectDetail) {
        this.projectDetail = projectDetail;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        projectDetail.showRecords();
    }
}
