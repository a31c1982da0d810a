/*
 * Copies recordingUrl and liveState from a successful reply into the activity's yitouBean, so once
 * the URL is non-empty the next play click in ZhiboPlayClickListener opens the playback screen.
 * Missing keys become an empty string and 0. Failures reach an empty onError and change nothing.
 */
package com.lannezo.investment.modules.discovery.yitou;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiResult;

class ZhiboRecordingCallback implements ApiCallback {

    final ActYitouZhiboActivity activity;

    ZhiboRecordingCallback(ActYitouZhiboActivity activity) {
        this.activity = activity;
    }

    public void onResponse(String response) {
        ApiResult res = ApiResult.parse(response);

        if (res.success && res.data != null) {
            String recordingUrl = res.data.optString("recordingUrl");
            int liveState = res.data.optInt("liveState");
            activity.yitouBean.setRecordingUrl(recordingUrl);
            activity.yitouBean.setLiveState(liveState);
        } else {
            onError(res.errorMessage);
        }
    }

    public void onError(String error) {

    }
}
