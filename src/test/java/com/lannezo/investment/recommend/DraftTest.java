/*
 * Checks the drafts box of the recommend form. Drafts are written straight to the local database
 * for the signed-in account. The box orders them pinned first, then newest first; it re-sorts them
 * when one is pinned, and a deleted draft comes back when the snackbar's undo is tapped. Picking a
 * draft finishes the box with a result that fills the form. When the form already has an
 * organisation whose fields do not include the draft's field, picking the draft shows a dialog and
 * leaves the form empty.
 */
package com.lannezo.investment.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.beltador.common.database.Draft;
import com.beltador.common.database.DraftDao;
import com.beltador.common.store.DatabaseManager;
import com.lannezo.investment.R;
import com.lannezo.investment.modules.reward.ActRecommendProject;
import com.lannezo.investment.modules.reward.adapter.FieldAdapter;
import com.lannezo.investment.modules.reward.bean.DueDiligence;
import com.lannezo.investment.modules.reward.bean.Identity;
import com.lannezo.investment.modules.reward.bean.RewardInfo;
import com.lannezo.investment.modules.reward.draft.ActDraft;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

public class DraftTest extends RecommendTest {

    /**
     * The id returned by signIn; drafts are stored under it as their account id.
     */
    String token;

    /**
     * Every draft is anonymous, marked as checked, and has the same city, round and texts; only
     * the title, field, date and pin flag differ. The info is stored as JSON in the draft's
     * content.
     */
    void draft(String title, String field, long date, boolean top) {
        RewardInfo info = new RewardInfo();
        info.identity = Identity.ANONYMOUS;
        info.dueDiligence = DueDiligence.YES;
        info.title = title;
        info.field = field;
        info.city = "上海";
        info.round = "A轮";
        info.reason = "理由";
        info.painSpot = "进展";
        info.team = "团队";
        Draft draft = new Draft();
        draft.setContent(info.toJson());
        draft.setAccountId(token);
        draft.setDate(date);
        draft.setTop(top);
        dao().insert(draft);
    }

    static DraftDao dao() {
        return DatabaseManager.getInstance().getDatabase().getDraftDao();
    }

    /**
     * Each row's JSON content is parsed back, and the titles are joined in list order with single
     * spaces.
     */
    static String titles(ActDraft drafts) {
        ListView list = (ListView) drafts.findViewById(R.id.list_view);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.append(RewardInfo.parse(((Draft) list.getAdapter().getItem(i)).getContent()).title).append(' ');
        }
        return titles.toString().trim();
    }

    static void tapRow(ActDraft drafts, int position, int button) {
        ListView list = (ListView) drafts.findViewById(R.id.list_view);
        // The button is clicked on a freshly built row, so it acts on the draft the adapter holds
        // at that position.
        list.getAdapter().getView(position, null, list).findViewById(button).performClick();
    }

    /** Opens the drafts from the form's 草稿箱, taps a row and hands its result back to the form. */
    static ActDraft pickDraft(ActRecommendProject screen, int position, ActDraft drafts) {
        ShadowActivity.IntentForResult open = shadowOf(screen).getNextStartedActivityForResult();
        // The form must open the drafts box with request code 3100; the result below is handed
        // back under that same request.
        assertEquals(3100, open.requestCode);
        ((ListView) drafts.findViewById(R.id.list_view)).performItemClick(null, position, 0);
        assertTrue(drafts.isFinishing());
        // The drafts box's result intent is given to the form as if the box had returned it.
        shadowOf(screen).receiveResult(open.intent, Activity.RESULT_OK, shadowOf(drafts).getResultIntent());
        return drafts;
    }

    @Test
    public void pinsDeletesWithUndoAndFillsTheForm() throws Exception {
        token = signIn("13900000001", "张三");
        // The field comes from FieldAdapter, so the draft's field is one the form can show.
        String field = new FieldAdapter(Robolectric.setupActivity(Activity.class)).getField(2);
        draft("旧项目", field, 1000, false);
        draft("新项目", field, 3000, false);
        draft("置顶项目", field, 2000, true);
        ActRecommendProject screen = openForm(null);
        screen.rightTextButton.performClick();
        ActDraft drafts = Robolectric.buildActivity(ActDraft.class).setup().get();
        // The pinned draft comes first, then the others by date from newest: 3000 before 1000.
        assertEquals("置顶项目 新项目 旧项目", titles(drafts));

        // Pinning 旧项目 moves it ahead of 新项目. It sorts after 置顶项目 because its date, 1000, is older
        // than 2000.
        tapRow(drafts, 2, R.id.btn_pin);
        assertEquals("置顶项目 旧项目 新项目", titles(drafts));
        // Row 2 is now 新项目; deleting it removes the database row as well, not only the list entry.
        tapRow(drafts, 2, R.id.btn_delete);
        assertEquals("置顶项目 旧项目", titles(drafts));
        assertEquals(2, dao().count());
        idle(drafts).findViewById(R.id.snackbar_action).performClick();
        assertEquals("置顶项目 旧项目 新项目", titles(drafts));
        assertEquals(3, dao().count());

        // Row 1 is 旧项目. The form shows its field, "已尽调" for DueDiligence.YES, and round A轮.
        pickDraft(screen, 1, drafts);
        assertEquals("旧项目", ((EditText) screen.findViewById(R.id.id_project_name)).getText().toString());
        assertEquals(field, ((TextView) screen.findViewById(R.id.id_domain_title)).getText().toString());
        assertEquals("已尽调", ((TextView) screen.findViewById(R.id.id_due_diligence_title)).getText().toString());
        assertEquals("A轮", ((TextView) screen.findViewById(R.id.id_round_title)).getText().toString());
    }

    @Test
    public void presetOrganisationRefusesADraftOfAnotherField() throws Exception {
        token = signIn("13900000001", "张三");
        draft("医疗项目", "医疗", 1000, false);
        // The second organisation has no fields at all.
        for (String fields : new String[]{"教育,金融", ""}) {
            ActRecommendProject screen = openForm(vc("只投别的", fields));
            // With an organisation already set, the form hides the section for choosing one.
            assertEquals(View.GONE, screen.findViewById(R.id.id_choose_collection_section).getVisibility());
            screen.rightTextButton.performClick();
            pickDraft(screen, 0, Robolectric.buildActivity(ActDraft.class).setup().get());
            assertEquals("该机构暂不接受您所选草稿的领域。", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            // The refused draft leaves the project name empty.
            assertEquals("", ((EditText) screen.findViewById(R.id.id_project_name)).getText().toString());
        }
    }
}
