/*
 * Handles the reply to deleting one of the user's entries on ActYitouMyRecommend; position is the
 * row the entry was shown at. On success the row leaves the adapter, and if it was row 0 the saved
 * pinned-item file for this token is deleted too. Failures show the message and hide the loading
 * indicator.
 */
package com.lannezo.investment.modules.discovery.yitou;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiResult;
import com.lannezo.investment.abs.App;
import com.lannezo.investment.utils.ToastUtils;
import com.beltador.common.util.FileStorage;

class MyRecommendDeleteCallback implements ApiCallback {

    final ActYitouMyRecommend recommend;
    final int position;

    MyRecommendDeleteCallback(ActYitouMyRecommend recommend, int position) {
        this.recommend = recommend;
        this.position = position;
    }

    @Override
    public void onResponse(String response) {
        recommend.hideLoading();
        ApiResult res = ApiResult.parse(response);

        if (res.success) {
            if (position == 0) {
                FileStorage.deleteFile(recommend, "my_yitou_top_position_bean" + App.getInstance().getToken());
            }
            recommend.adapter.removeItem(position);
            ToastUtils.showToast("删除成功");
        } else {
            onError(res.errorMessage);
        }
    }

    @Override
    public void onError(String error) {
        recommend.showMessage(error);
        recommend.hideLoading();
        // idle is set again so that scrolling can trigger a page load again.
        recommend.idle = true;
    }
}
