// Stands in for the chat UI kit's extend item handling: hands the tapped item to the chat's listener.
package com.easemob.easeui.ui;

import android.view.View;

import com.easemob.easeui.widget.EaseChatExtendMenu;

final class ExtendMenuItemClickListener implements EaseChatExtendMenu.EaseChatExtendMenuItemClickListener {

    final EaseChatFragment fragment;

    ExtendMenuItemClickListener(EaseChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(int itemId, View view) {
        fragment.onExtendMenuItemClick(itemId, view);
    }
}
