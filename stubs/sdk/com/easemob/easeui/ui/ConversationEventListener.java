// Stands in for the chat UI kit's list upkeep: redraws the conversation list when conversations change.
package com.easemob.easeui.ui;

import com.easemob.EMEventListener;

final class ConversationEventListener implements EMEventListener {

    final EaseConversationListFragment fragment;

    ConversationEventListener(EaseConversationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent() {
        fragment.showConversations();
    }
}
