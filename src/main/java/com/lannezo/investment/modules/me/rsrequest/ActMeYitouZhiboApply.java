/*
 * Lists Product records loaded from ApiClient.getActivePickedItems and opens the per-product
 * people screen for a tapped row. onCreate builds the views first, because loadData and showItems
 * use the adapter and empty view that initViews creates. Each successful load totals the products'
 * meeting-person counts and stores them in preferences keyed by the current token, then refills
 * the shared items list. A row tap starts ActMeYitouZhiboiApplyPeople with request code 100, and a
 * RESULT_OK return from it triggers loadData again.
 */
package com.lannezo.investment.modules.me.rsrequest;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lannezo.investment.R;
import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiClient;
import com.lannezo.investment.abs.ApiResult;
import com.lannezo.investment.abs.App;
import com.lannezo.investment.abs.BaseActivity;
import com.lannezo.investment.modules.BackActivity;
import com.lannezo.investment.modules.discovery.model.Product;
import com.lannezo.investment.modules.me.rsmeeting.OfflineMeetingAdapter;
import com.beltador.common.store.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

public class ActMeYitouZhiboApply extends BackActivity {

    private OfflineMeetingAdapter adapter;
    private View emptyView;

    /**
     * Holds the last successfully loaded products, so a failed request redraws the previous list
     * rather than an empty one.
     */
    @SuppressWarnings("rawtypes")
    List items = new ArrayList();

    public static void start(BaseActivity activity) {
        Intent intent = new Intent(activity, ActMeYitouZhiboApply.class);
        launch(activity, intent);
    }

    ListView listView;

    /**
     * Hands the list to the adapter, then shows the empty placeholder when the list is null or has
     * no entries and hides it otherwise.
     */
    private void showItems(List items) {
        adapter.setItems(items);

        if (items == null || items.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        listView = (ListView) findViewById(R.id.listview_company);
        emptyView = findViewById(R.id.layout_empty_view);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The row's object is read as a Product, and its product id becomes the id the
                // people screen loads its records for.
                Product item = (Product) parent.getItemAtPosition(position);

                if (item != null) {
                    // Request code 100 must match the check in onActivityResult, or the list is
                    // not reloaded after the child reports a change.
                    ActMeYitouZhiboiApplyPeople.startForResult(ActMeYitouZhiboApply.this, item.getProductId(), 100);
                }
            }
        });

        adapter = new OfflineMeetingAdapter(this);
        adapter.setMode(1);
        listView.setAdapter(adapter);
    }

    public void loadData() {
        showLoading();
        ApiClient.getActivePickedItems(1, true, new ApiCallback() {

            @Override
            public void onError(String error) {
                // Every failure path, including a server failure or a missing list, ends the
                // spinner and redraws whatever the field held before.
                hideLoading();
                showItems(items);
            }

            @Override
            public void onResponse(String response) {
                ApiResult result = ApiResult.parse(response);
                if (result.success) {
                    // This local list shadows the field, which is why the field is reached through
                    // ActMeYitouZhiboApply.this below.
                    List items = Product.parseList(result.data);
                    if (items == null) {
                        onError("没有数据");

                    } else {
                        // Sums getMeetingPerson over all products; for example counts 2, 0 and 1
                        // give 3, storing true and 3, while all zeros store false and 0.
                        int amt = 0;
                        for (int i = 0, size = items.size(); i < size; i++) {
                            Product p = (Product) items.get(i);
                            amt += p.getMeetingPerson();
                        }
                        if (amt == 0) {
                            // Appending the token to each key keeps a separate flag and count per
                            // signed-in token.
                            PreferenceHelper.getInstance().putBoolean("need_meeting_request_point" + App.getInstance().getToken(), false);
                        } else {
                            PreferenceHelper.getInstance().putBoolean("need_meeting_request_point" + App.getInstance().getToken(), true);
                        }
                        PreferenceHelper.getInstance().putInt("need_meeting_request_point_num" + App.getInstance().getToken(), amt);
                        // The field is cleared and refilled in place rather than replaced, so a
                        // later onError still redraws this same list.
                        ActMeYitouZhiboApply.this.items.clear();
                        ActMeYitouZhiboApply.this.items.addAll(items);
                        showItems(ActMeYitouZhiboApply.this.items);
                        listView.setSelection(0);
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

        // Reloads only when the people screen returned RESULT_OK, which it sets after a successful
        // audit.
        if (resultCode == RESULT_OK && requestCode == 100) {
            loadData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_me_company_list);
        setTitleText("路演观看申请");
        initViews();
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
