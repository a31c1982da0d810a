/*
 * Shows one tab's records as a paged list that grows on scroll and resets on pull-to-refresh or
 * search. The view is inflated and the first page requested only once; later onCreateView calls
 * return the cached rootView. Each request goes to ApiClient.getDelivers with the current tab tag,
 * searchKey and a page number, and its callback writes the results back into dataList, pageIndex,
 * hasMore and loadReady. onCreate must run before onCreateView, because activity is read there.
 */
package com.lannezo.investment.absproject;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lannezo.investment.R;
import com.lannezo.investment.abs.ApiClient;

import java.util.ArrayList;
import java.util.List;

/**
 * 输送列表分页加载
 *
 */
public abstract class BaseListFragment extends Fragment{
	public CommonTabActivity activity;

	public RecordListAdapter adapter;
	public ListView listView;
	public LinearLayout footerView;
	private View emptyView;

	/**
	 * Number of the last page appended. loadMore asks for pageIndex + 1 and only a successful
	 * response advances it, while first-page loads reset it to 1.
	 */
	public int pageIndex = 1;

	public String searchKey;
	SwipeRefreshLayout refreshLayout;

	public View rootView;

	public List dataList = new ArrayList();

	/**
	 * The scroll listener clears this when it fires and the callbacks set it again, so the
	 * listener does not start a second load while one is pending.
	 */
	public boolean loadReady = true;
	public boolean hasMore = true;

	void updateData(List data) {
		adapter.setItems(data);
		// The empty view covers both a null list and a list with no rows.
		if (data == null || data.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
		}
	}

	private void initViews() {
		refreshLayout = (SwipeRefreshLayout) rootView
				.findViewById(R.id.swipe_container);
		refreshLayout.setOnRefreshListener(new RefreshListener(this));
		footerView = (LinearLayout) rootView.findViewById(R.id.footer);
		listView = (ListView) rootView.findViewById(R.id.listView);
		emptyView = rootView.findViewById(R.id.empty);
		try {
			// adapterClass is set by setupTabs, so setupTabs must run before this view is created.
			adapter = (RecordListAdapter) activity.adapterClass.newInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(createItemClickListener(activity));
		listView.setOnScrollListener(new LoadMoreScrollListener(this));
	}

	//继承类必须实现的方法
	public abstract AdapterView.OnItemClickListener createItemClickListener(CommonTabActivity activity);

	public void loadFirstPage() {
		activity.showLoading();
		ApiClient.getDelivers(activity.getCurrentTabTag(), searchKey, 1,
				new InitialLoadCallback(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = (CommonTabActivity) getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// A cached view is reused on tab switches. It must first be detached from its former
		// parent, because a View that has a parent cannot be added to another container.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.common_fragment, container,
					false);
			initViews();
			loadFirstPage();
		} else {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		}
		return rootView;
	}

	/**
	 * Pull-to-refresh drops any search filter and reloads page 1.
	 */
	final void refresh() {
		searchKey = null;
		ApiClient.getDelivers(activity.getCurrentTabTag(), searchKey, 1,
				new RefreshCallback(this));
	}

	final void loadMore() {
		// The footer serves as the progress row; HideFooterTask or LoadMoreCallback.onError hides
		// it.
		footerView.setVisibility(View.VISIBLE);
		ApiClient.getDelivers(activity.getCurrentTabTag(), searchKey,
				pageIndex + 1, new LoadMoreCallback(this));
	}


}
