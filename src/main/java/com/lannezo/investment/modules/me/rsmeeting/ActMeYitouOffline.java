/*
 * Shows a list of Product records fetched from the server, with an empty-state view when there are
 * none. onCreate builds the views, then loadRecords shows a loading indicator and asks ApiClient
 * for the list. OfflineMeetingCallback fills the shared records field and calls showRecords.
 * Tapping a row opens the people screen for that product with request code 100, and a RESULT_OK
 * return with that code reloads the list.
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

public class ActMeYitouOffline extends BackActivity {

    /**
     * Package-visible because OfflineMeetingCallback clears and refills it; on error the last
     * loaded list is shown again.
     */
    List records = new ArrayList();
    ListView listView;
    private OfflineMeetingAdapter adapter;
    private View emptyView;

    public static void start(BaseActivity activity) {
        launch(activity, new Intent(activity, ActMeYitouOffline.class));
    }

    void showRecords(List records) {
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
        listView.setOnItemClickListener(new OfflineMeetingClickListener(this));
        adapter = new OfflineMeetingAdapter(this);
        listView.setAdapter(adapter);
    }

    public void loadRecords() {
        showLoading();
        ApiClient.getActivePickedItems(1, true, new OfflineMeetingCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 matches the request code used by OfflineMeetingClickListener.
        if (resultCode == RESULT_OK && requestCode == 100) {
            loadRecords();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_yitou2);
        setTitleText("线下约谈请求");
        initViews();
        loadRecords();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
