/*
 * Replaces the list on ActYitouMyRecommend with the first page from the server. Unlike the
 * load-more callback, it clears items first, scrolls back to row 0 and resets page to 1, so the
 * next scroll load continues after the first page. It does not touch the swipe refresh spinner.
 */
package com.lannezo.investment.modules.discovery.yitou;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiConfig;
import com.lannezo.investment.abs.ApiResult;
import com.lannezo.investment.modules.discovery.model.Product;

import java.util.List;

class MyRecommendRefreshCallback implements ApiCallback {

    final ActYitouMyRecommend recommend;

    MyRecommendRefreshCallback(ActYitouMyRecommend recommend) {
        this.recommend = recommend;
    }

    @Override
    public void onResponse(String response) {
        ApiResult res = ApiResult.parse(response);

        if (res.success) {
            List<Product> newList = Product.parseList(res.data);
            if (newList != null) {
                if (newList.size() < ApiConfig.defaultCount) {
                    recommend.pagingEnabled = false;
                } else {
                    recommend.pagingEnabled = true;
                }
                recommend.items.clear();
                recommend.items.addAll(newList);
                ActYitouMyRecommend.showList(recommend, recommend.items);
                recommend.listView.setSelection(0);
                // For example, after a refresh page is 1, and one full page appended by
                // MyRecommendLoadMoreCallback makes it 2.
                recommend.page = 1;
                recommend.hideLoading();
                recommend.idle = true;
            } else {
                onError("没有数据");
            }
        } else {
            onError(res.errorMessage);
        }
    }

    @Override
    public void onError(String error) {
        recommend.showMessage(error);
        recommend.hideLoading();
        // On failure the current items are shown again, and idle is set again for the next
        // scroll.
        ActYitouMyRecommend.showList(recommend, recommend.items);
        recommend.idle = true;
    }
}
