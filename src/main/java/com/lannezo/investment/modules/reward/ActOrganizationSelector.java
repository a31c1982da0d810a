/*
 * Lets the user choose investment organisations for one field from a paged list that can be
 * refreshed by swiping. The first load sends the ids from the incoming extra. Later refreshes and
 * page loads send the ids in selectedRecords, so rows the user has checked stay at the top of the
 * list. The callbacks named here fill records, selectedRecords, pageNumber and the paging flags,
 * and the item click and scroll listeners act on that same state.
 */
package com.lannezo.investment.modules.reward;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.lannezo.investment.R;
import com.lannezo.investment.abs.ApiClient;
import com.lannezo.investment.modules.BackActivity;
import com.lannezo.investment.modules.reward.bean.RewardRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks up to five organisations of one field ("extra_intent_field"). The organisations picked
 * before ("extra_intent_organizations") are sent as selectedIds, so the server lists them first
 * and the first load checks that many rows. "确定" returns the checked ones as
 * "extra_result_organizations".
 */
public class ActOrganizationSelector extends BackActivity {

    /**
     * Rows loaded so far across all pages, backing the adapter.
     */
    List<RewardRecord> records = new ArrayList<>();
    /**
     * Records the user has checked. Their ids are sent with every refresh and every later page,
     * and SelectionDoneClickListener returns this list.
     */
    List<RewardRecord> selectedRecords = new ArrayList<>();
    OrgListAdapter adapter;
    ListView listView;
    View footerView;
    SwipeRefreshLayout refreshLayout;
    String field;
    /**
     * Only the number of incoming organisations is kept; the list itself is used once, for the
     * first request.
     */
    int preselectedCount;
    /**
     * The last page loaded; loadMore asks for the page after it.
     */
    int pageNumber = 1;
    boolean hasMore;
    boolean canLoadMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_organization_selector);
        setTitleText("选择机构");
        rightTextButton.setText("确定");
        rightTextButton.setVisibility(View.VISIBLE);
        rightTextButton.setOnClickListener(new SelectionDoneClickListener(this));
        field = getIntent().getStringExtra("extra_intent_field");
        // Raw List because the extra is only known to be Serializable; a missing extra gives a
        // count of 0 and an empty id string.
        List preselected = (List) getIntent().getSerializableExtra("extra_intent_organizations");
        preselectedCount = preselected == null ? 0 : preselected.size();

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.org_refresh_layout);
        refreshLayout.setOnRefreshListener(new OrgListRefreshListener(this));
        footerView = findViewById(R.id.org_footer);
        listView = (ListView) findViewById(R.id.org_list_view);
        adapter = new OrgListAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new OrgSelectionItemClickListener(this));
        listView.setOnScrollListener(new LoadMoreScrollListener(this));

        showLoading();
        // The first request sends the incoming ids because selectedRecords is still empty at this
        // point.
        ApiClient.getVcs(1, field, idsOf(preselected), new OrgListLoadCallback(this));
    }

    /** The capitalIds joined by commas, as /app/vc takes selectedIds. */
    static String idsOf(List organizations) {
        List<String> ids = new ArrayList<>();
        // The null check is in the loop condition, so a null list simply skips the loop.
        for (int i = 0; organizations != null && i < organizations.size(); i++) {
            ids.add(((RewardRecord) organizations.get(i)).capitalId);
        }
        return TextUtils.join(",", ids);
    }

    void refresh() {
        // A refresh always starts again from page 1 and keeps the current checked ids at the top.
        ApiClient.getVcs(1, field, idsOf(selectedRecords), new OrgListRefreshCallback(this));
    }

    void loadMore() {
        footerView.setVisibility(View.VISIBLE);
        // Shows the footer while the next page is requested; pageNumber itself is not changed
        // here.
        ApiClient.getVcs(pageNumber + 1, field, idsOf(selectedRecords), new OrgListLoadMoreCallback(this));
    }
}
