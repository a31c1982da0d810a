/*
 * Switches the team-intro section between collapsed and editing. A checked switch hides the input
 * and shows a status label whose text depends on whether the input is empty. An unchecked switch
 * restores the input.
 */
package com.lannezo.investment.modules.reward;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

class TeamCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final RewardFormFragment form;

    TeamCheckedListener(RewardFormFragment f) {
        form = f;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            form.teamIntroInput.setVisibility(View.GONE);
            form.teamIntroStatus.setVisibility(View.VISIBLE);
            form.teamIntroStatus.setText(TextUtils.isEmpty(form.teamIntroInput.getText().toString()) ? "未填写" : "已填写");
        } else {
            form.teamIntroInput.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the status label's space, so the row does not shift.
            form.teamIntroStatus.setVisibility(View.INVISIBLE);
        }
    }
}
