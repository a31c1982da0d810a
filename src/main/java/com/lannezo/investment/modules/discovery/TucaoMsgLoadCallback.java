/*
 * Handles the message-list response for ActTucaoMsg. Parsed events go to the adapter. An empty
 * result shows a toast and closes the screen, and failures show the error text.
 */
package com.lannezo.investment.modules.discovery;

import java.util.List;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiResult;
import com.lannezo.investment.modules.discovery.model.MessageEvent;

class TucaoMsgLoadCallback implements ApiCallback {

    final ActTucaoMsg activity;
    final TucaoMsgAdapter adapter;

    TucaoMsgLoadCallback(ActTucaoMsg activity, TucaoMsgAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onError(String content) {
        activity.showToast(content);
        activity.hideLoading();
    }

    @Override
    public void onResponse(String content) {
        ApiResult result = ApiResult.parse(content);
        if (result.success) {
            List<MessageEvent> list = MessageEvent.parseList(result.data);
            // Null and empty are treated alike. The screen finishes without calling hideLoading on
            // this path.
            if (list == null || list.size() == 0) {
                activity.showToast("没有八卦动态");
                activity.finish();
            } else {
                adapter.setEntries(list);
                activity.hideLoading();
            }
        } else {
            // A failed result reuses onError, so the server's error text is shown and loading is
            // hidden.
            onError(result.errorMessage);
        }
    }
}
