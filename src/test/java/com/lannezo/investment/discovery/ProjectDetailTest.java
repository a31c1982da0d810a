/*
 * Drives the project detail screen end to end against the stub server. A project is stored first,
 * then the detail activity is started in one of three ways: from a row of the list, from a parsed
 * Product, or by id. The intent that nextStarted hands back is built into a live activity. Each
 * test clicks views and uses waitFor for the asynchronous answers. It then checks both what the
 * screen shows and the server's store tables (pickedComments, meetings, offlines), so every UI
 * action is shown to reach the server and come back.
 */
package com.lannezo.investment.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lannezo.investment.R;
import com.beltador.common.store.DatabaseManager;
import com.lannezo.investment.modules.ActFrame;
import com.lannezo.investment.modules.chat.ActChat;
import com.lannezo.investment.modules.discovery.model.PickedComment;
import com.lannezo.investment.modules.discovery.model.Product;
import com.lannezo.investment.modules.discovery.yitou.ActYitouDetail;
import com.lannezo.investment.modules.discovery.yitou.ActYitouZhiboActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

public class ProjectDetailTest extends YitouTest {

    /**
     * Wraps the project under an "object" key because Product.parseOne reads it from there. It
     * then starts the detail from a fresh frame so that nextStarted returns that start, with no
     * list involved.
     */
    ActYitouDetail open(JSONObject project) throws Exception {
        Product product = Product.parseOne(new JSONObject().put("object", project));
        ActFrame frame = Robolectric.setupActivity(ActFrame.class);
        ActYitouDetail.start(frame, product, 102);
        return Robolectric.buildActivity(ActYitouDetail.class, nextStarted()).setup().get();
    }

    TextView text(Activity activity, int id) {
        return (TextView) activity.findViewById(id);
    }

