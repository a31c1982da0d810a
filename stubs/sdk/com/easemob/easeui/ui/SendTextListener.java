// Stands in for the chat UI kit's text sending: the input bar's text becomes a message.
package com.easemob.easeui.ui;

import com.easemob.easeui.widget.EaseChatInputMenu;

final class SendTextListener implements EaseChatInputMenu.ChatInputMenuListener {

    final EaseChatFragment fragment;

    SendTextListener(EaseChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSendMessage(String content) {
        fragment.sendTextMessage(content);
    }
}
