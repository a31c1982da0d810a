/*
 * Exercises the project list tab in the main frame. openFrame builds ActFrame and keeps the tab0
 * fragment's view and list in fields, which the helpers and tests share. tap sends real touch
 * events through the frame, so hit-testing decides which view receives them. row reads a product
 * name by position. The tests store projects on the stub server and then check paging, tab
 * switching, refresh and the empty view, the kept list shown before the server answers, filtering
 * through ActScreenYitou, and search.
 */
package com.lannezo.investment.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.lannezo.investment.R;
import com.lannezo.investment.modules.ActFrame;
import com.lannezo.investment.modules.discovery.model.Product;
import com.lannezo.investment.modules.discovery.yitou.ActScreenYitou;
import com.lannezo.investment.modules.discovery.yitou.ActSearchYitou;
import com.lannezo.investment.modules.discovery.yitou.ActYitouDetail;
import com.lannezo.investment.modules.discovery.yitou.ActYitouMyRecommend;
import com.lannezo.investment.modules.reward.ActSearch;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ProjectListTest extends YitouTest {

    ActFrame frame;
    View tab;
    ListView list;

    void openFrame() {
        frame = Robolectric.setupActivity(ActFrame.class);
        // Idling first runs the frame's pending work, so the tab0 fragment has a view by the time
        // it is looked up.
        idle(frame);
        Fragment fragment = frame.getSupportFragmentManager().findFragmentByTag("tab0");
        tab = fragment.getView();
        list = (ListView) tab.findViewById(R.id.listView);
    }

    /** A finger's touch at the centre of where the view shows on screen. */
    void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Aims at the view's centre in window coordinates. For example, a view at (100, 200) of
        // size 40 by 20 gives x = 120 and y = 210.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        frame.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The UP comes 50 ms after the DOWN at the same point, so the pair reads as a tap. Idling
        // afterwards runs the click work that was posted.
        frame.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(frame);
    }

    String row(int position) {
        // Reads through the adapter and casts to Product, so a position that holds anything else
        // fails the cast.
        return ((Product) list.getAdapter().getItem(position)).productName;
    }

    @Test
    public void listPagesTabsRefreshesAndShowsEmpty() throws Exception {
        signIn("13800000001", "韩梅梅");
        // 22 projects with a meeting plus one without make 23. The first tab lists all of them, 20
        // to a page.
        for (int i = 1; i <= 22; i++) {
            project("项目" + i, -1);
        }
        project("线下项目", -2);
        openFrame();
        waitFor(() -> list.getCount() == 20);
        assertEquals("项目1", row(0));

        // Scrolling to the bottom loads the next page.
        AbsListView.OnScrollListener scroll = (AbsListView.OnScrollListener) field(list, AbsListView.class, "mOnScrollListener");
        // Position 15 with 5 visible rows out of 20 puts the last row on screen. The idle state
        // change then loads the next page, giving 20 + 3 = 23 rows.
        scroll.onScroll(list, 15, 5, 20);
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitFor(() -> list.getCount() == 23);

        // The second tab lists only the project stored with liveState -2.
        tab.findViewById(R.id.tabTwo).performClick();
        waitFor(() -> list.getCount() == 1);
        assertEquals("线下项目", row(0));

        // Pull to refresh asks again; with no project left the empty view shows.
        server.store.table("projects").clear();
        // With the projects table cleared, the refresh called through the reflected listener
        // returns nothing, so the list empties and the empty view shows.
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) tab.findViewById(R.id.swipeRefreshLayout);
        ((SwipeRefreshLayout.OnRefreshListener) field(refresh, SwipeRefreshLayout.class, "mListener")).onRefresh();
        waitFor(() -> list.getCount() == 0);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.emptyView).getVisibility());
    }

    @Test
    public void lastListShowsUntilTheServerAnswers() throws Exception {
        signIn("13800000001", "韩梅梅");
        project("缓存项目", -1);
        openFrame();
        waitFor(() -> list.getCount() == 1);

        project("新项目", -1);
        // Holding the store's monitor keeps the stub server from answering while the frame is
        // rebuilt. The list can therefore only show what was kept from the first load: 1 row. Once
        // the lock is released, the new project arrives and the count becomes 2.
        synchronized (server.store) { // the server waits: only the stored list can show
            openFrame();
            assertEquals(1, list.getCount());
            assertEquals("缓存项目", row(0));
        }
        waitFor(() -> list.getCount() == 2);
    }

    @Test
    public void filterReloadsTheListWithTheChoices() throws Exception {
        signIn("13800000001", "韩梅梅");
        project("北京项目", -1);
        // Only this project is moved to 上海 and B轮, so it is the only one that matches the filter
        // chosen below.
        project("上海项目", -1).put("productArea", "上海").put("investStage", "B轮");
        openFrame();
        waitFor(() -> list.getCount() == 2);

        // Taps land where each icon shows: the add icon opens the real-name list, the filter icon the filter.
        tap(tab.findViewById(R.id.iconMiddle));
        // tap is used instead of performClick so that the touch position, not the view reference,
        // picks the icon that handles it.
        assertEquals(ActYitouMyRecommend.class, nextStartedClass());
        tap(tab.findViewById(R.id.iconLeft));
        Intent started = nextStarted();
        assertEquals(ActScreenYitou.class.getName(), started.getComponent().getClassName());
        ActScreenYitou screen = Robolectric.buildActivity(ActScreenYitou.class, started).setup().get();
        GridView cities = (GridView) screen.findViewById(R.id.city_grid);
        GridView rounds = (GridView) screen.findViewById(R.id.round_grid);
        // The filter screen offers 16 cities and 18 fields. Positions 1 and 4 below choose the
        // city and the round named in their comments.
        assertEquals(16, cities.getCount());
        assertEquals(18, ((GridView) screen.findViewById(R.id.field_grid)).getCount());
        cities.performItemClick(null, 1, 0); // 上海
        rounds.performItemClick(null, 4, 0); // B轮
        // The next menu item finishes the screen and puts the choices, including the area, into
        // its result intent.
        shadowOf(screen).clickMenuItem(R.id.action_common_next);
        assertTrue(screen.isFinishing());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("上海", result.getStringExtra(".screen_yitou_area"));

        // Passing the result to the frame reloads the list with the filter applied, which leaves
        // only the Shanghai project.
        shadowOf(frame).receiveResult(started, Activity.RESULT_OK, result);
        waitFor(() -> list.getCount() == 1);
        assertEquals("上海项目", row(0));
    }

    @Test
    public void searchFindsProjectsAndOpensOne() throws Exception {
        signIn("13800000001", "韩梅梅");
        project("智能音箱", -1);
        project("在线教育", -2);
        openFrame();
        waitFor(() -> list.getCount() == 2);

        tab.findViewById(R.id.btnSearch).performClick();
        ActSearchYitou search = Robolectric.buildActivity(ActSearchYitou.class, nextStarted()).setup().get();
        ((EditText) search.findViewById(R.id.search_input)).setText("教育");
        // The keyword matches only one of the two stored projects, so the result list holds 1 row.
        shadowOf(search).clickMenuItem(R.id.search_submit);
        ListView results = (ListView) search.findViewById(R.id.result_list);
        waitFor(() -> results.getCount() == 1);
        results.performItemClick(null, 0, 0);
        Intent detail = nextStarted();
        // The result row opens the detail and passes the Product in the ".yitou_bean" extra.
        assertEquals(ActYitouDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("在线教育", ((Product) detail.getSerializableExtra(".yitou_bean")).productName);

        ((EditText) search.findViewById(R.id.search_input)).setText("无此项目");
        shadowOf(search).clickMenuItem(R.id.search_submit);
        // A keyword that matches nothing shows the empty view.
        waitFor(() -> search.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);

        // The keyword page returns its keyword to the list.
        ActSearch keyword = Robolectric.buildActivity(ActSearch.class).setup().get();
        ((EditText) keyword.findViewById(R.id.search_keyword)).setText("音箱");
        keyword.findViewById(R.id.search_go).performClick();
        Intent data = shadowOf(keyword).getResultIntent();
        // The frame starts ActSearch for REQ_SEARCH so that receiveResult has a matching request.
        // The keyword result then narrows the list to the one project containing 音箱.
        frame.startActivityForResult(new Intent(frame, ActSearch.class), ActSearch.REQ_SEARCH);
        shadowOf(frame).receiveResult(nextStarted(), Activity.RESULT_OK, data);
        waitFor(() -> list.getCount() == 1);
        assertEquals("智能音箱", row(0));
    }
}
