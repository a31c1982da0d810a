/*
 * Search screen for picked items. The user types a keyword and taps the submit menu item, which
 * stores the keyword and asks the server for page 1. Results come back through
 * SearchYitouCallback, and showResults swaps between the result list and an empty view. A
 * RESULT_OK result for request code 102 runs the same search again with the stored keyword. The
 * home item cancels and closes the screen with no transition animation.
 */
package com.lannezo.investment.modules.discovery.yitou;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.lannezo.investment.R;
import com.lannezo.investment.abs.ApiClient;
import com.lannezo.investment.abs.BaseActivity;

import java.util.List;

public class ActSearchYitou extends BaseActivity {

    private EditText searchInput;
    private View emptyView;
    private ListView resultList;

    YitouListAdapter resultAdapter;
    /**
     * Starts empty and changes only when the submit item is chosen. Both search() and the re-run
     * after request 102 reuse it, so text typed but not yet submitted is never searched.
     */
    private String keyword = "";

    /**
     * Uses plain startActivity with no request code, so the parent never receives a result from
     * this screen.
     */
    public static void start(BaseActivity parent) {
        Intent intent = new Intent(parent, ActSearchYitou.class);
        parent.startActivity(intent);

    }

    /**
     * The list goes to the adapter before visibility is decided. A null or zero-size list shows
     * the empty view and hides the list with INVISIBLE, so the list keeps its layout space. For
     * example, a list of 3 items shows the list and hides the empty view.
     */
    void showResults(List products) {
        resultAdapter.setBeans(products);
        if(products == null || products.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            resultList.setVisibility(View.INVISIBLE);
        } else {
            emptyView.setVisibility(View.INVISIBLE);
            resultList.setVisibility(View.VISIBLE);
        }
    }

    public void search() {
        showLoading();
        // Always asks for page 1 with the last submitted keyword. Results arrive through
        // SearchYitouCallback, not through this method.
        ApiClient.getPickedItems(1,keyword,new SearchYitouCallback(this));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK together with request code 102 triggers a new search. super is still
        // called for every result.
        if(resultCode == RESULT_OK) {
            if(requestCode == 102) {
                search();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Zero enter and exit animations, so going back switches screens without a transition.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_discovery);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setToolbar(toolbar);
        getTitleBar().setTitle("");
        getTitleBar().setHomeButtonEnabled(true);
        getTitleBar().setDisplayShowTitleEnabled(true);
        getTitleBar().setDisplayHomeAsUpEnabled(true);

        searchInput = (EditText) findViewById(R.id.search_input);
        emptyView = findViewById(R.id.empty_view);
        resultList = (ListView) findViewById(R.id.result_list);

        resultAdapter = new YitouListAdapter(this);
        resultList.setAdapter(resultAdapter);

        resultList.setOnItemClickListener(new SearchYitouItemClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_search, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Marks the result as cancelled before finishing, so a caller that waits for a
                // result gets RESULT_CANCELED.
                setResult(RESULT_CANCELED);
                finish();
                overridePendingTransition(0, 0);
                break;
            case R.id.search_submit:
                // The text is read only at submit time and kept for later re-runs.
                keyword = searchInput.getText().toString();
                search();
                break;
            default:
                break;
        }

        // Returns super's value for every item, including the ones handled above.
        return super.onOptionsItemSelected(item);
    }
}
