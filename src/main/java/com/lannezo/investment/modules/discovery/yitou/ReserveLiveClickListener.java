/*
 * Forwards the click to detail.reserveLive without reading the view; the request and its result
 * belong to ActYitouDetail.
 */
package com.lannezo.investment.modules.discovery.yitou;

import android.view.View;

/**
 * Reserves a seat in the product's coming live roadshow.
 */
class ReserveLiveClickListener implements View.OnClickListener {
    final ActYitouDetail detail;

    ReserveLiveClickListener(ActYitouDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        detail.reserveLive();
    }
}
