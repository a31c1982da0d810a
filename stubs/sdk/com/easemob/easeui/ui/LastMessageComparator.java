// Stands in for the chat UI kit's conversation order: the latest message first.
package com.easemob.easeui.ui;

import com.easemob.chat.EMConversation;

import java.util.Comparator;

final class LastMessageComparator implements Comparator<EMConversation> {

    @Override
    public int compare(EMConversation a, EMConversation b) {
        return Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime());
    }
}
