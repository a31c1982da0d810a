/*
 * Toggles whether the hint text is masked by swapping its transformation method on each click.
 */
package com.lannezo.investment.modules.login;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

/**
 * Hides or shows the drawn anonymous name, like a password field.
 */
class PasswordToggleListener implements View.OnClickListener {
    final ActLogin activity;
    final TextView hint;

    PasswordToggleListener(ActLogin activity, TextView hint) {
        this.activity = activity;
        this.hint = hint;
    }

    @Override
    public void onClick(View v) {
        // Any transformation other than the password one, including none, counts as shown, so the
        // next click masks the text.
        if (hint.getTransformationMethod() instanceof PasswordTransformationMethod) {
            hint.setTransformationMethod(null);
        } else {
            hint.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
