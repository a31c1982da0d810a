/*
 * Handles clicks in TucaoDetailPopup. The two share buttons call the detail screen's share methods
 * and then close the popup; cancel and the backdrop only close it.
 */
package com.lannezo.investment.modules.discovery;

import android.view.View;

import com.lannezo.investment.R;

class TucaoDetailPopupListener implements View.OnClickListener {

    final TucaoDetailPopup popup;
    final ActTucaoDetail detail;

    TucaoDetailPopupListener(TucaoDetailPopup popup, ActTucaoDetail detail) {
        this.popup = popup;
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnTucao:
                // Goes through popup.detail, which holds the same ActTucaoDetail passed to this
                // listener's constructor.
                popup.detail.shareToWechat();
                popup.dismiss();
                break;
            case R.id.btnJubao:
                popup.detail.shareToMoments();
                popup.dismiss();
                break;
            case R.id.btnCancle:
                popup.dismiss();
                break;
            case R.id.framePopup:
                popup.dismiss();
                break;
            // Other ids do nothing, and the popup stays open.
            default:
                break;
        }
    }
}
