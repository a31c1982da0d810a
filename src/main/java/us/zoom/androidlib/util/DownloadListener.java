package us.zoom.androidlib.util;

import android.net.Uri;

/**
 * The listener of the download process
 */
public interface DownloadListener {
    /**
     * Callback for download progress
     * 
     * @param downloadTask the download task
     * @param downloaded the size of downloaded bytes
     * @param total the total size of the file
     */
    void onDownloadProgress(DownloadTask downloadTask, long downloaded, long total);

    /**
     * Callback when the download is completed
     * 
     * @param downloadTask the download task
     * @param uri the source URI
     * @param localFile the local file
     */
    void onDownloadCompleted(DownloadTask downloadTask, Uri uri, String localFile);

    /**
     * Callback when the download is canceled
     * 
     * @param downloadTask the download task
     * @param uri the source URI
     */
    void onDownloadCanceled(DownloadTask downloadTask, Uri uri);

    /**
     * Callback when the download is failed
     * 
     * @param downloadTask the download task
     * @param uri the source URI
     */
    void onDownloadFailed(DownloadTask downloadTask, Uri uri);
}
