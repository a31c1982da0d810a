/*
 * Handles the reply to the project-detail request. On success it parses the product into
 * detail.project and four record arrays into the detail's list fields, then shows the records and
 * hides loading. An error or a failed result shows a toast, hides loading and finishes the screen.
 * A product that parses to null shows a toast and finishes without hiding loading.
 */
package com.lannezo.investment.modules;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiResult;
import com.lannezo.investment.absproject.DeliverProduct;

/**
 * 加载具体产品信息回调
 */
class ProjectResponseCallback implements ApiCallback {
    final ActProjectDetail detail;

    ProjectResponseCallback(ActProjectDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onError(String errorDesc) {
        detail.showToast(errorDesc);
        detail.hideLoading();
        detail.finish();
    }

    @Override
    public void onResponse(String responseString) {
        ApiResult result = ApiResult.parse(responseString);
        if (result.success) {
            detail.project = DeliverProduct.parse(result.data);
            if (detail.project == null) {
                detail.showToast("数据异常");
                detail.finish();
            } else {
                // A missing recordN key gives null, and fromJsonArray passes that null through
                // unchanged.
                detail.firstRecords = ProjectRecord.fromJsonArray(result.data.optJSONArray("record1"));
                detail.secondRecords = ProjectRecord.fromJsonArray(result.data.optJSONArray("record2"));
                detail.thirdRecords = ProjectRecord.fromJsonArray(result.data.optJSONArray("record3"));
                detail.fourthRecords = ProjectRecord.fromJsonArray(result.data.optJSONArray("record4"));

                // The four lists are set first so that this render sees them.
                detail.showRecords();
                detail.hideLoading();
            }
        } else {
            // A failed result reuses onError with the server's error message.
            onError(result.errorMessage);
        }
    }
}
