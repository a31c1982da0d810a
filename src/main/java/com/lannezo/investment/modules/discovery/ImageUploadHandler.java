/*
 * Receives each single-image Qiniu upload result for UploadTokenCallback. All handlers of one
 * publish share a one-element counter array, so finished uploads are counted across instances.
 * When the count reaches the total, the collected keys become the post's pic field and ActAddTucao
 * submits it.
 */
package com.lannezo.investment.modules.discovery;

import android.text.TextUtils;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.beltador.common.util.LogUtil;

import org.json.JSONObject;

class ImageUploadHandler implements UpCompletionHandler {
    final UploadTokenCallback callback;
    final int[] uploadedCount;
    final int total;

    ImageUploadHandler(UploadTokenCallback callback, int[] uploadedCount, int total) {
        this.callback = callback;
        this.uploadedCount = uploadedCount;
        this.total = total;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        LogUtil.log("qiniu", "key: " + key + ", info: " + info + ", res: " + response);
        // A missing response or an empty key reports failure without counting, so this batch never
        // reaches the submit step.
        if (response == null || TextUtils.isEmpty(response.optString("key"))) {
            this.callback.onError("");
            return;
        }
        this.callback.images.put(response.optString("key"));
        // For example, with a total of 3, the third successful completion moves the counter from 2
        // to 3 and triggers the submit below.
        this.uploadedCount[0]++;
        // publish once every image has been uploaded
        if (this.uploadedCount[0] == this.total) {
            this.callback.tucao.pic = this.callback.images.toString();
            this.callback.activity.submitTucao(this.callback.tucao);
        }
    }
}
