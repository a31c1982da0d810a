/*
 * Checks that each bottom tab of ActFrame shows its own fragment. Tabs are clicked from last to
 * first. The fragment for tab i is found under the tag "tab" + i and must be added and visible,
 * while every other tab's fragment is either absent or hidden.
 */
package com.lannezo.investment.login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.lannezo.investment.R;
import com.lannezo.investment.ScreenTest;
import com.lannezo.investment.modules.ActFrame;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FrameTest extends ScreenTest {

    @Test
    public void eachTabShowsItsScreen() throws Exception {
        signIn("13800000010", "王五");
        ActFrame frame = Robolectric.setupActivity(ActFrame.class);
        int[] tabs = {R.id.rb_tab_discovery, R.id.rb_tab_reward, R.id.rb_tab_message, R.id.rb_tab_me};
        for (int i = tabs.length - 1; i >= 0; i--) {
            frame.findViewById(tabs[i]).performClick();
            idle(frame);
            Fragment shown = frame.getSupportFragmentManager().findFragmentByTag("tab" + i);
            assertTrue(shown.isAdded());
            assertFalse(shown.isHidden());
            for (int j = 0; j < tabs.length; j++) {
                Fragment other = frame.getSupportFragmentManager().findFragmentByTag("tab" + j);
                // null passes for a tag that has no fragment yet.
                assertTrue(j == i || null == other || other.isHidden());
            }
        }
    }
}
