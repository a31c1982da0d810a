/*
 * Receives the result of each photo upload. A response with a non-empty "key" appends that key to
 * the form's qiniuKeys and bumps the shared counter. When the counter reaches totalCount, the form
 * is submitted. Any other response goes to the token callback's onError.
 */
package com.lannezo.investment.modules.reward;

import android.text.TextUtils;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.beltador.common.util.LogUtil;

import org.json.JSONObject;

class QiniuUploadHandler implements UpCompletionHandler {
    final UploadTokenCallback responseHandler;
    /**
     * One-element array, so handlers given the same array share and increment one counter.
     */
    final int[] uploadedCounts;
    final int totalCount;
    QiniuUploadHandler(UploadTokenCallback r, int[] counts, int total) {
        responseHandler = r;
        uploadedCounts = counts;
        totalCount = total;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject resp) {
        LogUtil.log("qiniu", "key: " + key + ", info: " + info + ", res: " + resp);
        if (resp != null && !TextUtils.isEmpty(resp.optString("key"))) {
            responseHandler.submitListener.form.qiniuKeys.put(resp.optString("key"));
            uploadedCounts[0]++;
            // e.g. with 3 photos, only the third successful key starts submit; a failed upload
            // leaves the count short, so submit is not reached from here.
            if (uploadedCounts[0] == totalCount)
                responseHandler.submitListener.form.submit();
        } else {
            responseHandler.onError("");
        }
    }
}
