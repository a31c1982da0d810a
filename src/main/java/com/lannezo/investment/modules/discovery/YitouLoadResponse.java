/*
 * Handles page-1 results for requestList. It replaces items, sets hasMore from the page size, and
 * resets page, canLoadMore and the swipe spinner. Unlike YitouRefreshResponse it writes no cache
 * and does not scroll to the top.
 */
package com.lannezo.investment.modules.discovery;

import java.util.List;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiConfig;
import com.lannezo.investment.abs.ApiResult;
import com.lannezo.investment.modules.discovery.model.Product;

class YitouLoadResponse implements ApiCallback {

    final YitouFragment fragment;

    YitouLoadResponse(YitouFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String content) {
        fragment.canLoadMore = true;
        fragment.refreshLayout.setRefreshing(false);
        fragment.activity.hideLoading();
    }

    @Override
    public void onResponse(String content) {
        // Hidden before parsing, so the full-screen loading also goes away on the failure path
        // through onError.
        fragment.activity.hideLoading();
        ApiResult result = ApiResult.parse(content);
        if (result.success) {
            List<Product> list = Product.parseList(result.data);
            // A null parse result empties the list and shows the empty view rather than reporting
            // an error.
            if (list == null) {
                fragment.items.clear();
                fragment.applyItems(fragment.items);
                fragment.canLoadMore = true;
                fragment.refreshLayout.setRefreshing(false);
            } else {
                // A short page means nothing follows: a response with fewer than defaultCount
                // items clears hasMore, while a full page keeps load-more possible.
                if (list.size() < ApiConfig.defaultCount) {
                    fragment.hasMore = false;
                } else {
                    fragment.hasMore = true;
                }
                fragment.items.clear();
                fragment.items.addAll(list);
                fragment.applyItems(fragment.items);
                fragment.page = 1;
                fragment.canLoadMore = true;
                fragment.refreshLayout.setRefreshing(false);
            }
        } else {
            onError(result.errorMessage);
        }
    }
}
