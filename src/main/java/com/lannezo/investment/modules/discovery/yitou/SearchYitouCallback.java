/*
 * Turns the product-search response into the result list that the search screen shows.
 */
package com.lannezo.investment.modules.discovery.yitou;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiResult;
import com.lannezo.investment.modules.discovery.model.Product;

import java.util.List;

/**
 * Transport errors and failed results both call showResults with null. The loading view is hidden
 * on every path.
 */
class SearchYitouCallback implements ApiCallback {
    final ActSearchYitou activity;

    SearchYitouCallback(ActSearchYitou activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String error) {
        activity.showResults(null);
        activity.hideLoading();
    }

    @Override
    public void onResponse(String response) {
        // Loading is hidden before parsing, so the indicator goes away even though a failed result
        // is later sent through onError, which hides it a second time.
        activity.hideLoading();
        ApiResult result = ApiResult.parse(response);
        if (result.success) {
            List list = Product.parseList(result.data);
            activity.showResults(list);
        } else {
            onError(result.errorMessage);
        }
    }
}
