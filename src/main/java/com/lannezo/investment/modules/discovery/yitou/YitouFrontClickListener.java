package com.lannezo.investment.modules.discovery.yitou;

import android.view.View;

import com.lannezo.investment.modules.discovery.model.Product;

/**
 * Forwards a pin-to-top click with the bean and position captured at bind time. It reads
 * adapter.frontListener when clicked.
 */
class YitouFrontClickListener implements View.OnClickListener {
    final YitouSlideAdapter adapter;
    final Product bean;
    final int position;

    YitouFrontClickListener(YitouSlideAdapter adapter, Product bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.frontListener.onFrontClick(bean, position);
    }
}
