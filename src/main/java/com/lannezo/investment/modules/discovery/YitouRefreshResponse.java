/*
 * Handles page-1 results for reload, which keeps the current keyword and filters. On success it
 * replaces items, scrolls to the top and resets page and canLoadMore. It saves the list to the
 * category's cache file only when no keyword or filter is set. Failures and null results empty the
 * list.
 */
package com.lannezo.investment.modules.discovery;

import java.util.List;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiConfig;
import com.lannezo.investment.abs.ApiResult;
import com.lannezo.investment.modules.discovery.model.Product;
import com.beltador.common.util.EmptyUtils;
import com.beltador.common.util.FileStorage;
import com.beltador.common.util.TextUtil;

class YitouRefreshResponse implements ApiCallback {

    final YitouFragment fragment;

    YitouRefreshResponse(YitouFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String content) {
        // Any failure empties the list, so rows from an earlier query are not left under the new
        // keyword or filter.
        fragment.items.clear();
        fragment.applyItems(fragment.items);
        fragment.activity.hideLoading();
        fragment.canLoadMore = true;
    }

    @Override
    public void onResponse(String content) {
        ApiResult result = ApiResult.parse(content);
        if (result.success) {
            List<Product> list = Product.parseList(result.data);
            if (list == null) {
                // A null parse result goes through onError, so the list is cleared and the empty
                // view shown.
                onError("没有数据");
            } else {
                // only the unfiltered list is cached
                if (TextUtil.isEmpty(fragment.keyword) && EmptyUtils.isEmpty(fragment.area)
                        && EmptyUtils.isEmpty(fragment.fields) && EmptyUtils.isEmpty(fragment.stage)) {
                    // The file name ends in the category, matching the name loadCache reads, so
                    // each tab keeps its own saved list.
                    FileStorage.writeObject(fragment.getActivity(), list, "file_last_yitou_list" + fragment.category);
                }
                // For example, a response with defaultCount items keeps hasMore true, and one with
                // a single item fewer clears it.
                if (list.size() < ApiConfig.defaultCount) {
                    fragment.hasMore = false;
                } else {
                    fragment.hasMore = true;
                }
                fragment.items.clear();
                fragment.items.addAll(list);
                fragment.applyItems(fragment.items);
                // Jumps to the first row because the whole list was replaced by a new page 1.
                fragment.listView.setSelection(0);
                fragment.page = 1;
                fragment.activity.hideLoading();
                fragment.canLoadMore = true;
            }
        } else {
            onError(result.errorMessage);
        }
    }
}
