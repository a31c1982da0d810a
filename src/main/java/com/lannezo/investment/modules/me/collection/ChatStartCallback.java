/*
 * Completes the contact action started by ContactClickListener. After ApiClient.updateDeliver
 * moves the delivery to FELLOW, success hides the loader, opens the project chat with the detail
 * screen's deliver id, project and group id, then finishes the detail screen. Failure hides the
 * loader and shows the error.
 */
package com.lannezo.investment.modules.me.collection;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiResult;
import com.lannezo.investment.data.InvestStatus;
import com.lannezo.investment.modules.chat.ActChat;

class ChatStartCallback implements ApiCallback {

    final ContactClickListener clickListener;

    ChatStartCallback(ContactClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onError(String error) {
        clickListener.detail.hideLoading();
        clickListener.detail.showMessage("" + error);
    }

    @Override
    public void onResponse(String response) {
        ApiResult result = ApiResult.parse(response);
        if (result.success) {
            clickListener.detail.hideLoading();
            ActChat.startProjectChat(clickListener.detail, InvestStatus.FELLOW.getLabel(), clickListener.detail.deliverId, true, clickListener.detail.project, clickListener.detail.groupId);
            clickListener.detail.finish();
        } else {
            onError(result.errorMessage);
        }
    }
}
