/*
 * Drives the one-to-one chat screen against the stub server and checks what lands in its
 * chatMessages and chatConversations tables. openChat signs in two users, logs the second one (the
 * device's user) in to chat, and sets peer and me, which every test reads afterwards. One test
 * sends text, then copies and deletes it through the bubble's long-press menu. The other sends a
 * video picked from the image grid and a business-plan file picked from the list screen, handing
 * each picker's result back to the chat by hand.
 */
package com.lannezo.investment.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.easemob.custom.ImageGridActivity;
import com.lannezo.investment.R;
import com.lannezo.investment.modules.chat.ActBpList;
import com.lannezo.investment.modules.chat.ActChat;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;

public class ChatScreenTest extends ChatTest {

    private String peer;
    private String me;

    /** The device's user, signed in to chat, opens a one-to-one chat with the peer. */
    private ActChat openChat() throws Exception {
        peer = signIn("13800000002", "李专家");
        me = signIn("13800000001", "王经理");
        chatLogin(me);
        // startChat is given a plain Activity as host, and the chat is then built from the intent
        // it started, so the peer extra reaches ActChat.
        ActChat.startChat(Robolectric.setupActivity(Activity.class), peer);
        return Robolectric.buildActivity(ActChat.class, nextStarted()).setup().get();
    }

    /**
     * Scans every stored message and returns the first of the given type, or null when none exists
     * yet. Each test sends at most one message of a type, so the first match is the one wanted.
     */
    private JSONObject sentMessage(String type) {
        for (JSONObject message : server.store.table("chatMessages").values()) {
            if (type.equals(message.optString("type"))) {
                return message;
            }
        }
        return null;
    }

    @Test
    public void textIsSentThenCopiedAndDeleted() throws Exception {
        ActChat chat = openChat();
        View screen = chat.getWindow().getDecorView();
        viewOfType(screen, EditText.class).setText("下午三点路演");
        ((View) viewWithText(screen, "发送")).performClick();
        waitFor(() -> null != sentMessage("txt"));
        assertEquals(peer, sentMessage("txt").getString("to"));
        // The row keyed peer|me is the receiving side's conversation; its unread count of 1 shows
        // the delivery was recorded for the peer.
        assertEquals(1, server.store.table("chatConversations").get(peer + "|" + me).getInt("unread"));

        ListView messages = viewOfType(chat.findViewById(R.id.easemob_chat_wnd), ListView.class);
        assertEquals(1, messages.getAdapter().getCount());
        // getView(0, null, messages) builds a fresh view for the first bubble, so the search does
        // not depend on laid-out children.
        View bubble = viewWithText(messages.getAdapter().getView(0, null, messages), "下午三点路演");
        bubble.performLongClick();
        // Item 1 of the long-press menu copies, as the clipboard check shows; item 0, used below,
        // deletes.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("下午三点路演", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        bubble.performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // Runs pending main-thread work so the adapter reflects the local delete before the count
        // is checked.
        idle(chat);
        assertEquals(0, messages.getAdapter().getCount());
        String msgId = sentMessage("txt").getString("msgId");
        // The delete reaches the server asynchronously and is recorded as the message id in the
        // removed list of the sender's me|peer row.
        waitFor(() -> server.store.table("chatConversations").get(me + "|" + peer)
                .optJSONArray("removed").toString().contains(msgId));
    }

    @Test
    public void videoAndBpFileAreSent() throws Exception {
        ActChat chat = openChat();
        View screen = chat.getWindow().getDecorView();
        // Granted before the picker opens, so reading external storage is allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File video = new File(chat.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "路演.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            // The bytes are never parsed as video; duration, size and a frame come from the shadow
            // retriever entries registered below.
            out.write(new byte[2048]);
        }
        // Duration is in milliseconds: 12000 ms is checked below as a body length of 12, that is,
        // seconds.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "12000");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "64");
        // Frame times are in microseconds: 6000000 is 6 s, halfway into the 12 s duration, and the
        // 64x64 bitmap matches the width and height given.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 6000000L, Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888));

        ((View) viewWithText(screen, "+")).performClick();
        ((View) viewWithText(screen, "图片")).performClick();
        Intent pick = nextStarted();
        assertEquals(ImageGridActivity.class.getName(), pick.getComponent().getClassName());
        ImageGridActivity picker = Robolectric.buildActivity(ImageGridActivity.class, pick).setup().get();
        tapRow(viewOfType(picker.getWindow().getDecorView(), ListView.class), "路演.mp4");
        // The picker's result is passed to the chat by hand, paired with the original request
        // intent, because the test drives both activities itself.
        shadowOf(chat).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor(() -> null != sentMessage("video"));
        assertEquals(12, sentMessage("video").getJSONObject("body").getInt("length"));

        // Seeded as owned by me, the device's user, so the list shows exactly this one row.
        server.store.table("bps").put("b1", new JSONObject().put("expertId", me).put("displayName", "商业计划书.pdf")
                .put("lastUpdated", 1L).put("url", server.baseUrl() + "/app/bpFile?id=b1"));
        ((View) viewWithText(screen, "文件")).performClick();
        Intent choose = nextStarted();
        ActBpList bps = Robolectric.buildActivity(ActBpList.class, choose).setup().get();
        ListView list = (ListView) bps.findViewById(R.id.bp_list);
        waitFor(() -> list.getAdapter().getCount() == 1);
        tapRow(list, "商业计划书.pdf");
        bps.findViewById(R.id.btn_select).performClick();
        shadowOf(chat).receiveResult(choose, shadowOf(bps).getResultCode(), shadowOf(bps).getResultIntent());
        waitFor(() -> null != sentMessage("file"));
        assertEquals("商业计划书.pdf", sentMessage("file").getJSONObject("body").getString("fileName"));
        ListView messages = viewOfType(chat.findViewById(R.id.easemob_chat_wnd), ListView.class);
        // The video bubble is row 0 and the file bubble is row 1, so the file name is looked for
        // at position 1.
        assertEquals(2, messages.getAdapter().getCount());
        assertTrue(null != viewWithText(messages.getAdapter().getView(1, null, messages), "商业计划书.pdf"));
    }
}
