/*
 * Hides the round grid when the round switch is checked and shows it when unchecked. A pick from
 * the visible grid checks the switch and so collapses the grid.
 */
package com.lannezo.investment.modules.reward;

import android.view.View;
import android.widget.CompoundButton;

class RoundGridVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final RewardFormFragment form;

    RoundGridVisibilityListener(RewardFormFragment f) {
        form = f;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked)
            form.roundGridView.setVisibility(View.GONE);
        else
            form.roundGridView.setVisibility(View.VISIBLE);
    }
}