    @Test
    public void commentsAndRepliesArePostedAndTheRowRefreshed() throws Exception {
        String me = signIn("13800000001", "韩梅梅");
        JSONObject project = project("智能音箱", -1);
        ActFrame frame = Robolectric.setupActivity(ActFrame.class);
        // The list belongs to the fragment tagged "tab0". Its row appears only after the server
        // answers, so the waitFor has to come before the row click.
        ListView list = (ListView) frame.getSupportFragmentManager().findFragmentByTag("tab0").getView().findViewById(R.id.listView);
        waitFor(() -> list.getCount() == 1);
        list.performItemClick(null, 0, 0);
        Intent started = nextStarted();
        ActYitouDetail detail = Robolectric.buildActivity(ActYitouDetail.class, started).setup().get();
        ListView comments = (ListView) detail.findViewById(R.id.detail_list);
        // A count of 1 is the header row alone, meaning the detail loaded with no comments yet.
        // The isFinishing check rules out a detail that closed itself instead of loading.
        waitFor(() -> !detail.isFinishing() && comments.getCount() == 1); // header only
        assertEquals("智能音箱", text(detail, R.id.product_name).getText().toString());

        // The top bar opens the input overlay. The submit button below is only used while that
        // overlay is visible, and a successful post hides it again.
        detail.findViewById(R.id.top_bar).performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.overlay_panel).getVisibility());
        ((EditText) detail.findViewById(R.id.input_area)).setText("团队很强");
        detail.findViewById(R.id.comment_submit).performClick();
        // Header plus one comment makes 2 rows. The toast and the hidden overlay confirm that the
        // post went through the success path.
        waitFor(() -> comments.getCount() == 2);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.overlay_panel).getVisibility());

        // A reply to that comment goes under it on the server.
        comments.performItemClick(null, 1, 0);
        // Clicking a comment row switches the input to reply mode, and the hint names that
        // comment's author, who is the signed-in user here.
        assertEquals("回复: 韩梅梅", ((EditText) detail.findViewById(R.id.input_area)).getHint().toString());
        ((EditText) detail.findViewById(R.id.input_area)).setText("同意");
        detail.findViewById(R.id.comment_submit).performClick();
        waitFor(() -> comments.getCount() == 3);
        // Only one pickedComments record exists at this point, so the first value is the comment
        // just posted. The reply is stored inside its subComments array, not as a record of its
        // own.
        JSONObject comment = server.store.table("pickedComments").values().iterator().next();
        assertEquals(me, comment.getString("expertId"));
        assertEquals("同意", comment.getJSONArray("subComments").getJSONObject(0).getString("content"));
        // The reply is placed directly under its comment, at row 2 after the header at 0 and the
        // comment at 1.
        assertEquals("同意", ((PickedComment) comments.getItemAtPosition(2)).content);

        // Answering, closing the input, then 发表评论 starts a fresh top-level comment.
        comments.performItemClick(null, 1, 0);
        // Back closes the input and leaves reply mode. Because of that, the next submit from the
        // top bar creates a second top-level record instead of a second reply, and the table size
        // of 2 proves it.
        detail.onBackPressed();
        detail.findViewById(R.id.top_bar).performClick();
        ((EditText) detail.findViewById(R.id.input_area)).setText("估值合理");
        detail.findViewById(R.id.comment_submit).performClick();
        waitFor(() -> comments.getCount() == 4);
        assertEquals(2, server.store.table("pickedComments").size());

        // Pull to refresh shows what others wrote meanwhile.
        server.store.table("pickedComments").put("77", new JSONObject().put("pickedCommentId", "77")
                .put("pickedItemId", project.getString("productId")).put("expertId", me).put("content", "新评论"));
        // The refresh listener is read by reflection and called directly, as a swipe would call
        // it. Record "77" was put straight into the store, so only a reload can show it, which
        // takes the rows from 4 to 5.
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) detail.findViewById(R.id.swipe_container);
        ((SwipeRefreshLayout.OnRefreshListener) field(refresh, SwipeRefreshLayout.class, "mListener")).onRefresh();
        waitFor(() -> comments.getCount() == 5);

        // Back on the list the row shows the new comment count.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // The detail has set RESULT_OK, and passing that result to the frame makes the list
        // reload. The row's commentCount of 3 matches the three top-level records: two posted plus
        // "77". The reply is not counted.
        shadowOf(frame).receiveResult(started, Activity.RESULT_OK, null);
        waitFor(() -> ((Product) list.getItemAtPosition(0)).commentCount == 3);

        // A push opens the same screen by id.
        ActYitouDetail.startById(frame, project.getString("productId"), 1);
        // startById passes only the id, so the screen has to fetch the project itself. The name
        // and the same 5 rows appearing show that the fetch happened.
        ActYitouDetail pushed = Robolectric.buildActivity(ActYitouDetail.class, nextStarted()).setup().get();
        waitFor(() -> "智能音箱".equals(text(pushed, R.id.product_name).getText().toString()));
        waitFor(() -> ((ListView) pushed.findViewById(R.id.detail_list)).getCount() == 5);
    }

    @Test
    public void reserveTheRoadshowAndApplyForAMeeting() throws Exception {
        String me = signIn("13800000001", "韩梅梅");
        JSONObject project = project("智能音箱", -1);
        // The project has a meeting (liveState -1), so the reserve button is shown with its
        // initial label.
        ActYitouDetail detail = open(project);
        TextView reserve = text(detail, R.id.reserve_button);
        assertEquals("直播预约", reserve.getText().toString());
        reserve.performClick();
        // After the click, the signed-in user's id is appended to the orders array of the meeting
        // stored under the project's meetingId.
        waitFor(() -> "已预约".equals(reserve.getText().toString()));
        assertEquals(me, server.store.table("meetings").get(project.getString("meetingId")).getJSONArray("orders").get(0));

        TextView apply = text(detail, R.id.vc_status_button);
        // Applying creates exactly one offlines record, and the interest text then counts one
        // institution.
        apply.performClick();
        waitFor(() -> "已申请".equals(apply.getText().toString()));
        assertEquals("1家机构有意向", text(detail, R.id.product_interest).getText().toString());
        assertEquals(1, server.store.table("offlines").size());

        // The expert is kept for the chat that the other button opens.
        detail.findViewById(R.id.replay_button).performClick();
        // The chat is opened for the project's expert, whose id "9" and name "李雷" come from
        // YitouTest.project. The name must already be in the local user table when the chat
        // starts.
        Intent chat = nextStarted();
        assertEquals(ActChat.class.getName(), chat.getComponent().getClassName());
        assertEquals("9", chat.getStringExtra("userId"));
        assertEquals("李雷", DatabaseManager.getInstance().getDatabase().getUserInfoDao().load("9").getRealName());
    }

    @Test
    public void passwordOpensTheLiveRoom() throws Exception {
        String me = signIn("13800000001", "韩梅梅");
        // liveState 0 together with a password makes the action button ask for the password in a
        // dialog before entering the room.
        JSONObject project = project("智能音箱", 0).put("password", "123456");
        ActYitouDetail detail = open(project);
        detail.findViewById(R.id.action_layout).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.pwd_input) != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText input = (EditText) dialog.findViewById(R.id.edit);
        input.setText("111111");
        // Idling the main looper for 300 ms lets the dialog's check run after the text changes. A
        // wrong six-digit value shows the error text and leaves the dialog open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        TextView error = (TextView) dialog.findViewById(R.id.error_text);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("密码错误", error.getText().toString());

        input.setText("123456");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The right password closes the dialog and starts the live room. The Product it passes is
        // marked as checked, and the server adds the user to the meeting's checked array.
        waitFor(() -> !dialog.isShowing());
        Intent live = nextStarted();
        assertEquals(ActYitouZhiboActivity.class.getName(), live.getComponent().getClassName());
        assertTrue(((Product) live.getSerializableExtra(".yitou_bean")).isCheck());
        assertEquals(me, server.store.table("meetings").get(project.getString("meetingId")).getJSONArray("checked").get(0));
    }

    @Test
    public void bpIsDownloadedAndOpenedAndSharingReportsOnce() throws Exception {
        signIn("13800000001", "韩梅梅");
        // Registers an answer for calls to bp.pdf, so the download gets a non-empty body and the
        // test can find the call in the store log.
        server.on("bp.pdf", call -> new JSONObject().put("pages", new JSONArray().put("封面")));
        // Opened by a push before the project had a BP: a refresh brings it and shows the button.
        JSONObject project = project("智能音箱", -2);
        ActYitouDetail.startById(Robolectric.setupActivity(ActFrame.class), project.getString("productId"), 1);
        ActYitouDetail detail = Robolectric.buildActivity(ActYitouDetail.class, nextStarted()).setup().get();
        View join = detail.findViewById(R.id.product_join_us);
        waitFor(() -> "智能音箱".equals(text(detail, R.id.product_name).getText().toString()));
        assertEquals(View.GONE, join.getVisibility());
        // The stored project is the same object the server serves, so adding bp here is what the
        // next refresh returns.
        project.put("bp", server.baseUrl() + "/app/bp.pdf");
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) detail.findViewById(R.id.swipe_container);
        ((SwipeRefreshLayout.OnRefreshListener) field(refresh, SwipeRefreshLayout.class, "mListener")).onRefresh();
        waitFor(() -> join.getVisibility() == View.VISIBLE);
        join.performClick();
        waitFor(() -> server.store.log.stream().anyMatch(call -> call.startsWith("bp.pdf")));
        // A one-element array lets the lambda keep the intent. waitFor retries until the download
        // has finished and the view intent has been started.
        Intent[] view = new Intent[1];
        waitFor(() -> null != (view[0] = nextStarted()));
        assertEquals(Intent.ACTION_VIEW, view[0].getAction());
        File file = new File(view[0].getData().getPath());
        // The downloaded file is named after the project, with ".pdf" added.
        assertEquals("智能音箱.pdf", file.getName());
        assertTrue(file.length() > 0);

        detail.actionImage.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The first share option closes the popup and reports the missing client exactly once, as
        // the toast count of 1 shows.
        popup.getContentView().findViewById(R.id.option1).performClick();
        assertTrue(!popup.isShowing());
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("微信客户端不可用", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
        completeShare("com.lannezo.investment.modules.discovery.yitou.ShareResultListener", detail);
        completeShare("com.lannezo.investment.modules.discovery.yitou.MomentsShareListener", detail);
    }
}
