/*
 * Shows ActTucaoDetail's share popup over its root layout with bottom gravity whenever the
 * listened view is clicked.
 */
package com.lannezo.investment.modules.discovery;

import android.view.Gravity;
import android.view.View;

class ShowPopupClickListener implements View.OnClickListener {
    final ActTucaoDetail activity;

    ShowPopupClickListener(ActTucaoDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The popup sits 100 px above the bottom edge.
        this.activity.sharePopup.showAtLocation(this.activity.rootLayout, Gravity.BOTTOM, 0, 100);
    }
}
