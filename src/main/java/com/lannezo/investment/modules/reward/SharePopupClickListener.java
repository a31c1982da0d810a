/*
 * Routes clicks in the share popup by view id: the two WeChat options start sharing through the
 * detail activity and close the popup, while the backdrop and cancel button only close it. Any
 * other id is ignored.
 */
package com.lannezo.investment.modules.reward;

import android.view.View;

import com.lannezo.investment.R;

/**
 * Listener for the popup
 */

class SharePopupClickListener implements View.OnClickListener {
    final SharePopupWindow popup;
    final ActOrganizationDetail activity;

    SharePopupClickListener(SharePopupWindow popup, ActOrganizationDetail activity) {
        this.popup = popup;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.popup_share_fl:
                popup.dismiss();
                break;
            case R.id.popup_share_wechat_friend:
                // Uses the popup's activity rather than this listener's own field;
                // SharePopupWindow sets both to the same ActOrganizationDetail.
                popup.activity.shareWechat();
                popup.dismiss();
                break;
            case R.id.popup_share_wechat_timeline:
                popup.activity.shareMoments();
                popup.dismiss();
                break;
            case R.id.popup_share_cancel:
                popup.dismiss();
                break;
        }
    }
}
