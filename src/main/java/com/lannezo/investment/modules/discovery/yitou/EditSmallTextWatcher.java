/*
 * Keeps limitView showing how many characters remain in inputField, recomputed from the whole text
 * on each change: 20 for inputType 1, 10 for inputType 2 and 8 for every other type, including 0.
 */
package com.lannezo.investment.modules.discovery.yitou;

import android.text.Editable;
import android.text.TextWatcher;

class EditSmallTextWatcher implements TextWatcher {

    final ActYitouEditSmall editSmall;

    EditSmallTextWatcher(ActYitouEditSmall editSmall) {
        this.editSmall = editSmall;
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

    private void updateCount() {
        int count = 0;
        if (editSmall.inputType == 1) {
            // For example, 5 characters typed for inputType 1 show 15, and going past the limit
            // shows a negative number.
            count = 20 - editSmall.inputField.getText().length();
        } else if (editSmall.inputType == 2) {
            count = 10 - editSmall.inputField.getText().length();
        } else {
            count = 8 - editSmall.inputField.getText().length();
        }
        editSmall.limitView.setText(String.valueOf(count));
    }
}
