package com.lannezo.investment.modules.discovery.yitou;

import android.view.View;
import android.widget.AdapterView;

class SearchYitouItemClickListener implements AdapterView.OnItemClickListener {
    final ActSearchYitou activity;

    SearchYitouItemClickListener(ActSearchYitou activity) {
        this.activity = activity;
    }

    /**
     * The position indexes activity.resultAdapter directly, which is correct only while the list has no
     * header views.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ActYitouDetail.start(activity, activity.resultAdapter.getBean(position), 102);
    }
}
