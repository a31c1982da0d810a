/*
 * Handles the reply to the ApiClient.isVc check started from the Me screen's collection entry. The
 * progress indicator is hidden first. A successful reply then opens ActCollection, and a failed
 * one shows the server's error message as a toast.
 */
package com.lannezo.investment.modules.me;

import android.content.Intent;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiResult;
import com.lannezo.investment.abs.SlidingFinishBaseActivity;
import com.lannezo.investment.modules.me.collection.ActCollection;

class CollectionCallback implements ApiCallback {
    final CollectionClickListener clickHandler;

    CollectionCallback(CollectionClickListener clickHandler) {
        this.clickHandler = clickHandler;
    }

    @Override
    public void onError(String message) {
        clickHandler.fragment.activity.hideProgress();
        clickHandler.fragment.activity.showToast("" + message);
    }

    @Override
    public void onResponse(String body) {
        ApiResult result = ApiResult.parse(body);
        // Hidden before branching so both branches start with it off; onError repeats the call on
        // failure.
        clickHandler.fragment.activity.hideProgress();
        if (result.success) {
            // 跳转到我的收集项目界面
            SlidingFinishBaseActivity.launch(clickHandler.fragment.activity,
                    new Intent(clickHandler.fragment.activity, ActCollection.class));
        } else {
            onError(result.errorMessage);
        }
    }
}
