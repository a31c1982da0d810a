/*
 * Click handler that flips the given CheckBox, so a click on another view works like a click on
 * the box. Each click reverses the previous one.
 */
package com.lannezo.investment.modules.chat;

import android.view.View;
import android.widget.CheckBox;

class CheckBoxToggleListener implements View.OnClickListener {
    final ActChat chat;
    final CheckBox checkBox;

    CheckBoxToggleListener(ActChat chat, CheckBox checkBox) {
        this.chat = chat;
        this.checkBox = checkBox;
    }

    @Override public void onClick(View v) {
        checkBox.toggle();
    }
}
