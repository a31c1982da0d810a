/*
 * Opens a tapped row in ActAddYitou with that row's Product. Local-only entries, marked by
 * productId "-1", are also kept in recommend.selectedBean and use request code 101 instead of 100.
 */
package com.lannezo.investment.modules.discovery.yitou;

import android.view.View;
import android.widget.AdapterView;

import com.lannezo.investment.modules.discovery.model.Product;

class MyRecommendItemClickListener implements AdapterView.OnItemClickListener {

    final ActYitouMyRecommend recommend;

    MyRecommendItemClickListener(ActYitouMyRecommend recommend) {
        this.recommend = recommend;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Product item = (Product)parent.getItemAtPosition(position);
        if (item == null) return;

        if ("-1".equals(item.getProductId())) {
            recommend.selectedBean = item;
            ActAddYitou.start(recommend, 1, item, 101);
        } else {
            ActAddYitou.start(recommend, 1, item, 100);
        }
    }
}
