/*
 * Keeps PwdInputView's six dots in step with the length of its EditText text. For a length n from
 * 1 to 6, each change fills the first n dots with the same glyph and blanks the rest; any other
 * length blanks all six. On reaching six, it posts an InputCompleteRunnable on the owner view to
 * run 200 ms later.
 */
package com.lannezo.investment.utils.widget;

import android.text.Editable;
import android.text.TextWatcher;

class PwdTextWatcher implements TextWatcher {

    final PwdInputView owner;

    PwdTextWatcher(PwdInputView owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only the new total length matters; start, before and count are unused.
        switch (s.length()) {
            case 1:
                owner.dot1.setText("\u25cf");
                owner.dot2.setText("");
                owner.dot3.setText("");
                owner.dot4.setText("");
                owner.dot5.setText("");
                owner.dot6.setText("");
                break;
            case 2:
                owner.dot1.setText("\u25cf");
                owner.dot2.setText("\u25cf");
                owner.dot3.setText("");
                owner.dot4.setText("");
                owner.dot5.setText("");
                owner.dot6.setText("");
                break;
            case 3:
                owner.dot1.setText("\u25cf");
                owner.dot2.setText("\u25cf");
                owner.dot3.setText("\u25cf");
                owner.dot4.setText("");
                owner.dot5.setText("");
                owner.dot6.setText("");
                break;
            case 4:
                owner.dot1.setText("\u25cf");
                owner.dot2.setText("\u25cf");
                owner.dot3.setText("\u25cf");
                owner.dot4.setText("\u25cf");
                owner.dot5.setText("");
                owner.dot6.setText("");
                break;
            case 5:
                owner.dot1.setText("\u25cf");
                owner.dot2.setText("\u25cf");
                owner.dot3.setText("\u25cf");
                owner.dot4.setText("\u25cf");
                owner.dot5.setText("\u25cf");
                owner.dot6.setText("");
                break;
            case 6:
                owner.dot1.setText("\u25cf");
                owner.dot2.setText("\u25cf");
                owner.dot3.setText("\u25cf");
                owner.dot4.setText("\u25cf");
                owner.dot5.setText("\u25cf");
                owner.dot6.setText("\u25cf");

                // A new post is made every time the length becomes 6, so deleting and retyping the
                // last character delivers the text again.
                owner.postDelayed(new InputCompleteRunnable(this, s), 200);
                break;

            // Covers length 0, for example after showError clears the field, and any length above
            // 6.
            default:
                owner.dot1.setText("");
                owner.dot2.setText("");
                owner.dot3.setText("");
                owner.dot4.setText("");
                owner.dot5.setText("");
                owner.dot6.setText("");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

}
