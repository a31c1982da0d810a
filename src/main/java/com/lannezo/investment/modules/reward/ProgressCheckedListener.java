/*
 * Switches the product progress section between collapsed and editing. When the switch is checked,
 * the input is hidden and a status label shows one text for an empty input and another otherwise.
 * When it is unchecked, the input comes back.
 */
package com.lannezo.investment.modules.reward;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

class ProgressCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final RewardFormFragment form;

    ProgressCheckedListener(RewardFormFragment f) {
        form = f;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            form.productProgressInput.setVisibility(View.GONE);
            form.productProgressStatus.setVisibility(View.VISIBLE);
            form.productProgressStatus.setText(TextUtils.isEmpty(form.productProgressInput.getText().toString()) ? "未填写" : "已填写");
        } else {
            form.productProgressInput.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the status label's space in the layout.
            form.productProgressStatus.setVisibility(View.INVISIBLE);
        }
    }
}
