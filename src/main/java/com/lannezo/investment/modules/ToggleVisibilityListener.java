/*
 * Hides the given layout when the button is checked and shows it again when the button is
 * unchecked.
 */
package com.lannezo.investment.modules;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

/**
 * 显示切换按钮
 */
class ToggleVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final ActProjectDetail detail;
    final LinearLayout layout;

    /**
     * layout is the one whose visibility this button toggles.
     */
    ToggleVisibilityListener(ActProjectDetail detail, LinearLayout layout) {
        this.detail = detail;
        this.layout = layout;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked maps to GONE rather than INVISIBLE, so the hidden layout also gives up its
        // space.
        if (isChecked) {
            layout.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);
        }
    }
}
