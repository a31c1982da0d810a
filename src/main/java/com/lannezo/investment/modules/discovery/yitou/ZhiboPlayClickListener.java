/*
 * Decides what the play button on ActYitouZhiboActivity does from the bean's recording URL and
 * live state. A non-empty recording URL opens ActYitouZhiboPlaybackActivity with that URL as an
 * extra. Without one, a finished stream (liveState 1) shows a toast and asks the activity to load
 * the recording; otherwise the meeting SDK calls below decide the next step.
 */
package com.lannezo.investment.modules.discovery.yitou;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lannezo.investment.utils.ToastUtils;
import com.beltador.common.util.TextUtil;

class ZhiboPlayClickListener implements View.OnClickListener {

    final ActYitouZhiboActivity activity;

    ZhiboPlayClickListener(ActYitouZhiboActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (TextUtil.isEmpty(activity.yitouBean.getRecordingUrl())) {
            if (activity.yitouBean.getLiveState() == 1) { // over
                ToastUtils.showToast("直播已结束，稍后即可回看视频");
                activity.loadRecording();
                return;
            }

            us.zoom.sdk.e zoomSdk = us.zoom.sdk.e.a();
            // If b() returns false, a wait toast is shown and nothing else happens; a null d()
            // result also ends the click with no message.
            if (!zoomSdk.b()) {
                ToastUtils.showToast("稍等一下，直播君正在拼命加载...");
                return;
            }
            us.zoom.sdk.b_2 zoomMeeting = zoomSdk.d();
            if (zoomMeeting != null) {
                if (zoomMeeting.a() == 0) {
                    activity.startMeeting();
                } else {
                    zoomMeeting.a((Context) activity);
                }
            }
        } else {
            Intent intent = new Intent(activity, ActYitouZhiboPlaybackActivity.class);
            intent.putExtra(".zhibo_replay_url", activity.yitouBean.getRecordingUrl());
            activity.startActivity(intent);
        }
    }
}
