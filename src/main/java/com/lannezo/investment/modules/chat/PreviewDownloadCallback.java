/*
 * Finishes a preview started by BpPreviewClickListener. Every outcome hides the progress shown
 * before the download. Failures show a retry toast, and success passes the downloaded file to
 * OpenFileUtil.openFile.
 */
package com.lannezo.investment.modules.chat;

import com.easemob.easeui.utils.OpenFileUtil;
import com.beltador.common.download.DownloadException;
import com.beltador.common.download.DownloadListener;

import java.io.File;

class PreviewDownloadCallback implements DownloadListener {
    final BpPreviewClickListener parent;
    /**
     * The target file resolved before the download starts; onSuccess opens this same file.
     */
    final File file;

    PreviewDownloadCallback(BpPreviewClickListener parent, File file) {
        this.parent = parent;
        this.file = file;
    }

    @Override
    public void onFailure(DownloadException exception) {
        parent.activity.dismissProgress();
        parent.activity.showToast("预览出错，请重试");
    }

    @Override
    public void onError(Throwable throwable) {
        parent.activity.dismissProgress();
        parent.activity.showToast("预览出错，请重试");
    }

    @Override
    public void onSuccess() {
        parent.activity.dismissProgress();
        OpenFileUtil.openFile(file, parent.activity);
    }
}
