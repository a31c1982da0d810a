/*
 * Finishes a file download started from the product detail screen. Every outcome first hides the
 * loading indicator. Success then opens the downloaded file, and both kinds of failure show the
 * same retry toast.
 */
package com.lannezo.investment.modules.discovery.yitou;

import com.easemob.easeui.utils.OpenFileUtil;
import com.beltador.common.download.DownloadException;
import com.beltador.common.download.DownloadListener;

import java.io.File;

class YitouFileDownloadCallback implements DownloadListener {
    final YitouDetailFileClickListener listener;
    /**
     * This is the target file the click listener computed and also handed to the download task.
     */
    final File file;

    YitouFileDownloadCallback(YitouDetailFileClickListener listener, File file) {
        this.listener = listener;
        this.file = file;
    }

    @Override
    public void onSuccess() {
        listener.activity.hideLoading();
        OpenFileUtil.openFile(file, listener.activity);
    }

    @Override
    public void onFailure(DownloadException e) {
        listener.activity.hideLoading();
        listener.activity.showToast("下载失败，请重试");
    }

    @Override
    public void onError(Throwable throwable) {
        listener.activity.hideLoading();
        listener.activity.showToast("下载失败，请重试");
    }
}
