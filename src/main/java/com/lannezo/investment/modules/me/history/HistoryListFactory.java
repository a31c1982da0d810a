package com.lannezo.investment.modules.me.history;

import android.widget.AdapterView;

import com.lannezo.investment.absproject.BaseListFragment;
import com.lannezo.investment.absproject.CommonTabActivity;

public class HistoryListFactory extends BaseListFragment {
    /**
     * Items open the detail page with a type chosen from the current tab.
     */
    @Override
    public AdapterView.OnItemClickListener createItemClickListener(CommonTabActivity activity) {
        return new HistoryItemClickListener2(this, activity);

    }
}
