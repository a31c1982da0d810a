/*
 * Tests three forms reached from the me tab of ActFrame: creating an organisation, the reward
 * plan, and feedback. Each test signs in, opens the tab, clicks an entry and takes over the
 * started screen with awaitScreen. It then checks the validation dialogs or toasts in the order
 * the form raises them, before a valid submit. Records in the vcs and feedback tables are read
 * back to check what was sent. The organisation test also edits its record directly to move it
 * through review.
 */
package com.lannezo.investment.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.EditText;

import com.lannezo.investment.R;
import com.lannezo.investment.modules.ActFrame;
import com.lannezo.investment.modules.me.ActCreateOrg;
import com.lannezo.investment.modules.me.ActFeedBack;
import com.lannezo.investment.modules.me.ActRewardPlan;
import com.lannezo.investment.utils.widget.CustomEditText;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MeFormsTest extends MeScreenTest {

    @Test
    public void organisationPermissionAndCreateForm() throws Exception {
        String token = signIn("13800000201", "张三");
        ActFrame frame = openMeTab("张三");
        frame.findViewById(R.id.me_idx_authority).performClick();
        ActCreateOrg org = awaitScreen(ActCreateOrg.class);

        ((EditText) org.findViewById(R.id.create_org_amount)).setText("5000");
        // Only the amount is filled, so this submit stops at the missing name.
        org.findViewById(R.id.create_org_submit).performClick();
        assertEquals("请输入机构名", dialogMessage());
        ((EditText) org.findViewById(R.id.create_org_name)).setText("远山资本");
        StringBuilder longText = new StringBuilder();
        for (int i = 0; i < 101; i++) {
            longText.append('字');
        }
        ((CustomEditText) org.findViewById(R.id.create_org_description)).setText(longText.toString());
        // A 101-character description trips the length check once the name is present.
        org.findViewById(R.id.create_org_submit).performClick();
        assertEquals("需求描述字数超限", dialogMessage());

        ((CustomEditText) org.findViewById(R.id.create_org_description)).setText("寻找早期教育项目");
        // Field position 3 and city position 1 give the field and city asserted on the record
        // below; with no round chosen yet, the next submit stops at the round check.
        pick(org, R.id.fields_grid, 3);
        pick(org, R.id.cities_grid, 1);
        org.findViewById(R.id.create_org_submit).performClick();
        assertEquals("请选择轮次", dialogMessage());
        // "全部" picks every round.
        org.findViewById(R.id.rounds_container).performClick();
        org.findViewById(R.id.create_org_submit).performClick();
        awaitDialog("提交审核成功，审核通过后我们会通过短信和邮件的方式通知您。");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The form closes only after the success dialog's positive button is pressed.
        assertTrue(idle(org).isFinishing());

        JSONObject vc = server.store.table("vcs").values().iterator().next();
        assertEquals(token, vc.getString("expertId"));
        assertEquals("远山资本", vc.getString("ventureCapitalName"));
        // The amount typed as 5000 arrives as 5000.0, so the form sends it as a floating-point
        // number.
        assertEquals("5000.0", vc.getString("incomeDesc"));
        assertEquals("教育", vc.getString("field"));
        assertEquals("北京", vc.getString("cities"));
        assertEquals("种子轮,天使轮,A轮,B轮,C轮,D轮", vc.getString("investStage"));

        // Under review: the server's message; once passed: the permission is there.
        frame.findViewById(R.id.me_idx_authority).performClick();
        waitFor(() -> "您的机构正在审核中，请耐心等待".equals(ShadowToast.getTextOfLatestToast()));
        // Setting audit to passed on the stored record makes the next check answer with the
        // permission toast.
        vc.put("audit", "passed");
        frame.findViewById(R.id.me_idx_authority).performClick();
        waitFor(() -> "您已经有收集项目权限！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void rewardPlanApplyAndSubmit() throws Exception {
        String token = signIn("13800000202", "李四");
        // The record is seeded as passed and not yet applied for, with the signed-in token as its
        // owner, so the plan screen loads it.
        JSONObject vc = new JSONObject().put("ventureCapitalId", "9001").put("expertId", token)
                .put("ventureCapitalName", "远山资本").put("incomeDesc", "5000").put("vcDesc", "找早期项目")
                .put("field", "教育").put("investStage", "天使轮").put("cities", "北京")
                .put("applyState", "未申请").put("audit", "passed");
        server.store.table("vcs").put("9001", vc);
        ActFrame frame = openMeTab("李四");
        frame.findViewById(R.id.me_idx_reward_plan).performClick();
        ActRewardPlan plan = awaitScreen(ActRewardPlan.class);
        waitFor(() -> "未申请".equals(text(plan, R.id.reward_plan_status)));
        assertEquals("找早期项目", text(plan, R.id.reward_plan_input));
        assertEquals("北京", text(plan, R.id.cities_text));

        plan.findViewById(R.id.reward_plan_apply).performClick();
        // Applying changes the shown status and the stored applyState; a second apply only toasts
        // that the change is being processed.
        waitFor(() -> "申请中".equals(text(plan, R.id.reward_plan_status)));
        assertEquals("待确认", vc.getString("applyState"));
        plan.findViewById(R.id.reward_plan_apply).performClick();
        assertEquals("您的更改要求我们已经在处理中。", ShadowToast.getTextOfLatestToast());

        ((EditText) plan.findViewById(R.id.reward_plan_input)).setText("只看A轮以前");
        // Picking city position 2 adds a city to the seeded one, so the stored value lists both,
        // comma-joined; field and stage are sent unchanged.
        pick(plan, R.id.cities_grid, 2);
        plan.findViewById(R.id.reward_plan_submit).performClick();
        waitFor(plan::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("只看A轮以前", vc.getString("vcDesc"));
        assertEquals("北京,上海", vc.getString("cities"));
        assertEquals("教育", vc.getString("field"));
        assertEquals("天使轮", vc.getString("investStage"));
    }

    @Test
    public void feedbackIsSent() throws Exception {
        String token = signIn("13800000203", "王五");
        ActFrame frame = openMeTab("王五");
        frame.findViewById(R.id.me_idx_feedback).performClick();
        ActFeedBack feedBack = awaitScreen(ActFeedBack.class);
        feedBack.findViewById(R.id.feedback_submit).performClick();
        // An empty feedback is refused with a dialog.
        assertEquals("请输入反馈内容", dialogMessage());

        ((EditText) feedBack.findViewById(R.id.feedback_content)).setText("希望增加夜间模式");
        feedBack.findViewById(R.id.feedback_submit).performClick();
        awaitDialog("反馈成功，感谢您的宝贵意见！");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(idle(feedBack).isFinishing());
        // The stored feedback carries the sender's token as expertId, along with the typed
        // content.
        JSONObject sent = server.store.table("feedback").values().iterator().next();
        assertEquals(token, sent.getString("expertId"));
        assertEquals("希望增加夜间模式", sent.getString("content"));
    }
}
