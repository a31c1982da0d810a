/*
 * Toggles a tapped organization in the selector's selectedRecords and keeps the list's checked
 * state matching it. Membership is tested with contains, so it depends on RewardRecord's equals.
 */
package com.lannezo.investment.modules.reward;

import android.view.View;
import android.widget.AdapterView;

import com.lannezo.investment.modules.reward.bean.RewardRecord;

/**
 * The item click listener
 */

class OrgSelectionItemClickListener implements AdapterView.OnItemClickListener {
    final ActOrganizationSelector activity;

    OrgSelectionItemClickListener(ActOrganizationSelector activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        RewardRecord selectedRecord = this.activity.adapter.getOrganization(position);

        // Add or remove check
        if (this.activity.selectedRecords.contains(selectedRecord)) {
            this.activity.selectedRecords.remove(selectedRecord);
            this.activity.listView.setItemChecked(position, false);
        } else {
            // Caps the selection at five: a sixth tap shows a toast and explicitly unchecks the
            // row, so the list shows no check for a record left out.
            if (this.activity.selectedRecords.size() == 5) {
                this.activity.showToast("最多选择5个");
                this.activity.listView.setItemChecked(position, false);
            } else {
                this.activity.listView.setItemChecked(position, true);
                this.activity.selectedRecords.add(selectedRecord);
            }
        }
    }
}
