/*
 * Shows the detail of one collected project. start opens the page with extras for the project id,
 * the button visibility and the optional group and deliver ids. onCreate reads those extras back
 * and finishes at once when the project id is empty. Otherwise it sets up the toolbar and decision
 * buttons and asks ApiClient for the project through a ProjectDetailCallback. showProjectInfo
 * copies the public project field into the views, so it must only run once that field holds a
 * ProjectDetail.
 */
package com.lannezo.investment.modules.collection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.lannezo.investment.R;
import com.lannezo.investment.data.InvestStatus;
import com.lannezo.investment.abs.ApiClient;
import com.lannezo.investment.abs.SlidingFinishBaseActivity;
import com.lannezo.investment.absproject.ProjectDetail;
import com.lannezo.investment.modules.reward.widget.NetPhotoGridView;
import com.beltador.common.util.StringUtil;

/**
 * 活动 [收集] 详情页面
 *
 */
public class ActCollectionDetail extends SlidingFinishBaseActivity {


    /**
     * Empty or null group and deliver ids are left out of the intent, so getStringExtra gives null
     * for them in onCreate. The project id is always put, even when empty, and onCreate rejects it
     * then.
     */
    public static void start(Activity activity, String deliverId, String groupId, String projectId, boolean showButtons){
        Intent intent = new Intent(activity, ActCollectionDetail.class);

        intent.putExtra("show_btns", showButtons);
        intent.putExtra("project_id", projectId);

        if (!StringUtil.isEmpty(groupId)) {
            intent.putExtra("group_id", groupId);
        }

        if (!StringUtil.isEmpty(deliverId)) {
            intent.putExtra("deliver_id", deliverId);
        }

        launch(activity, intent);
    }

    /**
     * Opens the page with neither group nor deliver id, since start skips both null values.
     */
    public static void startByProjectId(Activity activity, String projectId, boolean showButtons){
        start(activity,null,null,projectId,showButtons);
    }

    public boolean showButtons;
    public String projectId;
    public String groupId, deliverId;

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("项目详情");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Only the container is hidden; the listeners below are still attached to the buttons
        // inside it.
        if (!showButtons) {
            findViewById(R.id.act_collection_detail_btns_container).setVisibility(View.GONE);
        }

        // The yes and no buttons share one listener class and differ only in the status passed:
        // FELLOW for yes, FAIL for no.
        findViewById(R.id.act_collection_detail_btn_yes).setOnClickListener(new DecisionClickListener(this, InvestStatus.FELLOW));

        findViewById(R.id.act_collection_detail_btn_no).setOnClickListener(new DecisionClickListener(this, InvestStatus.FAIL));
    }

    /**
     * Shows the loading state, then fetches the project by projectId; the result comes back
     * through ProjectDetailCallback, which is given this activity.
     */
    private void loadProject() {
        showLoading();
        ApiClient.deliversForProduct(projectId, new ProjectDetailCallback(this));
    }

    public ProjectDetail project;

    /**
     * Reads project with no null check, so a call before project is set throws; photo taps in the
     * grid go to ProjectPhotoClickListener.
     */
    final void showProjectInfo() {
        ((TextView) findViewById(R.id.act_collection_detail_tv_project_name)).setText(project.productName);
        ((TextView) findViewById(R.id.act_collection_detail_tv_project_info)).setText(project.recommendType + "：" + project.recommendName + "/" + project.getStatusText());
        ((TextView) findViewById(R.id.act_collection_detail_tv_project_number)).setText(project.productNo);
        ((TextView) findViewById(R.id.act_collection_detail_tv_project_number)).setText(project.productNo);
        ((TextView) findViewById(R.id.act_collection_detail_tv_duediligence)).setText(project.getStatusText());
        ((TextView) findViewById(R.id.act_collection_detail_tv_field)).setText(project.field);
        ((TextView) findViewById(R.id.act_collection_detail_tv_reason)).setText(project.reason);

        NetPhotoGridView gridView = (NetPhotoGridView) findViewById(R.id.act_collection_detail_gv_project_photos);
        gridView.configure(this, 4, 160);
        gridView.setPhotos(project.pics, false);
        gridView.setOnItemClickListener(new ProjectPhotoClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_collection_detail_layout);

        Intent intent = getIntent();
        projectId = intent.getStringExtra("project_id");
        showButtons = intent.getBooleanExtra("show_btns", false);
        groupId = intent.getStringExtra("group_id");
        deliverId = intent.getStringExtra("deliver_id");

        // An empty or missing project id cannot be loaded, so the page shows a toast and closes
        // without building the toolbar or sending a request.
        if (StringUtil.isEmpty(projectId)) {
            showToast("数据异常");
            finish();
        } else {
            initToolbar();
            loadProject();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }


}
