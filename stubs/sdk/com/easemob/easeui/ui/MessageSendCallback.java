// Stands in for the chat UI kit's send status: redraws the messages once the service took (or refused) one.
package com.easemob.easeui.ui;

import android.os.Handler;
import android.os.Looper;

import com.easemob.EMCallBack;

final class MessageSendCallback implements EMCallBack {

    final EaseChatFragment fragment;

    MessageSendCallback(EaseChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        new Handler(Looper.getMainLooper()).post(new MessageListRefreshTask(fragment));
    }

    @Override
    public void onError(int code, String message) {
        new Handler(Looper.getMainLooper()).post(new MessageListRefreshTask(fragment));
    }

    @Override
    public void onProgress(int progress, String status) {
    }
}
