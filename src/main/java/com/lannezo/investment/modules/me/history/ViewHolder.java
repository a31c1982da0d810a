/*
 * Only the adapter is set at construction; the twelve view fields start null until the adapter
 * assigns them.
 */
package com.lannezo.investment.modules.me.history;

import android.widget.TextView;

/**
 * Caches one project row's views; HistoryAdapter keeps it in the row's tag.
 */
class ViewHolder {
    final HistoryAdapter adapter;

    ViewHolder(HistoryAdapter adapter) {
        this.adapter = adapter;
    }

    TextView nameView;
    TextView investVCView;
    TextView fieldView;
    TextView investStageView;
    TextView areaView;
    TextView sloganView;
    TextView teamStrongView;
    TextView productStrongView;
    TextView marketStrongView;
    TextView strongsView;
    TextView applyButton;
    TextView statusView;
}
