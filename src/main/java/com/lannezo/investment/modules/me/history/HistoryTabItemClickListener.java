/*
 * Opens ActProjectDetail for the clicked history item. The record comes from the fragment's
 * adapter at the clicked position. The type comes from the host activity's current tab, read at
 * click time rather than when the listener is made.
 */
package com.lannezo.investment.modules.me.history;

import android.view.View;
import android.widget.AdapterView;

import com.lannezo.investment.absproject.CommonTabActivity;
import com.lannezo.investment.absproject.ProductParser;
import com.lannezo.investment.modules.ActProjectDetail;

/**
 * 跳转至当前详细页面
 */
class HistoryTabItemClickListener implements AdapterView.OnItemClickListener {

    final HistoryTabFragment tabFragment;
    final CommonTabActivity activity;

    HistoryTabItemClickListener(HistoryTabFragment tabFragment, CommonTabActivity activity) {
        this.tabFragment = tabFragment;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tab 0 (沟通中) maps to type 1 and tab 2 (已拒绝) maps to type 3. Any other tab, including 1
        // (未查看), keeps type 0.
        int tab = activity.getCurrentTab();
        int type = 0;
        switch (tab) {
            case 0:
                type = 1;
                break;
            case 2:
                type = 3;
                break;
        }
        // For example, a click on row 3 while tab 2 is showing opens that record's productId with
        // type 3.
        ProductParser product = tabFragment.adapter.getRecord(position);
        ActProjectDetail.start(activity, product.productId, type);
    }
}
