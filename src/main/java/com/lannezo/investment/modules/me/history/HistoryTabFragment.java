/*
 * Supplies BaseListFragment with HistoryTabItemClickListener, which reads this fragment's adapter
 * and the host's current tab when an item is clicked.
 */
package com.lannezo.investment.modules.me.history;

import android.widget.AdapterView;

import com.lannezo.investment.absproject.BaseListFragment;
import com.lannezo.investment.absproject.CommonTabActivity;

public class HistoryTabFragment extends BaseListFragment {
    /**
     * Items open the detail page with a type chosen from the current tab.
     */
    @Override
    public AdapterView.OnItemClickListener createItemClickListener(CommonTabActivity activity) {
        return new HistoryTabItemClickListener(this, activity);

    }
}
