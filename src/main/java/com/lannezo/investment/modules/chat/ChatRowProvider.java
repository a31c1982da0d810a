package com.lannezo.investment.modules.chat;

import android.widget.BaseAdapter;

import com.easemob.chat.EMMessage;
import com.easemob.easeui.widget.chatrow.EaseChatRow;
import com.easemob.easeui.widget.chatrow.EaseCustomChatRowProvider;

/**
 * Custom row provider for the chat fragment. Every message gets type 0 and no custom row.
 */
final class ChatRowProvider implements EaseCustomChatRowProvider {
    final ChatFragment chatFragment;

    ChatRowProvider( ChatFragment frg ){
        chatFragment = frg;
    }

    @Override
    public int getCustomChatRowTypeCount() {
        return 4;
    }

    @Override
    public int getCustomChatRowType( EMMessage message) {
        if( message.getType() == EMMessage.Type.TXT ){
        }
        return 0;
    }

    // 目前不提供自定义的消息行
    @Override
    public EaseChatRow getCustomChatRow( EMMessage message, int position, BaseAdapter adapter) {
        if( message.getType() == EMMessage.Type.TXT ){
        }

        return null;
    }
}
