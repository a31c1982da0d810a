/*
 * Robolectric tests of the 项目实名推荐 list screen, run against the server store's project table and
 * request log through WizardTestBase's helpers. The first test seeds two server projects plus one
 * locally stored draft, then exercises pinning, the three delete outcomes and a pull-to-refresh.
 * The second seeds a full page of twenty and drags to the list's end to trigger paging. Rows are
 * read through row(), which idles the main looper first, so layout and posted work settle before
 * each assertion. The static list(), refreshLayout() and pull() helpers are also used by
 * NewProjectTest.
 */
package com.lannezo.investment.wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.beltador.common.util.FileStorage;
import com.lannezo.investment.R;
import com.lannezo.investment.modules.discovery.model.Product;
import com.lannezo.investment.modules.discovery.yitou.ActYitouMyRecommend;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class MyRecommendTest extends WizardTestBase {

    @Test
    public void listPinsDraftsAndSwipeActionsPinAndDelete() throws Exception {
        // The token from signIn is used twice: project() stores it as expertId, and it is the
        // suffix of the draft file key below.
        token = signIn("13800001111", "张伟");
        // The status checks below show state 1 as 成功上线 and state 2 as 待审核. The second project gets
        // a later dateCreated day, so it sorts above the first.
        project("慧眼质检", 1);
        project("青禾教育", 2);
        // The draft has id "-1" and state -2. The list reads it from the FileStorage file named by
        // the prefix plus token, so the file must be written before the screen opens.
        Product draft = new Product();
        draft.setProductName("未完成的草稿");
        draft.setProductId("-1");
        draft.setTime(1700000000000L);
        draft.setState(-2);
        List<Product> drafts = new ArrayList<>();
        drafts.add(draft);
        FileStorage.writeObject(RuntimeEnvironment.getApplication(), drafts, "file_my_yitou_list_local" + token);

        ActYitouMyRecommend recommend = openMyRecommend().get();
        // Three rows are expected: the two server projects and the local draft.
        waitFor(() -> list(recommend).getCount() == 3);
        // The local draft stays on top of the server's projects, newest first.
        assertEquals("未完成的草稿", rowText(recommend, 0, R.id.product_name));
        assertEquals("青禾教育", rowText(recommend, 1, R.id.product_name));
        assertEquals("待审核", rowText(recommend, 1, R.id.product_status));
        assertEquals("成功上线", rowText(recommend, 2, R.id.product_status));

        // 置顶 moves 慧眼质检 above the draft.
        row(recommend, 2).findViewById(R.id.edit_front).performClick();
        // After pinning, the order is 慧眼质检, draft, 青禾教育, and the row indexes used below depend on
        // that.
        assertEquals("慧眼质检", list(recommend).getBean(0).productName);

        // An online project is not deleted.
        row(recommend, 0).findViewById(R.id.delete_yitou).performClick();
        assertEquals("请联系示例平台工作人员进行变更和删除", ShadowToast.getTextOfLatestToast());
        // Row 0 is now the 成功上线 project, so only a toast appears and nothing is removed.
        assertEquals(3, list(recommend).getCount());

        // A project under review is deleted on the server.
        row(recommend, 2).findViewById(R.id.delete_yitou).performClick();
        waitFor(() -> list(recommend).getCount() == 2);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Only 慧眼质检 is left in the server table. The draft was never stored there.
        assertEquals(1, server.store.table("projects").size());

        // A draft is deleted locally, and a refresh does not bring it back.
        row(recommend, 1).findViewById(R.id.delete_yitou).performClick();
        // Deleting the draft takes effect at once, without waiting for the server: the count drops
        // and the file already holds an empty list.
        assertEquals(1, list(recommend).getCount());
        assertTrue(((List<?>) FileStorage.readObject(recommend, "file_my_yitou_list_local" + token)).isEmpty());
        // The log size before the refresh lets the wait tell the refresh's own request apart from
        // earlier ones. isRefreshing must also clear, so the reloaded rows are in place.
        int calls = server.store.log.size();
        pull(recommend);
        waitFor(() -> server.store.log.size() > calls && !refreshLayout(recommend).isRefreshing());
        assertEquals(1, list(recommend).getCount());
        assertEquals("慧眼质检", list(recommend).getBean(0).productName);
        // One row remains, so the empty-list layout stays hidden.
        assertFalse(recommend.findViewById(R.id.layout_empty_yitou).getVisibility() == View.VISIBLE);
    }

    @Test
    public void fullPageLoadsTheNextPageAtTheListEnd() throws Exception {
        token = signIn("13800005555", "孙丽");
        for (int i = 0; i < 20; i++) {
            project("项目" + i, 2);
        }
        ActYitouMyRecommend recommend = openMyRecommend().get();
        waitFor(() -> list(recommend).getCount() == 20);
        // A full page means there may be more: a drag to the end asks for page 2, which is empty.
        ListView rows = (ListView) recommend.findViewById(R.id.list_my_yitou);
        // Idles the looper and checks that a row exists, so the list has been laid out and sized
        // before the touch coordinates are taken.
        row(recommend, 0);
        long t = android.os.SystemClock.uptimeMillis();
        float x = rows.getWidth() / 2f;
        // The drag starts 10 px above the list's bottom edge, at its horizontal middle.
        float y = rows.getHeight() - 10;
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Forty moves of 200 px each carry the finger 8000 px upward. After each move, row() lets
        // the scroll apply and asserts that the first visible row is laid out.
        for (int i = 1; i <= 40; i++) {
            rows.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, x, y - i * 200, 0));
            row(recommend, rows.getFirstVisiblePosition());
        }
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 5000, MotionEvent.ACTION_UP, x, y - 8000, 0));
        assertEquals(View.VISIBLE, recommend.findViewById(R.id.layout_loading_more_yitou).getVisibility());
        // Paging is confirmed by the newest request log entry asking for currentPage=2.
        waitFor(() -> server.store.log.get(server.store.log.size() - 1).contains("currentPage=2"));
        // The answer comes back on another thread; the footer hides 500 ms after it.
        waitFor(() -> {
            // Each check advances the main looper by 100 ms, so the 500 ms delay passes within a
            // few rounds of the wait.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return View.GONE == recommend.findViewById(R.id.layout_loading_more_yitou).getVisibility();
        });
        // Page 2 was empty, so the list keeps its twenty rows.
        assertEquals(20, list(recommend).getCount());
    }

    /**
     * Unlike row(), this reads the adapter's data through getBean(i) rather than the laid-out
     * views.
     */
    static com.lannezo.investment.modules.discovery.yitou.YitouSlideAdapter list(ActYitouMyRecommend recommend) {
        return (com.lannezo.investment.modules.discovery.yitou.YitouSlideAdapter)
                ((android.widget.ListView) recommend.findViewById(R.id.list_my_yitou)).getAdapter();
    }

    static SwipeRefreshLayout refreshLayout(ActYitouMyRecommend recommend) {
        return (SwipeRefreshLayout) recommend.findViewById(R.id.swipe_my_yitou);
    }

    /** What the pull-down gesture does once it passes the trigger distance. */
    static void pull(ActYitouMyRecommend recommend) throws Exception {
        // setRefreshing(true) alone does not notify the listener, so the private mListener field
        // is read by reflection and called directly. If the library renames the field,
        // getDeclaredField throws NoSuchFieldException.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Set first so that isRefreshing is true while the refresh runs, as after a real pull, and
        // tests can wait for it to turn false.
        refreshLayout(recommend).setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refreshLayout(recommend))).onRefresh();
    }
}
