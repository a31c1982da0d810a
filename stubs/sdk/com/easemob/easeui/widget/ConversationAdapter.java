// Stands in for the chat UI kit's conversation rows: who, the last message, and the unread count.
package com.easemob.easeui.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.easeui.domain.EaseUser;
import com.easemob.easeui.utils.EaseCommonUtils;
import com.easemob.easeui.utils.EaseUserUtils;

import java.util.ArrayList;
import java.util.List;

final class ConversationAdapter extends BaseAdapter {

    List<EMConversation> conversations = new ArrayList<>();

    @Override
    public int getCount() {
        return conversations.size();
    }

    @Override
    public EMConversation getItem(int position) {
        return conversations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        EMConversation conversation = getItem(position);
        // convertView is ignored and a new row is built on every call, unlike the real kit's
        // adapter, which reuses it.
        LinearLayout row = new LinearLayout(context);
        row.setPadding(24, 16, 24, 16);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView name = new TextView(context);
        name.setText(displayName(conversation));
        TextView last = new TextView(context);
        last.setText(null == conversation.getLastMessage() ? "" : EaseCommonUtils.getMessageDigest(conversation.getLastMessage()));
        texts.addView(name);
        texts.addView(last);
        TextView unread = new TextView(context);
        unread.setText(String.valueOf(conversation.getUnreadMsgCount()));
        unread.setTextColor(Color.WHITE);
        unread.setBackgroundColor(Color.RED);
        unread.setVisibility(conversation.getUnreadMsgCount() > 0 ? View.VISIBLE : View.GONE);
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        row.addView(unread);
        return row;
    }

    /** A group's name, a user's nick, else the id. */
    private static String displayName(EMConversation conversation) {
        if (conversation.isGroup()) {
            EMGroup group = EMGroupManager.getInstance().getGroup(conversation.getUserName());
            return null == group ? conversation.getUserName() : group.getGroupName();
        }
        EaseUser user = EaseUserUtils.getUserInfo(conversation.getUserName());
        return null == user || null == user.getNick() ? conversation.getUserName() : user.getNick();
    }
}
