/*
 * Hides loading on every path, then calls detail.showPasswordDialog with true only when the server
 * reports agreement.
 */
package com.lannezo.investment.modules.discovery.yitou;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiResult;

/**
 * Reads whether the owner agreed to share the password. Any failure or missing data is treated as
 * not agreed.
 */
class PasswordAgreedCallback implements ApiCallback {
    final ActYitouDetail detail;

    PasswordAgreedCallback(ActYitouDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onError(String error) {
        detail.hideLoading();
        detail.showPasswordDialog(false);
    }

    @Override
    public void onResponse(String response) {
        // Hidden first, so a failed result hides it here and again in onError.
        detail.hideLoading();
        ApiResult result = ApiResult.parse(response);
        if (result.success && result.data != null) {
            // Only a result of 1 counts as agreed. A missing key defaults to 0.
            int resultCode = result.data.optInt("result", 0);
            // For example, {"result":2} or data with no result key opens the dialog with false.
            if (resultCode == 1) {
                detail.showPasswordDialog(true);
            } else {
                detail.showPasswordDialog(false);
            }
        } else {
            onError(result.errorMessage);
        }
    }
}
