/*
 * Robolectric tests of the project detail screen. Deliveries are written straight into the stub
 * server's deliveries table, and then ActProjectDetail is opened from ActFrame. The first test
 * checks several things in turn: the summary header, that each progress radio button makes the
 * records list show only the delivery in that state, that picking a row starts ActChat, that the
 * info checkbox hides the info block, and that a picture cell hands the viewer its index and the
 * stored picture keys. The second test checks that an unknown product id ends in the server's
 * message as a toast and a finishing screen.
 */
package com.lannezo.investment.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lannezo.investment.R;
import com.lannezo.investment.modules.ActFrame;
import com.lannezo.investment.modules.ActProjectDetail;
import com.lannezo.investment.modules.ActShowPictures;
import com.lannezo.investment.modules.chat.ActChat;
import com.lannezo.investment.modules.ProjectRecord;
import com.lannezo.investment.modules.reward.bean.RewardRecord;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ProjectDetailTest extends RecommendTest {

    /** A delivery as RewardApi.registerDeliveries keeps it. */
    void delivery(String expertId, RewardRecord vc, String state) throws Exception {
        // Each call takes a fresh store id and reuses it as deliverId and inside groupId, so
        // several deliveries for the same product 77 stay distinct rows.
        String id = server.store.newId();
        // Only expertId, vcId and state vary between calls; the two pic entries k1 and k2 are what
        // the picture viewer is later expected to receive as its paths, in that order.
        server.store.table("deliveries").put(id, new JSONObject().put("deliverId", id).put("investProductId", "77")
                .put("investProductNo", "P77").put("productName", "云养猫").put("recommendType", "ANONYMOUS")
                .put("recommendName", "匿名").put("incomeType", "AWARD").put("isExamen", true).put("inField", "医疗")
                .put("reason", "团队强").put("pic", new JSONArray().put("k1").put("k2")).put("stage", "A轮")
                .put("point", "已上线").put("team", "前大厂").put("city", "上海").put("interestNum", 0).put("groupId", "g" + id)
                .put("dateCreated", "2024-01-02 10:00").put("expertId", expertId).put("vcId", vc.capitalId).put("state", state));
    }

    /**
     * Joins every adapter row as capitalName:state separated by spaces and trims the trailing
     * space, so one row reads like 经纬:更进中 and an empty list gives an empty string.
     */
    static String shown(ListView list) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // The cast holds only while the records list's adapter yields ProjectRecord items.
            ProjectRecord record = (ProjectRecord) list.getAdapter().getItem(i);
            names.append(record.capitalName).append(':').append(record.state).append(' ');
        }
        return names.toString().trim();
    }

    @Test
    public void showsTheProjectAndItsDeliveriesByProgress() throws Exception {
        // signIn returns the user's id, which becomes expertId so all four deliveries belong to
        // the signed-in user.
        String me = signIn("13900000001", "张三");
        delivery(me, vc("红杉", "医疗"), "UNREAD");
        delivery(me, vc("经纬", "医疗"), "FELLOW");
        delivery(me, vc("高瓴", "医疗"), "COLLECT");
        delivery(me, vc("IDG", "医疗"), "FAIL");
        // next skips started intents until it finds the ActProjectDetail one and builds that
        // activity from it.
        ActProjectDetail.start(Robolectric.setupActivity(ActFrame.class), "77", 1);
        ActProjectDetail detail = next(ActProjectDetail.class);
        TextView name = (TextView) detail.findViewById(R.id.tv_project_name);
        // The project loads asynchronously, so nothing else is read until the name has arrived.
        waitFor(() -> "云养猫".equals(name.getText().toString()));
        assertEquals("医疗 / A轮 / 上海 / 已尽调", ((TextView) detail.findViewById(R.id.tv_project_summary)).getText().toString());
        ListView list = (ListView) detail.findViewById(R.id.lv_project_records);
        // Before any tab is clicked only the FELLOW delivery is listed; each of the three tabs
        // clicked below swaps in exactly one of the other three states.
        assertEquals("经纬:更进中", shown(list));
        pick(detail, R.id.lv_project_records, 0);
        // Only the started intent's target class is checked; the chat activity itself is never
        // built.
        assertEquals(ActChat.class.getName(), nextStarted().getComponent().getClassName());
        detail.findViewById(R.id.rb_no_lookat).performClick();
        assertEquals("红杉:未读", shown(list));
        detail.findViewById(R.id.rb_lookat_wantmore).performClick();
        assertEquals("高瓴:等待收款", shown(list));
        detail.findViewById(R.id.rb_lookat_lossinvest).performClick();
        assertEquals("IDG:已拒绝", shown(list));

        detail.findViewById(R.id.cb_project_info).performClick();
        // performClick toggles the checkbox, after which the info block must be GONE.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_project_info).getVisibility());
        // Picking cell 1 must open the viewer at index 1 with both stored keys as its paths.
        pick(detail, R.id.gv_project_pictures, 1);
        ActShowPictures pictures = next(ActShowPictures.class);
        assertEquals(1, pictures.getIntent().getIntExtra("index", -1));
        assertEquals("[k1, k2]", pictures.getIntent().getStringArrayListExtra("paths").toString());
    }

    @Test
    public void unknownProjectClosesWithTheServersMessage() throws Exception {
        signIn("13900000001", "张三");
        ActProjectDetail.start(Robolectric.setupActivity(ActFrame.class), "404", 0);
        ActProjectDetail detail = next(ActProjectDetail.class);
        // The screen finishes only after the server has replied, so the test waits on isFinishing
        // rather than checking at once.
        waitFor(detail::isFinishing);
        assertEquals("项目不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
    }
}
