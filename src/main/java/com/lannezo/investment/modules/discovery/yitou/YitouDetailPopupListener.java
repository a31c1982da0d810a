/*
 * Routes clicks in YitouDetailPopup by view id. option1 calls shareToWechat and option2 calls
 * shareToMoments on the detail activity, and each then closes the popup. cancel and the mask layer
 * only close it, and any other id does nothing.
 */
package com.lannezo.investment.modules.discovery.yitou;

import android.view.View;

import com.lannezo.investment.R;

class YitouDetailPopupListener implements View.OnClickListener {

    final YitouDetailPopup popup;
    final ActYitouDetail detail;

    YitouDetailPopupListener(YitouDetailPopup popup, ActYitouDetail detail) {
        this.popup = popup;
        this.detail = detail;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.option1:
                popup.detail.shareToWechat();
                popup.dismiss();
                break;
            case R.id.option2:
                popup.detail.shareToMoments();
                popup.dismiss();
                break;
            case R.id.cancel:
            case R.id.mask_layer:
                popup.dismiss();
                break;
            default:
                break;
        }

    }
}
