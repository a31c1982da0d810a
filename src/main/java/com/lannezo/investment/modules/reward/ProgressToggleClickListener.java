/*
 * Lets a click anywhere on the product progress row flip its switch, which then runs
 * ProgressCheckedListener.
 */
package com.lannezo.investment.modules.reward;

import android.view.View;

class ProgressToggleClickListener implements View.OnClickListener {
    final RewardFormFragment form;

    ProgressToggleClickListener(RewardFormFragment f) {
        form = f;
    }

    @Override
    public void onClick(View v) {
        form.productProgressSwitch.toggle();
    }
}
