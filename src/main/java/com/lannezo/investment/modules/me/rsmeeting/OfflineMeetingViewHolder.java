/*
 * Only the adapter reference is fixed at construction; the eleven view fields start null until
 * OfflineMeetingAdapter assigns them, and marketStrong and marketStrongLong are separate views.
 */
package com.lannezo.investment.modules.me.rsmeeting;

import android.widget.TextView;

/**
 * Caches one product row's views; OfflineMeetingAdapter keeps it in the row's tag.
 */
class OfflineMeetingViewHolder {
    final OfflineMeetingAdapter adapter;

    OfflineMeetingViewHolder(OfflineMeetingAdapter adapter) {
        this.adapter = adapter;
    }

    TextView productName;
    TextView investVc;
    TextView productField;
    TextView investStage;
    TextView productArea;
    TextView productSlogan;
    TextView teamStrong;
    TextView productStrong;
    TextView marketStrong;
    TextView marketStrongLong;
    TextView badge;
}
