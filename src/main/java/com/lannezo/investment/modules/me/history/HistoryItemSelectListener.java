/*
 * Callback contract that receives the Product record a user selected.
 */
package com.lannezo.investment.modules.me.history;

import com.lannezo.investment.modules.discovery.model.Product;

public interface HistoryItemSelectListener
{
    void onItemSelected(Product record);
}
