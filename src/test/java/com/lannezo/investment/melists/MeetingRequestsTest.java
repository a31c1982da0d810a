/*
 * Checks two request lists for the signed-in user's projects: offline meeting requests and
 * roadshow applications. requests() seeds two projects, only one of which has requests. One
 * request comes from 赵六 and is already handled; the other comes from 王五 and is pending. The
 * product list shows a badge with the pending count and stores that count in preferences. The
 * people list then handles the pending request, writes the change to the server, and sets
 * RESULT_OK, which the product list receives to clear its badge.
 */
package com.lannezo.investment.melists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.beltador.common.store.PreferenceHelper;
import com.lannezo.investment.R;
import com.lannezo.investment.modules.me.rsmeeting.ActMeYitouOffline;
import com.lannezo.investment.modules.me.rsmeeting.ActMeYitouOfflinePeople;
import com.lannezo.investment.modules.me.rsrequest.ActMeYitouZhiboApply;
import com.lannezo.investment.modules.me.rsrequest.ActMeYitouZhiboiApplyPeople;

import org.json.JSONObject;
import org.junit.Test;

public class MeetingRequestsTest extends ListsTestBase {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * A null convertView makes the adapter build a fresh row each call, so rows read after an
     * action reflect the adapter's current data.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Filled in by requests() so the tests can look up preferences, the project and 王五's id.
     */
    private String me;
    private String projectId;
    private String wang;

    /** My project with requests from 王五 (pending) and 赵六 (done) in the table. */
    private void requests(String table, String idKey, String doneKey, Object done, Object pending) throws Exception {
        me = signIn("13800000041", "张三");
        // This project has no requests, so its row in the product list shows no badge.
        project(me, "没人问的项目");
        projectId = project(me, "智能医疗").getString("productId");
        wang = user("13800000042", "王五", "云帆资本");
        String zhao = user("13800000043", "赵六", "星桥资本");
        server.store.table(table).put("r1", new JSONObject().put(idKey, "r1").put("pickedItemId", projectId)
                .put("expertId", zhao).put(doneKey, done));
        server.store.table(table).put("r2", new JSONObject().put(idKey, "r2").put("pickedItemId", projectId)
                .put("expertId", wang).put(doneKey, pending));
    }

    @Test
    public void offlineMeetingRequestsAreCountedConfirmedAndDialled() throws Exception {
        requests("offlines", "offlineId", "state", 1, 0);
        ActMeYitouOffline.start(frame());
        ActMeYitouOffline products = open(ActMeYitouOffline.class);
        ListView list = (ListView) products.findViewById(R.id.lv_content);
        waitFor(() -> list.getAdapter().getCount() == 2);
        // Only r2 is pending, so the badge reads 1.
        assertEquals("1", text(row(list, 0), R.id.tv_badge));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_badge).getVisibility());
        // Both preference keys end with the user id, so the flag and the count belong to the
        // signed-in user.
        assertTrue(PreferenceHelper.getInstance().getBoolean("need_meeting_offline_point" + me, false));
        assertEquals(1, PreferenceHelper.getInstance().getInt("need_meeting_offline_point_num" + me, 0));

        list.performItemClick(null, 0, 0);
        // The intent is kept so the same request can be answered through receiveResult once the
        // people screen is done.
        Intent asked = shadowOf(products).getNextStartedActivityForResult().intent;
        ActMeYitouOfflinePeople people = open(ActMeYitouOfflinePeople.class);
        ListView names = (ListView) people.findViewById(R.id.lv_content);
        waitFor(() -> names.getAdapter().getCount() == 2);
        View wangRow = row(names, 1);
        assertEquals("王五|云帆资本|未约谈", text(wangRow, R.id.tv_name) + "|" + text(wangRow, R.id.tv_job) + "|" + text(wangRow, R.id.tv_status));
        wangRow.findViewById(R.id.tv_phone).performClick();
        Intent dial = nextStarted();
        // The dial intent carries 王五's mobile number from user().
        assertEquals(Intent.ACTION_DIAL + " tel:13800000042", dial.getAction() + " " + dial.getData());

        names.performItemClick(null, 1, 0);
        // Tapping the pending row writes state 1 to the server and relabels the row; the test
        // waits because the update arrives after the click.
        waitFor(() -> "已约谈".equals(text(row(names, 1), R.id.tv_status)));
        assertEquals(1, server.store.table("offlines").get("r2").getInt("state"));
        assertEquals(Activity.RESULT_OK, shadowOf(people).getResultCode());
        shadowOf(products).receiveResult(asked, Activity.RESULT_OK, null);
        waitFor(() -> View.GONE == row(list, 0).findViewById(R.id.tv_badge).getVisibility());
        // The default of -1 makes a missing key fail the check, so the count must really have been
        // written as 0.
        assertEquals(0, PreferenceHelper.getInstance().getInt("need_meeting_offline_point_num" + me, -1));
    }

    @Test
    public void roadshowApplicationsAreAgreedOrRejected() throws Exception {
        // r1 is handled and agreed, so it shows as agreed. r3 adds a second pending application
        // from 王五, which gives 3 people and a badge of 2.
        requests("meetingRegisters", "meetingRegisterId", "isHandle", true, false);
        server.store.table("meetingRegisters").get("r1").put("isAgree", true);
        server.store.table("meetingRegisters").put("r3", new JSONObject().put("meetingRegisterId", "r3")
                .put("pickedItemId", projectId).put("expertId", wang).put("isHandle", false));
        ActMeYitouZhiboApply.start(frame());
        ActMeYitouZhiboApply products = open(ActMeYitouZhiboApply.class);
        ListView list = (ListView) products.findViewById(R.id.listview_company);
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("2", text(row(list, 0), R.id.tv_badge));
        assertEquals(2, PreferenceHelper.getInstance().getInt("need_meeting_request_point_num" + me, 0));

        list.performItemClick(null, 0, 0);
        ActMeYitouZhiboiApplyPeople people = open(ActMeYitouZhiboiApplyPeople.class);
        ListView names = (ListView) people.findViewById(R.id.listview_company);
        waitFor(() -> names.getAdapter().getCount() == 3);
        assertEquals("赵六|已同意", text(row(names, 0), R.id.company_title) + "|" + text(row(names, 0), R.id.requst_status));
        // Only a pending row shows the agree and reject buttons.
        assertEquals(View.VISIBLE, row(names, 1).findViewById(R.id.layout_action).getVisibility());

        row(names, 1).findViewById(R.id.button_agree).performClick();
        waitFor(() -> "已同意".equals(text(row(names, 1), R.id.requst_status)));
        row(names, 2).findViewById(R.id.button_reject).performClick();
        waitFor(() -> "已拒绝".equals(text(row(names, 2), R.id.requst_status)));
        // Once rejected, the row hides its buttons, just as a handled row does.
        assertEquals(View.GONE, row(names, 2).findViewById(R.id.layout_action).getVisibility());
        assertTrue(server.store.table("meetingRegisters").get("r2").getBoolean("isAgree"));
        // r3 had no isAgree key before, and JSONObject.getBoolean throws when a key is missing, so
        // this also proves the reject wrote the key.
        assertEquals(false, server.store.table("meetingRegisters").get("r3").getBoolean("isAgree"));
        assertEquals(Activity.RESULT_OK, shadowOf(people).getResultCode());
    }
}
