/*
 * Invest button handler. It requires a delivery id and a loaded delivery status on ActChat before
 * asking for confirmation, which InvestConfirmListener then acts on.
 */
package com.lannezo.investment.modules.chat;

import android.view.View;

import com.beltador.common.util.TextUtil;

class InvestClickListener implements View.OnClickListener {
    final ActChat chat;

    InvestClickListener(ActChat chat) {
        this.chat = chat;
    }

    @Override public void onClick(View v) {
        if(TextUtil.isEmpty(chat.deliverId)){
            chat.showToast("无法操作");
            return;
        }
        // deliverStatus is filled by ChatInfoCallback. While it is empty, the user is told to
        // leave and reopen the chat.
        if(TextUtil.isEmpty(chat.deliverStatus)){
            chat.showAlert("获取投递状态失败，请退出聊天窗口后重试。");
            return;
        }
        chat.showConfirmDialog("是否确定投资？", new InvestConfirmListener(this));
    }
}
