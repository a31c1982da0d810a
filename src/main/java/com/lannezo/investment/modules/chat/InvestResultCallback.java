/*
 * Handles the reply to the invest update. On success it shows a confirmation alert, dismisses
 * progress and hides the bottom bar so the choice is not offered again. On failure it dismisses
 * progress and shows the server message.
 */
package com.lannezo.investment.modules.chat;

import android.view.View;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiResult;

class InvestResultCallback implements ApiCallback {
    final InvestConfirmListener parent;

    InvestResultCallback(InvestConfirmListener parent) {
        this.parent = parent;
    }

    @Override public void onResponse(String response) {
        ApiResult result = ApiResult.parse(response);
        if (result.success) {
            parent.parent.chat.showAlert("确定投资成功");
            parent.parent.chat.dismissProgress();
            parent.parent.chat.bottomBar.setVisibility(View.GONE);
        } else {
            onError(result.errorMessage);
        }
    }

    @Override public void onError(String message) {
        parent.parent.chat.dismissProgress();
        // Concatenation shows a null message as "null" instead of passing null.
        parent.parent.chat.showAlert(message+"");
    }
}
