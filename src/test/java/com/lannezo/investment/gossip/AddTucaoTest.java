/*
 * Tests ActAddTucao, the screen for posting text with up to nine photos. open signs in and builds
 * the screen, type fills the input, and onlyPost asserts that exactly one comments record exists
 * and returns it. The tests cover a post with photos picked through MultiImageSelectorActivity, a
 * post without photos, and the refusal of empty text, text over the limit and a tenth photo.
 */
package com.lannezo.investment.gossip;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.lannezo.investment.R;
import com.lannezo.investment.modules.discovery.ActAddTucao;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

public class AddTucaoTest extends GossipTest {

    ActAddTucao screen;

    void open() throws Exception {
        signIn("13900000001", "张三");
        screen = Robolectric.buildActivity(ActAddTucao.class).setup().get();
    }

    void type(String text) {
        ((EditText) screen.findViewById(R.id.input_content)).setText(text);
    }

    JSONObject onlyPost() {
        assertEquals(1, server.store.table("comments").size());
        return server.store.table("comments").values().iterator().next();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void postsTextWithPickedPhotos() throws Exception {
        open();
        File dir = screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        for (String name : new String[]{"a.png", "b.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        type("听说某基金要裁员");
        // The counter shows the characters left: 8 characters typed gives 132, so the limit is
        // 140.
        assertEquals("132", ((TextView) screen.findViewById(R.id.input_tip_text)).getText().toString());

        screen.findViewById(R.id.add_photo_btn).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(9, pick.getIntExtra("max_select_count", 0));
        MultiImageSelectorActivity picker = Robolectric.buildActivity(MultiImageSelectorActivity.class, pick).setup().get();
        // In the picker's layout, the first child of the content root holds the image list at
        // index 0 and the confirm button at index 1.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView images = (ListView) root.getChildAt(0);
        images.performItemClick(null, 0, 0);
        images.performItemClick(null, 1, 0);
        root.getChildAt(1).performClick();
        // The picker's result is passed back with the original pick intent, so the screen's result
        // handler receives it as the answer to that request.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        GridView grid = (GridView) screen.findViewById(R.id.photo_grid);
        // Two photos take three grid cells. Clicking the first drops the count to two, and the
        // post then carries a single photo. With nine photos the grid shows exactly nine cells.
        assertEquals(3, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        assertEquals(2, grid.getAdapter().getCount());

        shadowOf(screen).clickMenuItem(R.id.menu_save);
        waitFor(screen::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        JSONObject post = onlyPost();
        assertEquals("听说某基金要裁员", post.getString("content"));
        JSONArray pic = post.getJSONArray("pic");
        assertEquals(1, pic.length());
        // The post holds the URL the server serves the kept photo at (both photos are alike).
        try (InputStream in = new URL(pic.getString(0)).openStream()) {
            assertArrayEquals(Files.readAllBytes(new File(dir, "a.png").toPath()), in.readAllBytes());
        }
    }

    @Test
    public void withoutPhotosPostsAtOnce() throws Exception {
        open();
        type("没有图");
        shadowOf(screen).clickMenuItem(R.id.menu_save);
        waitFor(screen::isFinishing);
        assertEquals(0, onlyPost().getJSONArray("pic").length());
        // The log shows no getToken call, so a post without photos goes out without that step.
        assertTrue(server.store.log.stream().noneMatch(call -> call.startsWith("getToken")));
    }

    @Test
    public void refusesEmptyOrLongTextAndATenthPhoto() throws Exception {
        open();
        shadowOf(screen).clickMenuItem(R.id.menu_save);
        assertEquals("没有吐槽内容哦", ShadowToast.getTextOfLatestToast());
        // 141 characters is one over the limit, so the post is refused, the counter reads -1 and
        // no record is stored.
        char[] text = new char[141];
        Arrays.fill(text, '八');
        type(new String(text));
        shadowOf(screen).clickMenuItem(R.id.menu_save);
        assertEquals("吐槽太多啦，字数超限", ShadowToast.getTextOfLatestToast());
        assertEquals("-1", ((TextView) screen.findViewById(R.id.input_tip_text)).getText().toString());
        assertEquals(0, server.store.table("comments").size());

        ArrayList<String> nine = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            nine.add("/sdcard/p" + i + ".jpg");
        }
        screen.findViewById(R.id.add_photo_btn).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Nine paths are passed straight in as the picker's "select_result", without running the
        // picker. The next add click is then refused, and the grid stays at 9.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", nine));
        screen.findViewById(R.id.add_photo_btn).performClick();
        assertEquals("最多选择9张图片", ShadowToast.getTextOfLatestToast());
        assertEquals(9, ((GridView) screen.findViewById(R.id.photo_grid)).getAdapter().getCount());
    }
}
