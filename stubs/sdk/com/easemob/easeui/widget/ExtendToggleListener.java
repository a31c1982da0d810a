// Stands in for the chat UI kit's "+" button: opens or closes the extend menu.
package com.easemob.easeui.widget;

import android.view.View;

final class ExtendToggleListener implements View.OnClickListener {

    final EaseChatInputMenu menu;

    ExtendToggleListener(EaseChatInputMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        menu.toggleExtendMenu();
    }
}
