package com.lannezo.investment.modules.reward;

import android.view.View;
import android.widget.AdapterView;

import com.lannezo.investment.modules.reward.bean.RewardRecord;

/**
 * Listener to handle list item click
 */

class SearchOrgItemClickListener implements AdapterView.OnItemClickListener {
    final ActSearchOrg activity;

    SearchOrgItemClickListener(ActSearchOrg activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes the adapter directly, and the tapped record opens in the organization
        // detail page.
        RewardRecord record = activity.adapter.getRecord(position);
        ActOrganizationDetail.openDetail(activity, record);
    }
}
