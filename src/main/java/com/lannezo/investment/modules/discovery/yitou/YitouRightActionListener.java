/*
 * Callback for a row's right-side button, given the row's product and position.
 */
package com.lannezo.investment.modules.discovery.yitou;

import com.lannezo.investment.modules.discovery.model.Product;

public interface YitouRightActionListener {
    void onRightClick(Product bean, int position);
}
