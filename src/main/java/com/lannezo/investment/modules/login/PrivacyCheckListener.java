package com.lannezo.investment.modules.login;

import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lannezo.investment.R;
import com.lannezo.investment.data.NameGenerator;

/**
 * Keeps the hint and icon in step with the male radio button on every change.
 */
class PrivacyCheckListener implements RadioGroup.OnCheckedChangeListener {
    final ActLogin login;
    final TextView hint;
    final ImageView icon;

    PrivacyCheckListener(ActLogin login, TextView hint, ImageView icon) {
        this.login = login;
        this.hint = hint;
        this.icon = icon;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A fresh name is drawn each time the selection changes, based on whether male is
        // checked.
        hint.setText(NameGenerator.getInstance().pickRandomName(login, login.maleButton.isChecked()));
        final int iconRes = login.maleButton.isChecked() ? R.mipmap.ic_check : R.mipmap.ic_uncheck;
        icon.setImageResource(iconRes);
    }
}
