// Stands in for the chat UI kit's chat screen: a conversation's messages, a text input and the extend menu; sends text, video and file messages.
package com.easemob.easeui.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.easeui.widget.EaseChatExtendMenu;
import com.easemob.easeui.widget.EaseChatInputMenu;
import com.easemob.easeui.widget.EaseChatMessageList;
import com.easemob.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.lannezo.investment.modules.discovery.model.Product;

/**
 * Arguments: "chatType" (1 one-to-one, 2 group), "userId" (the peer or group id) and, for a chat
 * about a product, ".yitou_bean" (the Product).
 */
public class EaseChatFragment extends Fragment {

    public interface EaseChatFragmentListener {
        void onSetMessageAttributes(EMMessage message);

        void onEnterToChatDetails();

        void onAvatarClick(String username);

        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message);

        boolean onExtendMenuItemClick(int itemId, View view);

        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }

    protected int chatType;
    protected String toChatUsername;
    protected Product mYitouBean;
    public EMConversation conversation;
    public EaseChatMessageList messageList;
    protected EaseChatInputMenu inputMenu;
    protected EaseChatExtendMenu.EaseChatExtendMenuItemClickListener extendMenuItemClickListener;
    protected EaseChatFragmentListener chatFragmentListener;
    private ChatEventListener eventListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        chatType = args.getInt("chatType", 1);
        toChatUsername = args.getString("userId");
        mYitouBean = (Product) args.getSerializable(".yitou_bean");
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        messageList = new EaseChatMessageList(getActivity());
        inputMenu = new EaseChatInputMenu(getActivity());
        root.addView(messageList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(inputMenu, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpView();
    }

    /** Opens the conversation (its messages count as read) and sets up the list and the input. */
    protected void setUpView() {
        conversation = EMChatManager.getInstance().getConversation(toChatUsername, chatType == 2);
        conversation.markAllMessagesAsRead();
        extendMenuItemClickListener = new ExtendMenuItemClickListener(this);
        registerExtendMenuItem();
        inputMenu.setChatInputMenuListener(new SendTextListener(this));
        messageList.init(conversation, chatFragmentListener,
                null == chatFragmentListener ? null : chatFragmentListener.onSetCustomChatRowProvider());
        eventListener = new ChatEventListener(this);
        EMChatManager.getInstance().registerEventListener(eventListener);
        EMChatManager.getInstance().asyncLoadAllConversations();
    }

    /** The kit adds no extend items of its own. */
    protected void registerExtendMenuItem() {
    }

    @Override
    public void onDestroyView() {
        EMChatManager.getInstance().unregisterEventListener(eventListener);
        super.onDestroyView();
    }

    public void setChatFragmentListener(EaseChatFragmentListener chatFragmentListener) {
        this.chatFragmentListener = chatFragmentListener;
    }

    protected void sendTextMessage(String content) {
        sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
    }

    protected void sendVideoMessage(String videoPath, String thumbPath, int videoLength) {
        sendMessage(EMMessage.createVideoSendMessage(videoPath, thumbPath, videoLength, toChatUsername));
    }

    public void sendFileMessage(String filePath) {
        sendMessage(EMMessage.createFileSendMessage(filePath, toChatUsername));
    }

    protected void sendMessage(EMMessage message) {
        // Any chatType but 2, such as the kit's chat-room type 3, is sent here as a one-to-one
        // chat, unlike the real kit, which sends chat-room messages as ChatRoom.
        message.setChatType(chatType == 2 ? EMMessage.ChatType.GroupChat : EMMessage.ChatType.Chat);
        if (null != chatFragmentListener) {
            chatFragmentListener.onSetMessageAttributes(message);
        }
        EMChatManager.getInstance().sendMessage(message, new MessageSendCallback(this));
        messageList.refresh();
    }

    /** Closes the extend menu, else leaves the chat. */
    public void onBackPressed() {
        if (!inputMenu.onBackPressed()) {
            getActivity().finish();
        }
    }

    void onConversationChanged() {
        if (isAdded()) {
            conversation.markAllMessagesAsRead();
            messageList.refresh();
        }
    }

    void onExtendMenuItemClick(int itemId, View view) {
        if (null != chatFragmentListener) {
            chatFragmentListener.onExtendMenuItemClick(itemId, view);
        }
    }
}
