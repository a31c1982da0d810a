/*
 * Opens the people screen for the tapped product with its product id and request code 100, so
 * ActMeYitouOffline reloads when that screen returns RESULT_OK.
 */
package com.lannezo.investment.modules.me.rsmeeting;

import android.view.View;
import android.widget.AdapterView;

import com.lannezo.investment.modules.discovery.model.Product;

class OfflineMeetingClickListener implements AdapterView.OnItemClickListener {
    final ActMeYitouOffline owner;

    OfflineMeetingClickListener(ActMeYitouOffline owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Product record = (Product) parent.getItemAtPosition(position);
        // Null rows are ignored.
        if (record != null) {
            ActMeYitouOfflinePeople.startForResult(owner, record.getProductId(), 100);
        }
    }
}
