/*
 * Robolectric tests of ActFrame's rewards tab and the screens it leads to, against organisations
 * seeded by org. openTab builds ActFrame, switches to the tab and keeps its ListView in list.
 * rows, name, scrollToEnd and pullToRefresh then act on that list, so openTab must come first. The
 * tests cover 20-row paging, the stored first page, filtering through the screen activity, search,
 * and the detail screen's share, report and recommend actions. started checks the launched
 * intents, and calls checks the requests in the stub server's log.
 */
package com.lannezo.investment.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lannezo.investment.R;
import com.lannezo.investment.ScreenTest;
import com.lannezo.investment.modules.ActFrame;
import com.lannezo.investment.modules.discovery.yitou.ActScreenYitou;
import com.lannezo.investment.modules.reward.ActOrganizationDetail;
import com.lannezo.investment.modules.reward.ActRecommendProject;
import com.lannezo.investment.modules.reward.ActSearchOrg;
import com.lannezo.investment.modules.reward.adapter.RecordAdapter;
import com.lannezo.investment.modules.reward.bean.RewardRecord;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/** The rewards tab of ActFrame: the organisations of the stub server (table vcs). */
public class OrganisationsTest extends ScreenTest {

    /**
     * Both are set by openTab and replaced each time it runs again.
     */
    ActFrame frame;
    ListView list;

    @Test
    public void listPagesRefreshesAndFilters() throws Exception {
        signIn("13800000021", "赵六");
        JSONObject first = null;
        // Field, city and stage vary with i modulo 2, 3 and 5. The later filter on 上海, 人工智能 and
        // 天使轮 therefore matches i divisible by 6 but not by 5: 6, 12, 18 and 24, which is four
        // rows with 机构24 last.
        for (int i = 1; i <= 25; i++) {
            JSONObject vc = org("机构" + i, i % 2 == 0 ? "人工智能,医疗健康" : "金融", i % 3 == 0 ? "上海" : "北京",
                    i % 5 == 0 ? "A轮" : "天使轮");
            // Keeps the first seeded organisation's JSON so it can be edited later.
            first = null == first ? vc : first;
        }
        openTab();
        // The first page holds 20 of the 25 organisations.
        waitFor(() -> rows().getCount() == 20);
        assertEquals("机构1", name(0));
        View row = rows().getView(0, null, list);
        assertEquals("已投:3", text(row, R.id.txt_tounum));
        assertEquals("催单:1", text(row, R.id.txt_cuidan));
        assertEquals("悬赏5000元", text(row, R.id.txt_number));

        // Scrolling to the end loads the second page with the remaining 5.
        scrollToEnd();
        waitFor(() -> rows().getCount() == 25);
        // Time is advanced so the load-more footer has hidden before it is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, frame.findViewById(R.id.load_more_layout).getVisibility());
        // Another scroll to the end once all 25 are loaded must send no request, so the vc call
        // count stays at 2.
        scrollToEnd();
        idle(frame);
        assertEquals(2, calls("vc"));

        // The next opening shows the stored first page until the server answers.
        first.put("ventureCapitalName", "新机构");
        // The tab is opened and checked while the store's monitor is held, so the old name 机构1
        // must come from the stored first page; after release the server's page brings 新机构.
        synchronized (server.store) {
            openTab();
            assertEquals("机构1", name(0));
        }
        waitFor(() -> "新机构".equals(name(0)));

        frame.findViewById(R.id.btn_screen).performClick();
        Intent screen = started(ActScreenYitou.class);
        // The screen result carries area, field and stage, which match the 4 organisations traced
        // above.
        shadowOf(frame).receiveResult(screen, Activity.RESULT_OK, new Intent().putExtra(".screen_yitou_area", "上海")
                .putExtra(".screen_yitou_fields", "人工智能").putExtra(".screen_yitou_stage", "天使轮"));
        waitFor(() -> rows().getCount() == 4);
        assertEquals("机构24", name(3));

        pullToRefresh();
        // After the pull to refresh, the list holds a full 20-row page again and the indicator is
        // off.
        waitFor(() -> rows().getCount() == 20);
        assertFalse(((SwipeRefreshLayout) list.getParent()).isRefreshing());

        frame.findViewById(R.id.btn_new).performClick();
        // The new button opens the form with no organisation extra.
        assertNull(started(ActRecommendProject.class).getSerializableExtra("organization"));
    }

