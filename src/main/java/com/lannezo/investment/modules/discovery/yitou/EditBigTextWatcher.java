/*
 * Updates the remaining-character counter in countText on every text change, using editType and
 * editText from the shared ActYitouEditBig; the before and after hooks do nothing.
 */
package com.lannezo.investment.modules.discovery.yitou;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows how many characters are left: 30 for the slogan (editType 0) and 500 for every other
 * type.
 */
class EditBigTextWatcher implements TextWatcher {

    final ActYitouEditBig editBig;

    EditBigTextWatcher(ActYitouEditBig editBig) {
        this.editBig = editBig;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        updateCount();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Reads the whole text again rather than using the change arguments, so the count stays right
     * after any insert, delete or paste.
     */
    private void updateCount() {
        int count = 0;
        if (editBig.editType == 0) {
            // The value is not clamped: 35 characters in the slogan field show -5.
            count = 30 - editBig.editText.getText().length();
        } else {
            count = 500 - editBig.editText.getText().length();
        }
        editBig.countText.setText(String.valueOf(count));
    }
}
