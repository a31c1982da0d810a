/*
 * Plays a recorded roadshow full screen from the URL in the ".zhibo_replay_url" extra. onCreate
 * forces landscape and keeps the screen on before inflating. It then wires a MediaController and
 * the VideoView to each other and starts playback; an empty or missing URL leaves the video view
 * idle.
 */
package com.lannezo.investment.modules.discovery.yitou;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

import com.lannezo.investment.R;
import com.beltador.common.util.EmptyUtils;

/**
 * 观看直播回放
 */
public class ActYitouZhiboPlaybackActivity extends Activity {

	private VideoView videoView;
	MediaController controller;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.act_yitou_zhibo_playback);
		String url = getIntent().getStringExtra(".zhibo_replay_url");
		videoView = (VideoView) findViewById(R.id.video_view_recording);
		// The controller is created even without a URL but attached only when one is given.
		controller = new MediaController(this);
		if (EmptyUtils.isNotEmpty(url)) {
			Uri uri = Uri.parse(url);
			if (uri != null) {
				videoView.setVideoURI(uri);
				videoView.setMediaController(controller);
				controller.setMediaPlayer(videoView);
				videoView.start();
				videoView.requestFocus();
			}
		}
	}
}
