/*
 * Click handler that sets the given CheckBox to checked. Unlike CheckBoxToggleListener, further
 * clicks leave the box checked.
 */
package com.lannezo.investment.modules.chat;

import android.view.View;
import android.widget.CheckBox;

class CheckBoxCheckListener implements View.OnClickListener {
    final ActChat chat;
    final CheckBox checkBox;

    CheckBoxCheckListener(ActChat chat, CheckBox checkBox) {
        this.chat = chat;
        this.checkBox = checkBox;
    }

    @Override public void onClick(View v) {
        checkBox.setChecked(true);
    }
}
