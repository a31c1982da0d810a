// Stands in for the chat UI kit's chat upkeep: shows news in the open conversation, which counts as read.
package com.easemob.easeui.ui;

import com.easemob.EMEventListener;

final class ChatEventListener implements EMEventListener {

    final EaseChatFragment fragment;

    ChatEventListener(EaseChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent() {
        // Any change redraws this chat here, whereas the real kit acts only on new messages for
        // the open conversation.
        fragment.onConversationChanged();
    }
}
