/*
 * Shows a paged, filterable list of RewardRecord entries with a swipe-to-refresh layout, a
 * load-more footer and an empty view. Three entry points fetch data through ApiClient.getVcs:
 * loadData for page 1 with the current filters, refresh for page 1 with the filters cleared, and
 * loadMore for page + 1. Each hands over a callback that writes back into records, page, hasMore
 * and requestIdle, which is why those fields are package-private. New filters arrive through
 * onActivityResult and trigger loadData.
 */
package com.lannezo.investment.modules.reward;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lannezo.investment.R;
import com.lannezo.investment.abs.ApiClient;
import com.lannezo.investment.modules.ActFrame;
import com.lannezo.investment.modules.reward.adapter.RecordAdapter;
import com.lannezo.investment.modules.reward.bean.RewardRecord;
import com.beltador.common.store.PreferenceHelper;
import com.beltador.common.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardListFragment
    extends Fragment {
    SwipeRefreshLayout refreshLayout;
    LinearLayout loadMoreLayout;
    /**
     * The fragment's own list of every loaded record; showList hands it to the adapter, which
     * copies it.
     */
    List records = new ArrayList();
    ActFrame host;
    private View rootView;
    RecordAdapter adapter;
    /**
     * Number of the last page loaded; it is 1 after any first-page load.
     */
    int page = 1;
    /**
     * Set back to true by every callback once its request finishes.
     */
    boolean requestIdle = true;
    boolean hasMore = true;
    private View emptyView;

    /**
     * Null or empty filters are sent as they are; ListLoadCallback caches only when all three are
     * empty.
     */
    String fieldFilter;
    String stageFilter;
    String areaFilter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view recreation, so initViews and the first load run
        // only once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_reward_list, container, false);
            // initViews must come first because loadCache uses the adapter it creates. The cached
            // list then fills the screen while loadData's request is pending.
            initViews();
            loadCache();
            loadData();
        } else {
            // A reused view may still be attached to its previous parent, and a View can have only
            // one parent, so it is detached before being returned.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    final void showList(List records) {
        adapter.setRecords(records);
        if (records == null || records.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    private void loadCache() {
        // Reads the data that ListLoadCallback saved for an unfiltered first page. Cached records
        // go only to the adapter, not to records, and the empty view is not updated; unreadable
        // JSON is logged and ignored.
        String cache = PreferenceHelper.getInstance().getString("fragment_organization_list_cache", null);
        if (!TextUtil.isEmpty(cache)) {
            JSONObject obj = null;
            try {
                obj = new JSONObject(cache);
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            List records = RewardRecord.parseList(obj);
            adapter.setRecords(records);
        }
    }

    final void refresh() {
        // The filters are cleared before the request, so a pull always reloads the unfiltered
        // first page.
        fieldFilter = null;
        areaFilter = null;
        stageFilter = null;
        ApiClient.getVcs(1, areaFilter, fieldFilter, "", stageFilter
            , new RefreshCallback(this));
    }

    final void loadMore() {
        // The footer is hidden again by LoadMoreCallback on error or by LoadMoreResetTask on
        // success.
        loadMoreLayout.setVisibility(View.VISIBLE);
        ApiClient.getVcs(page + 1, areaFilter, fieldFilter, "", stageFilter
            , new LoadMoreCallback(this));
    }

    private void initViews() {
        // The hosting activity must be an ActFrame, or this cast throws.
        host = (ActFrame) getActivity();
        Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        host.setToolbar(toolbar);
        host.getTitleBar().setTitle("");
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        loadMoreLayout = (LinearLayout) rootView.findViewById(R.id.load_more_layout);
        emptyView = rootView.findViewById(R.id.layout_empty);

        rootView.findViewById(R.id.btn_screen).setOnClickListener(new ScreenClickListener(this));

        ListView listView = (ListView) rootView.findViewById(R.id.listView);
        listView.setOnScrollListener(new ListScrollListener(this));
        listView.setOnItemClickListener(new ListItemClickListener(this));

        rootView.findViewById(R.id.btn_new).setOnClickListener(new NewClickListener(this));

        adapter = new RecordAdapter();
        listView.setAdapter(adapter);

        ((ImageView) rootView.findViewById(R.id.btn_filter)).setOnClickListener(new FilterClickListener(this));
    }

    public void loadData() {
        host.showLoading();
        ApiClient.getVcs(1, areaFilter, fieldFilter, "", stageFilter, new ListLoadCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Only a successful result for request code 10001 is handled; a missing extra sets
            // that filter to null.
            if (requestCode == 10001) {
                fieldFilter = data.getStringExtra(".screen_yitou_fields");
                stageFilter = data.getStringExtra(".screen_yitou_stage");
                areaFilter = data.getStringExtra(".screen_yitou_area");
                loadData();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
