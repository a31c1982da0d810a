/*
 * Tests the main frame's messages tab: the conversation list, unread counts and badges, opening
 * chats or delivery details from rows, deleting conversations, and the lost-connection banner.
 * Messages are seeded on the stub server before the frame opens. openMessagesTab builds the frame,
 * waits for chat login and selects the tab. Several tests hold the server store's lock to stall
 * server calls at a chosen moment. They read the chat manager's private worker executor to wait
 * until queued chat calls have finished.
 */
package com.lannezo.investment.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.lannezo.investment.R;
import com.lannezo.investment.modules.ActFrame;
import com.lannezo.investment.modules.chat.ActChat;
import com.lannezo.investment.modules.chat.ChatConversationFragment;
import com.lannezo.investment.modules.chat.ConversationFragment;
import com.lannezo.investment.modules.chat.MessageTabsFragment;
import com.lannezo.stubserver.ChatApi;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;

public class MessageTabsTest extends ChatTest {

    private String peer;
    private String me;

    /**
     * Kept so tests can recreate, pause and resume the frame that openMessagesTab built.
     */
    private ActivityController<ActFrame> frameController;

    private ActFrame openMessagesTab() {
        frameController = Robolectric.buildActivity(ActFrame.class).setup();
        ActFrame frame = frameController.get();
        waitFor(() -> EMChat.getInstance().isLoggedIn());
        frame.findViewById(R.id.rb_tab_message).performClick();
        return idle(frame);
    }

    private Intent nextScreen() {
        Intent[] started = new Intent[1];
        // Polls nextStarted, for screens that start only after an asynchronous call.
        waitFor(() -> null != (started[0] = nextStarted()));
        return started[0];
    }

    @Test
    public void messagesTabListsConversationsAndOpensThem() throws Exception {
        peer = signIn("13800000002", "李专家");
        me = signIn("13800000001", "王经理");
        JSONObject group = delivery("FELLOW", me, peer);
        ChatApi.post(server.store, peer, me, false, "您好");
        ChatApi.post(server.store, peer, group.getString("groupId"), true, "请看项目");

        ActFrame frame = openMessagesTab();
        TextView unread = (TextView) frame.findViewById(R.id.tv_unread_count);
        // The total of 2 counts one unread one-to-one message and one unread group message, both
        // posted by the peer.
        assertEquals("2", unread.getText().toString());
        // One badge per kind: real_name follows the one-to-one conversation and anonymous follows
        // the group, as the checks after the delete show.
        assertEquals(View.VISIBLE, frame.findViewById(R.id.real_name_badge).getVisibility());
        assertEquals(View.VISIBLE, frame.findViewById(R.id.anonymous_badge).getVisibility());
        ConversationFragment list = fragment(frame, ConversationFragment.class);
        assertEquals(2, list.conversationListView.getCount());

        // The group's conversation asks for the delivery's status and opens the project chat.
        tapRow(list.conversationListView, "请看项目");
        Intent chat = nextScreen();
        // The FELLOW state reaches the chat as the deliver_status text, and owner is true because
        // me manages the group.
        assertEquals(ActChat.class.getName(), chat.getComponent().getClassName());
        assertEquals(group.getString("groupId"), chat.getStringExtra("userId"));
        assertEquals("更进中", chat.getStringExtra("deliver_status"));
        assertTrue(chat.getBooleanExtra("owner", false));

        tapRow(list.conversationListView, "您好");
        // A one-to-one row starts its chat without a server round trip, so nextStarted is read
        // directly; such a row carries chatType 1.
        chat = nextStarted();
        assertEquals(peer, chat.getStringExtra("userId"));
        assertEquals(1, chat.getIntExtra("chatType", 0));

        // Long-press deletes the one-to-one conversation: gone here and on the server, badges recounted.
        list.conversationListView.showContextMenuForChild(
                list.conversationListView.getChildAt(row(list.conversationListView, "您好")));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle(frame);
        assertEquals(1, list.conversationListView.getCount());
        assertEquals("1", unread.getText().toString());
        // INVISIBLE rather than GONE, so the badge keeps its space in the layout.
        assertEquals(View.INVISIBLE, frame.findViewById(R.id.real_name_badge).getVisibility());
        waitFor(() -> server.store.table("chatConversations").get(me + "|" + peer).optBoolean("deleted"));
    }

