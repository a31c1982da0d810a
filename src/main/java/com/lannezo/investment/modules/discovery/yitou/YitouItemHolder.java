/*
 * Has no logic: its view fields are package-private and assigned by whatever builds the row. It
 * also keeps a reference to the adapter that created it.
 */
package com.lannezo.investment.modules.discovery.yitou;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one YitouListAdapter row, kept in the row's tag.
 */
class YitouItemHolder {
    final YitouListAdapter adapter;

    TextView name;
    TextView vc;
    TextView field;
    TextView stage;
    TextView area;
    TextView slogan;
    TextView teamStrong;
    TextView productStrong;
    TextView marketStrong;
    TextView marketStrongLong;
    TextView commentCount;
    TextView liveInfo;
    ImageView liveStatus;

    YitouItemHolder(YitouListAdapter adapter) {
        this.adapter = adapter;
    }
}
