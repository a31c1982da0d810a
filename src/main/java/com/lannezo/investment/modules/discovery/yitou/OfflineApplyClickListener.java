/*
 * Forwards the click to detail.applyOffline, which holds all of the apply logic; the view argument
 * is ignored.
 */
package com.lannezo.investment.modules.discovery.yitou;

import android.view.View;

/**
 * Applies for an offline meeting with the product's team.
 */
class OfflineApplyClickListener implements View.OnClickListener {
    final ActYitouDetail detail;

    OfflineApplyClickListener(ActYitouDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        detail.applyOffline();
    }
}
