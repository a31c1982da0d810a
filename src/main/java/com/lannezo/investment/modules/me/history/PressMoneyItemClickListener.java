/*
 * Receives row clicks for the ActMeYitouPressMoney list view, registered in initViews, and holds
 * that activity as its reference.
 */
package com.lannezo.investment.modules.me.history;

import android.view.View;
import android.widget.AdapterView;

class PressMoneyItemClickListener implements AdapterView.OnItemClickListener {
    final ActMeYitouPressMoney activity;

    PressMoneyItemClickListener(ActMeYitouPressMoney activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
