/*
 * Shows one list page inside a single-page ViewPager. It fills the list first from a per-category
 * file cache and then from the server, and loads further pages as the user scrolls. Tab clicks and
 * pull-to-refresh go through requestList, which clears keyword and filters and gets its answer in
 * YitouLoadResponse. reload keeps them and gets its answer in YitouRefreshResponse. The listeners
 * and callbacks in this package read and write the package-private fields directly, so items,
 * page, canLoadMore and hasMore are shared state between them.
 */
package com.lannezo.investment.modules.discovery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.lannezo.investment.R;
import com.lannezo.investment.abs.ApiClient;
import com.lannezo.investment.abs.BaseActivity;
import com.lannezo.investment.modules.discovery.yitou.YitouListAdapter;
import com.lannezo.investment.modules.reward.ActSearch;
import com.lannezo.investment.utils.widget.MyViewPager;
import com.beltador.common.util.FileStorage;

import java.util.ArrayList;
import java.util.List;

/**
 * List of picked items, with category tabs, keyword search and area/fields/stage filters. Paging
 * state lives in page, canLoadMore and hasMore, and the response callbacks drive it.
 */
public class YitouFragment extends Fragment implements ViewPager.OnPageChangeListener {

    private View rootView;
    private FrameLayout searchBar;

    private View emptyView;

    private MyViewPager tabPager;
    private ViewPagerAdapter pagerAdapter;

    private List pageViews;
    private int currentTab = 0;

    private RadioButton tabAll;
    private RadioButton tabOne;
    private RadioButton tabTwo;

    private ImageView iconRight;
    private ImageView iconMiddle;
    private ImageView iconLeft;

    /**
     * Sent with every list request and appended to the cache file name. Tab clicks set it to 0, 1
     * or 2.
     */
    int category = 0;

    /**
     * Last page number loaded into items. Full loads reset it to 1, and each successful load-more
     * raises it by one.
     */
    int page = 1;

    /**
     * Backing list passed to the adapter by applyItems. The callbacks clear it, append to it or
     * replace one element in place.
     */
    List items = new ArrayList();

    YitouListAdapter yitouAdapter;

    ListView listView;
    BaseActivity activity;
    SwipeRefreshLayout refreshLayout;
    View loadingView;
    View listPage;
    String area = "";
    String fields = "";
    String stage = "";

    /**
     * Row position and product id of the last clicked item. YitouItemClickListener sets them, and
     * refreshItem and YitouItemRefreshCallback use them when the detail screen returns with 102.
     */
    int selectedIndex = 0;
    String selectedId = "";
    /**
     * Null until requestList or a search result sets it. reload and loadMore send whatever it
     * holds.
     */
    String keyword;

    View.OnClickListener tabClickListener = new YitouTabClickListener(this);

    /**
     * canLoadMore keeps the scroll listener from starting a second load-more while one is pending.
     * hasMore records whether the last page came back full.
     */
    boolean canLoadMore = true;
    boolean hasMore = true;

