/*
 * Handles the project detail reply for ActCollectionDetail. On success it parses data into
 * detail.project, shows it and hides loading.
 */
package com.lannezo.investment.modules.collection;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiResult;
import com.lannezo.investment.absproject.ProjectDetail;

/**
 * Shows the loaded project; any failure closes the screen, since there is nothing to show.
 */
class ProjectDetailCallback implements ApiCallback {
    final ActCollectionDetail detail;

    ProjectDetailCallback(ActCollectionDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onError(String error) {
        // Toasts, hides loading and finishes, in that order; a failed result from onResponse lands
        // here too.
        detail.showToast(error);
        detail.hideLoading();
        detail.finish();
    }

    @Override
    public void onResponse(String response) {
        ApiResult result = ApiResult.parse(response);
        if (result.success) {
            // Assigned first so that showProjectInfo, and later ProjectPhotoClickListener, find
            // the loaded project.
            detail.project = ProjectDetail.parse(result.data);
            detail.showProjectInfo();
            detail.hideLoading();
        } else {
            onError(result.errorMessage);
        }
    }
}
