/*
 * Appends the next page of the user's entries to ActYitouMyRecommend after a scroll-triggered
 * load. A success adds the parsed products to items, redraws the list and advances page. A
 * failure, including a list that cannot be parsed, goes to onError. idle is set again in both
 * paths, on success only after 500 ms through LoadMoreDelayTask, so the scroll listener cannot
 * start another request in the meantime.
 */
package com.lannezo.investment.modules.discovery.yitou;

import android.view.View;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiConfig;
import com.lannezo.investment.abs.ApiResult;
import com.lannezo.investment.modules.discovery.model.Product;

import java.util.List;

class MyRecommendLoadMoreCallback implements ApiCallback {

    final ActYitouMyRecommend recommend;

    MyRecommendLoadMoreCallback(ActYitouMyRecommend recommend) {
        this.recommend = recommend;
    }

    @Override
    public void onResponse(String response) {
        ApiResult res = ApiResult.parse(response);

        if (res.success) {
            List<Product> newList = Product.parseList(res.data);
            if (newList != null) {
                // A page shorter than ApiConfig.defaultCount is taken as the end of the list, so
                // paging stops; a full page keeps it on.
                if (newList.size() < ApiConfig.defaultCount) {
                    recommend.pagingEnabled = false;
                } else {
                    recommend.pagingEnabled = true;
                }

                recommend.items.addAll(newList);
                ActYitouMyRecommend.showList(recommend, recommend.items);
                recommend.page += 1;
                // hide the loading footer after a short delay
                recommend.loadingView.postDelayed(new LoadMoreDelayTask(this), 500);
            } else {
                onError("没有数据");
            }
        } else {
            onError(res.errorMessage);
        }
    }

    /**
     * On error the footer hides at once and idle is set again. page is left unchanged.
     */
    @Override
    public void onError(String error) {
        recommend.showMessage(error);
        recommend.loadingView.setVisibility(View.GONE);
        recommend.idle = true;
    }
}
