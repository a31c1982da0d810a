/*
 * Callback interface through which DownloadResult reports exactly one of three outcomes: success,
 * refusal before reading, or a failure during the transfer.
 */
package com.beltador.common.download;

/**
 * Outcome of a DownloadTask, delivered on the UI thread: exactly one method is called.
 */
public interface DownloadListener {

    void onSuccess();

    /** The download could not start or the server answered with an error status. */
    void onFailure(DownloadException e);

    /** Reading or writing failed part way. */
    void onError(Throwable throwable);
}
