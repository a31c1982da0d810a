/*
 * Shared helpers for the wizard tests. The server, signIn, waitFor and nextStarted they use are
 * inherited from ScreenTest. Screens are opened as the app opens them: the started intent is taken
 * with nextStarted() and built by next(), which checks its class. fill() makes one round trip
 * through whichever editor a tapped row starts. row() and rowText() read list rows after idling
 * the main looper, and project() seeds the store with a fully filled project owned by token.
 */
package com.lannezo.investment.wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lannezo.investment.R;
import com.lannezo.investment.ScreenTest;
import com.lannezo.investment.modules.ActFrame;
import com.lannezo.investment.modules.BackActivity;
import com.lannezo.investment.modules.discovery.yitou.ActYitouAddCurrentRongzi;
import com.lannezo.investment.modules.discovery.yitou.ActYitouEditBig;
import com.lannezo.investment.modules.discovery.yitou.ActYitouEditSmall;
import com.lannezo.investment.modules.discovery.yitou.ActYitouGridChoose;
import com.lannezo.investment.modules.discovery.yitou.ActYitouMyRecommend;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Opens 项目实名推荐 as the discovery tab's middle icon does, and walks the project wizard's
 * screens through their rows and editors.
 */
abstract class WizardTestBase extends ScreenTest {

    /**
     * Set by each test from signIn(). project() stores it as expertId, so it must be set before
     * any project is seeded.
     */
    String token;

    ActivityController<ActYitouMyRecommend> openMyRecommend() {
        // ActYitouMyRecommend.start is called with a set-up ActFrame as the caller, and next()
        // then builds the activity it started.
        ActYitouMyRecommend.start(Robolectric.setupActivity(ActFrame.class), 101);
        return next(ActYitouMyRecommend.class);
    }

    /** The activity the app started last, created and resumed. */
    static <T extends Activity> ActivityController<T> next(Class<T> type) {
        Intent intent = nextStarted();
        // If a different screen was started, the test fails here with both class names in the
        // message, before any cast is made.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible, so its views are
        // ready to use.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Taps a row of a section screen, fills the editor it opens, taps 完成 and comes back. */
    static void fill(ActivityController<? extends BackActivity> section, int row, String value, String... more) {
        section.get().findViewById(row).performClick();
        Intent intent = nextStarted();
        // The editor is chosen by the started intent's class name. Any class other than the first
        // three is taken to be ActYitouAddCurrentRongzi.
        String editor = intent.getComponent().getClassName();
        BackActivity screen;
        if (editor.equals(ActYitouEditSmall.class.getName())) {
            screen = Robolectric.buildActivity(ActYitouEditSmall.class, intent).setup().get();
            ((EditText) screen.findViewById(R.id.edit_yitou_small_content)).setText(value);
            // The small editor confirms with its right text button, while the big one uses its
            // action button.
            screen.rightTextButton.performClick();
        } else if (editor.equals(ActYitouEditBig.class.getName())) {
            screen = Robolectric.buildActivity(ActYitouEditBig.class, intent).setup().get();
            ((EditText) screen.findViewById(R.id.edit_area)).setText(value);
            screen.actionButton.performClick();
        } else if (editor.equals(ActYitouGridChoose.class.getName())) {
            screen = Robolectric.buildActivity(ActYitouGridChoose.class, intent).setup().get();
            GridView grid = (GridView) screen.findViewById(R.id.grid_yitou_grid);
            ListAdapter choices = grid.getAdapter();
            // Every choice equal to value is clicked. If none matches, nothing is chosen, and the
            // assert at the end shows whether the screen still finished.
            for (int i = 0; i < choices.getCount(); i++) {
                if (value.equals(choices.getItem(i))) {
                    grid.performItemClick(null, i, 0);
                }
            }
            screen.rightTextButton.performClick();
        } else {
            // more must hold the ratio as its first element; without it, more[0] throws
            // ArrayIndexOutOfBoundsException.
            screen = Robolectric.buildActivity(ActYitouAddCurrentRongzi.class, intent).setup().get();
            ((EditText) screen.findViewById(R.id.amount_input)).setText(value);
            ((EditText) screen.findViewById(R.id.ratio_input)).setText(more[0]);
            screen.actionButton.performClick();
        }
        // Fails with the editor's class name if the editor did not close after confirming.
        assertTrue(editor, screen.isFinishing());
        // Replays the section's onResume, which the following status checks rely on.
        section.pause().resume();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The list row showing at the position. */
    static View row(ActYitouMyRecommend recommend, int position) {
        ListView list = (ListView) recommend.findViewById(R.id.list_my_yitou);
        // Lets posted adapter updates and layout run on the main looper before the children are
        // read.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        // Only laid-out rows have child views, and a row's child index is its position minus the
        // first visible position. For example, with rows 5 to 12 showing, position 7 is child 2.
        assertTrue("no row " + position + " of " + list.getCount(), list.getChildCount() > position - list.getFirstVisiblePosition());
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    static String rowText(ActYitouMyRecommend recommend, int position, int id) {
        return ((TextView) row(recommend, position).findViewById(id)).getText().toString();
    }

    /** A project of the signed-in user as the server keeps it, every section filled in. */
    JSONObject project(String name, int state) throws Exception {
        // The id from the store is also the key the project is stored under.
        String id = server.store.newId();
        JSONObject project = new JSONObject().put("productId", id).put("expertId", token).put("productName", name)
                .put("productSlogan", "让每家工厂都用得起质检AI").put("productArea", "深圳").put("productField", "人工智能")
                .put("investStage", "A轮").put("investVC", "红杉中国").put("weixin", "zhang_wei88")
                .put("amount", "3000万").put("share", "15%").put("answer1", "视觉质检SaaS")
                .put("answer2", "替代人工目检").put("answer3", "误检率低于0.5%").put("answer4", "签约40家工厂")
                .put("teamStrong", "大厂团队").put("productStrong", "自研模型").put("marketStrong", "千亿市场")
                .put("state", state).put("dateCreated", "2024-05-0" + (server.store.table("projects").size() % 9 + 1));
        server.store.table("projects").put(id, project);
        return project;
    }
}
