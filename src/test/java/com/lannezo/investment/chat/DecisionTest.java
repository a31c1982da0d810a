/*
 * Tests the invest and skip decisions, and the urge action, in a project chat bound to a delivery.
 * Each test seeds a FELLOW delivery and its group, then opens ActChat through startProjectChat
 * with the stored delivery parsed into a product. It confirms the prompted dialog and checks the
 * delivery's state on the server and whether the decision bar is still shown. The owner sees the
 * bar; the recommender does not, and can only urge, which stores a reminder row.
 */
package com.lannezo.investment.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.lannezo.investment.R;
import com.lannezo.investment.absproject.DeliverProduct;
import com.lannezo.investment.modules.chat.ActChat;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class DecisionTest extends ChatTest {

    /** Opens the project chat of a delivery in FELLOW state, as the conversation list does. */
    private ActChat openProjectChat(JSONObject group, boolean owner) throws Exception {
        JSONObject delivery = server.store.table("deliveries").get(group.getString("deliverId"));
        // The owner flag picks the side: true for the manager, who gets the decision bar, and
        // false for the recommender.
        ActChat.startProjectChat(Robolectric.setupActivity(Activity.class), "更进中", group.getString("deliverId"), owner,
                DeliverProduct.parse(delivery), group.getString("groupId"));
        return Robolectric.buildActivity(ActChat.class, nextStarted()).setup().get();
    }

    /**
     * The latest dialog's message is checked before its positive button is pressed, so pressing on
     * an unexpected dialog fails the test.
     */
    private static void confirm(String question) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(question, shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private String status(JSONObject group) throws Exception {
        // Reads the state afresh from the server's deliveries table, where the decision is stored.
        return server.store.table("deliveries").get(group.getString("deliverId")).getString("state");
    }

    @Test
    public void organisationInvestsOrSkips() throws Exception {
        String recommender = signIn("13800000002", "李专家");
        String manager = signIn("13800000001", "王经理");
        chatLogin(manager);
        JSONObject invested = delivery("FELLOW", manager, recommender);
        ActChat chat = openProjectChat(invested, true);
        assertEquals("智能工厂A轮", ((android.widget.TextView) chat.findViewById(R.id.project_name)).getText().toString());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.bottom_bar).getVisibility());
        chat.findViewById(R.id.btn_new_deliver).performClick();
        confirm("是否确定投资？");
        // The outcome arrives later as a new dialog. String.valueOf turns a missing message into
        // the text null, so the wait compares instead of throwing.
        waitFor(() -> "确定投资成功".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        // Investing moves the state from FELLOW to SUCCESS, and the decision bar is hidden.
        assertEquals("SUCCESS", status(invested));
        assertEquals(View.GONE, chat.findViewById(R.id.bottom_bar).getVisibility());

        // A second FELLOW delivery is needed because the first one is already decided.
        JSONObject skipped = delivery("FELLOW", manager, recommender);
        chat = openProjectChat(skipped, true);
        chat.findViewById(R.id.btn_skip).performClick();
        confirm("确认不投资？");
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // Skipping moves FELLOW to FAIL, reported by a toast rather than a dialog.
        assertEquals("FAIL", status(skipped));
        assertEquals(View.GONE, chat.findViewById(R.id.bottom_bar).getVisibility());
    }

    @Test
    public void recommenderUrgesTheOrganisation() throws Exception {
        String manager = signIn("13800000001", "王经理");
        String recommender = signIn("13800000002", "李专家");
        // Here the recommender is the device's user, so the chat is opened with owner false.
        chatLogin(recommender);
        JSONObject group = delivery("FELLOW", manager, recommender);
        ActChat chat = openProjectChat(group, false);
        assertEquals(View.GONE, chat.findViewById(R.id.bottom_bar).getVisibility());
        shadowOf(chat).clickMenuItem(R.id.action_urge);
        confirm("确定催单？");
        waitFor(() -> "催单成功!".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        // Takes the first reminder row stored and checks it names this delivery and the
        // recommender.
        JSONObject reminder = server.store.table("reminders").values().iterator().next();
        assertEquals(group.getString("deliverId"), reminder.getString("deliverId"));
        assertEquals(recommender, reminder.getString("expertId"));
    }
}
