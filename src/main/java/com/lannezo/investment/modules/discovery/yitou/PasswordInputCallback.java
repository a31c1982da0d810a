/*
 * Passes the meeting id from detail.yitouBean and the entered code unchanged to checkPassword; no
 * length or content check happens here.
 */
package com.lannezo.investment.modules.discovery.yitou;

import com.lannezo.investment.utils.widget.InputCompleteListener;

/**
 * Runs when code entry completes. It sends the entered code with the meeting id through
 * checkPassword.
 */
class PasswordInputCallback implements InputCompleteListener {
    final ActYitouDetail detail;

    PasswordInputCallback(ActYitouDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onInputComplete(String inputCode) {
        detail.checkPassword(detail.yitouBean.getMeetingId(),inputCode);
    }
}
