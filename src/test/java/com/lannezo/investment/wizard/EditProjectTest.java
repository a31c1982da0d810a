/*
 * Robolectric tests of editing projects through the wizard. ActYitouMyRecommend lists the user's
 * projects, a row opens the ActAddYitou hub, and the hub's rows open ActAddYitouBasic and the
 * single-field editors. The hub's ActivityController is kept so it can be paused and resumed
 * before submitting, as when returning from an editor. After the hub finishes, its result is
 * delivered to the list by hand so the list reloads.
 */
package com.lannezo.investment.wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lannezo.investment.R;
import com.lannezo.investment.modules.discovery.yitou.ActAddYitou;
import com.lannezo.investment.modules.discovery.yitou.ActAddYitouBasic;
import com.lannezo.investment.modules.discovery.yitou.ActYitouAddCurrentRongzi;
import com.lannezo.investment.modules.discovery.yitou.ActYitouEditBig;
import com.lannezo.investment.modules.discovery.yitou.ActYitouEditSmall;
import com.lannezo.investment.modules.discovery.yitou.ActYitouMyRecommend;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class EditProjectTest extends WizardTestBase {

    @Test
    public void publishedProjectOpensWithItsValuesAndIsUpdated() throws Exception {
        token = signIn("13800003333", "王强");
        // The project is seeded with state -1, which the list shows as 审核未通过.
        JSONObject project = project("慧眼质检", -1);
        ActYitouMyRecommend recommend = openMyRecommend().get();
        waitFor(() -> MyRecommendTest.list(recommend).getCount() == 1);
        assertEquals("审核未通过", rowText(recommend, 0, R.id.product_status));

        ((ListView) recommend.findViewById(R.id.list_my_yitou)).performItemClick(row(recommend, 0), 0, 0);
        // Peeking leaves the intent queued so next can still find and build the hub; it is kept so
        // the hub's result can be delivered later.
        Intent editIntent = shadowOf(recommend).peekNextStartedActivityForResult().intent;
        ActivityController<ActAddYitou> hub = next(ActAddYitou.class);
        ActAddYitou edit = hub.get();
        // A published project opens with all three sections marked as done.
        assertEquals("已完成", text(edit, R.id.text_basic_status));
        assertEquals("已完成", text(edit, R.id.text_answer_status));
        assertEquals("已完成", text(edit, R.id.text_strong_status));

        edit.findViewById(R.id.layout_basic_row).performClick();
        ActivityController<ActAddYitouBasic> basic = next(ActAddYitouBasic.class);
        basic.get().findViewById(R.id.layout_item1).performClick();
        ActYitouEditSmall name = next(ActYitouEditSmall.class).get();
        EditText input = (EditText) name.findViewById(R.id.edit_yitou_small_content);
        assertEquals("慧眼质检", input.getText().toString());
        input.setText("慧眼质检Pro");
        name.rightTextButton.performClick();
        // The hub is paused and resumed, as when coming back from the editor, before its action is
        // pressed.
        hub.pause().resume();

        edit.actionButton.performClick();
        waitFor(edit::isFinishing);
        // Submitting updates the one stored project in place: new name, unchanged weixin, state 2,
        // and no second project row.
        assertEquals("慧眼质检Pro", project.getString("productName"));
        assertEquals("zhang_wei88", project.getString("weixin"));
        assertEquals(2, project.getInt("state"));
        assertEquals(1, server.store.table("projects").size());

        // Once the list receives the hub's result, it reloads and shows the new name with status
        // 待审核.
        shadowOf(recommend).receiveResult(editIntent, Activity.RESULT_OK, null);
        waitFor(() -> "慧眼质检Pro".equals(MyRecommendTest.list(recommend).getBean(0).productName));
        assertEquals("待审核", rowText(recommend, 0, R.id.product_status));
    }

    @Test
    public void weChatIdSavedInTheWizardReadsTheSameWhenItsEditorOpensAgain() throws Exception {
        token = signIn("13800005555", "宋雪");
        JSONObject project = project("雪球数据", -1);
        ActYitouMyRecommend recommend = openMyRecommend().get();
        waitFor(() -> MyRecommendTest.list(recommend).getCount() == 1);
        ((ListView) recommend.findViewById(R.id.list_my_yitou)).performItemClick(row(recommend, 0), 0, 0);
        Intent editIntent = shadowOf(recommend).peekNextStartedActivityForResult().intent;
        ActivityController<ActAddYitou> hub = next(ActAddYitou.class);
        ActAddYitou edit = hub.get();
        edit.findViewById(R.id.layout_basic_row).performClick();
        fill(next(ActAddYitouBasic.class), R.id.layout_item8, "songxue2");
        hub.pause().resume();
        edit.actionButton.performClick();
        waitFor(edit::isFinishing);
        // The WeChat id saved in item 8 is what the server stores as weixin.
        assertEquals("songxue2", project.getString("weixin"));

        shadowOf(recommend).receiveResult(editIntent, Activity.RESULT_OK, null);
        // Waiting for the new status makes sure the list has reloaded before the row is opened
        // again.
        waitFor(() -> "待审核".equals(rowText(recommend, 0, R.id.product_status)));
        ((ListView) recommend.findViewById(R.id.list_my_yitou)).performItemClick(row(recommend, 0), 0, 0);
        next(ActAddYitou.class).get().findViewById(R.id.layout_basic_row).performClick();
        next(ActAddYitouBasic.class).get().findViewById(R.id.layout_item8).performClick();
        ActYitouEditSmall weixin = next(ActYitouEditSmall.class).get();
        // Reopening the same editor must show the value the server stored.
        assertEquals("songxue2", ((EditText) weixin.findViewById(R.id.edit_yitou_small_content)).getText().toString());
    }

    @Test
    public void editorsPromptForTheirEmptyFieldAndCountDown() throws Exception {
        token = signIn("13800004444", "赵敏");
        // The right image button starts a new project, so every field begins empty.
        openMyRecommend().get().rightImageButton.performClick();
        next(ActAddYitou.class).get().findViewById(R.id.layout_basic_row).performClick();
        ActAddYitouBasic basic = next(ActAddYitouBasic.class).get();

        basic.findViewById(R.id.layout_item1).performClick();
        ActYitouEditSmall name = next(ActYitouEditSmall.class).get();
        name.rightTextButton.performClick();
        // Saving an empty name puts an error on the input and keeps the editor open.
        assertEquals("请输入项目名称", ((EditText) name.findViewById(R.id.edit_yitou_small_content)).getError().toString());
        assertFalse(name.isFinishing());

        basic.findViewById(R.id.layout_item2).performClick();
        ActYitouEditBig slogan = next(ActYitouEditBig.class).get();
        ((EditText) slogan.findViewById(R.id.edit_area)).setText("让测试自动化更简单");
        // The label counts down: 9 characters typed leave 21, so the limit is 30.
        assertEquals("21", ((TextView) slogan.findViewById(R.id.count_label)).getText().toString());

        basic.findViewById(R.id.layout_item6).performClick();
        ActYitouAddCurrentRongzi money = next(ActYitouAddCurrentRongzi.class).get();
        ((EditText) money.findViewById(R.id.amount_input)).setText("800万");
        money.actionButton.performClick();
        // With only the amount filled, saving flags the share ratio input and keeps the screen
        // open.
        assertEquals("请输入出让股份", ((EditText) money.findViewById(R.id.ratio_input)).getError().toString());
        assertFalse(money.isFinishing());
    }
}
