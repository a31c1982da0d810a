/*
 * Row tap handler for the organisation list.
 */
package com.lannezo.investment.modules.reward;

import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the tapped organisation's detail.
 */
class ListItemClickListener implements AdapterView.OnItemClickListener {
    final RewardListFragment fragment;

    ListItemClickListener(RewardListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position is used directly as an index into the fragment's adapter, so the list must
        // have no header rows ahead of it.
        ActOrganizationDetail.openDetail(fragment.host, fragment.adapter.getRecord(position));
    }
}
