/*
 * Not-invest button on the detail screen: with no deliver id it only shows a toast; otherwise it
 * asks for confirmation, and NotInvestConfirmListener performs the update.
 */
package com.lannezo.investment.modules.me.collection;

import android.view.View;

import com.beltador.common.util.TextUtil;

class NotInvestClickListener implements View.OnClickListener {

    final ActCollectionDetail detail;

    NotInvestClickListener(ActCollectionDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        if (TextUtil.isEmpty(detail.deliverId)) {
            detail.showToast("无法操作");
        } else {
            detail.showConfirmDialog("确定不投资？", new NotInvestConfirmListener(this));
        }
    }
}
