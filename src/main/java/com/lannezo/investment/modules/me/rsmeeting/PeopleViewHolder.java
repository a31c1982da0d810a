/*
 * Caches the four text views of one people row so recycled rows skip view lookups.
 */
package com.lannezo.investment.modules.me.rsmeeting;

import android.widget.TextView;

class PeopleViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public TextView phoneView;
    public TextView statusView;
    final PeopleAdapter owner;

    PeopleViewHolder(PeopleAdapter owner) {
        this.owner = owner;
    }

}
