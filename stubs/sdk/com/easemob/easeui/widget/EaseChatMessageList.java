// Stands in for the chat UI kit's message list: the conversation's messages, oldest first.
package com.easemob.easeui.widget;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.easemob.chat.EMConversation;
import com.easemob.easeui.ui.EaseChatFragment;
import com.easemob.easeui.widget.chatrow.EaseCustomChatRowProvider;

public class EaseChatMessageList extends FrameLayout {

    final ListView listView;
    final MessageAdapter adapter;
    boolean showUserNick = true;
    boolean showUserAvatar = true;

    public EaseChatMessageList(Context context) {
        super(context);
        listView = new ListView(context);
        adapter = new MessageAdapter(this);
        listView.setAdapter(adapter);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void init(EMConversation conversation, EaseChatFragment.EaseChatFragmentListener listener,
                     EaseCustomChatRowProvider provider) {
        adapter.conversation = conversation;
        adapter.listener = listener;
        adapter.provider = provider;
        refresh();
    }

    public void setShowUserNick(boolean showUserNick) {
        this.showUserNick = showUserNick;
    }

    public void setShowUserAvatar(boolean showUserAvatar) {
        this.showUserAvatar = showUserAvatar;
    }

    /** Shows the conversation's messages as they now are, scrolled to the last one. */
    public void refresh() {
        // This stub scrolls to the last message on every refresh; the chat UI kit's refresh keeps
        // the position and refreshSelectLast jumps to the end.
        adapter.refresh();
        listView.setSelection(adapter.getCount() - 1);
    }

    public ListView getListView() {
        return listView;
    }
}
