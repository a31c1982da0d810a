/*
 * After save asks for an upload token, this callback checks the reply, reads the token under
 * "record" and starts one upload for each entry in activity.selectedPhotos. Each upload reports to
 * an ImageUploadHandler that receives this callback, a shared counter and the photo total. images
 * and tucao are not read here, but they travel with this object to those handlers.
 */
package com.lannezo.investment.modules.discovery;

import android.text.TextUtils;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiResult;
import com.lannezo.investment.abs.App;
import com.lannezo.investment.modules.discovery.model.Comment;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import org.json.JSONArray;

/**
 * Callback for the upload-token request made on save. On success it uploads every selected photo
 * with that token. onError shows msg, or "提交失败" when msg is empty, and hides the loading shown on
 * save.
 */
class UploadTokenCallback implements ApiCallback {
    final ActAddTucao activity;
    final JSONArray images;
    final Comment tucao;

    UploadTokenCallback(ActAddTucao activity, JSONArray images, Comment tucao) {
        this.activity = activity;
        this.images = images;
        this.tucao = tucao;
    }

    @Override public void onError(String msg) {
        activity.self.showLongToast(TextUtils.isEmpty(msg) ? "提交失败" : msg);
        activity.self.hideLoading();
    }

    @Override public void onResponse(String json) {
        // A failed result, null data and an empty "record" token all end in onError(null), which
        // gives the default toast.
        ApiResult r = ApiResult.parse(json);
        if (r.success) {
            if (r.data == null) {
                onError(null);
            } else {
                // optString gives an empty string for a missing key, which the check below routes
                // to onError.
                String uploadToken = r.data.optString("record");
                if (TextUtils.isEmpty(uploadToken)) {
                    onError(null);
                } else {
                    // The manager comes from App, so every upload goes through one shared
                    // instance. Each put below gets the same token and a fresh UploadOptions whose
                    // cancellation check is a NeverCancelledCheck.
                    UploadManager manager = App.getInstance().getUploadManager();
                    // With no selected photos the loop starts nothing, and this callback does
                    // nothing further, leaving loading as it is.
                    int count = activity.selectedPhotos.size();
                    // A one-element array lets all per-photo handlers share one mutable counter;
                    // each handler also gets the total count.
                    final int finishCount[] = { 0 };
                    for (int i = 0; i < count; i++) {
                        String path = activity.selectedPhotos.get(i);
                        // One upload starts per path without waiting for the others, each with a
                        // null key and the same token.
                        manager.put(path, null, uploadToken, new ImageUploadHandler(this, finishCount, count), new UploadOptions(null, null, false, null,
                                new NeverCancelledCheck(this) ));
                    }
                }
            }
        } else {
            onError(null);
        }
    }
}
