/*
 * Opens a tapped conversation. A conversation with the current user is refused, and one-to-one
 * chats open ActChat directly. A group conversation needs delivery info parsed from the group's
 * description. When that info is present, the user's manage right is worked out and the delivery
 * is fetched from the server, and ConversationDetailCallback chooses the screen.
 */
package com.lannezo.investment.modules.chat;

import android.view.View;
import android.widget.AdapterView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.lannezo.investment.R;
import com.lannezo.investment.abs.ApiClient;

class ConversationItemClickListener implements AdapterView.OnItemClickListener {
    final ChatConversationFragment fragment;

    ConversationItemClickListener(ChatConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        EMConversation conversation = fragment.conversationListView.getItem(i);
        final String userName = conversation.getUserName();
        final String myName = EMChatManager.getInstance().getCurrentUser();
        if (userName.equals(myName)) {
            fragment.frame.showToast(fragment.getString(R.string.Cant_chat_with_yourself));
        } else {
            if (conversation.isGroup()) {
                DeliverInfo deliverInfo = null;
                boolean isOwner = false;
                // Chat rooms skip this lookup, so deliverInfo stays null and they are reported as
                // invalid.
                if (conversation.getType() != EMConversation.EMConversationType.ChatRoom) {
                    // A group unknown to the group manager also ends as an invalid conversation.
                    EMGroup group = EMGroupManager.getInstance().getGroup(userName);
                    if (group != null) {
                        deliverInfo = DeliverInfo.parse(group.getDescription());
                        if (deliverInfo != null && deliverInfo.product != null) {
                            String owner = group.getOwner();
                            // canManage throws when no member role matches the user and the
                            // group's owner is empty.
                            isOwner = fragment.canManage(owner, deliverInfo);
                        }
                    }
                }
                if (deliverInfo == null || deliverInfo.product == null) {
                    fragment.frame.showToast("无效的对话");
                } else {
                    // Progress stays up until ConversationDetailCallback dismisses it.
                    fragment.frame.showProgress();
                    ApiClient.deliverProduct(deliverInfo.deliverId, new ConversationDetailCallback(this, deliverInfo, isOwner, userName, conversation));
                }
            } else {
                ActChat.startChat(fragment.frame, userName);
            }
        }
    }
}
