/*
 * Project detail screen opened through startDetail: it reads the project id, the optional deliver
 * and group ids and a buttons flag from the Intent. It closes at once when the project id is empty
 * and otherwise loads the project through ApiClient.deliversForProduct. DetailLoadCallback stores
 * the parsed ProjectDetail in project and calls bindProject to fill the views. The public fields
 * are the shared state read by the contact, not-invest, photo and chat code in this package.
 */
package com.lannezo.investment.modules.me.collection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.lannezo.investment.R;
import com.lannezo.investment.abs.ApiClient;
import com.lannezo.investment.abs.SlidingFinishBaseActivity;
import com.lannezo.investment.absproject.ProjectDetail;
import com.lannezo.investment.modules.reward.widget.FieldGridView;
import com.lannezo.investment.modules.reward.widget.NetPhotoGridView;
import com.beltador.common.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class ActCollectionDetail extends SlidingFinishBaseActivity {
    /**
     * Null until DetailLoadCallback stores a parsed result; bindProject and PhotoClickListener
     * require it to be set.
     */
    public ProjectDetail project;
    public String projectId;
    /**
     * Null when the caller passed none; ContactClickListener needs both this and groupId, while
     * NotInvestClickListener needs only this.
     */
    public String deliverId;
    public String groupId;
    /**
     * When false the bottom action panel is hidden, though its buttons still get listeners.
     */
    public boolean showButtons;

    /**
     * Empty group and deliver ids are left out of the Intent, so onCreate reads them back as null.
     */
    public static void startDetail(Activity activity, String deliverId, String groupId, String projectId, boolean showBtns) {
        Intent intent = new Intent(activity, ActCollectionDetail.class);
        intent.putExtra("show_btns", showBtns);
        intent.putExtra("project_id", projectId);
        if (!TextUtil.isEmpty(groupId)) {
            intent.putExtra("group_id", groupId);
        }
        if (!TextUtil.isEmpty(deliverId)) {
            intent.putExtra("deliver_id", deliverId);
        }
        launch(activity, intent);
    }

    /**
     * Overload for callers with no delivery, such as the index 1 branch of
     * CollectionItemClickListener; both ids are passed as null.
     */
    public static void startDetail(Activity activity, String projectId, boolean showBtns) {
        startDetail(activity, null, null, projectId, showBtns);
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar)findViewById(R.id.app_bar);
        toolbar.setTitle("项目详情");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // The download button is always hidden on this screen.
        findViewById(R.id.download_btn).setVisibility(View.GONE);

        if (!showButtons) {
            findViewById(R.id.bottom_panel).setVisibility(View.GONE);
        }
        findViewById(R.id.contact_btn).setOnClickListener(new ContactClickListener(this));
        findViewById(R.id.different_btn).setOnClickListener(new NotInvestClickListener(this));
    }

    /**
     * Shows the loader; DetailLoadCallback hides it after binding, or closes the screen on
     * failure.
     */
    private void loadProject() {
        showLoading();
        ApiClient.deliversForProduct(projectId, new DetailLoadCallback(this));
    }

    /**
     * Requires project to be set. Chips are built in the order field, stage, diligence label,
     * skipping an empty field or stage; for field AI, empty stage and examined true the list is AI
     * then 已尽调.
     */
    final void bindProject() {
        ((TextView)findViewById(R.id.project_name)).setText(project.productName);
        ((TextView)findViewById(R.id.project_city)).setText("" + project.city);

        List<String> fieldList = new ArrayList<>();
        if (!TextUtil.isEmpty(project.field)) {
            fieldList.add(project.field);
        }
        if (!TextUtil.isEmpty(project.stage)) {
            fieldList.add(project.stage);
        }
        fieldList.add(project.examined ? "已尽调" : "未尽调");

        FieldGridView fieldsView = (FieldGridView)findViewById(R.id.fields);
        fieldsView.setItemBackground(R.drawable.project_field_bg_shape);
        fieldsView.setData(fieldList);

        // Each text section is shown only when its value is non-empty; both branches set
        // visibility, so the result does not depend on the layout default.
        if (TextUtil.isEmpty(project.point)) {
            findViewById(R.id.project_desc_panel).setVisibility(View.GONE);
        } else {
            findViewById(R.id.project_desc_panel).setVisibility(View.VISIBLE);
            ((TextView)findViewById(R.id.project_desc_text)).setText(project.point);
        }
        if (TextUtil.isEmpty(project.team)) {
            findViewById(R.id.project_team_panel).setVisibility(View.GONE);
        } else {
            findViewById(R.id.project_team_panel).setVisibility(View.VISIBLE);
            ((TextView)findViewById(R.id.project_team_text)).setText(project.team);
        }
        if (TextUtil.isEmpty(project.reason)) {
            findViewById(R.id.project_content_panel).setVisibility(View.GONE);
        } else {
            findViewById(R.id.project_content_panel).setVisibility(View.VISIBLE);
            ((TextView)findViewById(R.id.project_content_text)).setText(project.reason);
        }

        // Null and empty arrays both hide the pictures panel, so PhotoClickListener is attached
        // only when there is at least one picture.
        if (project.pics == null || project.pics.length == 0) {
            findViewById(R.id.project_pics_panel).setVisibility(View.GONE);
        } else {
            findViewById(R.id.project_pics_panel).setVisibility(View.VISIBLE);
            NetPhotoGridView photos = (NetPhotoGridView)findViewById(R.id.pictures);
            photos.configure(this, 5, 50);
            photos.setPhotos(project.pics, false);
            photos.setOnItemClickListener(new PhotoClickListener(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_collection_detail);

        Intent intent = getIntent();
        projectId = intent.getStringExtra("project_id");
        showButtons = intent.getBooleanExtra("show_btns", false);
        groupId = intent.getStringExtra("group_id");
        deliverId = intent.getStringExtra("deliver_id");

        // Without a project id there is nothing to load, so the screen closes before any views are
        // set up.
        if (TextUtil.isEmpty(projectId)) {
            showToast("数据异常");
            finish();
        } else {
            initToolbar();
            loadProject();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the screen; the call still falls through to super afterwards.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
