/*
 * Lists payments awaiting collection in two tabs, COLLECT for pending and OVER for completed, by
 * handing the gathering fragment and adapter classes to CommonTabActivity's tab setup.
 */
package com.lannezo.investment.modules.me;

import android.os.Bundle;

import com.lannezo.investment.absproject.CommonTabActivity;
import com.lannezo.investment.modules.me.gathering.GatherItemAdapter;
import com.lannezo.investment.modules.me.gathering.GatherTabFragment;

public class ActGather extends CommonTabActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupTabs(GatherTabFragment.class, GatherItemAdapter.class, "等待收款",
                tabHost.newTabSpec("COLLECT").setIndicator("待收款"),
                tabHost.newTabSpec("OVER").setIndicator("已完成"));
    }

}
