/*
 * Click handler that the adapter creates for each row's pin button; it captures that row's draft
 * and position and passes both to the adapter's pin listener when clicked.
 */
package com.lannezo.investment.modules.reward.draft;

import android.view.View;

import com.beltador.common.database.Draft;

class PinClickListener implements View.OnClickListener {

    final DraftAdapter adapter;
    final Draft draft;
    final int position;

    PinClickListener(DraftAdapter self, Draft item, int pos) {
        this.adapter = self;
        this.draft = item;
        this.position = pos;
    }

    @Override
    public void onClick(View v) {
        adapter.pinListener.onPinToggle(draft, position);
    }
}
