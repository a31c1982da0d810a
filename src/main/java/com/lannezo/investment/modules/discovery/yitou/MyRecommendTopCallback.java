/*
 * Pins a row to the top of ActYitouMyRecommend. The product is saved under the token-keyed
 * pinned-item file and then moved to the top in the adapter. The delete paths remove that file
 * when row 0 is deleted.
 */
package com.lannezo.investment.modules.discovery.yitou;

import com.lannezo.investment.abs.App;
import com.lannezo.investment.modules.discovery.model.Product;
import com.beltador.common.util.FileStorage;

class MyRecommendTopCallback implements YitouFrontActionListener {

    final ActYitouMyRecommend recommend;

    MyRecommendTopCallback(ActYitouMyRecommend recommend) {
        this.recommend = recommend;
    }

    @Override
    public void onFrontClick(Product product, int position) {
        if (product == null || position < 0) return;

        FileStorage.writeObject(recommend, product, "my_yitou_top_position_bean" + App.getInstance().getToken());

        recommend.adapter.moveToTop(product);
    }
}
