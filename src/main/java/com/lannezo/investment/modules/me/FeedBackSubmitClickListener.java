/*
 * Reads ActFeedBack's text field on each click. Empty text shows a dialog and sends nothing;
 * otherwise progress is shown and ApiClient.feedback sends the text exactly as read, with
 * FeedBackSubmitCallback handling the reply.
 */
package com.lannezo.investment.modules.me;

import android.view.View;

import com.lannezo.investment.abs.ApiClient;
import com.beltador.common.util.TextUtil;

/**
 * Sends the feedback text; empty text is refused.
 */
class FeedBackSubmitClickListener implements View.OnClickListener {
    final ActFeedBack feedBack;

    FeedBackSubmitClickListener(ActFeedBack activity) {
        this.feedBack = activity;
    }

    @Override
    public void onClick(View v) {
        String content = feedBack.contentView.getText().toString();
        if (TextUtil.isEmpty(content)) {
            feedBack.showMessage("请输入反馈内容");
            return;
        }
        feedBack.showProgress();
        ApiClient.feedback(content, new FeedBackSubmitCallback(feedBack));
    }
}
