/*
 * Lets a click anywhere on the round row flip its switch, which runs RoundGridVisibilityListener.
 */
package com.lannezo.investment.modules.reward;

import android.view.View;

class RoundToggleClickListener implements View.OnClickListener {
    final RewardFormFragment form;

    RoundToggleClickListener(RewardFormFragment f) {
        form = f;
    }

    @Override
    public void onClick(View v) {
        form.roundSwitch.toggle();
    }
}
