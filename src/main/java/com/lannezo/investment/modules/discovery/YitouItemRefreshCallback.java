/*
 * Replaces the row at selectedIndex with the product fetched again and redraws the list. Errors
 * only reopen load-more and stop the swipe spinner.
 */
package com.lannezo.investment.modules.discovery;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiResult;
import com.lannezo.investment.modules.discovery.model.Product;

class YitouItemRefreshCallback implements ApiCallback {

    final YitouFragment fragment;

    YitouItemRefreshCallback(YitouFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String content) {
        fragment.canLoadMore = true;
        fragment.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onResponse(String content) {
        ApiResult result = ApiResult.parse(content);
        if (result.success) {
            Product product = Product.parseOne(result.data);
            // The bounds check covers a list that shrank since the click. For example,
            // selectedIndex 5 with 3 items skips the swap but still redraws.
            if (fragment.items != null && fragment.items.size() > fragment.selectedIndex) {
                fragment.items.remove(fragment.selectedIndex);
                fragment.items.add(fragment.selectedIndex, product);
            }
            fragment.applyItems(fragment.items);
        } else {
            onError(result.errorMessage);
        }
    }
}
