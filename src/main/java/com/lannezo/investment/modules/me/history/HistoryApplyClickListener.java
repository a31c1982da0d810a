/*
 * The product is fixed when the listener is made, so a recycled row that shows another product
 * needs a new listener. The adapter's itemListener is read only at click time, so it may be set
 * after binding, but it must be set before the click or the click throws.
 */
package com.lannezo.investment.modules.me.history;

import android.view.View;

import com.lannezo.investment.modules.discovery.model.Product;

/**
 * Forwards an apply-button click to the adapter's listener with the product captured at construction.
 */
class HistoryApplyClickListener implements View.OnClickListener {
    final HistoryAdapter owner;
    final Product product;

    HistoryApplyClickListener(HistoryAdapter owner, Product record) {
        this.owner = owner;
        this.product = record;
    }

    @Override
    public void onClick(View v) {
        owner.itemListener.onItemSelected(product);
    }
}
