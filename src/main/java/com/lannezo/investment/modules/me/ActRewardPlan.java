/*
 * Shows the user's reward plan and lets them act on it. onCreate finds the views, wires the apply
 * and submit buttons, shows progress and asks the server with ApiClient.getVcForExpert, whose
 * reply goes to RewardPlanLoadCallback. bindRewardPlan copies a loaded RewardPlanRequest into the
 * views. The views and planRequest are package-visible, so those listeners and callbacks can reach
 * them.
 */
package com.lannezo.investment.modules.me;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import com.lannezo.investment.R;
import com.lannezo.investment.abs.ApiClient;
import com.lannezo.investment.abs.SlidingFinishBaseActivity;
import com.lannezo.investment.modules.me.model.RewardPlanRequest;
import com.lannezo.investment.utils.widget.MultiFilterView;

/**
 * 悬赏方案: the user's organisation plan as the server holds it; the user asks for a confirmation
 * or submits changed fields, cities, rounds and requirements.
 */
public class ActRewardPlan extends SlidingFinishBaseActivity {

    RewardPlanRequest planRequest;
    TextView nameView;
    TextView amountView;
    TextView statusView;
    MultiFilterView selector;
    EditText rewardInput;

    /**
     * Writes straight into the activity's views, so it must run after onCreate has found them, or
     * the first setText throws.
     */
    static void bindRewardPlan(ActRewardPlan act, RewardPlanRequest model) {
        act.nameView.setText(model.ventureCapitalName);
        // The amount line is a fixed label followed by incomeDesc as sent; the other values are
        // set as they come, and the selector gets fields, cities and stages from the model.
        act.amountView.setText("悬赏金额：" + model.incomeDesc);
        act.statusView.setText(model.applyState);
        act.selector.setFields(model.field);
        act.selector.setCities(model.cities);
        act.selector.setRounds(model.investStage);
        act.rewardInput.setText(model.vcDesc);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_reward_plan_layout);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("悬赏方案");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        nameView = (TextView) findViewById(R.id.reward_plan_name);
        amountView = (TextView) findViewById(R.id.reward_plan_amount);
        statusView = (TextView) findViewById(R.id.reward_plan_status);
        selector = (MultiFilterView) findViewById(R.id.reward_plan_selector);
        rewardInput = (EditText) findViewById(R.id.reward_plan_input);
        findViewById(R.id.reward_plan_apply).setOnClickListener(new RewardPlanApplyClickListener(this));
        findViewById(R.id.reward_plan_submit).setOnClickListener(new RewardPlanSubmitClickListener(this));
        // Progress is shown before the request, so the screen stays marked busy until the load is
        // handled.
        showProgress();
        ApiClient.getVcForExpert(new RewardPlanLoadCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
