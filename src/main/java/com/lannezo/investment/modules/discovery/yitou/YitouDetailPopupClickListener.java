package com.lannezo.investment.modules.discovery.yitou;

import android.view.Gravity;
import android.view.View;

class YitouDetailPopupClickListener implements View.OnClickListener {
    final ActYitouDetail activity;

    YitouDetailPopupClickListener(ActYitouDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Shows the popup at the bottom of headerLayout, offset 100 px upward.
        activity.sharePopup.showAtLocation(activity.headerLayout, Gravity.BOTTOM, 0, 100);
    }
}
