// Stands in for the chat UI kit's send button.
package com.easemob.easeui.widget;

import android.view.View;

final class SendClickListener implements View.OnClickListener {

    final EaseChatInputMenu menu;

    SendClickListener(EaseChatInputMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        menu.send();
    }
}
