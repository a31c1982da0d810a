/*
 * Receives the outcome of the DownloadTask that ChatFragment posts for a BpItem: every outcome
 * first hides the chat activity's loading indicator, and success then sends the downloaded file as
 * a file message.
 */
package com.lannezo.investment.modules.chat;

import com.beltador.common.download.DownloadException;
import com.beltador.common.download.DownloadListener;

import java.io.File;

class FileSendCallback implements DownloadListener {
    final ChatFragment fragment;
    final File file;

    FileSendCallback(ChatFragment fragment, File file) {
        this.fragment = fragment;
        this.file = file;
    }

    @Override public void onSuccess() {
        fragment.chatActivity.hideLoading();
        fragment.sendFileMessage(file.getAbsolutePath());
    }

    /**
     * Failure and error both end with the same 发送失败 toast and send nothing.
     */
    @Override public void onFailure(DownloadException e) {
        fragment.chatActivity.hideLoading();
        fragment.chatActivity.showToast("发送失败，请重试");
    }

    @Override public void onError(Throwable e) {
        fragment.chatActivity.hideLoading();
        fragment.chatActivity.showToast("发送失败，请重试");
    }
}
