// Stands in for the chat UI kit's conversation list view.
package com.easemob.easeui.widget;

import android.content.Context;
import android.widget.ListView;

import com.easemob.chat.EMConversation;

import java.util.List;

public class EaseConversationList extends ListView {

    final ConversationAdapter adapter = new ConversationAdapter();

    public EaseConversationList(Context context) {
        super(context);
        setAdapter(adapter);
    }

    /** Shows these conversations, in this order. */
    public void init(List<EMConversation> conversations) {
        adapter.conversations = conversations;
        adapter.notifyDataSetChanged();
    }

    public EMConversation getItem(int position) {
        return adapter.getItem(position);
    }
}
