package com.lannezo.investment.modules.me;

import android.text.TextUtils;

import com.beltador.common.util.LogUtil;

import org.json.JSONObject;

/**
 * 七牛上传回调处理代码
 * @see com.qiniu.android.c.p
 */
class QiniuUploadCompleteHandler implements com.qiniu.android.c.p {
    final AvatarUploadCallback recordHandler;
    QiniuUploadCompleteHandler(AvatarUploadCallback recordHandler) {
        this.recordHandler = recordHandler;
    }

    @Override
    public void a(String key, com.qiniu.android.b.q info, JSONObject res) {
        LogUtil.debug("qiniu", "key: " + key + ", info: " + info + ", res: " + res);
        // A null response or one without "key" is reported with an empty message, which becomes
        // the generic text.
        if (res == null || TextUtils.isEmpty(res.optString("key"))) {
            this.recordHandler.onError("");
            return;
        }
        // The key is stored before submitInfo runs.
        this.recordHandler.personInfo.avatarKey = res.optString("key");
        this.recordHandler.personInfo.submitInfo();
    }
}
