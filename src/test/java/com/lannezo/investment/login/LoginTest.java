/*
 * Covers login and registration against the stub server. Users are put straight into its users
 * table, and each flow types into fields, clicks, then waits on the store, the toasts or the
 * dialogs. requestCode is the shared step: it asks for a code and returns the one the server
 * stored in smsCodes. A successful login stores the user's expertId as the token preference, which
 * makes the next ActLogin finish at once. A user with an empty anonymous name first gets the
 * privacy dialog.
 */
package com.lannezo.investment.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.beltador.common.store.PreferenceHelper;
import com.lannezo.investment.R;
import com.lannezo.investment.ScreenTest;
import com.lannezo.investment.modules.ActFrame;
import com.lannezo.investment.modules.login.ActLogin;
import com.lannezo.investment.modules.login.ActRegist;
import com.lannezo.stubserver.StubServer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class LoginTest extends ScreenTest {

    /**
     * Puts a user into the users table under a new expertId and returns that same object, so later
     * changes the server makes to it can be read back. An empty anonymous value sends login
     * through the privacy dialog.
     */
    private JSONObject addUser(String mobile, String anonymous) throws Exception {
        JSONObject user = new JSONObject().put("expertId", server.store.newId()).put("mobile", mobile)
                .put("realName", "张三").put("company", "星桥资本").put("anonymous", anonymous).put("sex", 1);
        server.store.table("users").put(user.getString("expertId"), user);
        return user;
    }

    private static void type(ActLogin login, String phone, String code) {
        ((EditText) login.findViewById(R.id.et_phone_input)).setText(phone);
        ((EditText) login.findViewById(R.id.et_verify_code_input)).setText(code);
    }

    /**
     * Types the phone with an empty code, asks for a code, and waits until smsCodes has an entry
     * for that phone; optString gives "" if the entry has no code.
     */
    private String requestCode(ActLogin login, String phone) {
        type(login, phone, "");
        login.findViewById(R.id.tv_verify_code_send).performClick();
        waitFor(() -> server.store.table("smsCodes").containsKey(phone));
        return server.store.table("smsCodes").get(phone).optString("code");
    }

    @Test
    public void smsCodeGoesOnlyToRegisteredPhones() throws Exception {
        addUser("13800000001", "北辰");
        ActLogin login = Robolectric.setupActivity(ActLogin.class);
        // Nothing is typed yet, so this click checks the empty-phone toast.
        login.findViewById(R.id.tv_verify_code_send).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        assertEquals(6, requestCode(login, "13800000001").length());

        // An unregistered phone gets the not-registered dialog, and no code entry appears in
        // smsCodes.
        type(login, "13900000009", "");
        login.findViewById(R.id.tv_verify_code_send).performClick();
        waitFor(() -> null != ShadowAlertDialog.getLatestAlertDialog() && "您还未注册，请注册！"
                .equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        assertFalse(server.store.table("smsCodes").containsKey("13900000009"));

        // Any other failure of the check is reported, and the loading closes.
        server.on("mobileForUser", call -> {
            throw new StubServer.ApiError("E10009", "系统繁忙");
        });
        login.findViewById(R.id.tv_verify_code_send).performClick();
        waitFor(() -> "获取验证码失败，请重试。".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void loginWithCodeOpensFrameAndIsRemembered() throws Exception {
        JSONObject user = addUser("13800000002", "北辰");
        ActLogin login = Robolectric.setupActivity(ActLogin.class);
        String code = requestCode(login, "13800000002");

        // Picks a code that cannot match the real one: "111111" when the real code is "000000",
        // otherwise "000000".
        type(login, "13800000002", "000000".equals(code) ? "111111" : "000000");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code leaves no token stored.
        assertNull(PreferenceHelper.getInstance().getString("token", null));

        type(login, "13800000002", code);
        login.findViewById(R.id.btn_login).performClick();
        waitFor(login::isFinishing);
        assertEquals(ActFrame.class, nextStartedClass());
        // The stored token is the user's expertId.
        assertEquals(user.getString("expertId"), PreferenceHelper.getInstance().getString("token", null));

        // The next launch skips the login screen.
        ActLogin again = Robolectric.setupActivity(ActLogin.class);
        assertTrue(again.isFinishing());
        assertEquals(ActFrame.class, nextStartedClass());
    }

    @Test
    public void newUserChoosesAnonymousNameFirst() throws Exception {
        JSONObject user = addUser("13800000003", "");
        ActLogin login = Robolectric.setupActivity(ActLogin.class);
        type(login, "13800000003", requestCode(login, "13800000003"));
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> null != ShadowDialog.getLatestDialog() && ShadowDialog.getLatestDialog().isShowing()
                && null != ShadowDialog.getLatestDialog().findViewById(R.id.tv_privacy_hint));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog proposes an anonymous name, and the token is still absent, so login is not
        // complete until the name is confirmed.
        String name = ((TextView) dialog.findViewById(R.id.tv_privacy_hint)).getText().toString();
        assertFalse(name.isEmpty());
        assertNull(PreferenceHelper.getInstance().getString("token", null));

        dialog.findViewById(R.id.btn_confirm).performClick();
        waitFor(login::isFinishing);
        assertEquals(ActFrame.class, nextStartedClass());
        // Confirming sends the proposed name to the server, read back here through the object
        // addUser stored, and only then stores the token.
        assertEquals(name, user.getString("anonymous"));
        assertEquals(user.getString("expertId"), PreferenceHelper.getInstance().getString("token", null));
    }

    @Test
    public void registerThenLogIn() throws Exception {
        ActLogin login = Robolectric.setupActivity(ActLogin.class);
        login.findViewById(R.id.btn_register).performClick();
        Intent started = nextStarted();
        assertEquals(ActRegist.class.getName(), started.getComponent().getClassName());
        // ActRegist is built from the very intent the register button started.
        ActRegist regist = Robolectric.buildActivity(ActRegist.class, started).setup().get();

        regist.findViewById(R.id.ll_avatar_selector).performClick();
        assertEquals(MultiImageSelectorActivity.class.getName(),
                shadowOf(regist).getNextStartedActivity().getComponent().getClassName());

        ((EditText) regist.findViewById(R.id.et_name_input)).setText("李四");
        ((EditText) regist.findViewById(R.id.et_regist_phone_input)).setText("13800000004");
        // Here tv_login_link is the control that requests the code for the typed phone.
        regist.findViewById(R.id.tv_login_link).performClick();
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        String code = server.store.table("smsCodes").get("13800000004").optString("code");
        ((EditText) regist.findViewById(R.id.et_regist_verify_code_input)).setText(code);
        ((EditText) regist.findViewById(R.id.et_password_input)).setText("secret1");
        ((EditText) regist.findViewById(R.id.et_password_input_repeat)).setText("secret2");
        // Differing passwords are rejected with a toast.
        regist.findViewById(R.id.btn_regist_submit).performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        ((EditText) regist.findViewById(R.id.et_password_input_repeat)).setText("secret1");
        regist.findViewById(R.id.btn_regist_submit).performClick();
        waitFor(regist::isFinishing);
        boolean registered = false;
        // The test does not know the new user's key, so it scans the table for the phone and name.
        for (JSONObject user : server.store.table("users").values()) {
            registered |= user.optString("mobile").equals("13800000004") && user.optString("realName").equals("李四");
        }
        assertTrue(registered);

        // The new phone now gets a code and logs in.
        type(login, "13800000004", requestCode(login, "13800000004"));
        login.findViewById(R.id.btn_login).performClick();
        // A new account has no anonymous name yet: the privacy dialog asks for one.
        waitFor(() -> null != ShadowDialog.getLatestDialog() && ShadowDialog.getLatestDialog().isShowing()
                && null != ShadowDialog.getLatestDialog().findViewById(R.id.tv_privacy_hint));
    }
}
