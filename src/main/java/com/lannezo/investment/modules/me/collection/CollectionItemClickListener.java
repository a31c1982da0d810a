/*
 * Routes a tap in a collection list by the host's current tab index, reading the tapped
 * DeliverProduct from the fragment's adapter.
 */
package com.lannezo.investment.modules.me.collection;

import android.view.View;
import android.widget.AdapterView;

import com.lannezo.investment.absproject.CommonTabActivity;
import com.lannezo.investment.absproject.DeliverProduct;
import com.lannezo.investment.data.InvestStatus;
import com.lannezo.investment.modules.chat.ActChat;

class CollectionItemClickListener implements AdapterView.OnItemClickListener {

    final CollectionTabFragment tabFragment;
    final CommonTabActivity activity;

    CollectionItemClickListener(CollectionTabFragment tabFragment, CommonTabActivity activity) {
        this.tabFragment = tabFragment;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DeliverProduct record = tabFragment.adapter.getRecord(position);
        // Index 0 opens the chat with the FELLOW label and index 2 with the SUCCESS label; both
        // pass the record itself along with its deliver and group ids.
        if (activity.getCurrentTab() == 0) {
            ActChat.startProjectChat(activity, InvestStatus.FELLOW.getLabel(), record.deliverId, true, record, record.groupId);
        } else if (activity.getCurrentTab() == 1) {
            // Index 1 opens the detail with no ids and no action buttons.
            ActCollectionDetail
                    .startDetail(activity, tabFragment.adapter.getRecord(position).productId, false);
        } else if (activity.getCurrentTab() == 2){
            ActChat.startProjectChat(activity, InvestStatus.SUCCESS.getLabel(), record.deliverId, true, record, record.groupId);
        } else {
            // Any other index opens the detail with both ids and with buttons shown, so the
            // contact and not-invest actions are available.
            ActCollectionDetail
                    .startDetail(activity, record.deliverId, record.groupId, record.productId, true);
        }
    }

}
