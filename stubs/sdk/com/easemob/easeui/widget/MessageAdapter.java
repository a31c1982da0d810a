// Stands in for the chat UI kit's message list adapter: one row a message, the app's rows first.
package com.easemob.easeui.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.easeui.ui.EaseChatFragment;
import com.easemob.easeui.widget.chatrow.EaseChatRow;
import com.easemob.easeui.widget.chatrow.EaseCustomChatRowProvider;

import java.util.ArrayList;
import java.util.List;

final class MessageAdapter extends BaseAdapter {

    final EaseChatMessageList list;
    EMConversation conversation;
    EaseChatFragment.EaseChatFragmentListener listener;
    EaseCustomChatRowProvider provider;
    private List<EMMessage> messages = new ArrayList<>();

    MessageAdapter(EaseChatMessageList list) {
        this.list = list;
    }

    void refresh() {
        messages = null == conversation ? new ArrayList<EMMessage>() : conversation.getAllMessages();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public EMMessage getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused and getViewTypeCount is not overridden, so every call builds
        // a new row; the kit's adapter reuses rows and separates them by view type.
        EMMessage message = getItem(position);
        EaseChatRow row = null == provider ? null : provider.getCustomChatRow(message, position, this);
        if (null == row) {
            row = new EaseChatRow(parent.getContext(), message, position, this);
        }
        row.setUpView(list.showUserNick, list.showUserAvatar, listener);
        return row;
    }
}
