/*
 * Handles the server reply to an apply request on the detail screen. The reply is parsed with
 * ApiResult. On success the shared product bean and the screen's views are updated in place. A
 * transport error and a failed result both end in onError, which toasts and hides loading.
 */
package com.lannezo.investment.modules.discovery.yitou;

import android.app.Activity;

import com.lannezo.investment.R;
import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiResult;
import com.lannezo.investment.utils.ToastUtils;

class ApplyCallback implements ApiCallback {
    final ActYitouDetail detail;

    ApplyCallback(ActYitouDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onError(String error) {
        detail.showToast(error);
        detail.hideLoading();
    }

    @Override
    public void onResponse(String response) {
        detail.hideLoading();
        ApiResult result = ApiResult.parse(response);
        if (result.success) {
            ToastUtils.showToast("申请成功");
            // setResult lets a caller that started this screen for a result see RESULT_OK when it
            // finishes.
            detail.setResult(Activity.RESULT_OK);

            // The count is bumped locally rather than fetched again: 4 becomes 5, and the label
            // below then starts with 5.
            detail.yitouBean.interestCount = detail.yitouBean.getInterestCount() + 1;
            detail.yitouBean.setOffline(true);
            detail.attendText.setText(detail.yitouBean.getInterestCount() + "家机构有意向");

            // Live state -2 updates actionText. Every other state restyles statusButton in grey.
            // Both lose their click listener, so the same apply cannot be sent twice from them.
            if (detail.yitouBean.getLiveState() == -2) {
                detail.actionText.setText("已申请");
                detail.actionText.setOnClickListener(null);
            } else {
                detail.statusButton.setTextColor(detail.getResources().getColor(R.color.grey_1b));
                detail.statusButton.setText("已申请");
                detail.statusButton.setBackgroundResource(R.drawable.bg_yitou_apply);
                detail.statusButton.setOnClickListener(null);
            }
        } else {
            onError(result.errorMessage);
        }
    }
}
