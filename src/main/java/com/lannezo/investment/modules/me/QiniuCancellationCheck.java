package com.lannezo.investment.modules.me;

/**
 * 七牛上传回调处理代码
 * @see com.qiniu.android.storage.UpCancellationSignal
 */
class QiniuCancellationCheck implements com.qiniu.android.storage.UpCancellationSignal {
    final AvatarUploadCallback recordHandler;

    QiniuCancellationCheck(AvatarUploadCallback recordHandler) {
        this.recordHandler = recordHandler;
    }

    @Override
    public boolean isCancelled() {
        // Returns false on every call, whatever the state of recordHandler.
        return false;
    }
}
