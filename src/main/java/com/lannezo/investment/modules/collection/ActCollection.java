/*
 * Shows the user's collected projects in three tabs keyed UNRESOLVED, REJECTED and CAST, handing
 * the collection fragment and list adapter classes to CommonTabActivity's shared tab setup.
 */
package com.lannezo.investment.modules.collection;

import android.os.Bundle;

import com.lannezo.investment.absproject.CommonTabActivity;
import com.lannezo.investment.modules.me.collection.CollectionListAdapter;
import com.lannezo.investment.modules.me.collection.CollectionTabFragment;

public class ActCollection extends CommonTabActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // tabHost is read here, after super.onCreate, so the base class must have set it up by
        // this point.
        setupTabs(CollectionTabFragment.class, CollectionListAdapter.class, "收集项目",
                tabHost.newTabSpec("UNRESOLVED").setIndicator("沟通中"),
                tabHost.newTabSpec("REJECTED").setIndicator("已拒绝"),
                tabHost.newTabSpec("CAST").setIndicator("已投资"));
    }


}
