/*
 * Replaces the user's entries on ActYitouMyRecommend with a fresh first page and stops the swipe
 * refresh spinner, on failure as well as on success. On success items are cleared before the new
 * products are added, page goes back to 1 and idle is set, so the next scroll load asks for the
 * page after the first. It differs from MyRecommendRefreshCallback in stopping the spinner and in
 * not moving the list to row 0.
 */
package com.lannezo.investment.modules.discovery.yitou;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiConfig;
import com.lannezo.investment.abs.ApiResult;
import com.lannezo.investment.modules.discovery.model.Product;

import java.util.List;

class MyRecommendReloadCallback implements ApiCallback {

    final ActYitouMyRecommend recommend;

    MyRecommendReloadCallback(ActYitouMyRecommend recommend) {
        this.recommend = recommend;
    }

    @Override
    public void onResponse(String response) {
        ApiResult res = ApiResult.parse(response);
        if (res.success) {
            List<Product> newList = Product.parseList(res.data);
            if (newList != null) {
                // A reply with fewer than ApiConfig.defaultCount products turns paging off, so the
                // scroll listener will not ask for more.
                if (newList.size() < ApiConfig.defaultCount) {
                    recommend.pagingEnabled = false;
                } else {
                    recommend.pagingEnabled = true;
                }
                recommend.items.clear();
                recommend.items.addAll(newList);
                ActYitouMyRecommend.showList(recommend, recommend.items);
                recommend.page = 1;
                recommend.hideLoading();
                recommend.idle = true;
                recommend.refreshLayout.setRefreshing(false);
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
        // The refresh spinner is stopped on failure too, and idle is set again so scrolling can
        // request pages.
        recommend.idle = true;
        recommend.refreshLayout.setRefreshing(false);
    }
}
