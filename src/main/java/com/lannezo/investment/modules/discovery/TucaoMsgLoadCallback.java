package com.lannezo.investment.modules.discovery;

import java.util.List;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiResult;
import com.lannezo.investment.modules.discovery.model.MessageEvent;

/**
 * Fills ActTucaoMsg's list from the message request.
 */
class TucaoMsgLoadCallback implements ApiCallback {

    final ActTucaoMsg msg;
    final TucaoMsgAdapter adapter;

    TucaoMsgLoadCallback(ActTucaoMsg msg, TucaoMsgAdapter adapter) {
        this.msg = msg;
        this.adapter = adapter;
    }

    @Override
    public void onError(String content) {
        msg.showToast(content);
        msg.hideLoading();
    }

    @Override
    public void onResponse(String content) {
        ApiResult result = ApiResult.parse(content);
        if (result.success) {
            List<MessageEvent> list = MessageEvent.parseList(result.data);
            // A null or empty list closes the screen after the toast instead of showing an empty
            // list.
            if (list == null || list.size() == 0) {
                msg.showToast("没有八卦动态");
                msg.finish();
            } else {
                adapter.setEntries(list);
                msg.hideLoading();
            }
        } else {
            // A failed result takes the same path as a transport error: a toast, loading hidden,
            // and the screen stays open.
            onError(result.errorMessage);
        }
    }
}
