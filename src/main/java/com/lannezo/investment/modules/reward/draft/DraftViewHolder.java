/*
 * Holds the views of one draft row so a recycled row can be rebound without looking its children
 * up again.
 */
package com.lannezo.investment.modules.reward.draft;

import android.widget.TextView;

class DraftViewHolder {

    final DraftAdapter owner;

    public TextView titleView;
    public TextView subtitleView;
    public TextView dateView;
    public TextView pinButton;
    public TextView deleteButton;

    DraftViewHolder(DraftAdapter self) {
        this.owner = self;
    }
}
