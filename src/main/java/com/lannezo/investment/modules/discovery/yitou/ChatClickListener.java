/*
 * Opens a chat from the detail screen with the product's expert id and the bean read from
 * detail.yitouBean at click time, so a bean replaced by a reload is the one passed.
 */
package com.lannezo.investment.modules.discovery.yitou;

import android.view.View;

import com.lannezo.investment.modules.chat.ActChat;

class ChatClickListener implements View.OnClickListener {
    final ActYitouDetail detail;

    ChatClickListener(ActYitouDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        ActChat.startYitouChat(detail, detail.yitouBean.getExpertId(), detail.yitouBean);
    }
}
