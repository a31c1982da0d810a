package com.lannezo.investment.modules.discovery;

import android.view.View;

class ShowPopupClickListener implements View.OnClickListener {
    final ActTucaoDetail activity;

    ShowPopupClickListener(ActTucaoDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Gravity 80 is BOTTOM, so the popup sits 100 px above the bottom edge.
        this.activity.sharePopup.showAtLocation(this.activity.rootLayout, 80, 0, 100);
    }
}
