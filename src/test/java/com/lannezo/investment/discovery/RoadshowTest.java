/*
 * Covers the roadshow screens. The live room ActYitouZhiboActivity is started from a parsed
 * Product, and it switches from joining the meeting to playing the recording once the stored
 * project changes. A room that is over without a recording shows a toast. The test also covers the
 * picture pager and the meeting chat and contact request screens from the videobox package. As in
 * the other discovery tests, each screen is started from a frame and built from the intent
 * nextStarted returns.
 */
package com.lannezo.investment.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.support.v4.view.ViewPager;
import android.widget.TextView;
import android.widget.VideoView;

import com.belrozo.videobox.ConfChatActivity;
import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.fragment.ConfChatFragment;
import com.belrozo.videobox.fragment.MMNewFriendRequestsFragment;
import com.belrozo.videobox.ptapp.ZoomMessengerUI;
import com.lannezo.investment.R;
import com.lannezo.investment.modules.ActFrame;
import com.lannezo.investment.modules.ActShowPictures;
import com.lannezo.investment.modules.discovery.model.Product;
import com.lannezo.investment.modules.discovery.yitou.ActYitouZhiboActivity;
import com.lannezo.investment.modules.discovery.yitou.ActYitouZhiboPlaybackActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class RoadshowTest extends YitouTest {

    @Test
    public void joinTheMeetingThenWatchTheRecording() throws Exception {
        signIn("13800000001", "韩梅梅");
        JSONObject project = project("智能音箱", 0);
        ActFrame frame = Robolectric.setupActivity(ActFrame.class);
        ActYitouZhiboActivity.start(frame, Product.parseOne(new JSONObject().put("object", project)));
        ActivityController<ActYitouZhiboActivity> room = Robolectric.buildActivity(ActYitouZhiboActivity.class, nextStarted()).setup();
        assertEquals("智能音箱", ((TextView) room.get().findViewById(R.id.txt_zhibo_title)).getText().toString());
        // The room asks the server for getMeetingRecording when it opens. Waiting for that call in
        // the log makes sure the state has loaded before the play button is clicked.
        waitFor(() -> server.store.log.stream().anyMatch(call -> call.startsWith("getMeetingRecording")));

        room.get().findViewById(R.id.layout_zhibo_play).performClick();
        assertEquals(us.zoom.sdk.b_2.STATUS_IN_MEETING, us.zoom.sdk.e.a().d().a());

        // Once over and recorded, the next visit plays the recording.
        project.put("liveState", 1).put("recordingUrl", "http://127.0.0.1/recording.mp4");
        // Pausing and resuming makes the room fetch the project again, now with liveState 1 and a
        // recordingUrl. Those changes were made on the same object the store serves.
        room.pause().resume();
        Intent[] playback = new Intent[1];
        // The click is repeated inside waitFor because the reload is asynchronous. Until it lands,
        // a click starts nothing and nextStarted returns null.
        waitFor(() -> {
            room.get().findViewById(R.id.layout_zhibo_play).performClick();
            return null != (playback[0] = nextStarted());
        });
        assertEquals(ActYitouZhiboPlaybackActivity.class.getName(), playback[0].getComponent().getClassName());
        // The recording URL reaches the player through the ".zhibo_replay_url" extra.
        assertEquals("http://127.0.0.1/recording.mp4", playback[0].getStringExtra(".zhibo_replay_url"));
        ActYitouZhiboPlaybackActivity player = Robolectric.buildActivity(ActYitouZhiboPlaybackActivity.class, playback[0]).setup().get();
        assertNotNull((VideoView) player.findViewById(R.id.video_view_recording));
    }

    @Test
    public void overWithoutRecordingAsksToComeBack() throws Exception {
        signIn("13800000001", "韩梅梅");
        JSONObject project = project("智能音箱", 1);
        ActFrame frame = Robolectric.setupActivity(ActFrame.class);
        ActYitouZhiboActivity.start(frame, Product.parseOne(new JSONObject().put("object", project)));
        ActYitouZhiboActivity room = Robolectric.buildActivity(ActYitouZhiboActivity.class, nextStarted()).setup().get();
        // liveState 1 without a recordingUrl starts nothing; the click only shows the ended toast.
        room.findViewById(R.id.layout_zhibo_play).performClick();
        assertEquals("直播已结束，稍后即可回看视频", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void picturesPageAndCloseOnTap() {
        ActFrame frame = Robolectric.setupActivity(ActFrame.class);
        // Index 1 makes the pager open on the second of the two pictures.
        ActShowPictures.startFromArray(frame, new String[]{"/sdcard/a.png", "/sdcard/b.png"}, false, 1);
        ActShowPictures pictures = Robolectric.buildActivity(ActShowPictures.class, nextStarted()).setup().get();
        ViewPager pager = (ViewPager) pictures.findViewById(R.id.vp_pictures);
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0, false);
        // Idling lays out the pager after the move to page 0, so that child 0 exists before it is
        // clicked. Tapping a page finishes the activity.
        idle(pictures);
        pager.getChildAt(0).performClick();
        assertTrue(pictures.isFinishing());
    }

    @Test
    public void meetingChatAndContactRequestScreens() {
        us.zoom.sdk.e.a().a(RuntimeEnvironment.getApplication(), "key", "secret", "zoom.us", null);
        ConfChatActivity chat = Robolectric.buildActivity(ConfChatActivity.class,
                new Intent().putExtra(ConfChatActivity.ARG_USERID, 7L)).setup().get();
        Fragment page = chat.getSupportFragmentManager().findFragmentByTag(ConfChatFragment.class.getName());
        // The chat activity hosts ConfChatFragment under its class name as tag. That fragment's
        // view is a TextView showing the user id passed in the intent, 7 here.
        assertEquals("会议聊天: 7", ((TextView) page.getView()).getText().toString());

        // ZoomMessengerUI is a shared instance, so the existing request count is taken first. One
        // notify must then add exactly one row to the list.
        int pending = ZoomMessengerUI.getInstance().subscribeRequests.size();
        MMNewFriendRequestsFragment.showAsActivity(page, true, 5);
        SimpleActivity host = Robolectric.buildActivity(SimpleActivity.class, nextStarted()).setup().get();
        assertEquals("1 个联系人请求", ((TextView) host.findViewById(R.id.txtTitle)).getText().toString());
        ZoomMessengerUI.getInstance().notifySubscribeRequest("ann@meeting", "");
        assertEquals(pending + 1, ((ListView) host.findViewById(R.id.buddyInviteListView)).getCount());
        // The back button finishes the hosting activity.
        host.findViewById(R.id.btnBack).performClick();
        assertTrue(host.isFinishing());
    }
}
