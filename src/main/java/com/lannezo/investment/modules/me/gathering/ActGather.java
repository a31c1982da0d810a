package com.lannezo.investment.modules.me.gathering;

import android.os.Bundle;

import com.lannezo.investment.absproject.CommonTabActivity;

/**
 * 待收款
 */

public class ActGather  extends CommonTabActivity{
    /**
     * Two tabs keyed COLLECT and OVER, with lists from GatherTabFragment and rows drawn by
     * GatherItemAdapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupTabs(GatherTabFragment.class, GatherItemAdapter.class, "等待收款",
                tabHost.newTabSpec("COLLECT").setIndicator("待收款"),
                tabHost.newTabSpec("OVER").setIndicator("已完成"));
    }
}
