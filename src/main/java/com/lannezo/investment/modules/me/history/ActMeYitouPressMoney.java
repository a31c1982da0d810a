/*
 * Named-recommendation list: onCreate binds a ListView to a HistoryAdapter and fetches items
 * through PressMoneyListHandler. The adapter's item listener calls loadByKey with a product id. On
 * success, PressMoneyRefreshHandler calls loadData(false) to refetch without a second spinner.
 */
package com.lannezo.investment.modules.me.history;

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

public class ActMeYitouPressMoney extends BackActivity {
    private HistoryAdapter adapter;
    ListView listView;
    private View emptyView;
    /**
     * Holds the last list fetched successfully; PressMoneyListHandler replaces its contents and
     * sends it again on errors so the screen keeps showing it. The adapter copies it in setItems,
     * so changing this list does not change the rows until updateList runs.
     */
    List items = new ArrayList();
    HistoryItemSelectListener itemListener = new PressMoneyItemListener(this);

    public static void start(BaseActivity activity) {
        launch(activity, new Intent(activity, ActMeYitouPressMoney.class));
    }

    /**
     * The empty view shows for a null or zero-size list and hides otherwise.
     */
    void updateList(List items) {
        adapter.setItems(items);
        if (items == null || items.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        listView = (ListView) findViewById(R.id.list);
        emptyView = findViewById(R.id.empty_view);
        listView.setOnItemClickListener(new PressMoneyItemClickListener(this));
        adapter = new HistoryAdapter(this);
        adapter.setItemListener(itemListener);
        listView.setAdapter(adapter);
    }

    public void loadData(boolean showLoading) {
        if (showLoading) {
            showLoading();
        }
        ApiClient.getActivePickedItems(1, true, new PressMoneyListHandler(this));
    }

    public void loadByKey(String keyword) {
        showLoading();
        ApiClient.press(keyword, new PressMoneyRefreshHandler(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request code 100 reloads, with the loading indicator.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                loadData(true);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_yitou_press_list);
        setTitleText("项目实名推荐");
        initViews();
        loadData(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
