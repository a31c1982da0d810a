/*
 * Only afterTextChanged does work: after each edit it writes 140 minus the current length into
 * activity.tipView, so 150 characters show "-10". The other two callbacks are empty because
 * TextWatcher requires them.
 */
package com.lannezo.investment.modules.discovery;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows how many of the 140 characters are left; longer text shows a negative count.
 */
class ContentTextWatcher implements TextWatcher {
    final ActAddTucao activity;

    ContentTextWatcher(ActAddTucao activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        this.activity.tipView.setText(String.valueOf(140 - s.length()));
    }
}
