/*
 * Extends the chat library's conversation list with three additions: a network-error banner, a
 * context menu that deletes a conversation, and ConversationItemClickListener, which sends group
 * conversations through a delivery lookup. networkTip is created in initView and written in
 * onConnectionDisconnected, so the banner text can only be set after initView has run. canManage
 * decides whether the current user may manage a group. It uses the role found in the group's
 * delivery info and falls back to the group owner when no role is found.
 */
package com.lannezo.investment.modules.chat;

import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.easeui.ui.EaseConversationListFragment;
import com.easemob.util.NetUtils;
import com.lannezo.investment.R;
import com.lannezo.investment.abs.App;
import com.lannezo.investment.modules.ActFrame;
import com.lannezo.investment.modules.chat.bean.MemberRole;
import com.beltador.common.util.TextUtil;

/**
 * 会话列表界面
 *
 */
public class ChatConversationFragment extends EaseConversationListFragment {

    private TextView networkTip;
    /**
     * Host activity, cast in initView. ConversationItemClickListener and its callbacks use it for
     * toasts, progress and starting screens.
     */
    ActFrame frame;

    /**
     * Any role other than INVESTOR may manage. With no role found, the user may manage only when
     * the token equals the owner. Examples: MANAGER gives true, INVESTOR gives false, and no role
     * with an owner equal to the token gives true. No role with an empty or null owner throws.
     */
    final boolean canManage(String owner, DeliverInfo info) {
        MemberRole myRole = info.getMyRole(); // 首先根据角色获取
        if (myRole == null) {
            if (TextUtil.isEmpty(owner)) {
                throw new NullPointerException("Group has no owner");
            }

            return owner.equals(App.getInstance().getToken()); // 根据群主判断
        }
        return myRole != MemberRole.INVESTOR; // 是管理员
    }

    @Override
    protected void initView() {
        super.initView();
        // The cast assumes the host is an ActFrame; any other host throws ClassCastException.
        frame = (ActFrame) getActivity();
        // The banner is inflated without a parent and then added to errorItemContainer by hand.
        View networkView = View.inflate(getActivity(), R.layout.network_error_item, null);
        errorItemContainer.addView(networkView);
        networkTip = (TextView) networkView.findViewById(R.id.network_error_tips);
    }

    protected void onConnectionDisconnected() {
        super.onConnectionDisconnected();

        // With a network present the disconnect is reported as the chat server being unreachable;
        // without one, as the network being unavailable.
        if (NetUtils.hasNetwork(getActivity())) {
            networkTip.setText(R.string.can_not_connect_chat_server_connection);
        } else {
            networkTip.setText(R.string.the_current_network);
        }
    }

    protected void setUpView() {
        super.setUpView();
        // Registering the list lets a long press open the menu built in onCreateContextMenu.
        registerForContextMenu(conversationListView);
        conversationListView.setOnItemClickListener(new ConversationItemClickListener(this));
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Both conversation tabs get the menu's item: only the one whose list was long-pressed acts.
        if (item.getItemId() == R.id.delete_message
                && ((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).targetView.getParent() == conversationListView) {
            AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
            EMConversation tobeDeleteCons = conversationListView.getItem(menuInfo.position);
            // The steps run in this order: mark the conversation read, delete it through the chat
            // manager, refresh the list, then recount the activity's unread badge.
            tobeDeleteCons.markAllMessagesAsRead();
            EMChatManager.getInstance().deleteConversation(tobeDeleteCons.getUserName(), tobeDeleteCons.isGroup(), true);
            refresh();
            // 更新消息未读数
            ((ActFrame) getActivity()).refreshUnreadBadge();
            return true;
        }
        // Other menu items, and items long-pressed in another list, are passed to the superclass.
        return super.onContextItemSelected(item);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // The same delete menu is inflated for every view registered for a context menu on this
        // fragment.
        getActivity().getMenuInflater().inflate(R.menu.conversation_context_delete, menu);
    }
}
