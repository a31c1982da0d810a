/*
 * Exercises the business-plan list screen against the stub server. Files are seeded in the bps
 * table and the screen is opened through its start helper. The tests check that only the signed-in
 * user's files are listed, that preview hands a downloaded PDF to a viewer, and that selecting
 * returns the chosen item as the result. With no files, the placeholder shows instead of rows.
 */
package com.lannezo.investment.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.lannezo.investment.R;
import com.lannezo.investment.abs.BaseActivity;
import com.lannezo.investment.modules.chat.ActBpList;
import com.lannezo.investment.modules.chat.bean.BpItem;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

public class BpListTest extends ChatTest {

    /**
     * ActBpList.start builds the launch intent from a bare host activity, and the screen is
     * created from that same intent so any extras it sets are kept.
     */
    private ActBpList openBpList() {
        ActBpList.start(Robolectric.setupActivity(BaseActivity.class));
        return Robolectric.buildActivity(ActBpList.class, nextStarted()).setup().get();
    }

    /**
     * Seeds one file row keyed by id. Its url points back at the stub server so preview downloads
     * through it; for example, id b2 gives baseUrl + /app/bpFile?id=b2.
     */
    private void bp(String id, String owner, String name) throws Exception {
        server.store.table("bps").put(id, new JSONObject().put("expertId", owner).put("displayName", name)
                .put("lastUpdated", 1L).put("url", server.baseUrl() + "/app/bpFile?id=" + id));
    }

    @Test
    public void cloudBpFilesAreListedPreviewedAndSelected() throws Exception {
        String other = signIn("13800000002", "李专家");
        String me = signIn("13800000001", "王经理");
        bp("b1", me, "商业计划书.pdf");
        bp("b2", me, "财务预测.pdf");
        bp("b3", other, "别人的计划书.pdf");
        ActBpList bps = openBpList();
        ListView list = (ListView) bps.findViewById(R.id.bp_list);
        // Three rows are seeded but one belongs to the other user, so a count of 2 shows the list
        // is filtered by owner. Loading is asynchronous, hence the poll.
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals(View.GONE, bps.findViewById(R.id.empty_bp_list).getVisibility());

        tapRow(list, "财务预测.pdf");
        bps.findViewById(R.id.bp_preview).performClick();
        // A one-slot array lets the lambda keep the intent it polled, since a lambda can only
        // capture effectively final locals.
        Intent[] viewer = new Intent[1];
        waitFor(() -> null != (viewer[0] = nextStarted()));
        assertEquals(Intent.ACTION_VIEW, viewer[0].getAction());
        assertEquals("application/pdf", viewer[0].getType());
        // The viewer is given a local file path, so the file must already be downloaded when the
        // intent is sent.
        assertTrue(new File(viewer[0].getData().getPath()).exists());

        bps.findViewById(R.id.btn_select).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(bps).getResultCode());
        assertEquals("财务预测.pdf", ((BpItem) shadowOf(bps).getResultIntent().getSerializableExtra("bp_result")).displayName);
        assertTrue(bps.isFinishing());
    }

    @Test
    public void noBpFilesShowsThePlaceholder() throws Exception {
        signIn("13800000001", "王经理");
        ActBpList bps = openBpList();
        waitFor(() -> bps.findViewById(R.id.empty_bp_list).getVisibility() == View.VISIBLE);
        assertEquals(0, ((ListView) bps.findViewById(R.id.bp_list)).getAdapter().getCount());
    }
}
