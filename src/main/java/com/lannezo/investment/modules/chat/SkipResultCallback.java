/*
 * Handles the reply to the decline update. On success it shows a toast, hides the bottom bar and
 * dismisses progress. On failure it dismisses progress and shows an alert with the server message
 * after a fixed prefix.
 */
package com.lannezo.investment.modules.chat;

import android.view.View;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiResult;

class SkipResultCallback implements ApiCallback {
    final SkipConfirmListener parent;

    SkipResultCallback(SkipConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(String response) {
        ApiResult result = ApiResult.parse(response);
        if (result.success) {
            parent.parent.chat.showToast("提交成功");
            parent.parent.chat.bottomBar.setVisibility(View.GONE);
            parent.parent.chat.dismissProgress();
        } else {
            onError(result.errorMessage);
        }

    }

    @Override
    public void onError(String message) {
        parent.parent.chat.dismissProgress();
        parent.parent.chat.showAlert("提交失败 " + message);
    }
}
