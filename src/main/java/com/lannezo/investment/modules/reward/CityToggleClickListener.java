/*
 * Lets a click on the city row flip the form's city check box.
 */
package com.lannezo.investment.modules.reward;

import android.view.View;

/**
 * Flips citySwitch. It is wired to the city row's click.
 */
class CityToggleClickListener implements View.OnClickListener  {
    final RewardFormFragment form;

    CityToggleClickListener(RewardFormFragment f) {
        form = f;
    }

    @Override
    public void onClick(View v) {
        // The flip fires the box's change listener, so the grid also opens or closes here.
        form.citySwitch.toggle();
    }
}
