package com.lannezo.investment.modules.chat;

import android.view.View;

import com.lannezo.investment.R;
import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiResult;
import com.lannezo.investment.absproject.DeliverState;
import com.lannezo.investment.data.InvestStatus;
import com.beltador.common.util.TextUtil;

/**
 * Stores the delivery status on the chat screen and decides whether the invest bar is shown.
 */
class ChatInfoCallback implements ApiCallback {
    final ActChat chat;

    ChatInfoCallback(ActChat chat) {
        this.chat = chat;
    }

    @Override
    public void onResponse(String response) {
        ApiResult result = ApiResult.parse(response);
        if (result.success) {
            DeliverState state = DeliverState.parseDetail(result.data);
            final String status = state.status;
            // Stored even when empty; InvestClickListener and SkipClickListener refuse to act
            // while it is empty.
            chat.deliverStatus = status;
            // An empty status leaves the bar's visibility as it was.
            if(!TextUtil.isEmpty(status)) {
                // The invest bar is shown only to a manager of a delivery in FELLOW status; any
                // other status hides it.
                if (status.equals(InvestStatus.FELLOW.getLabel()) && chat.isOwner) {
                    chat.bottomBar.setVisibility(View.VISIBLE);
                }else{
                    chat.bottomBar.setVisibility(View.GONE);
                }
            }
        } else {
            onError(result.errorMessage);
        }
    }

    @Override
    public void onError(String message) {

    }
}
