// Stands in for the chat UI kit's conversation list screen: the signed-in user's conversations, latest first, with a bar for a lost connection.
package com.easemob.easeui.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.easeui.widget.EaseConversationList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EaseConversationListFragment extends Fragment {

    public EaseConversationList conversationListView;
    protected FrameLayout errorItemContainer;
    private ConversationEventListener eventListener;
    private ConnectionStateListener connectionListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds only the error bar and the list in code, whereas the UI kit's fragment inflates a
        // layout that also has a search box.
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        errorItemContainer = new FrameLayout(getActivity());
        errorItemContainer.setVisibility(View.GONE);
        conversationListView = new EaseConversationList(getActivity());
        root.addView(errorItemContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(conversationListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        setUpView();
    }

    protected void initView() {
    }

    protected void setUpView() {
        conversationListView.init(loadConversationList());
        eventListener = new ConversationEventListener(this);
        connectionListener = new ConnectionStateListener(this);
        EMChatManager.getInstance().registerEventListener(eventListener);
        EMChatManager.getInstance().addConnectionListener(connectionListener);
    }

    @Override
    public void onDestroyView() {
        EMChatManager.getInstance().unregisterEventListener(eventListener);
        EMChatManager.getInstance().removeConnectionListener(connectionListener);
        super.onDestroyView();
    }

    /** Shows the conversations as they are here, and asks the service for news. */
    public void refresh() {
        showConversations();
        // In this stub, refresh also asks the service for its copy of the conversations; the UI
        // kit's refresh only redraws what is held in memory.
        EMChatManager.getInstance().asyncLoadAllConversations();
    }

    void showConversations() {
        if (null != conversationListView) {
            conversationListView.init(loadConversationList());
        }
    }

    protected void onConnectionConnected() {
        errorItemContainer.setVisibility(View.GONE);
    }

    protected void onConnectionDisconnected() {
        errorItemContainer.setVisibility(View.VISIBLE);
    }

    /** The conversations that hold messages, the latest message first. */
    protected List<EMConversation> loadConversationList() {
        List<EMConversation> list = new ArrayList<>();
        for (EMConversation conversation : new ArrayList<>(EMChatManager.getInstance().getAllConversations().values())) {
            if (null != conversation.getLastMessage()) {
                list.add(conversation);
            }
        }
        Collections.sort(list, new LastMessageComparator());
        return list;
    }
}
