/*
 * Shows a recommended project together with the records of where it was delivered. onCreate wires
 * the views, checks the button chosen by type, and requests the data through
 * ApiClient.deliversForProduct with a ProjectResponseCallback. showRecords draws project and hands
 * the adapter the list that belongs to the checked button. It reads fields that stay null until
 * they are set from outside onCreate. ProjectRadioListener, ProjectPictureClickListener and
 * ChatItemClickListener handle switching tabs, tapping pictures and tapping rows.
 */
package com.lannezo.investment.modules;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lannezo.investment.R;
import com.lannezo.investment.abs.ApiClient;
import com.lannezo.investment.absproject.DeliverProduct;
import com.lannezo.investment.modules.reward.widget.NetPhotoGridView;

import java.util.List;

/**
 * Progress of a recommended project: the project, then its deliveries in four lists (not viewed,
 * followed, invested, no interest) switched by the radio buttons. type picks the list shown
 * first, in that order.
 */
public class ActProjectDetail extends BackActivity {

    /**
     * Button ids indexed by the type extra: 0 to 3 select firstRecords to fourthRecords, in the
     * order showRecords matches them.
     */
    static final int[] TABS = {R.id.rb_no_lookat, R.id.rb_lookat_wantless, R.id.rb_lookat_wantmore, R.id.rb_lookat_lossinvest};

    DeliverProduct project;
    /**
     * Untyped lists for the four buttons, in TABS order. They are null until filled and are passed
     * to the adapter as they are.
     */
    List firstRecords;
    List secondRecords;
    List thirdRecords;
    List fourthRecords;
    RadioGroup radioGroup;
    ProjectRecordAdapter recordAdapter;
    NetPhotoGridView pictureGrid;
    TextView nameText;
    TextView summaryText;
    TextView reasonText;
    TextView teamText;
    TextView pointText;

    public static void start(Activity activity, String productId, int type) {
        Intent intent = new Intent(activity, ActProjectDetail.class);
        intent.putExtra("productId", productId);
        // type must be 0 to 3, because onCreate uses it as an index into TABS.
        intent.putExtra("type", type);
        launch(activity, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_project_detail);
        setTitleText("项目进度");
        CheckBox infoSwitch = (CheckBox) findViewById(R.id.cb_project_info);
        infoSwitch.setOnCheckedChangeListener(new ToggleVisibilityListener(this, (LinearLayout) findViewById(R.id.ll_project_info)));
        nameText = (TextView) findViewById(R.id.tv_project_name);
        summaryText = (TextView) findViewById(R.id.tv_project_summary);
        reasonText = (TextView) findViewById(R.id.tv_project_reason);
        teamText = (TextView) findViewById(R.id.tv_project_team);
        pointText = (TextView) findViewById(R.id.tv_project_point);
        pictureGrid = (NetPhotoGridView) findViewById(R.id.gv_project_pictures);
        pictureGrid.configure(this, 4, 24);
        pictureGrid.setOnItemClickListener(new ProjectPictureClickListener(this));
        radioGroup = (RadioGroup) findViewById(R.id.rg_project_records);
        // A missing type extra defaults to 0, the first list. A value outside 0 to 3 throws
        // ArrayIndexOutOfBoundsException here.
        radioGroup.check(TABS[getIntent().getIntExtra("type", 0)]);
        // The listener is set after check, so the initial check does not fire it.
        radioGroup.setOnCheckedChangeListener(new ProjectRadioListener(this));
        recordAdapter = new ProjectRecordAdapter(this);
        ListView recordList = (ListView) findViewById(R.id.lv_project_records);
        recordList.setAdapter(recordAdapter);
        recordList.setOnItemClickListener(new ChatItemClickListener(this));
        showLoading();
        ApiClient.deliversForProduct(getIntent().getStringExtra("productId"), new ProjectResponseCallback(this));
    }

    /** Shows the project and the record list of the checked radio button. */
    void showRecords() {
        // A tab switched before the project has loaded shows only the (empty) list.
        if (project != null) {
            nameText.setText(project.productName);
            // Four fields joined with " / " and followed by the status text. A null field prints
            // as the word null in this line.
            summaryText.setText(project.field + " / " + project.stage + " / " + project.city + " / " + project.getStatusText());
            reasonText.setText("推荐理由：" + project.reason);
            teamText.setText("团队介绍：" + project.team);
            pointText.setText("产品进展：" + project.point);
            pictureGrid.setPhotos(project.pics, false);
        }
        // Any id other than the three named ones, including the first button or no selection (-1),
        // shows firstRecords.
        int checked = radioGroup.getCheckedRadioButtonId();
        if (checked == R.id.rb_lookat_wantless) {
            recordAdapter.setItems(secondRecords);
        } else if (checked == R.id.rb_lookat_wantmore) {
            recordAdapter.setItems(thirdRecords);
        } else if (checked == R.id.rb_lookat_lossinvest) {
            recordAdapter.setItems(fourthRecords);
        } else {
            recordAdapter.setItems(firstRecords);
        }
    }
}
