package com.lannezo.investment.modules.discovery.yitou;

import android.view.View;

/**
 * Click handler that cancels the reservation for the current product's meeting id.
 */
class DetailClickListener implements View.OnClickListener {
    final ActYitouDetail detail;

    DetailClickListener(ActYitouDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        detail.cancelReserve(detail.yitouBean.getMeetingId());
    }
}
