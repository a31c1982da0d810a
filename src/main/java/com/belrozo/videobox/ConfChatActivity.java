/*
 * Hosts the conference chat screen for one user. show() launches it for a result with a slide-in
 * animation. onCreate closes at once when the Mainboard is missing or not initialized; otherwise,
 * on first creation only, it passes the user id to ConfChatFragment. finish() plays the reverse
 * slide, and onDestroy hides the soft keyboard only when the activity is really closing.
 */
package com.belrozo.videobox;

import android.content.Intent;
import android.os.Bundle;

import com.belrozo.videobox.fragment.ConfChatFragment;
import com.belrozo.videobox.mainboard.Mainboard;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.util.UIUtil;
import us.zoom.videomeetings.R;

public class ConfChatActivity extends ZMActivity {

	public final static String ARG_USERID = "userId";
	
    public static void show(ZMActivity context, long userId, int requestCode) {
        if (context == null)
			return;

        Intent intent = new Intent(context, ConfChatActivity.class);
        // REORDER_TO_FRONT brings an instance already in the task forward instead of stacking a
        // second chat screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra(ARG_USERID, userId);
        context.startActivityForResult(intent, requestCode);
        context.overridePendingTransition(R.anim.zm_slide_in_right, R.anim.zm_slide_out_left);
    }
    
	@Override
	public void finish() {
		super.finish();
		// Set after super.finish() so the exit animation replaces the default one for this close.
		overridePendingTransition(R.anim.zm_slide_in_left, R.anim.zm_slide_out_right);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        Mainboard mainboard = Mainboard.getMainboard();
        // With no ready Mainboard the screen cannot work, so it closes and returns before the
        // fragment is shown.
        if (mainboard == null || !mainboard.isInitialized()) {
        	finish();
        	return;
        }
        
		// On recreation savedInstanceState is non-null and showActivity is not called again.
		if (savedInstanceState == null) {
			// A launch without the extra yields user id 0.
			long userId = getIntent().getLongExtra(ARG_USERID, 0);
			ConfChatFragment.showActivity(this, userId);
		}
	}

	@Override
	public void onDestroy() {
		// isFinishing() is false for a configuration-change teardown, so the keyboard is left
		// alone then.
		if (isFinishing()) {
			UIUtil.closeSoftKeyboard(this, getWindow().getDecorView());
		}
		super.onDestroy();
	}

	
}
