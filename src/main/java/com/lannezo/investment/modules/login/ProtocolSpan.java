/*
 * Styles and handles one clickable stretch of text on ActRegist; a click passes a fixed title to
 * showMessage.
 */
package com.lannezo.investment.modules.login;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lannezo.investment.R;

/**
 * The agreement title in the registration notice: shows the service agreement.
 */
class ProtocolSpan extends ClickableSpan {
    final ActRegist activity;

    ProtocolSpan(ActRegist activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        activity.showMessage("《星桥服务协议》");
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Overrides the default link look: the text takes the orange_main colour and loses the
        // underline ClickableSpan draws by default.
        ds.setColor(activity.getResources().getColor(R.color.orange_main));
        ds.setUnderlineText(false);
    }
}
