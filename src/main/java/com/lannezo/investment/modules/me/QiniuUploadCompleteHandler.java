/*
 * Receives the result of the Qiniu avatar upload started by AvatarUploadCallback. A reply with a
 * non-empty "key" stores that key in ActPersonInfo.avatarKey and calls submitInfo to save the
 * profile. A null or keyless reply goes to AvatarUploadCallback.onError.
 */
package com.lannezo.investment.modules.me;

import android.text.TextUtils;

import com.beltador.common.util.LogUtil;

import org.json.JSONObject;

/**
 * 七牛上传回调处理代码
 * @see com.qiniu.android.storage.UpCompletionHandler
 */
class QiniuUploadCompleteHandler implements com.qiniu.android.storage.UpCompletionHandler {
    final AvatarUploadCallback uploadCallback;
    QiniuUploadCompleteHandler(AvatarUploadCallback uploadCallback) {
        this.uploadCallback = uploadCallback;
    }

    @Override
    public void complete(String key, com.qiniu.android.http.ResponseInfo info, JSONObject res) {
        LogUtil.debug("qiniu", "key: " + key + ", info: " + info + ", res: " + res);
        if (res == null || TextUtils.isEmpty(res.optString("key"))) {
            // An empty message makes onError show the generic submit-failed text.
            this.uploadCallback.onError("");
            return;
        }
        this.uploadCallback.personInfo.avatarKey = res.optString("key");
        this.uploadCallback.personInfo.submitInfo();
    }
}
