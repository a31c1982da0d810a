/*
 * Works like YitouItemHolder but for the slide list: plain package-private view fields, including
 * the top and delete buttons, plus a reference to the owning adapter.
 */
package com.lannezo.investment.modules.discovery.yitou;

import android.widget.Button;
import android.widget.TextView;

/**
 * The views of one row of YitouSlideAdapter, looked up once when the row is built.
 */
class YitouSlideHolder {

    final YitouSlideAdapter adapter;

    TextView name;
    TextView status;
    TextView field;
    TextView stage;
    TextView area;
    TextView slogan;
    Button topButton;
    Button deleteButton;

    YitouSlideHolder(YitouSlideAdapter adapter) {
        this.adapter = adapter;
    }
}
