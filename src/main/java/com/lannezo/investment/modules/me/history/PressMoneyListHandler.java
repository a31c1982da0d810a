/*
 * Handles the press-money list fetch. On success it replaces the activity's items, rebinds the
 * adapter, scrolls to the top and hides the loading indicator. On any failure it hides the
 * indicator and shows the items already held again, without a toast.
 */
package com.lannezo.investment.modules.me.history;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiResult;
import com.lannezo.investment.modules.discovery.model.Product;

import java.util.List;

class PressMoneyListHandler implements ApiCallback {
    final ActMeYitouPressMoney activity;

    PressMoneyListHandler(ActMeYitouPressMoney activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String errorMessage) {
        activity.hideLoading();
        activity.updateList(activity.items);
    }

    @Override
    public void onResponse(String message) {
        ApiResult parser = ApiResult.parse(message);
        if (parser.success) {
            List<Product> list = Product.parseList(parser.data);
            // A null parse result is treated as a failure, so the previous list stays on screen.
            if (list == null) {
                onError("没有数据");
            } else {
                activity.items.clear();
                activity.items.addAll(list);
                activity.updateList(activity.items);
                activity.listView.setSelection(0);
                activity.hideLoading();
            }
        } else {
            onError(parser.errorMessage);
        }
    }
}
