/*
 * One listener class serves both choices: status picks which state ApiClient.updateDeliver sends
 * for detail.deliverId.
 */
package com.lannezo.investment.modules.collection;

import android.view.View;

import com.lannezo.investment.abs.ApiClient;
import com.lannezo.investment.data.InvestStatus;
import com.beltador.common.util.StringUtil;

/**
 * Takes up (FELLOW) or turns down (FAIL) the delivered project.
 */
class DecisionClickListener implements View.OnClickListener {
    final ActCollectionDetail detail;
    final InvestStatus status;

    DecisionClickListener(ActCollectionDetail detail, InvestStatus status) {
        this.detail = detail;
        this.status = status;
    }

    @Override
    public void onClick(View v) {
        // With no deliver id, no request is made and only a toast shows.
        if (StringUtil.isEmpty(detail.deliverId)) {
            detail.showToast("无法操作");
        } else {
            // Loading shows before the request, and DeliverUpdateCallback hides it on every
            // outcome.
            detail.showLoading();
            ApiClient.updateDeliver(status, detail.deliverId, new DeliverUpdateCallback(detail));
        }
    }
}
