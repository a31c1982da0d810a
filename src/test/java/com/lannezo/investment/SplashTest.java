/*
 * Checks the splash screen's first run under Robolectric. A four-page guide pager's last page
 * carries a click listener that starts login and finishes the splash. The stored version key then
 * makes a second launch start login directly, without the guide.
 */
package com.lannezo.investment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import com.beltador.common.store.PreferenceHelper;
import com.lannezo.investment.modules.ActSplash;
import com.lannezo.investment.modules.login.ActLogin;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashTest extends ScreenTest {

    @Test
    public void firstLaunchShowsGuideThenLogin() {
        ActSplash splash = Robolectric.setupActivity(ActSplash.class);
        ViewPager pager = (ViewPager) splash.findViewById(R.id.vp_splash);
        assertEquals(4, pager.getAdapter().getCount());
        // Jumps to the last page (index 3 of 4) without animation; idle then lets the pager lay
        // that page out among its children.
        pager.setCurrentItem(3, false);
        idle(splash);
        // Every child with a click listener is clicked, because a child's index in the pager need
        // not match its page index.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                pager.getChildAt(i).performClick();
            }
        }
        assertEquals(ActLogin.class, nextStartedClass());
        assertTrue(splash.isFinishing());

        // The guide was stored for this version: the next launch goes straight to login.
        assertEquals("1", PreferenceHelper.getInstance().getString("splash_version_code", null));
        ActSplash again = Robolectric.setupActivity(ActSplash.class);
        assertEquals(ActLogin.class, nextStartedClass());
        assertTrue(again.isFinishing());
    }
}
