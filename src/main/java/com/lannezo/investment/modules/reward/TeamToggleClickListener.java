/*
 * Lets a click anywhere on the team-intro row flip its switch, which runs TeamCheckedListener.
 */
package com.lannezo.investment.modules.reward;

import android.view.View;

class TeamToggleClickListener implements View.OnClickListener {
    final RewardFormFragment form;

    TeamToggleClickListener(RewardFormFragment f) {
        form = f;
    }

    @Override
    public void onClick(View v) {
        form.teamIntroSwitch.toggle();
    }
}
