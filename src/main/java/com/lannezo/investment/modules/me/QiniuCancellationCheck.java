package com.lannezo.investment.modules.me;

/**
 * 七牛上传回调处理代码
 * @see com.qiniu.android.storage.UpCancellationSignal
 */
class QiniuCancellationCheck implements com.qiniu.android.storage.UpCancellationSignal {
    final AvatarUploadCallback uploadCallback;

    QiniuCancellationCheck(AvatarUploadCallback uploadCallback) {
        this.uploadCallback = uploadCallback;
    }

    @Override
    public boolean isCancelled() {
        // Returns false on every call, whatever the state of uploadCallback.
        return false;
    }
}
