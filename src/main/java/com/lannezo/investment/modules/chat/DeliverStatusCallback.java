package com.lannezo.investment.modules.chat;

import com.easemob.chat.EMConversation;
import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiResult;
import com.lannezo.investment.absproject.DeliverState;
import com.lannezo.investment.data.InvestStatus;
import com.lannezo.investment.modules.me.collection.ActCollectionDetail;
import com.beltador.common.util.TextUtil;

/**
 * Handles the delivery-status reply for a group conversation and opens the screen that matches the
 * status and the caller's role.
 */
class DeliverStatusCallback implements ApiCallback {
    final ChatDeliverQuery parent;
    final boolean isOwner;
    final DeliverInfo info;
    final String userName;
    final EMConversation conversation;

    DeliverStatusCallback(ChatDeliverQuery parent, boolean isOwner, DeliverInfo info, String userName, EMConversation conversation) {
        this.parent = parent;
        this.isOwner = isOwner;
        this.info = info;
        this.userName = userName;
        this.conversation = conversation;
    }

    @Override
    public void onResponse(String response) {
        final ApiResult ret = ApiResult.parse(response);
        if (ret.success) {
            final DeliverState deliverState = DeliverState.parse(ret.data);
            final String status = deliverState.status;
            // An empty status cannot be routed to any screen, so the progress is closed here and
            // the method returns before anything is opened.
            if (TextUtil.isEmpty(status)) {
                parent.fragment.frame.dismissProgress();
                parent.fragment.frame.showToast("获取投递状态失败");
                return;
            }
            // A caller who does not manage the group always opens screens with the false flag.
            if(!isOwner) {
                if(status.equals(InvestStatus.UNREAD.getLabel())) {
                    ActCollectionDetail.startDetail(parent.fragment.frame, info.deliverId, userName, info.product.productId, false);
                } else if(status.equals(InvestStatus.FAIL.getLabel())) {
                    // A failed delivery ends in the detail screen rather than the chat, so its
                    // messages are marked read first.
                    conversation.markAllMessagesAsRead();
                    ActCollectionDetail.startDetail(parent.fragment.frame, info.deliverId, userName, info.product.productId, false);
                } else {
                    ActChat.startGroupChat(parent.fragment.frame, status, info.deliverId, false, info.product, userName);
                }
            } else {
                //判断状态
                if(status.equals(InvestStatus.UNREAD.getLabel())) {
                    // Only an unread delivery opened by a manager passes true to the detail
                    // screen; a failed one passes false for both roles.
                    ActCollectionDetail.startDetail(parent.fragment.frame, info.deliverId, userName, info.product.productId, true);
                } else if(status.equals(InvestStatus.FAIL.getLabel())) {
                    conversation.markAllMessagesAsRead();
                    ActCollectionDetail.startDetail(parent.fragment.frame, info.deliverId, userName, info.product.productId, false);
                } else {
                    ActChat.startGroupChat(parent.fragment.frame, status, info.deliverId, true, info.product, userName);
                }
            }
            // Reached only after one of the screens was started; the early return above closes the
            // progress itself.
            parent.fragment.frame.dismissProgress();
        } else {
            // Failure replies go through onError so the progress is closed on every path.
            onError(ret.errorMessage);
        }
    }

    @Override
    public void onError(String message) {
        parent.fragment.frame.dismissProgress();
        parent.fragment.frame.showToast(message+",请重试！");
    }
}
