/*
 * Handles a choice in the message long-press dialog built by ChatFragment, acting on the message
 * the listener was created for.
 */
package com.lannezo.investment.modules.chat;

import android.content.Context;
import android.content.DialogInterface;
import android.text.ClipboardManager;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

class MessageMenuListener implements DialogInterface.OnClickListener {
    final ChatFragment fragment;
    final EMMessage message;

    MessageMenuListener(ChatFragment fragment, EMMessage message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override public void onClick(DialogInterface dialog, int position) {
        // Position 0 is always 删除: the message is removed from the conversation by id and the list
        // refreshed. Any other position is 复制, which ChatFragment offers only for text messages,
        // so the body is cast to TextMessageBody and its text is put on the android.text
        // clipboard.
        if (position == 0) {
            fragment.conversation.removeMessage(message.getMsgId());
            fragment.messageList.refresh();
        } else {
            ClipboardManager clipboard = (ClipboardManager) fragment.getActivity()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(((TextMessageBody) message.getBody()).getMessage());
        }
    }
}
