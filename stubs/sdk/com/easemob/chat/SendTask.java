// Stands in for the chat SDK's message delivery: hands the message to the chat service.
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.exceptions.EaseMobException;

import org.json.JSONException;

import java.util.Map;

final class SendTask implements Runnable {

    final EMChatManager manager;
    final EMMessage message;
    final EMCallBack callback;

    SendTask(EMChatManager manager, EMMessage message, EMCallBack callback) {
        this.manager = manager;
        this.message = message;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            Map<String, String> params = manager.params();
            params.put("message", message.toJson().toString());
            ChatClient.call("send", params);
            message.status = EMMessage.Status.SUCCESS;
            // onProgress is never called here, unlike the SDK, which reports upload progress for
            // file and video messages.
            callback.onSuccess();
        } catch (EaseMobException e) {
            message.status = EMMessage.Status.FAIL;
            if (e.getErrorCode() == ChatClient.ERROR_UNREACHABLE) {
                manager.setConnected(false, e.getErrorCode());
            }
            callback.onError(e.getErrorCode(), e.getMessage());
        } catch (JSONException e) {
            message.status = EMMessage.Status.FAIL;
            callback.onError(1, e.getMessage());
        }
    }
}
