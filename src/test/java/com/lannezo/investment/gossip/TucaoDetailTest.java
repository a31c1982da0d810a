/*
 * Drives the gossip detail screen ActTucaoDetail against the stub server of the base test. open()
 * seeds an author, a post with two picture keys, one like and one reply, launches the screen with
 * only the post id, and waits for the list. Every test must call it first, because it alone sets
 * the shared fields. The first test covers pictures, likes on the post and on a reply, a comment,
 * and a reply to a reply, checking both the widgets and the store. The second covers reporting and
 * the share popup.
 */
package com.lannezo.investment.gossip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lannezo.investment.R;
import com.lannezo.investment.modules.ActShowPictures;
import com.lannezo.investment.modules.discovery.ActTucaoDetail;
import com.lannezo.investment.modules.discovery.model.Comment;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class TucaoDetailTest extends GossipTest {

    String author;
    JSONObject post;
    JSONObject reply;
    ActTucaoDetail screen;
    ListView list;

    void open() throws Exception {
        author = signIn("13900000002", "李四");
        String me = signIn("13900000001", "张三");
        post = post(author, "某基金要裁员了", "key-a", "key-b");
        like(post, author, "20240103000000");
        reply = reply(post, author, "消息可靠", "20240104000000");
        // The Comment carries nothing but commentId, so the text, time, pictures and counts
        // asserted later can only reach the screen from the server.
        Comment comment = new Comment();
        comment.commentId = post.getString("commentId");
        screen = Robolectric.buildActivity(ActTucaoDetail.class,
                new Intent().putExtra("tucaobean", comment)).setup().get();
        list = (ListView) screen.findViewById(R.id.lv_talkContent);
        // With one seeded reply there are two rows and the reply sits at index 1; each later
        // comment or reply is appended after it, which is why row(2) and row(3) are read below.
        waitFor(() -> list.getAdapter().getCount() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /**
     * A null convertView makes the adapter bind a fresh view, so each call reflects the adapter's
     * current data.
     */
    View row(int index) {
        return list.getAdapter().getView(index, null, list);
    }

    @Test
    public void showsThePostLikesAndReplies() throws Exception {
        open();
        assertEquals("匿名发布: 匿名" + author, text(R.id.name));
        assertEquals("某基金要裁员了", text(R.id.content));
        assertEquals("01-02 03:04", text(R.id.time));
        GridView grid = (GridView) screen.findViewById(R.id.photogrid);
        // There are two cells for the two keys; clicking position 1 must start the viewer with
        // every path and index 1, so paths.get(1) is the second key.
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(null, 1, 0);
        Intent pictures = nextStarted();
        assertEquals(ActShowPictures.class.getName(), pictures.getComponent().getClassName());
        assertEquals("key-b", pictures.getStringArrayListExtra("paths").get(1));
        assertEquals(1, pictures.getIntExtra("index", 0));

        CheckBox like = (CheckBox) screen.findViewById(R.id.cb_liuyan);
        assertEquals("1", like.getText().toString());
        // The shown count changes at once, from 1 to 2, and waitFor then checks the stored like
        // count; a second click drops the shown count back to 1.
        like.performClick();
        assertEquals("2", like.getText().toString());
        waitFor(() -> likesOf(post) == 2);
        like.performClick();
        assertEquals("1", like.getText().toString());

        CheckBox replyLike = (CheckBox) row(1).findViewById(R.id.checkLike);
        // A reply with no likes shows the text label instead of 0, and one like shows the count.
        assertEquals("赞", replyLike.getText().toString());
        replyLike.performClick();
        assertEquals("1", replyLike.getText().toString());
        waitFor(() -> likesOf(reply) == 1);
        replyLike.performClick();
        assertEquals("赞", replyLike.getText().toString());

        EditText input = (EditText) screen.findViewById(R.id.edt);
        screen.findViewById(R.id.tv_reply).performClick();
        assertEquals("无内容", ShadowToast.getTextOfLatestToast());
        input.setText("我也听说了");
        screen.findViewById(R.id.tv_reply).performClick();
        waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2", text(R.id.cb_huifu));
        assertEquals("我也听说了", ((TextView) row(2).findViewById(R.id.txtContent)).getText().toString());

        // Clicking a reply row aims the next send at that reply's author, as the hint shows. The
        // sent text is then prefixed with the target, and the hint returns to the comment prompt.
        // The store then holds three sub-comments: the seeded reply, the comment, and this reply.
        list.performItemClick(null, 1, 0);
        assertEquals("匿名回复: 匿名" + author, input.getHint().toString());
        input.setText("谢谢");
        screen.findViewById(R.id.tv_reply).performClick();
        waitFor(() -> list.getAdapter().getCount() == 4);
        assertEquals("回复匿名" + author + ":谢谢", ((TextView) row(3).findViewById(R.id.txtContent)).getText().toString());
        assertEquals("匿名评论", input.getHint().toString());
        assertEquals(3, server.store.table("subComments").size());

        // A liked reply stays liked when its row is bound again, and a row view rebound to it
        // does not like the reply it showed before.
        View unliked = row(3);
        ((CheckBox) row(2).findViewById(R.id.checkLike)).performClick();
        assertTrue(((CheckBox) row(2).findViewById(R.id.checkLike)).isChecked());
        // Passing the row-3 view back as convertView is the path a ListView takes when it recycles
        // rows while scrolling.
        assertEquals("1", ((CheckBox) list.getAdapter().getView(2, unliked, list).findViewById(R.id.checkLike)).getText().toString());
        assertEquals("赞", ((CheckBox) row(3).findViewById(R.id.checkLike)).getText().toString());
    }

    @Test
    public void reportsAndSharesToWechat() throws Exception {
        open();
        // Confirming the dialog sends the report; idling plus 500 ms of looper time lets the
        // result dialog appear before its message is read.
        screen.findViewById(R.id.rl_report).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(screen);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("举报成功！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // Both popup buttons must close the popup and end in the same failure toast.
        for (int button : new int[]{R.id.btnTucao, R.id.btnJubao}) {
            screen.rightButton.performClick();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            // Clearing toasts makes shownToastCount() wait for this button's toast, not one left
            // from the previous pass.
            ShadowToast.reset();
            popup.getContentView().findViewById(button).performClick();
            assertTrue(!popup.isShowing());
            waitFor(() -> ShadowToast.shownToastCount() > 0);
            assertEquals("分享失败，请先安装微信", ShadowToast.getTextOfLatestToast());
        }
        completeShare("com.lannezo.investment.modules.discovery.ShareActionListener", screen);
        completeShare("com.lannezo.investment.modules.discovery.ShareCompletionListener", screen);
    }

    String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Wraps likes so the waitFor conditions can call it; a checked exception becomes an
     * IllegalStateException.
     */
    static int likesOf(JSONObject record) {
        try {
            return likes(record);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
