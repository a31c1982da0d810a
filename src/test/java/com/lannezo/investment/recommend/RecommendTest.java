/*
 * Shared helpers for the recommend tests, built on ScreenTest's server, signIn, nextStarted and
 * waitFor. vc seeds an organisation and returns it parsed as a RewardRecord. openForm and next
 * launch a screen and build the activity it started. pick, shown and assertCount drive and read
 * adapter views by view id.
 */
package com.lannezo.investment.recommend;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.lannezo.investment.ScreenTest;
import com.lannezo.investment.modules.ActFrame;
import com.lannezo.investment.modules.reward.ActRecommendProject;
import com.lannezo.investment.modules.reward.bean.RewardRecord;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Organisations put straight into the stub server's vcs table; the form opened as the rewards tab opens it. */
abstract class RecommendTest extends ScreenTest {

    RewardRecord vc(String name, String fields) throws Exception {
        // Each organisation gets a fresh store id; fields is stored as given, so a comma-separated
        // value such as field plus ",其他" lets one organisation match several fields.
        String id = server.store.newId();
        JSONObject vc = new JSONObject().put("ventureCapitalId", id).put("ventureCapitalName", name)
                .put("field", fields).put("linkman", "李四").put("reply", "90%").put("already", 3).put("reminder", 1);
        server.store.table("vcs").put(id, vc);
        // The record is parsed from the same JSON that was stored, so its capitalId equals the
        // table key.
        return RewardRecord.parse(vc);
    }

    ActRecommendProject openForm(RewardRecord organization) {
        // organization may be null, which opens the form with no organisation chosen.
        ActRecommendProject.open(Robolectric.setupActivity(ActFrame.class), organization);
        return next(ActRecommendProject.class);
    }

    /** The next started activity, which must be of this type, created and resumed. */
    static <T extends Activity> T next(Class<T> type) {
        // Intents for other activity classes are dropped until one for type turns up; the loop
        // also stops when nextStarted returns null.
        Intent intent = nextStarted();
        while (null != intent && !type.getName().equals(intent.getComponent().getClassName())) {
            intent = nextStarted();
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void pick(Activity screen, int grid, int position) {
        ((AbsListView) screen.findViewById(grid)).performItemClick(null, position, 0);
    }

    /** The widths of the bitmaps the first images in the view group show, in order of size. */
    static String shown(Activity screen, int group, int count) {
        // Only the first count children are read, and children without a BitmapDrawable add
        // nothing, so an add cell or an image still loading is left out.
        ViewGroup images = (ViewGroup) screen.findViewById(group);
        List<Integer> widths = new ArrayList<>();
        for (int i = 0; i < Math.min(count, images.getChildCount()); i++) {
            Drawable image = ((ImageView) images.getChildAt(i)).getDrawable();
            if (image instanceof BitmapDrawable) {
                widths.add(((BitmapDrawable) image).getBitmap().getWidth());
            }
        }
        // Widths are sorted so load order does not matter: images showing 30 then 20 still read
        // [20, 30].
        Collections.sort(widths);
        return widths.toString();
    }

    static void assertCount(int count, Activity screen, int list) {
        assertEquals(count, ((AdapterView<?>) screen.findViewById(list)).getAdapter().getCount());
    }
}
