/*
 * Checks the history screens reached from the history panel. The anonymous history lists only the
 * signed-in user's own deliveries, split by state into tabs. A keyword returned from the search
 * screen narrows the showing tab, and tapping a row opens the project detail. Finally the panel's
 * press-money button opens the press-money list.
 */
package com.lannezo.investment.melists;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lannezo.investment.R;
import com.lannezo.investment.abs.SlidingFinishBaseActivity;
import com.lannezo.investment.modules.me.history.ActAnonymousHistory;
import com.lannezo.investment.modules.me.history.ActHistoryPanel;
import com.lannezo.investment.modules.me.history.ActMeYitouPressMoney;
import com.lannezo.investment.modules.reward.ActSearch;

import org.junit.Test;

public class HistoryTest extends ListsTestBase {

    @Test
    public void tabsListMyDeliveriesAndAKeywordFiltersThem() throws Exception {
        String me = signIn("13800000011", "张三");
        String collector = user("13800000012", "李四", "星桥资本");
        vc("v1", "星桥资本", collector);
        // d1 and d2 are this user's FELLOW deliveries, and d4 is FELLOW but made by someone else,
        // so the first tab must hold 2 rows.
        delivery("d1", me, "v1", "FELLOW", "智能医疗");
        delivery("d2", me, "v1", "FELLOW", "共享单车");
        delivery("d3", me, "v1", "UNREAD", "在线教育");
        delivery("d4", collector, "v1", "FELLOW", "别人的项目");

        SlidingFinishBaseActivity.launch(frame(), new Intent(frame, ActHistoryPanel.class));
        ActHistoryPanel panel = open(ActHistoryPanel.class);
        panel.findViewById(R.id.history_anonymous_button).performClick();
        ActAnonymousHistory history = open(ActAnonymousHistory.class);
        ListView list = tabList(history, 2);
        View row = list.getAdapter().getView(row(list, "智能医疗"), null, list);
        // delivery() fixes recommendName 张三, recommendType REAL and isExamen true for every
        // record, which gives this label.
        assertEquals("实名：张三/已尽调", ((TextView) row.findViewById(R.id.history_item_category_status)).getText().toString());
        assertEquals("更进中", ((TextView) row.findViewById(R.id.history_item_status)).getText().toString());

        // A keyword coming back from the search keeps the matching rows of the tab.
        Intent search = new Intent(history, ActSearch.class);
        // The search is started for a result with its own request code, so the keyword handed back
        // below goes to the history screen's result handling.
        history.startActivityForResult(search, ActSearch.REQ_SEARCH);
        shadowOf(history).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra(ActSearch.EXTRA_KEYWORD, "单车"));
        // Of 智能医疗 and 共享单车 only one name contains 单车, so the filtered tab keeps just that row.
        list = tabList(history, 1);
        assertEquals(0, row(list, "共享单车"));

        list.performItemClick(null, 0, 0);
        Intent detail = nextStarted();
        assertEquals("com.lannezo.investment.modules.ActProjectDetail", detail.getComponent().getClassName());

        history.tabHost.setCurrentTab(1);
        // The tab at index 1 holds the UNREAD deliveries, and only d3 is UNREAD.
        list = tabList(history, 1);
        assertEquals("在线教育", ((com.lannezo.investment.absproject.DeliverProduct) list.getAdapter().getItem(0)).productName);

        // The panel is still alive behind the history screen, so its other button can still be
        // clicked.
        panel.findViewById(R.id.history_real_press_money_button).performClick();
        open(ActMeYitouPressMoney.class);
    }
}
