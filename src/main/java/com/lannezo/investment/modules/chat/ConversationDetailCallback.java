package com.lannezo.investment.modules.chat;

import com.easemob.chat.EMConversation;
import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiResult;
import com.lannezo.investment.absproject.DeliverState;
import com.lannezo.investment.data.InvestStatus;
import com.lannezo.investment.modules.me.collection.ActCollectionDetail;
import com.beltador.common.util.TextUtil;

/**
 * Routes a group conversation by its fetched delivery status and role. Unlike
 * DeliverStatusCallback, it also checks for a missing state and copies the stage onto the product
 * before opening a screen.
 */
class ConversationDetailCallback implements ApiCallback {
    final ConversationItemClickListener parent;
    final DeliverInfo info;
    final boolean isOwner;
    final String userName;
    final EMConversation conversation;

    ConversationDetailCallback(ConversationItemClickListener parent, DeliverInfo info, boolean isOwner, String userName, EMConversation conversation) {
        this.parent = parent;
        this.info = info;
        this.isOwner = isOwner;
        this.userName = userName;
        this.conversation = conversation;
    }

    @Override
    public void onResponse(String response) {
        final ApiResult ret = ApiResult.parse(response);
        if (ret.success) {
            final DeliverState deliverState = DeliverState.parse(ret.data);
            // A missing state and an empty status both close the progress, show a toast and return
            // without opening a screen.
            if(deliverState==null){
                parent.fragment.frame.dismissProgress();
                parent.fragment.frame.showToast("获取投递状态失败");
                return;
            }
            final String status = deliverState.status;
            if (TextUtil.isEmpty(status)) {
                parent.fragment.frame.dismissProgress();
                parent.fragment.frame.showToast("获取投递状态失败");
                return;
            }

            // The stage is written into the shared product so the screen opened below receives the
            // current stage.
            info.product.stage = deliverState.stage;

            // A caller who does not manage the group always opens screens with the false flag.
            if (!isOwner) {
                if (status.equals(InvestStatus.UNREAD.getLabel())) {
                    ActCollectionDetail.startDetail(parent.fragment.frame, info.deliverId, userName, info.product.productId, false);
                } else if (status.equals(InvestStatus.FAIL.getLabel())) {
                    // A failed delivery goes to the detail screen instead of the chat, so its
                    // messages are marked read first.
                    conversation.markAllMessagesAsRead();
                    ActCollectionDetail.startDetail(parent.fragment.frame, info.deliverId, userName, info.product.productId, false);
                } else {
                    ActChat.startGroupChat(parent.fragment.frame, status, info.deliverId, false, info.product, userName);
                }
            } else {
                //判断状态
                if (status.equals(InvestStatus.UNREAD.getLabel())) {
                    // Only an unread delivery opened by a manager passes true; a failed one passes
                    // false for both roles.
                    ActCollectionDetail.startDetail(parent.fragment.frame, info.deliverId, userName, info.product.productId, true);
                } else if (status.equals(InvestStatus.FAIL.getLabel())) {
                    conversation.markAllMessagesAsRead();
                    ActCollectionDetail.startDetail(parent.fragment.frame, info.deliverId, userName, info.product.productId, false);
                } else {
                    ActChat.startGroupChat(parent.fragment.frame, status, info.deliverId, true, info.product, userName);
                }
            }
            // Reached only after a screen was started; the early returns above close the progress
            // themselves.
            parent.fragment.frame.dismissProgress();
        } else {
            // Failure replies go through onError so the progress is always closed.
            onError(ret.errorMessage);
        }
    }

    @Override
    public void onError(String message) {
        parent.fragment.frame.dismissProgress();
        parent.fragment.frame.showToast(message+",请重试！");
    }
}