    @Test
    public void aRecreatedFrameKeepsOneMessagesTabAndRefreshesItsPages() throws Exception {
        peer = signIn("13800000002", "李专家");
        me = signIn("13800000001", "王经理");
        ChatApi.post(server.store, peer, me, false, "您好");
        openMessagesTab();
        // recreate destroys and rebuilds the frame; the restored fragment manager must still hold
        // exactly one MessageTabsFragment.
        frameController.recreate();
        ActFrame frame = idle(frameController.get());
        assertEquals(1, frame.getSupportFragmentManager().getFragments().stream()
                .filter(tab -> tab instanceof MessageTabsFragment).count());
        frame.findViewById(R.id.rb_tab_message).performClick();
        ConversationFragment list = fragment(idle(frame), ConversationFragment.class);
        assertEquals(View.VISIBLE, unreadOfFirstRow(list));
        // Drains the chat worker so no earlier refresh is still pending when the read happens.
        waitForChatCalls(chatCalls());

        // Read here while the service is held: only the tab's own refresh can show it at once.
        synchronized (server.store) {
            EMChatManager.getInstance().getConversation(peer, false).markAllMessagesAsRead();
            frameController.pause().resume();
            // 100 ms of main-looper time runs the work posted on resume. The assertion stays
            // inside the lock, so the server cannot have answered yet.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(View.GONE, unreadOfFirstRow(list));
        }
    }

    @Test
    public void aConversationDeletedWhileASyncIsInFlightStaysDeleted() throws Exception {
        peer = signIn("13800000002", "李专家");
        me = signIn("13800000001", "王经理");
        ChatApi.post(server.store, peer, me, false, "您好");
        ActFrame frame = openMessagesTab();
        ConversationFragment list = fragment(frame, ConversationFragment.class);
        ThreadPoolExecutor chatCalls = chatCalls();
        synchronized (server.store) { // the tab's sync fetches the list before the delete reaches the service
            frameController.pause().resume();
            // One active worker task means the sync has started and is now blocked on the held
            // store.
            waitFor(() -> chatCalls.getActiveCount() == 1);
            // Child 0 is the only conversation, and menu item 0 deletes it.
            list.conversationListView.showContextMenuForChild(list.conversationListView.getChildAt(0));
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
            idle(frame);
        }
        waitFor(() -> server.store.table("chatConversations").get(me + "|" + peer).optBoolean("deleted"));
        waitForChatCalls(chatCalls);
        idle(frame);
        // The sync fetched its list while the conversation still existed; a count of 0 shows its
        // late result did not bring the row back.
        assertEquals(0, list.conversationListView.getCount());
    }

    private static ThreadPoolExecutor chatCalls() throws Exception {
        // Reads the chat manager's private worker executor through reflection, so tests can see
        // queued and running chat calls.
        Field worker = EMChatManager.class.getDeclaredField("worker");
        worker.setAccessible(true);
        return (ThreadPoolExecutor) worker.get(EMChatManager.getInstance());
    }

    private static void waitForChatCalls(ThreadPoolExecutor chatCalls) {
        // Both checks are needed: an empty queue alone would miss a task a thread has already
        // taken.
        waitFor(() -> chatCalls.getQueue().isEmpty() && chatCalls.getActiveCount() == 0);
    }

    private static int unreadOfFirstRow(ConversationFragment list) {
        // Child 1 of the first row's view is taken as its unread marker, which ties the helper to
        // the row layout's child order.
        return ((ViewGroup) list.conversationListView.getChildAt(0)).getChildAt(1).getVisibility();
    }

