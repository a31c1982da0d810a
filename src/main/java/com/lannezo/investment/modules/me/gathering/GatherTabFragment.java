/*
 * Plugs gathering-list item clicks into BaseListFragment by supplying the listener that
 * BaseListFragment asks for.
 */
package com.lannezo.investment.modules.me.gathering;

import android.widget.AdapterView;

import com.lannezo.investment.absproject.BaseListFragment;
import com.lannezo.investment.absproject.CommonTabActivity;

/**
 * ITEM点击跳转详情页面
 */

public class GatherTabFragment extends BaseListFragment {
    /**
     * Each list fragment gets its own click listener, bound to this fragment and the hosting tab
     * activity.
     */
    @Override
    public AdapterView.OnItemClickListener createItemClickListener(CommonTabActivity activity) {
        // A new listener is made on each call, so calls share nothing.
        return new GatherItemClickListener(this, activity);
    }
}
