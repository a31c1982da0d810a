/*
 * The main activity, hosting four tab fragments in frame_content that the RadioGroup switches
 * through FrameTabListener and showTab. Fragments are created on first selection and afterwards
 * only hidden and shown, so each tab keeps its state. Each is tagged "tab" plus its index so it
 * can be found again after the activity is re-created. onCreate also signs in to chat with the app
 * token and registers for the user-info refresh broadcast. onResume and onPause attach and detach
 * the unread listener, and onResume refreshes both badges.
 */
package com.lannezo.investment.modules;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.beltador.common.store.PreferenceHelper;
import com.easemob.chat.EMChatManager;
import com.easemob.manager.DemoHelper;
import com.lannezo.investment.R;
import com.lannezo.investment.abs.App;
import com.lannezo.investment.abs.BaseActivity;
import com.lannezo.investment.modules.chat.MessageTabsFragment;
import com.lannezo.investment.modules.discovery.YitouFragment;
import com.lannezo.investment.modules.me.MeFragment;
import com.lannezo.investment.modules.reward.RewardListFragment;

/**
 * The main frame: a bottom tab bar over the discovery, rewards, messages and me tabs.
 */
public class ActFrame extends BaseActivity {

    /**
     * Tab order: discovery, rewards, messages, me.
     */
    static final Class[] TABS = {YitouFragment.class, RewardListFragment.class, MessageTabsFragment.class, MeFragment.class};

    /**
     * Radio button ids in the same order as TABS, so one index names both the button and its
     * fragment.
     */
    static final int[] TAB_BUTTONS = {R.id.rb_tab_discovery, R.id.rb_tab_reward, R.id.rb_tab_message, R.id.rb_tab_me};

    /**
     * A per-index cache of tab fragments, null until a tab is first shown.
     */
    final Fragment[] fragments = new Fragment[TABS.length];

    /**
     * -1 until the first showTab, so nothing is hidden on the first switch.
     */
    int currentTab = -1;

    TextView unreadLabel;

    View meetingBadge;

    private UserInfoRefreshReceiver userInfoRefreshReceiver;

    private final UnreadEventListener unreadEventListener = new UnreadEventListener(this);

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ActFrame.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_frame);
        unreadLabel = (TextView) findViewById(R.id.tv_unread_count);
        meetingBadge = findViewById(R.id.iv_meeting_badge);
        RadioGroup tabs = (RadioGroup) findViewById(R.id.rg_frame_tabs);
        tabs.setOnCheckedChangeListener(new FrameTabListener(this));
        // check fires the listener set just above, so these two lines must stay in this order.
        tabs.check(R.id.rb_tab_discovery);
        userInfoRefreshReceiver = new UserInfoRefreshReceiver(this);
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        registerReceiver(userInfoRefreshReceiver, new IntentFilter("broadcast.USERINFO_REFRESH"));
        DemoHelper.getInstance().login(App.getInstance().getToken());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only while the activity is in front; onPause removes it before the activity
        // stops.
        EMChatManager.getInstance().registerEventListener(unreadEventListener);
        refreshUnreadBadge();
        refreshMeetingBadge();
    }

    @Override
    protected void onPause() {
        EMChatManager.getInstance().unregisterEventListener(unreadEventListener);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(userInfoRefreshReceiver);
        super.onDestroy();
    }

    void showTab(int index) {
        // Selecting the tab that is already showing does nothing, so no empty transaction is
        // committed.
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(fragments[currentTab]);
        }
        if (null == fragments[index]) {
            // A re-created frame finds the tab that the fragment manager restored under its tag.
            fragments[index] = getSupportFragmentManager().findFragmentByTag("tab" + index);
        }
        // A new fragment is added under its tag. An existing one is only shown again, which keeps
        // its views.
        if (null == fragments[index]) {
            fragments[index] = Fragment.instantiate(this, TABS[index].getName());
            transaction.add(R.id.frame_content, fragments[index], "tab" + index);
        } else {
            transaction.show(fragments[index]);
        }
        // commit is asynchronous, so the fragment is attached when the transaction runs, not on
        // this line.
        transaction.commit();
        currentTab = index;
    }

    /**
     * Results of requests that a tab fragment started through this activity go to the tab
     * that is showing; those the fragment started itself are routed by the support library.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests started through a fragment carry a nonzero upper 16 bits. A plain code such as
        // 100 gives 100 >> 16 = 0, so it is forwarded to the visible tab.
        if ((requestCode >> 16) == 0 && currentTab >= 0) {
            fragments[currentTab].onActivityResult(requestCode, resultCode, data);
        }
    }

    public void refreshUnreadBadge() {
        int count = EMChatManager.getInstance().getUnreadMsgsCount();
        unreadLabel.setText(String.valueOf(count));
        // The label is hidden at zero, so it appears only when there are unread messages.
        unreadLabel.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // Index 2 is the messages tab. The instanceof check also skips the call while that tab has
        // not been created yet.
        if (fragments[2] instanceof MessageTabsFragment) {
            ((MessageTabsFragment) fragments[2]).refreshUnreadBadges();
        }
    }

    public void refreshMeetingBadge() {
        String token = App.getInstance().getToken();
        // The keys include the token, so each account has its own meeting flags. The badge shows
        // when either flag is set.
        boolean show = PreferenceHelper.getInstance().getBoolean("need_meeting_offline_point" + token, false)
                || PreferenceHelper.getInstance().getBoolean("need_meeting_request_point" + token, false);
        meetingBadge.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Rebuilds the me tab so that it loads the profile again.
     */
    public void refreshUserInfo() {
        // The me tab is the last entry in TABS.
        Fragment me = fragments[TABS.length - 1];
        if (null != me) {
            // Detaching and then attaching tears down the fragment's view and builds it again
            // while keeping the same instance, so its view creation runs once more.
            getSupportFragmentManager().beginTransaction().detach(me).attach(me).commit();
        }
    }
}