    /**
     * Callers pass items itself, so the adapter always shows the shared list. A null or empty list
     * shows emptyView.
     */
    void applyItems(List data) {
        yitouAdapter.setBeans(data);
        if (data == null || data.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Resets keyword and all three filters before asking for page 1, so a tab switch or
     * pull-to-refresh always drops an active search or filter. showLoading is true for tab clicks
     * and false for pull-to-refresh, whose spinner YitouLoadResponse stops.
     */
    void requestList(boolean showLoading) {
        keyword = "";
        area = "";
        fields = "";
        stage = "";
        if (showLoading) {
            activity.showLoading();
        }
        ApiClient.getPickedItems(1, category, keyword, area, fields, stage,
                new YitouLoadResponse(this)
        );
    }

    private void updateTabs() {
        // Only position 0 is handled, the single page added in onCreateView. It checks tabAll and
        // shows the left and middle icons while hiding the right one.
        switch (tabPager.getCurrentItem()) {
            case 0:
                tabAll.setChecked(true);
                currentTab = 0;
                iconRight.setVisibility(View.GONE);
                iconMiddle.setVisibility(View.VISIBLE);
                iconLeft.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Looks views up in listPage and builds the adapter with activity, so both must already be
     * set; onCreateView calls it after those assignments.
     */
    private void initList() {
        refreshLayout = (SwipeRefreshLayout) listPage.findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setOnRefreshListener(new YitouRefreshListener(this));

        loadingView = listPage.findViewById(R.id.loadingView);

        listView = (ListView) listPage.findViewById(R.id.listView);
        emptyView = listPage.findViewById(R.id.emptyView);
        listView.setOnScrollListener(new YitouScrollListener(this));
        listView.setOnItemClickListener(new YitouItemClickListener(this));

        searchBar.setOnClickListener(new YitouSearchClickListener(this));

        yitouAdapter = new YitouListAdapter(activity);
        listView.setAdapter(yitouAdapter);
    }

    /**
     * Shows the saved list for the current category before the network answers. It goes to the
     * adapter only, so items stays as it is until a full load fills it.
     */
    private void loadCache() {
        List cache = (List) FileStorage.readObject(getActivity(), "file_last_yitou_list" + category);
        yitouAdapter.setBeans(cache);
    }

    /**
     * Does not clear canLoadMore itself; the caller clears it before calling.
     */
    final void loadMore() {
        loadingView.setVisibility(View.VISIBLE);
        // Asks for the page after the last one loaded; after page 1, page 2 is requested with the
        // same category, keyword and filters.
        ApiClient.getPickedItems(page + 1, category, keyword, area, fields, stage,
                new YitouMoreResponse(this)
        );
    }

    /**
     * Fetches just the product with selectedId, so YitouItemRefreshCallback can replace that one
     * row after the detail screen returns.
     */
    private void refreshItem() {
        ApiClient.getPickedItem(selectedId, 1,
                new YitouItemRefreshCallback(this)
        );
    }

    /**
     * Unlike requestList it keeps the current keyword and filters, which makes it the path for
     * search and filter results.
     */
    public void reload() {
        activity.showLoading();
        ApiClient.getPickedItems(1, category, keyword, area, fields, stage,
                new YitouRefreshResponse(this)
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored, so data is only read when the child screen
        // reported success.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ActSearch.REQ_SEARCH) {
                keyword = data.getStringExtra(ActSearch.EXTRA_KEYWORD);
                reload();
            } else if (requestCode == 100) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    area = extras.getString(".screen_yitou_area");
                    fields = extras.getString(".screen_yitou_fields");
                    stage = extras.getString(".screen_yitou_stage");
                    if (area == null) area = "";
                    if (fields == null) fields = "";
                    if (stage == null) stage = "";
                    reload();
                } else {
                    area = "";
                    fields = "";
                    stage = "";
                }
            } else if (requestCode == 102) {
                refreshItem();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is built once and reused when the fragment's view is created again. The else
        // branch detaches it from its old parent, because a view can have only one parent and the
        // container adding it would otherwise throw.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_discovery, container, false);

            tabPager = (MyViewPager) rootView.findViewById(R.id.tabPager);
            searchBar = (FrameLayout) rootView.findViewById(R.id.btnSearch);

            // Inflated with the application context and given to the pager as its only page.
            // initList looks up the list views inside it.
            listPage = View.inflate(getActivity().getApplicationContext(), R.layout.component_yitou_list, null);
            tabAll = (RadioButton) rootView.findViewById(R.id.tabAll);
            tabOne = (RadioButton) rootView.findViewById(R.id.tabOne);
            tabTwo = (RadioButton) rootView.findViewById(R.id.tabTwo);

            iconLeft = (ImageView) rootView.findViewById(R.id.iconLeft);
            iconMiddle = (ImageView) rootView.findViewById(R.id.iconMiddle);
            iconRight = (ImageView) rootView.findViewById(R.id.iconRight);

            pageViews = new ArrayList();
            pageViews.add(listPage); //0
            pagerAdapter = new ViewPagerAdapter(pageViews);
            tabPager.setAdapter(pagerAdapter);
            pagerAdapter.notifyDataSetChanged();

            tabPager.setOnPageChangeListener(this);
            // Passing false leaves swiping enabled on MyViewPager.
            tabPager.setNoScroll(false);

            tabAll.setOnClickListener(tabClickListener);
            tabOne.setOnClickListener(tabClickListener);
            tabTwo.setOnClickListener(tabClickListener);
            iconLeft.setOnClickListener(tabClickListener);
            iconMiddle.setOnClickListener(tabClickListener);
            iconRight.setOnClickListener(tabClickListener);

            // Sets the tab state for position 0 before any page-change callback has fired.
            updateTabs();

            tabPager.setCurrentItem(0);

            Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.top);
            toolbar.setOnClickListener(new ToolbarTopListener(this));

            // Must be set before initList, which builds the adapter with it, and before reload,
            // which calls showLoading on it.
            activity = (BaseActivity) getActivity();

            initList();
            // Cache first, then network, so the cached list is visible while reload's request is
            // in flight.
            loadCache();
            reload();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (null != parent) {
                parent.removeView(rootView);
            }
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the radio buttons and header icons in line with the page now shown.
        updateTabs();
    }

}
