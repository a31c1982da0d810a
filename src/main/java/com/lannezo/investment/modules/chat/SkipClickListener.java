/*
 * Decline button handler. Like the invest button, it requires a delivery id and a loaded status,
 * then asks for confirmation and leaves the update to SkipConfirmListener.
 */
package com.lannezo.investment.modules.chat;

import android.view.View;

import com.beltador.common.util.TextUtil;

class SkipClickListener implements View.OnClickListener {
    final ActChat chat;

    SkipClickListener(ActChat chat){
        this.chat = chat;
    }

    @Override public void onClick(View v) {
        if(TextUtil.isEmpty(chat.deliverId)){
            chat.showToast("无法操作");
            return;
        }
        // While the status is still empty, the user is told to leave and reopen the chat.
        if(TextUtil.isEmpty(chat.deliverStatus)){
            chat.showAlert("获取投递状态失败，请退出聊天窗口后重试。");
            return;
        }

        chat.showConfirmDialog("确认不投资？", new SkipConfirmListener(this));
    }
}
