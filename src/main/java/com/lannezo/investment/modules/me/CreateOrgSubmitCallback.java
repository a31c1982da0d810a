/*
 * Handles the ApiClient.addVc reply for a new organisation. Success shows a notice dialog whose
 * button finishes ActCreateOrg through CreateOrgDialogDismissListener, and failure shows the
 * server message.
 */
package com.lannezo.investment.modules.me;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiResult;

class CreateOrgSubmitCallback implements ApiCallback {
    final CreateOrgClickListener createOrgListener;

    CreateOrgSubmitCallback(CreateOrgClickListener listener) {
        this.createOrgListener = listener;
    }

    @Override
    public void onError(String message) {
        this.createOrgListener.createOrg.showMessage(message);
        this.createOrgListener.createOrg.hideProgress();
    }

    @Override
    public void onResponse(String body) {
        ApiResult result = ApiResult.parse(body);
        if (result.success) {
            this.createOrgListener.createOrg.showDialog("提交审核成功，审核通过后我们会通过短信和邮件的方式通知您。", false,
                    new CreateOrgDialogDismissListener(this));
            // Progress is hidden after the dialog is shown, and the activity stays open until the
            // dialog button is pressed.
            this.createOrgListener.createOrg.hideProgress();
        } else {
            onError(result.errorMessage);
        }
    }
}
