/*
 * Button listener for the thank-you dialog shown by FeedBackSubmitCallback. Pressing any button
 * finishes ActFeedBack, which it reaches through the callback.
 */
package com.lannezo.investment.modules.me;

import android.content.DialogInterface;

class FeedBackDialogDismissListener implements DialogInterface.OnClickListener {
    final FeedBackSubmitCallback responseHandler;

    FeedBackDialogDismissListener(FeedBackSubmitCallback listener) {
        this.responseHandler = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.responseHandler.feedBack.finish();
    }
}
