/*
 * Shared base for Robolectric screen tests. Each test gets a fresh StubServer, started before the
 * test and stopped after it. signIn puts a user into the server's store and the same account into
 * the app's database and preferences, as after a login. waitFor keeps running the main looper
 * until a condition holds. The helpers then read the activities the app started and fake a
 * finished WeChat share for a given listener class.
 */
package com.lannezo.investment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TabHost;

import com.beltador.common.database.AccountInfo;
import com.beltador.common.store.DatabaseManager;
import com.beltador.common.store.PreferenceHelper;
import com.lannezo.stubserver.StubServer;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewGroup;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

/**
 * Base of the screen tests: a fresh stub server that the app talks to, and waiting on the main
 * looper while a response comes back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ScreenTest.PlainTabHost.class, ScreenTest.PlainTabSpec.class})
public abstract class ScreenTest {

    /** Robolectric's TabHost shadows keep tabs out of the TabWidget: these let TabHost run as written. */
    @Implements(TabHost.class)
    public static class PlainTabHost extends ShadowViewGroup {
    }

    // An empty shadow for TabSpec, paired with PlainTabHost so both classes run their real code.
    @Implements(TabHost.TabSpec.class)
    public static class PlainTabSpec {
    }

    // A new server for each test; tests read and seed its store directly.
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // Runs before every test, so no data carries over from one test to the next.
        server = new StubServer().start(0).install();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * A registered user signed in on this device: the server's user record, the stored token and
     * the cached account, as a login leaves them. Returns the token (the account id).
     */
    protected String signIn(String mobile, String realName) throws Exception {
        // The same id is the server's expertId, the local account id and the stored token, so
        // client and server agree on the user.
        String id = server.store.newId();
        server.store.table("users").put(id, new JSONObject().put("expertId", id).put("mobile", mobile)
                .put("realName", realName).put("company", "星桥资本").put("post", "合伙人").put("email", "")
                .put("anonymous", "匿名" + id).put("anonymousHead", "").put("city", "北京").put("sex", 1)
                .put("balance", 0));
        AccountInfo info = new AccountInfo();
        info.setAccountId(id);
        info.setName(realName);
        info.setOrganization("星桥资本");
        info.setPhone(mobile);
        info.setAnonymous("匿名" + id);
        info.setSex(1);
        DatabaseManager.getInstance().getDatabase().getAccountInfoDao().insertOrReplace(info);
        // The id is stored under "token", so the app sends the same id the server's user record is
        // keyed by.
        PreferenceHelper.getInstance().putString("token", id);
        return id;
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    protected static void waitFor(BooleanSupplier condition) {
        // A deadline of 10000 ms from now.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Runs the tasks queued on the main looper, such as response callbacks, before each
            // check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // A 20 ms pause between rounds gives responses from other threads time to reach
                // the looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps polling until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        // Throws an AssertionError, failing the test once the deadline passes.
        fail("timed out waiting");
    }

    /** The next activity the app started, or null. */
    protected static Intent nextStarted() {
        // Removes the intent from the recorded list, so each call returns the next one.
        return shadowOf((android.app.Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static Class<?> nextStartedClass() {
        Intent intent = nextStarted();
        try {
            // Gives null when nothing was started or the class can't be loaded.
            return null == intent ? null : Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    // Returns the same activity so a call can be chained.
    protected static <T extends Activity> T idle(T activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * A share that WeChat reports as done (the sharing stand-in has no client), given to the
     * screen's listener of that class: it shows the success toast once.
     */
    protected static void completeShare(String listener, Activity screen) throws Exception {
        // Takes the first declared constructor, so the listener class must have exactly one
        // constructor taking the screen.
        Constructor<?> make = Class.forName(listener).getDeclaredConstructors()[0];
        // Needed because the listener classes and their constructors are package-private.
        make.setAccessible(true);
        // Cleared first so the count below covers only this share.
        ShadowToast.reset();
        ((PlatformActionListener) make.newInstance(screen)).onComplete(null, Platform.ACTION_SHARE, new HashMap<>());
        idle(screen);
        // Checks both the text and that exactly one toast was shown.
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
