/*
 * Contact button on the detail screen. Both group and deliver ids are required: if either is empty
 * a toast is shown, otherwise the loader appears and the delivery moves to FELLOW, and
 * ChatStartCallback then opens the chat.
 */
package com.lannezo.investment.modules.me.collection;

import android.view.View;

import com.lannezo.investment.abs.ApiClient;
import com.lannezo.investment.data.InvestStatus;
import com.beltador.common.util.TextUtil;

class ContactClickListener implements View.OnClickListener {

    final ActCollectionDetail detail;

    ContactClickListener(ActCollectionDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        if (TextUtil.isEmpty(detail.groupId) || TextUtil.isEmpty(detail.deliverId)) {
            detail.showToast("无法启动聊天");
        } else {
            detail.showLoading();
            ApiClient.updateDeliver(InvestStatus.FELLOW, detail.deliverId, new ChatStartCallback(this));
        }
    }
}
