package com.lannezo.investment.modules.reward;

import android.view.View;

/**
 * Flips citySwitch. It is wired to the city row's click.
 */
class DueDiligenceToggleListener implements View.OnClickListener  {
    final RewardFormFragment form;

    DueDiligenceToggleListener(RewardFormFragment f) {
        form = f;
    }

    @Override
    public void onClick(View v) {
        form.citySwitch.toggle();
    }
}
