/*
 * Upload cancellation signal whose isCancelled always returns false, so uploads given it are never
 * cancelled through it.
 */
package com.lannezo.investment.modules.reward;

import com.qiniu.android.storage.UpCancellationSignal;

class UploadCancelCheck implements UpCancellationSignal {
    final UploadTokenCallback responseHandler;

    UploadCancelCheck(UploadTokenCallback r) {
        responseHandler = r;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }
}
