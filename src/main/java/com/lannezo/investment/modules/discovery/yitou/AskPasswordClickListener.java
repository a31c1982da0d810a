/*
 * Reads the meeting id from detail.yitouBean at click time and passes it to askForPassword.
 */
package com.lannezo.investment.modules.discovery.yitou;

import android.view.View;

/**
 * The password dialog's other choice: asks the product's owner for the meeting password.
 */
class AskPasswordClickListener implements View.OnClickListener {
    final ActYitouDetail detail;

    AskPasswordClickListener(ActYitouDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        detail.askForPassword(detail.yitouBean.getMeetingId());
    }
}
