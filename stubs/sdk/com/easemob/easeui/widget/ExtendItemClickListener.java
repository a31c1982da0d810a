// Stands in for the chat UI kit's extend item tap: tells the chat which item was tapped.
package com.easemob.easeui.widget;

import android.view.View;

final class ExtendItemClickListener implements View.OnClickListener {

    final int itemId;
    final EaseChatExtendMenu.EaseChatExtendMenuItemClickListener listener;

    ExtendItemClickListener(int itemId, EaseChatExtendMenu.EaseChatExtendMenuItemClickListener listener) {
        this.itemId = itemId;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (null != listener) {
            listener.onClick(itemId, v);
        }
    }
}
