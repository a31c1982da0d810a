/*
 * Second step of submitting the recommendation form. It takes the response of the upload-token
 * request, checks that it holds a token in data.record, then starts one upload per path in the
 * form's selectedPhotos. Every upload is given the same counter and the total. Each upload can
 * also be cancelled through UploadCancelCheck. All failures before any upload starts show a toast
 * and hide the loading view started by the submit listener.
 */
package com.lannezo.investment.modules.reward;

import android.text.TextUtils;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.App;
import com.lannezo.investment.abs.ApiResult;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import org.json.JSONArray;

/**
 * Receives the upload token and starts one upload per selected photo.
 */
class UploadTokenCallback implements ApiCallback {
    /**
     * Reached through here: the form, its hosting context and its photo list.
     */
    final SubmitClickListener submitListener;

    UploadTokenCallback(SubmitClickListener l) {
        submitListener = l;
    }

    @Override
    public void onError(String message) {
        // A null or empty message falls back to a generic failure text. Loading is hidden either
        // way.
        if (TextUtils.isEmpty(message))
            message = "推荐失败";
        submitListener.form.context.showLongToast(message);
        submitListener.form.context.hideLoading();
    }

    @Override
    public void onResponse(String body) {
        // Any failure ends with the generic text through onError, not with a message from the
        // server.
        ApiResult result = ApiResult.parse(body);
        // A failed result, missing data or an empty record all end in onError(null).
        if (!result.success) {
            onError(null);
            return;
        }
        if (result.data == null) {
            onError(null);
            return;
        }
        // optString gives an empty string when "record" is absent, which the next check treats as
        // failure.
        String token = result.data.optString("record");
        if (TextUtils.isEmpty(token)) {
            onError(null);
            return;
        }
        // upload to Qiniu
        UploadManager uploadManager = App.getInstance().getUploadManager();
        int totalCount = submitListener.form.selectedPhotos.size();
        // One-element array shared by every handler, so they count completions together. The last
        // completion triggers submit.
        final int[] uploadedCount = {0};
        for (int i = 0; i < totalCount; i++) {
            // selectedPhotos holds local file paths as Strings; each is uploaded under the same
            // token.
            final String photo = (String) submitListener.form.selectedPhotos.get(i);
            // The key list is recreated once before the first upload, so earlier keys are not sent
            // again.
            if (i == 0)
                submitListener.form.qiniuKeys = new JSONArray();
            // Keys are appended in the order uploads complete, not the order the photos were
            // selected.
            uploadManager.put(photo, null, token,
                    new QiniuUploadHandler(this, uploadedCount, totalCount),
                    new UploadOptions(null, null, false, null,
                            new UploadCancelCheck(this)));
        }
    }

}
