/*
 * Tests the me tab of ActFrame and the screens it opens: the profile read from the server, editing
 * personal info with a new avatar, the help web page, and logout. Server data is changed in the
 * stub store before the tab opens. Results are checked in the views, the store, the preferences
 * and the local account database. The avatar test answers the image picker with a real 8x8 PNG,
 * then looks for a bitmap of that width on the tab to tell the uploaded image from the default
 * one.
 */
package com.lannezo.investment.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.ImageView;

import com.beltador.common.store.DatabaseManager;
import com.beltador.common.store.PreferenceHelper;
import com.beltador.common.util.FileUtil;
import com.lannezo.investment.R;
import com.lannezo.investment.abs.App;
import com.lannezo.investment.modules.ActFrame;
import com.lannezo.investment.modules.ActWebView;
import com.lannezo.investment.modules.login.ActLogin;
import com.lannezo.investment.modules.me.ActPersonInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class MeTabTest extends MeScreenTest {

    @Test
    public void profileComesFromServerWithBadges() throws Exception {
        String token = signIn("13800000101", "张三");
        // The server record changes after signIn, so the tab must show these values and not the
        // ones signIn set.
        server.store.table("users").get(token).put("realName", "张三丰").put("company", "远山资本").put("anonymous", "青山");
        // Both badge preferences are keyed by name plus the token, so they belong to this user
        // only.
        PreferenceHelper.getInstance().putBoolean("need_meeting_offline_point" + token, true);
        PreferenceHelper.getInstance().putInt("need_meeting_offline_point_num" + token, 3);

        ActFrame frame = openMeTab("张三丰");
        assertEquals("远山资本", text(frame, R.id.me_org_view));
        assertEquals("匿名: 青山", text(frame, R.id.org_role_view));
        assertEquals(R.mipmap.man, shadowOf(((ImageView) frame.findViewById(R.id.me_head_view)).getDrawable()).getCreatedFromResId());
        assertEquals("3", text(frame, R.id.offline_points));
        assertEquals(View.VISIBLE, frame.findViewById(R.id.offline_points).getVisibility());
        assertEquals(View.GONE, frame.findViewById(R.id.request_points).getVisibility());
        // The server name is also written to the local account database under the token.
        assertEquals("张三丰", DatabaseManager.getInstance().getDatabase().getAccountInfoDao().load(token).getName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void personInfoSavesCityNameAndAvatar() throws Exception {
        String token = signIn("13800000102", "李四");
        ActFrame frame = openMeTab("李四");
        frame.findViewById(R.id.me_idx_edit_info).performClick();
        ActPersonInfo info = awaitScreen(ActPersonInfo.class);

        info.findViewById(R.id.person_info_city).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("上海", text(info, R.id.person_info_city));
        info.findViewById(R.id.person_info_random).performClick();
        String name = text(info, R.id.person_info_name);
        // Sex 1 (the man avatar) draws from the male names.
        assertTrue(FileUtil.readAssetAsString(info, "male.txt").contains("\"" + name + "\""));

        info.findViewById(R.id.person_info_avatar).performClick();
        // The avatar click starts the image selector for a result; receiveResult below answers it
        // with the PNG's path under the select_result extra.
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(MultiImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        File png = new File(info.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(png.getPath());
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));

        info.findViewById(R.id.person_info_save).performClick();
        waitFor(info::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The save sent both the chosen city and the random name.
        JSONObject user = server.store.table("users").get(token);
        assertEquals("上海", user.getString("city"));
        assertEquals(name, user.getString("anonymous"));

        // Back on the me tab: the new name and the uploaded avatar, as the server hands it back.
        frameController.pause().resume();
        waitFor(() -> ("匿名: " + name).equals(text(frame, R.id.org_role_view)));
        // The app's cached account info also holds the new city once the tab resumes.
        assertEquals("上海", App.getInstance().getAccountInfo().getCity());
        ImageView head = (ImageView) frame.findViewById(R.id.me_head_view);
        // Only the PNG written above is 8 pixels wide, so this waits for the avatar round trip to
        // finish.
        waitFor(() -> head.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) head.getDrawable()).getBitmap().getWidth() == 8);
    }

    @Test
    public void helpOpensTheHelpPage() throws Exception {
        signIn("13800000103", "王五");
        ActFrame frame = openMeTab("王五");
        frame.findViewById(R.id.me_idx_help).performClick();
        ActWebView web = awaitScreen(ActWebView.class);
        assertEquals("帮助中心", web.getSupportActionBar().getTitle());
        WebView view = (WebView) web.findViewById(R.id.web_view);
        assertEquals("http://www.investment-app.example/app/help", shadowOf(view).getLastLoadedUrl());

        // A link inside the page opens in the same view.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://www.investment-app.example/app/faq"));
        idle(web);
        assertEquals("http://www.investment-app.example/app/faq", shadowOf(view).getLastLoadedUrl());

        // The page's alert is answered without a dialog, so its script goes on.
        boolean[] confirmed = {false};
        assertTrue(shadowOf(view).getWebChromeClient().onJsAlert(view, "http://www.investment-app.example/app/faq",
                "提示", new JsResult(result -> confirmed[0] = result.getResult())));
        assertTrue(confirmed[0]);
    }

    @Test
    public void logoutReturnsToLogin() throws Exception {
        signIn("13800000104", "赵六");
        ActFrame frame = openMeTab("赵六");
        frame.findViewById(R.id.fellow_logout).performClick();
        waitFor(frame::isFinishing);
        assertEquals(ActLogin.class, nextStartedClass());
        // Logout clears the token, which is why the next ActLogin stays open and starts nothing.
        assertNull(PreferenceHelper.getInstance().getString("token", null));

        // The next launch asks for login again.
        ActLogin login = Robolectric.setupActivity(ActLogin.class);
        assertFalse(login.isFinishing());
        assertNull(nextStarted());
    }
}
