/*
 * Receives the project load started by ActCollectionDetail.loadProject; any error shows a toast
 * and closes the screen, since it has nothing to display.
 */
package com.lannezo.investment.modules.me.collection;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiResult;
import com.lannezo.investment.absproject.ProjectDetail;

class DetailLoadCallback implements ApiCallback {
    final ActCollectionDetail detail;

    DetailLoadCallback(ActCollectionDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onError(String error) {
        detail.showToast(error);
        detail.hideLoading();
        detail.finish();
    }

    @Override
    public void onResponse(String response) {
        ApiResult result = ApiResult.parse(response);
        if (result.success) {
            detail.project = ProjectDetail.parse(result.data);
            // A successful reply whose data does not parse into a project also closes the screen.
            // Otherwise bindProject runs before the loader is hidden.
            if (detail.project == null) {
                detail.showToast("数据异常");
                detail.finish();
            } else {
                detail.bindProject();
                detail.hideLoading();
            }
        } else {
            onError(result.errorMessage);
        }
    }
}
