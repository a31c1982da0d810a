/*
 * Lists the people tied to one id passed in the intent extra ".yitou_id", using the same layout
 * and empty-view pattern as the product list. onCreate reads the id before initViews and
 * loadPeople, because the request sends it. Tapping a person calls confirmAppointment. Its
 * callback sets RESULT_OK and reloads the list without a loading indicator, so the caller
 * refreshes when this screen closes.
 */
package com.lannezo.investment.modules.me.rsmeeting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.lannezo.investment.R;
import com.lannezo.investment.abs.ApiClient;
import com.lannezo.investment.abs.BaseActivity;
import com.lannezo.investment.modules.BackActivity;

import java.util.ArrayList;
import java.util.List;

public class ActMeYitouOfflinePeople extends BackActivity {

    /**
     * Shared with PeopleListCallback, which refills it on success and redisplays it unchanged on
     * error.
     */
    List people = new ArrayList();
    private ListView listView;
    private PeopleAdapter adapter;
    private View emptyView;
    private String yitouId;

    public static void start(BaseActivity activity, String id) {
        Intent intent = new Intent(activity, ActMeYitouOfflinePeople.class);
        intent.putExtra(".yitou_id", id);
        launch(activity, intent);
    }

    /**
     * The caller gets requestCode back in onActivityResult; OfflineMeetingClickListener passes
     * 100.
     */
    public static void startForResult(BaseActivity activity, String id, int requestCode) {
        Intent intent = new Intent(activity, ActMeYitouOfflinePeople.class);
        intent.putExtra(".yitou_id", id);
        launch(activity, intent, requestCode);
    }

    void showPeople(List records) {
        adapter.setItems(records);
        if (records == null || records.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        listView = (ListView) findViewById(R.id.lv_content);
        emptyView = findViewById(R.id.ll_empty_view);
        listView.setOnItemClickListener(new PeopleItemClickListener(this));
        adapter = new PeopleAdapter(this);
        listView.setAdapter(adapter);
    }

    /**
     * showLoading is false for the refresh after a confirmed appointment, whose callback has
     * already hidden the loading indicator.
     */
    public void loadPeople(boolean showLoading) {
        if (showLoading) {
            showLoading();
        }
        ApiClient.pickedItemOffline(yitouId, new PeopleListCallback(this));
    }

    public void confirmAppointment(String id) {
        showLoading();
        ApiClient.switchOffline(id, new ConfirmAppointmentCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 100) {
            loadPeople(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_yitou2);
        setTitleText("线下约谈请求");
        // Must run before loadPeople, which sends yitouId; if the extra is absent it stays null.
        yitouId = getIntent().getStringExtra(".yitou_id");
        initViews();
        loadPeople(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
