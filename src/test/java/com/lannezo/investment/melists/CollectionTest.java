/*
 * Checks the collection screen of a user who holds an organisation, against deliveries put
 * straight into the stub server. The screen's tabs list deliveries made to that user's
 * organisation: the FELLOW tab pages them 20 at a time, scrolling to the end loads more, and a
 * pull reloads the list. An UNREAD delivery opens a detail screen. There, contact marks the
 * delivery FELLOW and opens the chat, and the confirmed not-invest button marks it FAIL. Every
 * list check goes through tabList, which waits until the showing tab holds exactly the expected
 * number of rows.
 */
package com.lannezo.investment.melists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.lannezo.investment.R;
import com.lannezo.investment.abs.SlidingFinishBaseActivity;
import com.lannezo.investment.modules.me.collection.ActCollection;
import com.lannezo.investment.modules.me.collection.ActCollectionDetail;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class CollectionTest extends ListsTestBase {

    private static final String CHAT = "com.lannezo.investment.modules.chat.ActChat";

    @Test
    public void tabsListDeliveriesAndTheDetailContactsOrDeclines() throws Exception {
        String me = signIn("13800000001", "李四");
        String recommender = user("13800000002", "张三", "云帆");
        // v1 is held by the signed-in user and v2 by the recommender, so x1 below goes to another
        // organisation and must stay out of every list and stay UNREAD.
        vc("v1", "星桥资本", me);
        vc("v2", "别家资本", recommender);
        // 21 FELLOW deliveries is one more than a page, so the first load shows 20 and the next
        // page brings the 21st.
        for (int i = 0; i < 21; i++) {
            delivery("f" + i, recommender, "v1", "FELLOW", "沟通项目" + i);
        }
        delivery("u1", recommender, "v1", "UNREAD", "新项目甲").put("team", "十人团队");
        delivery("u2", recommender, "v1", "UNREAD", "新项目乙");
        delivery("x1", recommender, "v2", "UNREAD", "别家项目");

        SlidingFinishBaseActivity.launch(frame(), new Intent(frame, ActCollection.class));
        ActCollection screen = open(ActCollection.class);
        // 沟通中: a page of 20, the 21st on scrolling to the end; a pull reloads page 1.
        ListView list = tabList(screen, 20);
        // First visible 10 plus 10 visible equals the total of 20, so the last row is on screen;
        // the idle state that follows is what makes the list ask for the next page.
        shadowOf(list).getOnScrollListener().onScroll(list, 10, 10, 20);
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        tabList(screen, 21);
        // With f0 no longer FELLOW, exactly 20 FELLOW deliveries remain, so 20 rows after the pull
        // means the reload replaced the list rather than adding to the 21 rows already shown.
        server.store.table("deliveries").get("f0").put("state", "FAIL");
        pull(screen);
        tabList(screen, 20);
        list.performItemClick(null, 0, 0);
        assertEquals(CHAT, nextStarted().getComponent().getClassName());

        // 未处理 → detail → contact: the delivery is followed up and the chat opens.
        screen.tabHost.setCurrentTab(3);
        // Only u1 and u2 are UNREAD deliveries to v1, so this tab holds 2 rows; x1 is left out
        // because it went to v2.
        list = tabList(screen, 2);
        // The row is looked up by product name, because the test does not fix the order of u1 and
        // u2.
        list.performItemClick(null, row(list, "新项目甲"), 0);
        ActCollectionDetail detail = open(ActCollectionDetail.class);
        TextView team = (TextView) detail.findViewById(R.id.project_team_text);
        // The detail fills its fields after the screen opens, so the test waits for the team text
        // that only u1 carries.
        waitFor(() -> "十人团队".equals(team.getText().toString()));
        assertEquals("新项目甲", ((TextView) detail.findViewById(R.id.project_name)).getText().toString());
        detail.findViewById(R.id.contact_btn).performClick();
        waitFor(detail::isFinishing);
        assertEquals("FELLOW", server.store.table("deliveries").get("u1").getString("state"));
        assertEquals(CHAT, nextStarted().getComponent().getClassName());

        // → detail → not invest, confirmed: the delivery is turned down.
        list.performItemClick(null, row(list, "新项目乙"), 0);
        ActCollectionDetail other = open(ActCollectionDetail.class);
        waitFor(() -> "新项目乙".equals(((TextView) other.findViewById(R.id.project_name)).getText().toString()));
        other.findViewById(R.id.different_btn).performClick();
        // The not-invest button asks for confirmation first; the server state changes only after
        // the positive button is pressed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(other::isFinishing);
        assertEquals("FAIL", server.store.table("deliveries").get("u2").getString("state"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // x1 went to the other organisation and must not be touched by either action.
        assertTrue(server.store.table("deliveries").get("x1").getString("state").equals("UNREAD"));
    }
}
