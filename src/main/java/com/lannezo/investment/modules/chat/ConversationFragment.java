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

public class ConversationFragment extends EaseConversationListFragment {
    private TextView headerText;
    ActFrame frame;

    /**
     * With a known role, anyone but INVESTOR manages the group. Without a role, only the group
     * owner matching the app token does. An empty owner throws, and the exception reaches the
     * click handler.
     */
    final boolean canManage( String owner, DeliverInfo deliverBody ){
        MemberRole role = deliverBody.getMyRole();
        if( role == null ){
            if( !TextUtil.isEmpty( owner ))
                return owner.equals( App.getInstance().getToken() );
            else
                throw new NullPointerException( "Group has no owner" );
        }
        else
            return role != MemberRole.INVESTOR;
    }

    @Override
    protected void initView() {
        super.initView();
        frame = (ActFrame)getActivity();
        // Header shown on disconnect; onConnectionDisconnected sets its text.
        View errorView = View.inflate( getActivity(), R.layout.chat_neterror_item, null );
        errorItemContainer.addView( errorView );
        headerText = (TextView)errorView.findViewById( R.id.tv_state_text );
    }

    @Override
    protected void onConnectionDisconnected() {
        super.onConnectionDisconnected();
        // The text depends on whether any network is present at all.
        if( NetUtils.hasNetwork( getActivity() ))
            headerText.setText( R.string.can_not_connect_chat_server_connection );
        else
            headerText.setText( R.string.network_unavailable );
    }

    @Override
    protected void setUpView() {
        super.setUpView();
        registerForContextMenu( conversationListView );
        conversationListView.setOnItemClickListener( new ChatDeliverQuery( this ));
    }

    public boolean onContextItemSelected( MenuItem item ){
        boolean handled;
        // Both conversation tabs get the menu's item: only the one whose list was long-pressed acts.
        if( item.getItemId() == R.id.delete_message
                && ( ( AdapterView.AdapterContextMenuInfo ) item.getMenuInfo() ).targetView.getParent() == conversationListView ){
            // Position comes from the long-pressed row. Messages are marked read before deleting,
            // so the badge refresh no longer counts them.
            EMConversation tobeDeleteCons = conversationListView.getItem( ( ( AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position );
            tobeDeleteCons.markAllMessagesAsRead();
            EMChatManager.getInstance().deleteConversation( tobeDeleteCons.getUserName(), tobeDeleteCons.isGroup(), true );
            refresh();
            ((ActFrame)getActivity()).refreshUnreadBadge();
            handled = true;
        }
        else
            handled = super.onContextItemSelected( item );
        return handled;
    }

    /**
     * The delete menu is offered for every long-pressed conversation.
     */
    public void onCreateContextMenu( ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo ){
        getActivity().getMenuInflater().inflate( R.menu.menu_delete_message, menu );
    }
}