    @Test
    public void unreadBadgeCountsOnceChatHasSignedIn() throws Exception {
        peer = signIn("13800000002", "李专家");
        me = signIn("13800000001", "王经理");
        ChatApi.post(server.store, peer, me, false, "您好");
        ChatApi.post(server.store, peer, me, false, "在吗");
        ActFrame frame;
        synchronized (server.store) { // chat signs in only after the frame has resumed
            frame = Robolectric.setupActivity(ActFrame.class);
        }
        TextView unread = (TextView) frame.findViewById(R.id.tv_unread_count);
        // The frame has resumed but chat has not signed in while the store is held, so no count
        // shows yet.
        assertEquals(View.GONE, unread.getVisibility());
        // Both conditions are polled together; the expected 2 comes from the two messages posted
        // to me.
        waitFor(() -> EMChat.getInstance().isLoggedIn() && "2".contentEquals(unread.getText()));
        assertEquals(View.VISIBLE, unread.getVisibility());
    }

    @Test
    public void undecidedOrRefusedDeliveriesOpenTheDetailAndOwnIdIsRefused() throws Exception {
        peer = signIn("13800000002", "李专家");
        me = signIn("13800000001", "王经理");
        JSONObject unreadGroup = delivery("UNREAD", me, peer);
        JSONObject refusedGroup = delivery("FAIL", me, peer);
        ChatApi.post(server.store, peer, unreadGroup.getString("groupId"), true, "新项目");
        ChatApi.post(server.store, peer, refusedGroup.getString("groupId"), true, "再考虑一下");
        // A message from me to myself makes a third conversation, with myself.
        ChatApi.post(server.store, me, me, false, "备忘");

        ActFrame frame = openMessagesTab();
        ChatConversationFragment list = fragment(frame, ChatConversationFragment.class);
        assertEquals(3, list.conversationListView.getCount());

        tapRow(list.conversationListView, "备忘");
        // Tapping the self conversation only shows a toast.
        assertEquals("不能和自己聊天", ShadowToast.getTextOfLatestToast());

        tapRow(list.conversationListView, "新项目");
        Intent detail = nextScreen();
        // An UNREAD delivery opens the detail screen, named by its class name, with the delivery
        // id and show_btns true.
        assertEquals("com.lannezo.investment.modules.me.collection.ActCollectionDetail",
                detail.getComponent().getClassName());
        assertEquals(unreadGroup.getString("deliverId"), detail.getStringExtra("deliver_id"));
        assertTrue(detail.getBooleanExtra("show_btns", false));

        // A refused delivery's conversation is read once opened.
        String refused = me + "|" + refusedGroup.getString("groupId");
        // Before it is opened, the refused group's row holds its one posted message as unread.
        assertEquals(1, server.store.table("chatConversations").get(refused).getInt("unread"));
        tapRow(list.conversationListView, "再考虑一下");
        detail = nextScreen();
        assertEquals(refusedGroup.getString("deliverId"), detail.getStringExtra("deliver_id"));
        // The row is marked read on the server asynchronously after opening, hence the poll.
        waitFor(() -> server.store.table("chatConversations").get(refused).optInt("unread") == 0);
    }

    @Test
    public void lostChatServiceIsShownAboveTheList() throws Exception {
        me = signIn("13800000001", "王经理");
        ActFrame frame = openMessagesTab();
        // Points the base URL at loopback port 1, where nothing listens, so the connection made on
        // resume fails.
        System.setProperty("investment.baseUrl", "http://127.0.0.1:1");
        frameController.pause().resume();
        TextView state = (TextView) frame.findViewById(R.id.tv_state_text);
        waitFor(() -> state.isShown());
        assertEquals("无法连接聊天服务器", state.getText().toString());
        // The same error text also appears in the network error tips view.
        assertEquals("无法连接聊天服务器", ((TextView) frame.findViewById(R.id.network_error_tips)).getText().toString());
    }
}
