/*
 * Robolectric tests of the recommend-project form ActRecommendProject and the organisation picker
 * ActOrganizationSelector, with organisations seeded through vc. The main test fills the form step
 * by step and uses submit to check the toast each missing field produces. It then adds and removes
 * photos through the picker result, picks organisations in the selector and feeds the selector's
 * result intent back to the form. Finally it checks the deliveries stored on the server, the saved
 * draft and the detail screen that opens next. The fields screen and choose are shared by submit,
 * selector and the tests, so openForm must set screen before either helper runs.
 */
package com.lannezo.investment.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.beltador.common.database.Draft;
import com.beltador.common.store.DatabaseManager;
import com.lannezo.investment.R;
import com.lannezo.investment.modules.ActProjectDetail;
import com.lannezo.investment.modules.ActShowPictures;
import com.lannezo.investment.modules.reward.ActOrganizationSelector;
import com.lannezo.investment.modules.reward.ActRecommendProject;
import com.lannezo.investment.modules.reward.adapter.FieldAdapter;
import com.lannezo.investment.modules.reward.bean.RewardInfo;
import com.lannezo.investment.modules.reward.bean.RewardRecord;
import com.lannezo.investment.utils.widget.CustomEditText;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Native graphics mode lets the PNGs written by Bitmap.compress load as real bitmaps, whose widths
 * shown reads back to identify each photo.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecommendFormTest extends RecommendTest {

    /**
     * The form under test; each test sets it through openForm, and submit and selector read it.
     */
    ActRecommendProject screen;

    /**
     * Only validation messages that are toasted at once on the click can be checked this way.
     */
    void submit(String expectedToast) {
        screen.findViewById(R.id.id_submit_button).performClick();
        assertEquals(expectedToast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recommendsWithPhotosToPickedOrganisations() throws Exception {
        signIn("13900000001", "张三");
        // FieldAdapter's own field names are used so the seeded organisations match what the
        // domain grid offers; field 1 is the one picked below.
        String field = new FieldAdapter(Robolectric.setupActivity(Activity.class)).getField(1);
        // Fields are comma-separated: 红杉 and 经纬 carry the chosen field and 不相干 does not, so the
        // selector later lists exactly 2 rows.
        vc("红杉", field + ",其他");
        vc("经纬", field);
        vc("不相干", "其他");
        screen = openForm(null);
        ((EditText) screen.findViewById(R.id.id_project_name)).setText("云养猫");
        // Each submit shows the first check still failing, so these asserts follow the order in
        // which the form validates its fields.
        submit("请选择是否尽调");
        pick(screen, R.id.id_due_diligence_grid, 1);
        assertEquals("已尽调", ((TextView) screen.findViewById(R.id.id_due_diligence_title)).getText().toString());
        pick(screen, R.id.id_collection_grid, 0);
        // Opening the organisation cell before a domain is chosen is refused with this toast.
        assertEquals("请选择要推荐的领域", ShadowToast.getTextOfLatestToast());
        pick(screen, R.id.id_domain_grid, 1);
        pick(screen, R.id.id_city_grid, 1);
        pick(screen, R.id.id_round_grid, 2);
        ((CustomEditText) screen.findViewById(R.id.id_recommend_reason_input)).setText("团队强");
        ((CustomEditText) screen.findViewById(R.id.id_team_intro_input)).setText("前大厂");
        submit("请输入产品进展");
        ((CustomEditText) screen.findViewById(R.id.id_product_input)).setText("已上线");
        submit("请选择机构");

        // Photos: pick three (10, 20 and 30 px PNGs), remove the first; the picker is asked for the rest of nine.
        pick(screen, R.id.id_project_image_grid, 0);
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        // With no photos yet, the picker may return the full 9.
        assertEquals(9, picker.getIntExtra("max_select_count", 0));
        ArrayList<String> photos = new ArrayList<>();
        // Three square PNGs of 10, 20 and 30 px are written to the cache, so each photo can be
        // told apart by its bitmap width.
        for (int size : new int[]{10, 20, 30}) {
            File photo = new File(screen.getCacheDir(), size + ".png");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            photos.add(photo.getPath());
        }
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", photos));
        // Three photos plus the add cell make 4 cells, with the add cell last at position 3.
        assertCount(4, screen, R.id.id_project_image_grid);
        pick(screen, R.id.id_project_image_grid, 3);
        // 9 minus the 3 photos already held leaves 6 for the next pick.
        assertEquals(6, shadowOf(screen).getNextStartedActivityForResult().intent.getIntExtra("max_select_count", 0));
        // Picking photo cell 0 removes the 10 px photo, leaving 2 photos and the add cell.
        pick(screen, R.id.id_project_image_grid, 0);
        assertCount(3, screen, R.id.id_project_image_grid);
        // Thumbnails load asynchronously, so the test waits until the first two cells show the 20
        // and 30 px bitmaps.
        waitFor(() -> "[20, 30]".equals(shown(screen, R.id.id_project_image_grid, 2)));

        // Organisations of the chosen field, picked in the selector.
        pick(screen, R.id.id_collection_grid, 0);
        Intent choose = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The selector is told the field picked in the domain grid.
        assertEquals(field, choose.getStringExtra("extra_intent_field"));
        ActOrganizationSelector selector = Robolectric.buildActivity(ActOrganizationSelector.class, choose).setup().get();
        // Of the three seeded organisations, only the two carrying that field are listed.
        waitFor(() -> ((ListView) selector.findViewById(R.id.org_list_view)).getAdapter().getCount() == 2);
        pick(selector, R.id.org_list_view, 0);
        pick(selector, R.id.org_list_view, 1);
        selector.rightTextButton.performClick();
        // The selector's own result intent is delivered to the form as the answer to choose; two
        // picks plus the organisation cell make 3 cells.
        shadowOf(screen).receiveResult(choose, Activity.RESULT_OK, shadowOf(selector).getResultIntent());
        assertCount(3, screen, R.id.id_collection_grid);

        screen.findViewById(R.id.id_submit_button).performClick();
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // Submitting creates one delivery per picked organisation, so two rows.
        assertEquals(2, server.store.table("deliveries").size());
        JSONObject delivery = server.store.table("deliveries").values().iterator().next();
        assertEquals("云养猫", delivery.getString("productName"));
        assertEquals(field, delivery.getString("inField"));
        assertEquals("已上线", delivery.getString("point"));
        assertTrue(delivery.getBoolean("isExamen"));
        // Only the two photos left after the removal are attached.
        assertEquals(2, delivery.getJSONArray("pic").length());
        // After the successful submit, exactly one draft is in the local database, and its content
        // parses back to the submitted title.
        List drafts = DatabaseManager.getInstance().getDatabase().getDraftDao().loadAll();
        assertEquals(1, drafts.size());
        assertEquals("云养猫", RewardInfo.parse(((Draft) drafts.get(0)).getContent()).title);
        // The form is blank again and the new project's progress opens.
        assertEquals("", ((EditText) screen.findViewById(R.id.id_project_name)).getText().toString());
        ActProjectDetail detail = next(ActProjectDetail.class);
        // The detail screen that opens is for the product id the server stored on the delivery.
        assertEquals(delivery.getString("investProductId"), detail.getIntent().getStringExtra("productId"));
        // The uploaded photos come back from the server: as thumbnails, and in the viewer.
        waitFor(() -> "[20, 30]".equals(shown(detail, R.id.gv_project_pictures, 2)));
        pick(detail, R.id.gv_project_pictures, 1);
        ActShowPictures pictures = next(ActShowPictures.class);
        // The viewer's pager shows the same two bitmaps.
        waitFor(() -> "[20, 30]".equals(shown(pictures, R.id.vp_pictures, 2)));
    }

    /**
     * Intent of the selector most recently opened by selector, kept so its result can be delivered
     * back to screen.
     */
    Intent choose;

    /** Opens 选择机构 from the form (its last organisation cell) and waits for its rows. */
    ActOrganizationSelector selector(int rows) {
        // The organisation cell is always the last cell of the collection grid, after any picked
        // organisations, so its position is count minus one.
        pick(screen, R.id.id_collection_grid, ((AdapterView<?>) screen.findViewById(R.id.id_collection_grid)).getCount() - 1);
        choose = shadowOf(screen).getNextStartedActivityForResult().intent;
        ActOrganizationSelector selector = Robolectric.buildActivity(ActOrganizationSelector.class, choose).setup().get();
        // rows is the number of organisations expected for the current field; waiting for it also
        // means the selector's load has finished.
        waitFor(() -> ((ListView) selector.findViewById(R.id.org_list_view)).getAdapter().getCount() == rows);
        return selector;
    }

    @Test
    public void pickedOrganisationsComeCheckedFirstAfterTheFieldChanges() throws Exception {
        signIn("13900000001", "张三");
        FieldAdapter fields = new FieldAdapter(Robolectric.setupActivity(Activity.class));
        // One organisation is in field 1 and two are in field 0, so switching fields changes which
        // ones are listed.
        vc("其他机构", fields.getField(1));
        vc("红杉", fields.getField(0));
        vc("经纬", fields.getField(0));
        screen = openForm(null);
        pick(screen, R.id.id_domain_grid, 0);
        ActOrganizationSelector selector = selector(2);
        pick(selector, R.id.org_list_view, 0);
        pick(selector, R.id.org_list_view, 1);
        selector.rightTextButton.performClick();
        shadowOf(screen).receiveResult(choose, Activity.RESULT_OK, shadowOf(selector).getResultIntent());

        pick(screen, R.id.id_domain_grid, 1);
        // After switching to field 1, the two picks from field 0 are listed first and checked,
        // followed by 其他机构 unchecked.
        assertEquals("红杉 true 经纬 true 其他机构 false", rows(selector(3)));
        pick(screen, R.id.id_domain_grid, 2);
        // Field 2 matches no seeded organisation, yet the two earlier picks are still listed and
        // checked.
        assertEquals("红杉 true 经纬 true", rows(selector(2)));
    }

    /** Each row's organisation and whether it is checked. */
    static String rows(ActOrganizationSelector selector) {
        ListView list = (ListView) selector.findViewById(R.id.org_list_view);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row adds its capitalName, a space and its checked state, so two rows read like
            // 红杉 true 经纬 false.
            rows.append(((RewardRecord) list.getAdapter().getItem(i)).capitalName).append(' ').append(list.isItemChecked(i)).append(' ');
        }
        return rows.toString().trim();
    }

    @Test
    public void selectorKeepsEarlierPicksFirstAndStopsAtFive() throws Exception {
        signIn("13900000001", "张三");
        // An ArrayList, so the earlier picks can travel in the intent as a Serializable extra.
        ArrayList<Object> earlier = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            vc("机构" + i, "医疗");
        }
        // Eight organisations share 医疗; 老朋友 is seeded last but is passed as an earlier pick.
        earlier.add(vc("老朋友", "医疗"));
        Intent intent = new Intent().putExtra("extra_intent_field", "医疗").putExtra("extra_intent_organizations", earlier);
        ActOrganizationSelector selector = Robolectric.buildActivity(ActOrganizationSelector.class, intent).setup().get();
        ListView list = (ListView) selector.findViewById(R.id.org_list_view);
        waitFor(() -> list.getAdapter().getCount() == 8);
        // The earlier pick is listed first and comes already checked.
        assertTrue(list.isItemChecked(0));
        View row = list.getAdapter().getView(0, null, list);
        // The row shows the reminder count of 1 that vc stores.
        assertEquals("催单:1", ((TextView) row.findViewById(R.id.li_org_selection_turn)).getText().toString());
        // Row 0 is already checked, so picking rows 1 to 4 reaches five; the pick of row 5 is
        // refused with a toast and the row stays unchecked.
        for (int i = 1; i < 6; i++) {
            pick(selector, R.id.org_list_view, i);
        }
        assertEquals("最多选择5个", ShadowToast.getTextOfLatestToast());
        assertTrue(!list.isItemChecked(5));
        selector.rightTextButton.performClick();
        // The result holds the five checked organisations, with the earlier pick still first.
        List result = (List) shadowOf(selector).getResultIntent().getSerializableExtra("extra_result_organizations");
        assertEquals(5, result.size());
        assertEquals("老朋友", ((RewardRecord) result.get(0)).capitalName);
    }
}
