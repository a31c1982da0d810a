/*
 * An end-to-end run of the new-project wizard. A draft is started from the list's "+" button, left
 * with only its name, reopened from the list, finished section by section and then submitted. The
 * hub (ActAddYitou) opens three section screens, and each section row opens an editor that
 * WizardTestBase.fill() drives. After each return, pause().resume() on the hub or the list replays
 * onResume, and the status and row checks depend on that. The intent captured when the draft is
 * reopened is used at the end to hand RESULT_OK back to the list.
 */
package com.lannezo.investment.wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.lannezo.investment.R;
import com.lannezo.investment.modules.discovery.yitou.ActAddYitou;
import com.lannezo.investment.modules.discovery.yitou.ActAddYitouAnswer;
import com.lannezo.investment.modules.discovery.yitou.ActAddYitouBasic;
import com.lannezo.investment.modules.discovery.yitou.ActAddYitouStrong;
import com.lannezo.investment.modules.discovery.yitou.ActYitouMyRecommend;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class NewProjectTest extends WizardTestBase {

    @Test
    public void draftIsKeptThenEverySectionFilledAndSubmitted() throws Exception {
        token = signIn("13800002222", "李娜");
        ActivityController<ActYitouMyRecommend> list = openMyRecommend();
        ActYitouMyRecommend recommend = list.get();
        // Waits for the list's initial myPickedItems request before touching the screen.
        waitFor(() -> server.store.log.stream().anyMatch(call -> call.startsWith("myPickedItems")));

        // "+" opens 新建项目; the name alone is filled in, then back keeps the draft in the list.
        recommend.rightImageButton.performClick();
        ActivityController<ActAddYitou> hub = next(ActAddYitou.class);
        hub.get().findViewById(R.id.layout_basic_row).performClick();
        ActivityController<ActAddYitouBasic> basic = next(ActAddYitouBasic.class);
        fill(basic, R.id.layout_item1, "云测数据");
        assertEquals("已完成", text(basic.get(), R.id.text_item1_status));
        assertEquals("待完善", text(basic.get(), R.id.text_item2_status));
        // Each back press returns one level, from section to hub and then from hub to list. The
        // resume() calls replay onResume on the screen that is returned to.
        basic.get().onBackPressed();
        hub.pause().resume();
        hub.get().onBackPressed();
        list.pause().resume();
        assertEquals("云测数据", rowText(recommend, 0, R.id.product_name));
        // A saved draft shows as 未提交审核 at row 0.
        assertEquals("未提交审核", rowText(recommend, 0, R.id.product_status));

        // Tapping the draft opens it again (修改项目) to finish the sections.
        ListView rows = (ListView) recommend.findViewById(R.id.list_my_yitou);
        rows.performItemClick(row(recommend, 0), 0, 0);
        // Peeking leaves the intent queued, so next() below still opens ActAddYitou. The same
        // intent is needed at the end to deliver the result for this request.
        Intent editIntent = shadowOf(recommend).peekNextStartedActivityForResult().intent;
        hub = next(ActAddYitou.class);
        ActAddYitou edit = hub.get();
        edit.findViewById(R.id.layout_basic_row).performClick();
        basic = next(ActAddYitouBasic.class);
        fill(basic, R.id.layout_item2, "让测试自动化像呼吸一样简单");
        fill(basic, R.id.layout_item3, "杭州");
        fill(basic, R.id.layout_item4, "企业服务");
        fill(basic, R.id.layout_item5, "Pre-A轮");
        // Item 6 opens the two-field editor: 800万 goes to the amount and 12% to the ratio, and the
        // submitted share field later holds 12%.
        fill(basic, R.id.layout_item6, "800万", "12%");
        fill(basic, R.id.layout_item7, "梅花创投");
        fill(basic, R.id.layout_item8, "liuna_cloud");
        hub.pause().resume();
        assertEquals("已完成", text(edit, R.id.text_basic_status));
        assertEquals("待完善", text(edit, R.id.text_answer_status));
        // A submit is refused with a toast naming the section that is still 待完善.
        edit.actionButton.performClick();
        assertEquals("请先完善产品答疑", ShadowToast.getTextOfLatestToast());

        edit.findViewById(R.id.layout_answer_row).performClick();
        ActivityController<ActAddYitouAnswer> answer = next(ActAddYitouAnswer.class);
        fill(answer, R.id.layout_question1, "移动应用自动化测试云");
        fill(answer, R.id.layout_question2, "免写脚本，录制即回放");
        fill(answer, R.id.layout_question3, "覆盖3000款真机");
        fill(answer, R.id.layout_question4, "付费客户120家");
        hub.pause().resume();
        assertEquals("已完成", text(edit, R.id.text_answer_status));
        assertEquals("待完善", text(edit, R.id.text_strong_status));
        edit.actionButton.performClick();
        assertEquals("请先完善项目亮点", ShadowToast.getTextOfLatestToast());

        edit.findViewById(R.id.layout_strong_row).performClick();
        ActivityController<ActAddYitouStrong> strong = next(ActAddYitouStrong.class);
        fill(strong, R.id.layout_highlight1, "阿里测试团队");
        fill(strong, R.id.layout_highlight2, "真机云");
        fill(strong, R.id.layout_highlight3, "百亿市场");
        hub.pause().resume();
        assertEquals("已完成", text(edit, R.id.text_strong_status));

        // With all three sections 已完成, the submit reaches the server and the hub finishes.
        edit.actionButton.performClick();
        waitFor(edit::isFinishing);
        // No project was seeded here, so the table's only entry is the one just submitted.
        JSONObject sent = server.store.table("projects").values().iterator().next();
        assertEquals("云测数据", sent.getString("productName"));
        assertEquals("杭州", sent.getString("productArea"));
        assertEquals("企业服务", sent.getString("productField"));
        assertEquals("12%", sent.getString("share"));
        assertEquals("百亿市场", sent.getString("marketStrong"));

        // Back in the list the published project replaces its draft.
        shadowOf(recommend).receiveResult(editIntent, Activity.RESULT_OK, null);
        waitFor(() -> MyRecommendTest.list(recommend).getCount() == 1
                && "待审核".equals(rowText(recommend, 0, R.id.product_status)));
        assertEquals("云测数据", rowText(recommend, 0, R.id.product_name));
        // The row's id is no longer the "-1" given to drafts, so it is the server record.
        assertTrue(!"-1".equals(MyRecommendTest.list(recommend).getBean(0).productId));
    }
}
