/*
 * Cancellation signal for Qiniu uploads that always returns false, so no upload is ever cancelled
 * through it.
 */
package com.lannezo.investment.modules.discovery;

import com.qiniu.android.storage.UpCancellationSignal;

class NeverCancelledCheck implements UpCancellationSignal {
    final UploadTokenCallback callback;

    NeverCancelledCheck(UploadTokenCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }
}
