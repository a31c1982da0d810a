package com.lannezo.investment.modules.chat;

import android.view.View;
import android.widget.AdapterView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.lannezo.investment.R;
import com.lannezo.investment.abs.ApiClient;

/**
 * Routes a tapped conversation. A self-chat only shows a toast, a group needs a parsed deliver
 * record, and everything else opens as a one-to-one chat.
 */
class ChatDeliverQuery implements AdapterView.OnItemClickListener {
    final ConversationFragment fragment;

    ChatDeliverQuery( ConversationFragment frg ){
        this.fragment = frg;
    }

    @Override
    public void onItemClick( AdapterView<?> parent, View view, int position, long id ){
        EMConversation convers = fragment.conversationListView.getItem( position );
        String userName = convers.getUserName();
        // 1. 自己给自己发的尴尬测试
        if( userName.equals( EMChatManager.getInstance().getCurrentUser() ))
            fragment.frame.showToast( fragment.getString( R.string.Cant_chat_with_yourself ));
            // 2. 群聊
        else if( convers.isGroup() ){
            boolean isOwner = false;
            DeliverInfo deliverInfo = null;
            // Chat rooms skip the group lookup, so deliverInfo stays null and they get the
            // invalid-conversation toast.
            if( convers.getType() != EMConversation.EMConversationType.ChatRoom ){
                EMGroup group = EMGroupManager.getInstance().getGroup( userName );
                if( group != null ){
                    deliverInfo = DeliverInfo.parse( group.getDescription() );
                    if( deliverInfo != null && deliverInfo.product != null ){
                        String owner = group.getOwner();
                        isOwner = fragment.canManage( owner, deliverInfo );
                    }
                }
            }
            // A group opens only when its description parses into a DeliverInfo with a product. A
            // missing group or bad description ends in the toast.
            if( deliverInfo != null && deliverInfo.product != null ){
                fragment.frame.showLoading();
                // Loading is shown before the deliverProduct request. The result goes to
                // DeliverStatusCallback with the owner flag, group id and conversation.
                ApiClient.deliverProduct( deliverInfo.deliverId, new DeliverStatusCallback( this,
                        isOwner, deliverInfo, userName, convers ));
            }
            else
                fragment.frame.showToast( "无效的对话" );
        }
        // 纯聊天
        else
            ActChat.startChat( fragment.frame, userName );
    }
}
