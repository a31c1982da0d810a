/*
 * Item-select hook for the press-money adapter: for a non-null product it calls loadByKey with the
 * product id, which sends the press request and then refreshes the list.
 */
package com.lannezo.investment.modules.me.history;

import com.lannezo.investment.modules.discovery.model.Product;

class PressMoneyItemListener implements HistoryItemSelectListener {
    final ActMeYitouPressMoney activity;

    PressMoneyItemListener(ActMeYitouPressMoney activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(Product product) {
        if (product != null) {
            activity.loadByKey(product.getProductId());
        }
    }
}
