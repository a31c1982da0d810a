/*
 * Ties a layout's visibility to a compound button. Checked hides the layout with GONE, which also
 * frees its space, and unchecked shows it again.
 */
package com.lannezo.investment.modules.chat;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

class LayoutVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final ActChat chat;
    final LinearLayout layout;

    LayoutVisibilityListener(ActChat chat, LinearLayout layout) {
        this.chat = chat;
        this.layout = layout;
    }

    @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            layout.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);
        }
    }
}
