/*
 * Caches one inflated row's child views so getView can refill a recycled row without looking them
 * up again.
 */
package com.lannezo.investment.modules.me.rsrequest;

import android.widget.LinearLayout;
import android.widget.TextView;

class ViewHolder {

    final RequestAdapter adapter;

    ViewHolder(RequestAdapter adapter) {
        this.adapter = adapter;
    }

    public TextView title;
    public TextView subtitle;
    public TextView statusText;
    public TextView phoneText;
    public LinearLayout actionLayout;
    public TextView agreeButton;
    public TextView rejectButton;
}
