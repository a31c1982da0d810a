/*
 * Shows the people records for one id passed in the ".yitou_id" extra and lets the user agree to
 * or reject each pending one. RequestAdapter reports button taps to actionListener, which passes
 * the record's meeting register id and action code to submitAction. A successful audit marks the
 * result RESULT_OK for the calling screen and reloads the list without a new spinner. The records
 * live in the shared people list, which is only replaced after a successful load, so errors
 * redisplay the last good data.
 */
package com.lannezo.investment.modules.me.rsrequest;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.lannezo.investment.R;
import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiClient;
import com.lannezo.investment.abs.ApiResult;
import com.lannezo.investment.abs.BaseActivity;
import com.lannezo.investment.modules.BackActivity;
import com.lannezo.investment.modules.me.model.PeopleRecord;

import java.util.ArrayList;
import java.util.List;

public class ActMeYitouZhiboiApplyPeople extends BackActivity {

    private ListView listView;
    private RequestAdapter adapter;
    private String yitouId;

    /**
     * Last successfully loaded records, reused by onError so a failed reload keeps the current
     * rows on screen.
     */
    @SuppressWarnings("rawtypes")
    List people = new ArrayList();

    public static void start(BaseActivity activity, String yitouId) {
        Intent intent = new Intent(activity, ActMeYitouZhiboiApplyPeople.class);
        // The extra key must match the one onCreate reads back into yitouId.
        intent.putExtra(".yitou_id", yitouId);
        launch(activity, intent);
    }

    public static void startForResult(BaseActivity activity, String id, int requestCode) {
        Intent intent = new Intent(activity, ActMeYitouZhiboiApplyPeople.class);
        intent.putExtra(".yitou_id", id);
        launchForResult(activity, intent, requestCode);
    }

    PeopleActionListener actionListener = new PeopleActionListener() {

        @Override
        public void onAction(PeopleRecord request, int action) {
            // A null record is ignored, so no audit request is sent.
            if (request == null) {
                return;
            }

            submitAction(request.getMeetingRegisterId(), action);
        }
    };

    /**
     * Hands the list to the adapter, then toggles the empty placeholder: visible for a null or
     * empty list, hidden otherwise.
     */
    private void showItems(List items) {
        adapter.setItems(items);

        if (items == null || items.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    private View emptyView;

    private void initViews() {
        listView = (ListView) findViewById(R.id.listview_company);
        emptyView = findViewById(R.id.layout_empty_view);

        // The listener is attached before the adapter reaches the ListView, so it is set by the
        // time any row button can be tapped.
        adapter = new RequestAdapter(this);
        adapter.setActionListener(actionListener);

        listView.setAdapter(adapter);
    }

    /**
     * The action is the code chosen by the tapped button in RequestAdapter: 0 for agree and 1 for
     * reject.
     */
    public void submitAction(String meetingId, int action) {
        showLoading();
        ApiClient.auditRegister(meetingId, action, new ApiCallback() {
            @Override
            public void onError(String error) {
                showToast(error);
                hideLoading();
            }

            @Override
            public void onResponse(String response) {
                hideLoading();
                ApiResult result = ApiResult.parse(response);
                if (result.success) {
                    // Setting RESULT_OK here lets the product list reload when the user returns,
                    // even after several audits on this screen.
                    setResult(RESULT_OK);
                    // The spinner was already hidden above, so the reload runs without one and
                    // only refreshes the rows.
                    loadPeople(false);
                } else {
                    onError(result.errorMessage);
                }
            }
        });
    }

    /**
     * When showing is false no spinner is started, yet both outcomes still call hideLoading.
     */
    public void loadPeople(boolean showing) {
        if (showing)
            showLoading();
        ApiClient.getMyOrderMeetings(yitouId, new ApiCallback() {
            @Override
            public void onError(String error) {
                hideLoading();
                showItems(people);
            }

            @Override
            public void onResponse(String response) {
                ApiResult result = ApiResult.parse(response);
                if (result.success) {
                    // This local list shadows nothing here but is copied into the people field,
                    // which is cleared and refilled in place.
                    List items = PeopleRecord.parseList(result.data);
                    if (items == null) {
                        onError("没有数据");

                    } else {
                        ActMeYitouZhiboiApplyPeople.this.people.clear();
                        ActMeYitouZhiboiApplyPeople.this.people.addAll(items);
                        showItems(ActMeYitouZhiboiApplyPeople.this.people);
                        hideLoading();
                    }
                } else {
                    onError(result.errorMessage);
                }
            }
        });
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
        setContentView(R.layout.layout_me_company_list);
        setTitleText("路演观看申请");
        // Read before initViews and loadPeople because the load request sends this id.
        yitouId = getIntent().getStringExtra(".yitou_id");
        initViews();
        loadPeople(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
