/*
 * Handles the product-list reply for ActMeYitouOffline. On success it totals every product's
 * request count and stores a flag and the total in preferences, under keys suffixed with the
 * current token. It then replaces the activity's records, redraws, scrolls to the top and hides
 * loading. Errors or a null parse redisplay the previously loaded records.
 */
package com.lannezo.investment.modules.me.rsmeeting;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiResult;
import com.lannezo.investment.abs.App;
import com.lannezo.investment.modules.discovery.model.Product;
import com.beltador.common.store.PreferenceHelper;

import java.util.List;

class OfflineMeetingCallback implements ApiCallback {
    final ActMeYitouOffline owner;

    OfflineMeetingCallback(ActMeYitouOffline owner) {
        this.owner = owner;
    }

    @Override
    public void onError(String message) {
        // The message is ignored; the old list stays on screen.
        owner.hideLoading();
        owner.showRecords(owner.records);
    }

    @Override
    public void onResponse(String response) {
        ApiResult result = ApiResult.parse(response);
        if (result.success) {
            List records = Product.parseList(result.data);
            // A null parse result takes the error path; its message is discarded.
            if (records == null) {
                onError("没有数据");
                return;
            }
            //用于判断是否有待办事项
            int count = 0;
            for (int i=0;i<records.size();i++){
                Product product = (Product) records.get(i);
                count += product.getRequestCount();
            }
            if(count == 0){
                // The flag is false only when the sum is exactly zero; for example, counts 2 and 0
                // store true and 2.
                PreferenceHelper.getInstance().putBoolean("need_meeting_offline_point" + App.getInstance().getToken(), false);
            }else {
                PreferenceHelper.getInstance().putBoolean("need_meeting_offline_point" + App.getInstance().getToken(), true);
            }
            PreferenceHelper.getInstance().putInt("need_meeting_offline_point_num" + App.getInstance().getToken(), count);
            owner.records.clear();
            owner.records.addAll(records);
            owner.showRecords(owner.records);
            owner.listView.setSelection(0);
            owner.hideLoading();

        } else {
            onError(result.errorMessage);
        }
    }
}
