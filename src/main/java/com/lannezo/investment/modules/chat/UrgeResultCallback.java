/*
 * Handles the reminder reply. Success and failure both dismiss progress first. Success then shows
 * a fixed alert, and failure shows the server message unchanged.
 */
package com.lannezo.investment.modules.chat;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiResult;

class UrgeResultCallback implements ApiCallback {
    final UrgeConfirmListener parent;

    UrgeResultCallback(UrgeConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(String response) {
        ApiResult ret = ApiResult.parse(response);
        if (ret.success) {
            parent.chat.dismissProgress();
            parent.chat.showAlert("催单成功!");
        } else {
            onError(ret.errorMessage);
        }
    }

    @Override
    public void onError(String message) {
        parent.chat.dismissProgress();
        parent.chat.showAlert(message);
    }
}
