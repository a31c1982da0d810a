/*
 * Switches the recommend-reason section between collapsed and editing. A checked switch hides the
 * input and shows a status label whose text depends on whether the input is empty. An unchecked
 * switch restores the input.
 */
package com.lannezo.investment.modules.reward;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

class ReasonCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final RewardFormFragment form;

    ReasonCheckedListener(RewardFormFragment f) {
        form = f;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            form.reasonInput.setVisibility(View.GONE);
            form.reasonStatus.setVisibility(View.VISIBLE);
            form.reasonStatus.setText(TextUtils.isEmpty(form.reasonInput.getText().toString()) ? "未填写" : "已填写");
        } else {
            form.reasonInput.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the status label's space, so the row does not shift.
            form.reasonStatus.setVisibility(View.INVISIBLE);
        }
    }
}
