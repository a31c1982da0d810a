package com.lannezo.investment.modules.reward;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

/**
 * Checked hides the input and shows 已填写 or 未填写, depending on whether the text is empty. Unchecked
 * shows the input, and the status keeps its space as INVISIBLE.
 */
class ReasonCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final RewardFormFragment f;

    ReasonCheckedListener(RewardFormFragment form) {
        f = form;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            f.reasonInput.setVisibility(View.GONE);
            f.reasonStatus.setVisibility(View.VISIBLE);
            f.reasonStatus.setText(TextUtils.isEmpty(f.reasonInput.getText().toString()) ? "未填写" : "已填写");
        } else {
            f.reasonInput.setVisibility(View.VISIBLE);
            f.reasonStatus.setVisibility(View.INVISIBLE);
        }
    }
}
