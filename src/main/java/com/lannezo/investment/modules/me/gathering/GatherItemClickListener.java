/*
 * Row-click handler for the gather tabs: it looks up the clicked record in the fragment's adapter
 * and opens ActProjectDetail for that product's id, passing the fixed value 2 as the third
 * argument.
 */
package com.lannezo.investment.modules.me.gathering;

import android.view.View;
import android.widget.AdapterView;

import com.lannezo.investment.absproject.CommonTabActivity;
import com.lannezo.investment.absproject.ProductParser;
import com.lannezo.investment.modules.ActProjectDetail;

/**
 * ITEM点击跳转详情页面
 */

class GatherItemClickListener implements AdapterView.OnItemClickListener {

    final GatherTabFragment tabFragment;
    final CommonTabActivity activity;

    GatherItemClickListener(GatherTabFragment tabFragment, CommonTabActivity activity) {
        this.tabFragment = tabFragment;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the fragment's adapter, so it must match the rows the list
        // currently shows.
        ProductParser product = tabFragment.adapter.getRecord(position);
        ActProjectDetail.start(activity, product.productId, 2);
    }
}
