/*
 * Lets a click anywhere on the recommend-reason row flip its switch, which runs
 * ReasonCheckedListener.
 */
package com.lannezo.investment.modules.reward;

import android.view.View;

class ReasonToggleClickListener implements View.OnClickListener {
    final RewardFormFragment form;

    ReasonToggleClickListener(RewardFormFragment f) {
        form = f;
    }

    @Override
    public void onClick(View v) {
        form.reasonSwitch.toggle();
    }
}