    @Test
    public void searchFindsOrganisationsByKeyword() throws Exception {
        signIn("13800000022", "钱七");
        org("星河资本", "人工智能", "北京", "A轮");
        org("远山创投", "金融", "上海", "天使轮");
        org("启明星基金", "教育", "全国", "B轮");
        openTab();
        waitFor(() -> rows().getCount() == 3);
        frame.findViewById(R.id.btn_filter).performClick();
        ActSearchOrg search = Robolectric.buildActivity(ActSearchOrg.class, started(ActSearchOrg.class)).setup().get();
        ListView results = (ListView) search.findViewById(R.id.result_list);

        ((EditText) search.findViewById(R.id.search_input)).setText("星");
        search.findViewById(R.id.search_submit).performClick();
        // The keyword 星 matches 星河资本 and 启明星基金 but not 远山创投, giving 2 results with 启明星基金 second.
        waitFor(() -> results.getAdapter().getCount() == 2);
        assertEquals("启明星基金", ((RecordAdapter) results.getAdapter()).getRecord(1).capitalName);
        results.performItemClick(null, 1, 0);
        Intent detail = started(ActOrganizationDetail.class);
        assertEquals("启明星基金", ((RewardRecord) detail.getSerializableExtra("organization")).capitalName);

        ((EditText) search.findViewById(R.id.search_input)).setText("海棠");
        search.findViewById(R.id.search_submit).performClick();
        // A keyword matching nothing empties the list and shows empty_view.
        waitFor(() -> results.getAdapter().getCount() == 0);
        assertEquals(View.VISIBLE, search.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void detailSharesReportsAndRecommends() throws Exception {
        signIn("13800000023", "孙八");
        JSONObject vc = org("星河资本", "人工智能,医疗健康", "北京,上海", "A轮,B轮");
        openTab();
        waitFor(() -> rows().getCount() == 1);
        list.performItemClick(null, 0, 0);
        ActOrganizationDetail detail = Robolectric.buildActivity(ActOrganizationDetail.class,
                started(ActOrganizationDetail.class)).setup().get();
        View page = detail.getWindow().getDecorView();
        assertEquals("星河资本", text(page, R.id.org_detail_name));
        // The count text puts four spaces between the two counts.
        assertEquals("已投:3    催单:1", text(page, R.id.org_detail_count));
        assertEquals("投资城市:北京,上海", text(page, R.id.org_detail_cities));
        assertEquals("投资阶段:A轮,B轮", text(page, R.id.org_detail_stage));
        // The two comma-separated fields give two grid cells.
        assertEquals(2, ((GridView) detail.findViewById(R.id.org_detail_fields)).getAdapter().getCount());

        // Both share options are tried, and each must end in exactly one failure toast and a
        // closed popup.
        for (int option : new int[]{R.id.popup_share_wechat_friend, R.id.popup_share_wechat_timeline}) {
            detail.rightButton.performClick();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // Reset so that shownToastCount counts only this option's toast.
            ShadowToast.reset();
            popup.getContentView().findViewById(option).performClick();
            assertFalse(popup.isShowing());
            idle(detail);
            assertEquals(1, ShadowToast.shownToastCount());
            assertEquals("分享失败，请先安装微信", ShadowToast.getTextOfLatestToast());
        }
        completeShare("com.lannezo.investment.modules.reward.ShareCallbackListener", detail);
        completeShare("com.lannezo.investment.modules.reward.ShareResultListener", detail);

        detail.findViewById(R.id.org_detail_report).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The report is sent once the dialog is confirmed; after the reply and 500 ms, the latest
        // alert dialog carries the success message.
        idle(detail);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("举报成功！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        detail.findViewById(R.id.org_detail_recommend).performClick();
        RewardRecord chosen = (RewardRecord) started(ActRecommendProject.class).getSerializableExtra("organization");
        // The recommend button passes this same organisation to the form.
        assertEquals(vc.getString("ventureCapitalId"), chosen.capitalId);
    }

    /**
     * Seeds one organisation and returns the JSON put into the table, which
     * listPagesRefreshesAndFilters later edits in place.
     */
    JSONObject org(String name, String field, String cities, String stage) throws Exception {
        String id = server.store.newId();
        JSONObject vc = new JSONObject().put("ventureCapitalId", id).put("ventureCapitalName", name)
                .put("ventureCapitalHead", "").put("vcDesc", name + "专注早期投资").put("imcomeType", "AWARD")
                .put("incomeDesc", "悬赏5000元").put("field", field).put("cities", cities).put("investStage", stage)
                .put("time", "2小时").put("already", 3).put("reminder", 1);
        server.store.table("vcs").put(id, vc);
        return vc;
    }

    /** ActFrame on the rewards tab; its first page is on its way. */
    void openTab() {
        frame = Robolectric.setupActivity(ActFrame.class);
        frame.findViewById(R.id.rb_tab_reward).performClick();
        // Idling first lets the fragment tagged tab1 attach, so its view and list can be looked
        // up.
        idle(frame);
        list = (ListView) frame.getSupportFragmentManager().findFragmentByTag("tab1").getView().findViewById(R.id.listView);
    }

    RecordAdapter rows() {
        return (RecordAdapter) list.getAdapter();
    }

    String name(int row) {
        return rows().getRecord(row).capitalName;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The list comes to rest with its last row in sight. */
    void scrollToEnd() {
        AbsListView.OnScrollListener listener = shadowOf(list).getOnScrollListener();
        int count = rows().getCount();
        // Reports rows count-5 to count-1 as visible, e.g. 15 to 19 of 20, then an idle scroll
        // state.
        listener.onScroll(list, count - 5, 5, count);
        listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** The pull-down gesture of the refresh layout, which calls its listener. */
    void pullToRefresh() throws Exception {
        SwipeRefreshLayout layout = (SwipeRefreshLayout) list.getParent();
        // The listener is read by reflection from SwipeRefreshLayout's private mListener field;
        // setRefreshing(true) comes first, so the layout is refreshing when the listener runs, as
        // after a real pull.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    int calls(String name) {
        int n = 0;
        for (String call : server.store.log) {
            // Only entries that begin with the name plus a space count, so "vc" does not also
            // count longer names such as "vcs".
            n += call.startsWith(name + " ") ? 1 : 0;
        }
        return n;
    }

    static Intent started(Class<? extends Activity> expected) {
        Intent intent = nextStarted();
        // Unlike next in the recommend tests, this expects the very next started intent to be for
        // expected.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
