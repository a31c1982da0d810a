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
     * The id parameter is the layout whose visibility this button toggles.
     */
    ToggleVisibilityListener(ActProjectDetail detail, LinearLayout id) {
        this.detail = detail;
        layout = id;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Inverted: a checked button hides the layout, an unchecked one shows it again.
        if (isChecked) {
            layout.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);
        }
    }
}
