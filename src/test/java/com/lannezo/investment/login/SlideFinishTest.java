/*
 * Checks that ActRegist closes by sliding. The EdgeSlidingPaneLayout wrapping its content is the
 * decor view's last child, and opening that pane must end with the activity finishing.
 */
package com.lannezo.investment.login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.lannezo.investment.ScreenTest;
import com.lannezo.investment.abs.widget.EdgeSlidingPaneLayout;
import com.lannezo.investment.modules.login.ActRegist;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class SlideFinishTest extends ScreenTest {

    @Test
    public void swipingTheScreenOpenFinishesIt() {
        ActRegist regist = Robolectric.setupActivity(ActRegist.class);
        ViewGroup decor = (ViewGroup) regist.getWindow().getDecorView();
        EdgeSlidingPaneLayout pane = (EdgeSlidingPaneLayout) decor.getChildAt(decor.getChildCount() - 1);
        assertFalse(regist.isFinishing());
        pane.openPane();
        // The slide settles as frames draw: run the frames the animation needs.
        for (int frame = 0; frame < 60 && !regist.isFinishing(); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pane.computeScroll();
        }
        assertTrue(regist.isFinishing());
    }
}
