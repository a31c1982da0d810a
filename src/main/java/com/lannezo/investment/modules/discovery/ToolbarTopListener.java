/*
 * Scrolls the fragment's list back to its first row when the toolbar is clicked. It reads listView
 * at click time, after initList has set it.
 */
package com.lannezo.investment.modules.discovery;

import android.view.View;

class ToolbarTopListener implements View.OnClickListener {

    final YitouFragment fragment;

    ToolbarTopListener(YitouFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.listView.setSelection(0);
    }
}
