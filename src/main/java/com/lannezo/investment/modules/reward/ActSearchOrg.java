/*
 * Searches organisations by keyword and lists the matches. The submit button calls search, which
 * asks the API for the first page of matches; SearchOrgLoadCallback is expected to pass the
 * records to display. Tapping a row is handled by SearchOrgItemClickListener.
 */
package com.lannezo.investment.modules.reward;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.lannezo.investment.R;
import com.lannezo.investment.abs.ApiClient;
import com.lannezo.investment.modules.BackActivity;
import com.lannezo.investment.modules.reward.adapter.RecordAdapter;

import java.util.List;

/**
 * Searches the organisations by keyword; a row opens the organisation's detail.
 */
public class ActSearchOrg extends BackActivity {

    EditText searchInput;
    View emptyView;
    /**
     * Holds the current results; display replaces its contents with each search.
     */
    RecordAdapter adapter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ActSearchOrg.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_search_org);
        setTitleText("搜索机构");
        searchInput = (EditText) findViewById(R.id.search_input);
        emptyView = findViewById(R.id.empty_view);
        ListView resultList = (ListView) findViewById(R.id.result_list);
        adapter = new RecordAdapter();
        resultList.setAdapter(adapter);
        resultList.setOnItemClickListener(new SearchOrgItemClickListener(this));
        findViewById(R.id.search_submit).setOnClickListener(new SearchOrgClickListener(this));
    }

    /**
     * Asks for the first page of organisations matching the typed keyword.
     */
    void search() {
        showLoading();
        // Only the first page is requested, and the keyword is the fourth argument, with the other
        // filters left null; the text is sent untrimmed.
        ApiClient.getVcs(1, null, null, searchInput.getText().toString(), null, new SearchOrgLoadCallback(this));
    }

    /**
     * A null or empty list shows the empty view.
     */
    void display(List records) {
        adapter.setRecords(records);
        // The empty view shows when a search returns nothing and hides again once results arrive.
        emptyView.setVisibility(records == null || records.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
