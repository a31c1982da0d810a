// Stands in for the chat UI kit's message row: sender, avatar and the message's bubble.
package com.easemob.easeui.widget.chatrow;

import android.content.Context;
import android.view.Gravity;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.chat.EMMessage;
import com.easemob.easeui.ui.EaseChatFragment;
import com.easemob.easeui.utils.EaseCommonUtils;

public class EaseChatRow extends LinearLayout {

    protected final EMMessage message;
    protected final TextView nickView;
    protected final ImageView avatarView;
    protected final TextView bubbleView;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.message = message;
        setOrientation(VERTICAL);
        setGravity(message.direct == EMMessage.Direct.SEND ? Gravity.END : Gravity.START);
        setPadding(16, 8, 16, 8);
        nickView = new TextView(context);
        nickView.setText(message.getFrom());
        avatarView = new ImageView(context);
        // Every row shows the platform's default icon and the raw sender id, whereas the kit's row
        // shows the sender's own avatar and nickname.
        avatarView.setImageResource(android.R.drawable.sym_def_app_icon);
        bubbleView = new TextView(context);
        addView(nickView);
        addView(avatarView, new LayoutParams(48, 48));
        addView(bubbleView);
    }

    /** Shows the message as it now is and hands bubble taps to the chat's listener. */
    public void setUpView(boolean showUserNick, boolean showUserAvatar, EaseChatFragment.EaseChatFragmentListener listener) {
        nickView.setVisibility(showUserNick ? VISIBLE : GONE);
        avatarView.setVisibility(showUserAvatar ? VISIBLE : GONE);
        String text = EaseCommonUtils.getMessageDigest(message);
        bubbleView.setText(message.status == EMMessage.Status.FAIL ? text + " (发送失败)" : text);
        BubbleClickListener bubbleListener = new BubbleClickListener(listener, message);
        bubbleView.setOnClickListener(bubbleListener);
        bubbleView.setOnLongClickListener(bubbleListener);
    }
}
