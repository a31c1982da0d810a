/*
 * Tests ActTucaoMsg, the list of activity on the signed-in user's own posts. The first test seeds
 * a like and a reply from another user on my post, my own reply, and another user's post. It
 * expects exactly two rows, so neither my own reply nor the other post is listed. Clicking a row
 * opens ActTucaoDetail with a Comment built from my post. The second test has no activity at all.
 */
package com.lannezo.investment.gossip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.lannezo.investment.R;
import com.lannezo.investment.modules.discovery.ActTucaoDetail;
import com.lannezo.investment.modules.discovery.ActTucaoMsg;
import com.lannezo.investment.modules.discovery.model.Comment;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class TucaoMsgTest extends GossipTest {

    @Test
    public void newsListsLikesAndRepliesAndOpensThePost() throws Exception {
        String other = signIn("13900000002", "李四");
        String me = signIn("13900000001", "张三");
        JSONObject mine = post(me, "某基金要裁员了");
        like(mine, other, "20240105000000");
        reply(mine, other, "真的假的", "20240106000000");
        reply(mine, me, "真的", "20240107000000");
        post(other, "别人的八卦");

        ActTucaoMsg screen = Robolectric.buildActivity(ActTucaoMsg.class).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.lv_msg);
        waitFor(() -> list.getAdapter().getCount() == 2);
        TextView desc = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.txtDesc);
        assertEquals("评论了你的八卦", desc.getText().toString());
        TextView time = (TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.txtTime);
        assertEquals("01-05 00:00", time.getText().toString());

        list.performItemClick(null, 1, 0);
        Intent started = nextStarted();
        assertEquals(ActTucaoDetail.class.getName(), started.getComponent().getClassName());
        // The intent carries a Comment with the post's id and content, under the same extra key
        // that ActTucaoDetail is launched with elsewhere.
        Comment comment = (Comment) started.getSerializableExtra("tucaobean");
        assertEquals(mine.getString("commentId"), comment.commentId);
        assertEquals("某基金要裁员了", comment.content);
    }

    @Test
    public void noNewsSaysSoAndCloses() throws Exception {
        signIn("13900000001", "张三");
        ActTucaoMsg screen = Robolectric.buildActivity(ActTucaoMsg.class).setup().get();
        // With nothing to list, the screen toasts and finishes itself; the first logged server
        // call is the eventNews request.
        waitFor(screen::isFinishing);
        assertEquals("没有八卦动态", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.log.get(0).startsWith("eventNews"));
    }
}
