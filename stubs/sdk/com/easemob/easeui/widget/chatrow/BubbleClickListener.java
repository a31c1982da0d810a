// Stands in for the chat UI kit's bubble taps: tap and long press go to the chat's listener.
package com.easemob.easeui.widget.chatrow;

import android.view.View;

import com.easemob.chat.EMMessage;
import com.easemob.easeui.ui.EaseChatFragment;

final class BubbleClickListener implements View.OnClickListener, View.OnLongClickListener {

    final EaseChatFragment.EaseChatFragmentListener listener;
    final EMMessage message;

    BubbleClickListener(EaseChatFragment.EaseChatFragmentListener listener, EMMessage message) {
        this.listener = listener;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        if (null != listener) {
            listener.onMessageBubbleClick(message);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (null != listener) {
            listener.onMessageBubbleLongClick(message);
        }
        return true;
    }
}
