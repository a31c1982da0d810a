/*
 * Checks the earnings screen of a user with a balance of 500. It opens the gathering lists, which
 * show deliveries to organisations with their income text. It then walks the withdrawal form: a
 * confirmed request of 200 lowers the server balance to 300, stores the bank details with the
 * amount, and brings the bank details back when the form opens again. A second test feeds the
 * amount field a series of bad values and checks that each gets its own toast and that nothing
 * reaches the server. earnings() has to run first, because it signs in and sets the me field that
 * the rest of the test uses.
 */
package com.lannezo.investment.melists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lannezo.investment.R;
import com.lannezo.investment.abs.App;
import com.lannezo.investment.abs.SlidingFinishBaseActivity;
import com.lannezo.investment.modules.me.gathering.ActEarn;
import com.lannezo.investment.modules.me.gathering.ActGather;
import com.lannezo.investment.modules.me.gathering.ActWithDraw;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class EarnTest extends ListsTestBase {

    /**
     * Set by earnings() to the id of the signed-in user; the tests use it to read that user's
     * server row.
     */
    private String me;

    /**
     * The balance is set both in the server row and in the app's cached account info, so the form
     * shows 500.0 and the server checks against the same 500.
     */
    private ActEarn earnings() throws Exception {
        me = signIn("13800000031", "张三");
        server.store.table("users").get(me).put("balance", 500);
        App.getInstance().getAccountInfo().setBalance(500.0);
        SlidingFinishBaseActivity.launch(frame(), new Intent(frame, ActEarn.class));
        return open(ActEarn.class);
    }

    private static void type(ActWithDraw form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    private static String text(ActWithDraw form, int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    @Test
    public void gatheringListsRewardsAndWithdrawalKeepsTheBankDetails() throws Exception {
        ActEarn earn = earnings();
        String collector = user("13800000032", "李四", "星桥资本");
        vc("v1", "星桥资本", collector);
        // One COLLECT and two OVER deliveries to v1: the first gathering tab lists 1 row and the
        // tab at index 1 lists 2.
        delivery("c1", me, "v1", "COLLECT", "智能医疗");
        delivery("o1", me, "v1", "OVER", "共享单车");
        delivery("o2", me, "v1", "OVER", "在线教育");

        earn.findViewById(R.id.earn_gather_button).performClick();
        ActGather gather = open(ActGather.class);
        ListView list = tabList(gather, 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("星桥资本", ((TextView) row.findViewById(R.id.item_gather_ventures_first_name)).getText().toString());
        // "5万" is the incomeDesc that vc() gives every organisation.
        assertEquals("5万", ((TextView) row.findViewById(R.id.item_gather_amount)).getText().toString());
        list.performItemClick(null, 0, 0);
        assertEquals("com.lannezo.investment.modules.ActProjectDetail", nextStarted().getComponent().getClassName());
        gather.tabHost.setCurrentTab(1);
        tabList(gather, 2);

        earn.findViewById(R.id.earn_withdraw_button).performClick();
        ActWithDraw form = open(ActWithDraw.class);
        assertEquals("500.0", text(form, R.id.withdraw_balance_view));
        type(form, R.id.withdraw_bank_name, "招商银行");
        type(form, R.id.withdraw_card_number, "6225880011112222");
        type(form, R.id.withdraw_account_name, "张三");
        type(form, R.id.withdraw_bank_address, "北京分行");
        // Withdrawing 200 from 500 leaves the 300 checked on the server below.
        type(form, R.id.withdraw_amount, "200");
        form.findViewById(R.id.withdraw_submit_btn).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(form::isFinishing);
        assertEquals("提款申请已提交", ShadowToast.getTextOfLatestToast());
        assertEquals(300, server.store.table("users").get(me).getInt("balance"));
        // Only one withdrawal has been submitted, so the table's first value is that request.
        JSONObject cash = server.store.table("withdrawals").values().iterator().next();
        // All fields are joined with '|' so a single assertion compares them; the amount is stored
        // as a double, so 200 reads back as 200.0.
        assertEquals("招商银行|6225880011112222|张三|北京分行|200.0", cash.getString("bankType") + "|" + cash.getString("bankAccount")
                + "|" + cash.getString("bankName") + "|" + cash.getString("bankAddress") + "|" + cash.getDouble("account"));

        earn.findViewById(R.id.earn_withdraw_button).performClick();
        // On a second opening the bank fields come back filled in, but the amount field starts
        // empty.
        ActWithDraw again = open(ActWithDraw.class);
        assertEquals("招商银行|6225880011112222|张三|北京分行", text(again, R.id.withdraw_bank_name) + "|"
                + text(again, R.id.withdraw_card_number) + "|" + text(again, R.id.withdraw_account_name) + "|"
                + text(again, R.id.withdraw_bank_address));
        assertEquals("", text(again, R.id.withdraw_amount));
    }

    @Test
    public void anAmountThatIsEmptyZeroNegativeOrOverTheBalanceIsRefused() throws Exception {
        earnings().findViewById(R.id.earn_withdraw_button).performClick();
        ActWithDraw form = open(ActWithDraw.class);
        type(form, R.id.withdraw_bank_name, "招商银行");
        type(form, R.id.withdraw_card_number, "6225880011112222");
        type(form, R.id.withdraw_account_name, "张三");
        type(form, R.id.withdraw_bank_address, "北京分行");
        // Each pair is an input and the toast it must raise: an empty amount, a zero amount, 500.5
        // (half a unit over the 500 balance), a value that is not a number, and a negative value.
        // The last two share one message.
        String[][] refusals = {{"", "请输入提现金额"}, {"0", "提现金额不能为0"}, {"500.5", "您提款金额超过您账户余额"},
                {"12a", "输入的提现金额有误！"}, {"-100", "输入的提现金额有误！"}};
        for (String[] refusal : refusals) {
            // The same form is reused; each value replaces the previous one and the toast is
            // checked straight after its click.
            type(form, R.id.withdraw_amount, refusal[0]);
            form.findViewById(R.id.withdraw_submit_btn).performClick();
            assertEquals(refusal[1], ShadowToast.getTextOfLatestToast());
        }
        // No confirmation was asked (the frame's own loading dialog may be the latest).
        assertTrue(null == ShadowAlertDialog.getLatestAlertDialog() || ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
        // A refused amount leaves the form open, and the server balance stays at the 500 that
        // earnings() set.
        assertFalse(form.isFinishing());
        assertEquals(500, server.store.table("users").get(me).getInt("balance"));
    }
}
