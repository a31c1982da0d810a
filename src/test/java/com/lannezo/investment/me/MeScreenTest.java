/*
 * Helpers shared by the me-tab tests. openMeTab keeps the frame's controller so a test can later
 * pause and resume it. awaitScreen turns the next started intent into a running activity. The rest
 * read texts and alert messages, or click grid cells.
 */
package com.lannezo.investment.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.lannezo.investment.R;
import com.lannezo.investment.ScreenTest;
import com.lannezo.investment.modules.ActFrame;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The me tab of the main frame, and the screens it opens.
 */
abstract class MeScreenTest extends ScreenTest {

    ActivityController<ActFrame> frameController;

    ActFrame openMeTab(String expectedName) {
        frameController = Robolectric.buildActivity(ActFrame.class).setup();
        ActFrame frame = frameController.get();
        frame.findViewById(R.id.rb_tab_me).performClick();
        // Waiting for the expected name in me_name_view makes sure the profile has loaded before
        // the test goes on.
        waitFor(() -> expectedName.equals(text(frame, R.id.me_name_view)));
        return frame;
    }

    /** Waits for the next started screen, checks its class and sets it up from that intent. */
    static <T extends Activity> T awaitScreen(Class<T> type) {
        // A one-element array lets the lambda keep the intent that ended the wait, so it can be
        // checked and used afterwards.
        Intent[] started = {null};
        waitFor(() -> null != (started[0] = nextStarted()));
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // null when no alert has been shown; String.valueOf turns a null message into "null".
        return null == dialog ? null : String.valueOf(shadowOf(dialog).getMessage());
    }

    static void awaitDialog(String message) {
        waitFor(() -> message.equals(dialogMessage()));
    }

    static void pick(Activity activity, int gridId, int position) {
        GridView grid = (GridView) activity.findViewById(gridId);
        // Passes a freshly bound cell as the clicked view and the position as its id.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }
}
