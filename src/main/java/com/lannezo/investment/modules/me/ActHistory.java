/*
 * Shows progress history in three tabs keyed UNFINISHED, UNREAD and FINISHED, passing the history
 * fragment and item adapter classes to CommonTabActivity's tab setup.
 */
package com.lannezo.investment.modules.me;

import android.os.Bundle;

import com.lannezo.investment.absproject.CommonTabActivity;
import com.lannezo.investment.modules.me.history.HistoryItemAdapter;
import com.lannezo.investment.modules.me.history.HistoryTabFragment;

/**
 * 历史进度 页面
 *
 */
public class ActHistory extends CommonTabActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The FINISHED tag carries the rejected label, so tag and visible text differ here.
        setupTabs(HistoryTabFragment.class, HistoryItemAdapter.class, "历史进度",
                tabHost.newTabSpec("UNFINISHED").setIndicator("沟通中"),
                tabHost.newTabSpec("UNREAD").setIndicator("未查看"),
                tabHost.newTabSpec("FINISHED").setIndicator("已拒绝"));
    }
}
