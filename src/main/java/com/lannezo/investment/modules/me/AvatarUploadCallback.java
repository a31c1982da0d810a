/*
 * Reacts to the server reply that starts an avatar upload. A successful reply with a non-empty
 * "record" value sends the image at ActPersonInfo.avatarPath to the Qiniu upload manager under
 * that key, and QiniuUploadCompleteHandler takes over from there. Every other reply ends in
 * onError.
 */
package com.lannezo.investment.modules.me;

import android.text.TextUtils;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiResult;
import com.lannezo.investment.abs.App;
import com.qiniu.android.storage.UploadOptions;

class AvatarUploadCallback implements ApiCallback {
    final ActPersonInfo personInfo;

    AvatarUploadCallback(ActPersonInfo info) {
        this.personInfo = info;
    }

    @Override
    public void onError(String message) {
        // Null or empty input falls back to the generic submit-failed text, and both calls below
        // pass null.
        String err = TextUtils.isEmpty(message) ? "提交失败" : message;
        this.personInfo.showError(err);
        this.personInfo.hideProgress();
    }

    @Override
    public void onResponse(String body) {
        ApiResult result = ApiResult.parse(body);
        if (result.success) {
            String key = result.data.optString("record");
            if (TextUtils.isEmpty(key)) {
                onError(null);
            } else {
                App.getInstance().getUploadManager().put(this.personInfo.avatarPath, null, key,
                        new QiniuUploadCompleteHandler(this),
                        new UploadOptions(null, null, false, null, new QiniuCancellationCheck(this)));
            }
        } else {
            onError(null);
        }
    }
}
