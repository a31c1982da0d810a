/*
 * Collection screen with four tabs built by CommonTabActivity.setupTabs, each using
 * CollectionTabFragment for its list and CollectionListAdapter for its rows; spec tags are status
 * names, indicators the visible labels.
 */
package com.lannezo.investment.modules.me.collection;

import android.os.Bundle;

import com.lannezo.investment.absproject.CommonTabActivity;

public class ActCollection extends CommonTabActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupTabs(CollectionTabFragment.class,
                CollectionListAdapter.class,
                "收集项目",
                tabHost.newTabSpec("UNRESOLVED").setIndicator("沟通中"),
                tabHost.newTabSpec("REJECTED").setIndicator("已拒绝"),
                tabHost.newTabSpec("CAST").setIndicator("已投资"),
                tabHost.newTabSpec("UNTREATED").setIndicator("未处理")
        );
    }
}
