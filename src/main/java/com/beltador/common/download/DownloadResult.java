/*
 * A Runnable that picks one listener method according to which constructor argument is set, so a
 * single post to the UI thread delivers the whole outcome.
 */
package com.beltador.common.download;

/**
 * Hands one download outcome to the listener; posted to the UI thread by DownloadTask.
 */
class DownloadResult implements Runnable {
    final DownloadListener listener;
    final DownloadException failure;
    final Throwable error;

    DownloadResult(DownloadListener listener, DownloadException failure, Throwable error) {
        this.listener = listener;
        this.failure = failure;
        this.error = error;
    }

    @Override
    public void run() {
        // failure takes precedence over error when both are set, and with neither set the download
        // counts as a success.
        if (null != failure) {
            listener.onFailure(failure);
        } else if (null != error) {
            listener.onError(error);
        } else {
            listener.onSuccess();
        }
    }
}
