/*
 * Opens the detail screen for a clicked product and remembers which row it was, so the fragment
 * can refresh that row later.
 */
package com.lannezo.investment.modules.discovery;

import android.view.View;
import android.widget.AdapterView;

import com.lannezo.investment.modules.discovery.yitou.ActYitouDetail;

class YitouItemClickListener implements AdapterView.OnItemClickListener {

    final YitouFragment fragment;

    YitouItemClickListener(YitouFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position,
                            long id) {
        // Stored before the screen starts, because refreshItem reads them when the result 102
        // comes back.
        fragment.selectedIndex = position;
        fragment.selectedId = fragment.yitouAdapter.getBean(position).getProductId();
        ActYitouDetail.start(fragment.activity, fragment.yitouAdapter.getBean(position), 102);
    }

}
