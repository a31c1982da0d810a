/*
 * Appends the next page to items, advances page and sets hasMore from the page size. Failures and
 * null results hide the indicator and reopen load-more at once, while success delays that through
 * YitouMoreDelayTask.
 */
package com.lannezo.investment.modules.discovery;

import android.view.View;

import java.util.List;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiConfig;
import com.lannezo.investment.abs.ApiResult;
import com.lannezo.investment.modules.discovery.model.Product;

class YitouMoreResponse implements ApiCallback {

    final YitouFragment fragment;

    YitouMoreResponse(YitouFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String content) {
        // Reopens load-more without changing page, so the next scroll to the bottom asks for the
        // same page number again.
        fragment.loadingView.setVisibility(View.GONE);
        fragment.canLoadMore = true;
    }

    @Override
    public void onResponse(String content) {
        ApiResult result = ApiResult.parse(content);
        if (result.success) {
            List<Product> list = Product.parseList(result.data);
            if (list == null) {
                // The text is passed but onError does not show it; only the indicator and the flag
                // are reset.
                onError("没有数据");
            } else {
                if (list.size() < ApiConfig.defaultCount) {
                    fragment.hasMore = false;
                } else {
                    fragment.hasMore = true;
                }
                fragment.items.addAll(list);
                fragment.applyItems(fragment.items);
                // Raised only after a successful append. For example, page 2 becomes 3, so the
                // next loadMore asks for page 4.
                fragment.page++;
                // The indicator stays visible and canLoadMore stays false for 500 ms.
                // YitouMoreDelayTask then hides the indicator and allows the next load-more.
                fragment.loadingView.postDelayed(new YitouMoreDelayTask(this), 500);
            }
        } else {
            onError(result.errorMessage);
        }
    }
}
