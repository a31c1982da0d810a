package com.lannezo.investment.modules.discovery.yitou;

import com.lannezo.investment.modules.discovery.model.Product;

/**
 * Receives the product and position of a row's pin-to-top button.
 */
public interface YitouFrontActionListener {
    void onFrontClick(Product bean, int position);
}
