package com.lannezo.investment.modules.collection;

import android.view.View;

import com.lannezo.investment.abs.ApiClient;
import com.lannezo.investment.data.InvestStatus;
import com.beltador.common.util.StringUtil;

/**
 * Takes the delivered project up: the delivery moves to FELLOW.
 */
class AcceptClickListener implements View.OnClickListener {
    final ActCollectionDetail detail;

    AcceptClickListener(ActCollectionDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        if (StringUtil.isEmpty(detail.deliverId)) {
            detail.showToast("无法操作");
        } else {
            detail.showLoading();
            ApiClient.updateDeliver(InvestStatus.FELLOW, detail.deliverId, new DeliverUpdateCallback(detail));
        }
    }
}
