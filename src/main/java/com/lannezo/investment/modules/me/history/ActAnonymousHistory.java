package com.lannezo.investment.modules.me.history;

import android.os.Bundle;

import com.lannezo.investment.absproject.CommonTabActivity;

/**
 * 机构悬赏推荐
 */
public class ActAnonymousHistory extends CommonTabActivity {
    /**
     * Tab order matters. HistoryTabItemClickListener maps tab indexes 0 and 2 to detail types, so
     * reordering these tabs changes the types sent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化列表视图...
        setupTabs(HistoryTabFragment.class, HistoryItemAdapter.class,"机构悬赏推荐",
                tabHost.newTabSpec("UNFINISHED").setIndicator("沟通中"),
                tabHost.newTabSpec("UNREAD").setIndicator("未查看"),
                tabHost.newTabSpec("FINISHED").setIndicator("已拒绝"));
    }
}
