/*
 * Shared setup for the me-tab list tests. It seeds users, deliveries, organisations and projects
 * as JSON rows in the stub server's tables, and starts screens from a freshly created ActFrame.
 * open() takes the last started intent and builds the screen from it. tabList waits for the
 * showing tab's list to reach an exact row count; pull fires that tab's refresh; row finds a
 * delivery by product name.
 */
package com.lannezo.investment.melists;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;

import com.lannezo.investment.R;
import com.lannezo.investment.ScreenTest;
import com.lannezo.investment.absproject.BaseListFragment;
import com.lannezo.investment.absproject.CommonTabActivity;
import com.lannezo.investment.modules.ActFrame;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

/**
 * The me tab's lists: opened from ActFrame as the me tab's listeners open them, over records put
 * straight into the stub server.
 */
abstract class ListsTestBase extends ScreenTest {

    /**
     * Set by frame(). Callers write launch(frame(), new Intent(frame, ...)), which works because
     * Java evaluates arguments left to right, so the field is set before the Intent is built.
     */
    ActFrame frame;

    ActFrame frame() {
        // Every call creates and resumes a new ActFrame and replaces the field.
        frame = Robolectric.setupActivity(ActFrame.class);
        return frame;
    }

    /** The screen the app started last, created and resumed. */
    static <T extends Activity> T open(Class<T> type) {
        Intent intent = nextStarted();
        // The class is checked before the screen is built from that same intent, so the extras the
        // app put in reach the new screen.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Another user, not signed in on this device. */
    String user(String mobile, String name, String company) throws Exception {
        String id = server.store.newId();
        // Balance starts at 0; tests that need money put their own value in the row.
        server.store.table("users").put(id, new JSONObject().put("expertId", id).put("mobile", mobile)
                .put("realName", name).put("company", company).put("balance", 0));
        return id;
    }

    /** A delivery of a project by a recommender to an organisation, in a state. */
    JSONObject delivery(String id, String recommender, String vcId, String state, String productName) throws Exception {
        // The derived ids follow the delivery id, so "u1" gives product "pu1" and group "gu1". The
        // recommender's name is always 张三, whatever recommender id is passed in.
        JSONObject one = new JSONObject().put("deliverId", id).put("investProductId", "p" + id)
                .put("productName", productName).put("dateCreated", "2016-05-01")
                .put("recommendName", "张三").put("recommendType", "REAL").put("isExamen", true)
                .put("inField", "医疗").put("stage", "A轮").put("city", "北京").put("reason", "团队强")
                .put("pic", new JSONArray()).put("groupId", "g" + id)
                .put("expertId", recommender).put("vcId", vcId).put("state", state);
        server.store.table("deliveries").put(id, one);
        return one;
    }

    /** An organisation held by a user. */
    void vc(String id, String name, String holder) throws Exception {
        // Every organisation gets the income text "5万", which the gathering list shows.
        server.store.table("vcs").put(id, new JSONObject().put("ventureCapitalId", id)
                .put("ventureCapitalName", name).put("incomeDesc", "5万").put("expertId", holder));
    }

    /** An active picked item of the owner. */
    JSONObject project(String owner, String name) throws Exception {
        String id = server.store.newId();
        // State 1 marks the project active. There is no cashState key unless the caller adds one.
        JSONObject project = new JSONObject().put("productId", id).put("productName", name)
                .put("expertId", owner).put("state", 1).put("productField", "医疗").put("teamStrong", "名校团队");
        server.store.table("projects").put(id, project);
        return project;
    }

    /** The list of the tab showing, once it holds count rows. */
    static ListView tabList(CommonTabActivity screen, int count) {
        // A one-element array lets the lambda hand back the fragment it found, since a lambda
        // cannot assign a local variable.
        BaseListFragment[] shown = new BaseListFragment[1];
        waitFor(() -> {
            // The fragment is looked up again on every poll because switching tabs may put a
            // different fragment in content_frame.
            shown[0] = (BaseListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content_frame);
            // The fragment or its list may not exist yet while the tab loads. The count must match
            // exactly, so the wait also fails if extra rows arrive.
            return null != shown[0] && null != shown[0].listView && shown[0].listView.getAdapter().getCount() == count;
        });
        return shown[0].listView;
    }

    /** Pulls the showing tab's list down. */
    static void pull(CommonTabActivity screen) throws Exception {
        // This reads SwipeRefreshLayout's private listener field by reflection and calls onRefresh
        // directly, the same callback a pull gesture ends in. It depends on the support library
        // keeping that field name.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        BaseListFragment shown = (BaseListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(shown.rootView.findViewById(R.id.swipe_container))).onRefresh();
    }

    /** The row of the list whose product is named so. */
    static int row(ListView list, String productName) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (productName.equals(((com.lannezo.investment.absproject.DeliverProduct) list.getAdapter().getItem(i)).productName)) {
                return i;
            }
        }
        // A missing name fails the test with that name rather than returning a position the caller
        // would misuse.
        throw new AssertionError(productName);
    }
}
