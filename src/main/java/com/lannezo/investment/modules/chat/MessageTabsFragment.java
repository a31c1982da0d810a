package com.lannezo.investment.modules.chat;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TabHost;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.easeui.ui.EaseConversationListFragment;
import com.lannezo.investment.R;
import com.lannezo.investment.modules.ActFrame;

import java.util.Collection;

/**
 * Message tab with two conversation lists. Single chats count toward the real-name badge and group
 * chats toward the anonymous badge.
 */
public class MessageTabsFragment extends Fragment {
    private View rootView;
    private TabHost tabHost;
    private ViewPager viewPager;
    private View realNameBadge, anonymousBadge;
    private ActFrame frame;

    MessageTabsAdapter pagerAdapter;

    private void initTabs(){
        viewPager = (ViewPager)rootView.findViewById( R.id.vp_page_content );
        Toolbar toolbar = (Toolbar)rootView.findViewById( R.id.toolbar );
        toolbar.setTitle( "消息" );
        // frame must be set before this runs; onCreateView assigns it first.
        frame.setSupportActionBar( toolbar );

        tabHost = (TabHost)rootView.findViewById( android.R.id.tabhost );
        tabHost.setup();
        pagerAdapter = new MessageTabsAdapter( frame, tabHost, viewPager, this );

        LayoutInflater inflater = LayoutInflater.from( frame );
        // Tab order fixes pager positions: 0 is real-name and 1 is anonymous. refreshConversations
        // casts every page to EaseConversationListFragment, so any tab class added here must be
        // one.
        pagerAdapter.addTab( tabHost .newTabSpec( "RealNameMsg" ).setIndicator( inflater.inflate( R.layout.tab_indicator_real_name, null )), ConversationFragment.class, null );
        pagerAdapter.addTab( tabHost .newTabSpec( "AnonymousMsg" ).setIndicator( inflater.inflate( R.layout.tab_indicator_anonymous, null )), ChatConversationFragment.class, null );

        // 遍历tab
        for( int i = 0; i < tabHost.getTabWidget().getTabCount(); i++ ){
            View tab = tabHost.getTabWidget().getChildTabViewAt( i );
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // Weight 1 with 80 px side margins gives each tab an equal share of the width.
            lp.weight = 1;
            lp.setMargins( 80, 0, 80, 0 );
            tab.setLayoutParams( lp );
            tab.setBackgroundResource( R.drawable.tab_indicator );
        }

        realNameBadge = rootView.findViewById( R.id.real_name_badge );
        anonymousBadge = rootView.findViewById( R.id.anonymous_badge );
    }

    public void refreshUnreadBadges() {
        // 刷新未读标签
        int groupChatUnread = 0, chatUnread = 0;
        Collection<EMConversation> conversations = EMChatManager.getInstance().getAllConversations().values();
        for( EMConversation c : conversations ){
            // Only Chat and GroupChat conversations are counted; chat rooms and other types never
            // light a badge.
            if( c.getType() == EMConversation.EMConversationType.Chat )
                chatUnread += c.getUnreadMsgCount();
            else if( c.getType() == EMConversation.EMConversationType.GroupChat )
                groupChatUnread += c.getUnreadMsgCount();
        }
        // Null checks cover calls made before initTabs has found the badge views.
        if( realNameBadge != null )
            realNameBadge.setVisibility( chatUnread == 0 ? View.INVISIBLE : View.VISIBLE );
        if( anonymousBadge != null )
            anonymousBadge.setVisibility( groupChatUnread == 0 ? View.INVISIBLE : View.VISIBLE );
    }

    public void refreshConversations(){
        if( pagerAdapter != null ){
            for( int i = 0; i < pagerAdapter.getCount(); i++ )
                ( ( EaseConversationListFragment)pagerAdapter.getItem( i ) ).refresh();
        }
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ){
        // The root view is inflated once and reused. On re-creation it is detached from its old
        // parent first, because a view can have only one parent.
        if( rootView == null ){
            rootView = inflater.inflate( R.layout.act_message_list, container, false);
            frame = (ActFrame)getActivity();
            initTabs();
        }
        else{
            ViewGroup parent = (ViewGroup)rootView.getParent();
            if( parent != null )
                parent.removeView( rootView );
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Conversations and badges are refreshed on every resume, so changes made in other screens
        // show up.
        refreshConversations();
        frame.refreshUnreadBadge();
    }
}
