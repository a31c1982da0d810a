/*
 * After any round grid item click, rewrites the rounds text as the comma-joined codes of all
 * checked rounds.
 */
package com.lannezo.investment.utils.widget;

import android.view.View;
import android.widget.AdapterView;

/**
 * MultiFilterView 轮次 GridView 的 item 点击监听器
 */
class RoundsItemClickListener implements AdapterView.OnItemClickListener {

    final MultiFilterView filterView;

    RoundsItemClickListener(MultiFilterView filterView) {
        this.filterView = filterView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The position is unused; the text is rebuilt from the grid's checked positions as they
        // stand.
        filterView.roundsText.setText(filterView.joinCheckedItems(filterView.roundsGrid));
    }
}
