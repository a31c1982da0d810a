/*
 * Share button in the detail screen's header.
 */
package com.lannezo.investment.modules.reward;

import android.view.Gravity;
import android.view.View;

/**
 * Shows the share sheet at the bottom of the detail screen.
 */
class ShareClickListener implements View.OnClickListener {
    final ActOrganizationDetail activity;

    ShareClickListener(ActOrganizationDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Placed at the bottom of rootView with no offset.
        activity.sharePopup.showAtLocation(activity.rootView, Gravity.BOTTOM, 0, 0);
    }
}
