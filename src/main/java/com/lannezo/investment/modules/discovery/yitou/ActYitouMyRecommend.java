/*
 * Shows the user's own recommended projects: a pinned list kept in local storage, plus server
 * pages loaded through ApiClient. initViews must run before any load, because it sets the adapter
 * and emptyView that updateList uses, and the callbacks reach updateList through showList. Storage
 * keys end in the account token, so each account has its own pinned list and top item. Child
 * screens report back through onActivityResult, and onResume picks up new local items flagged in
 * preferences.
 */
package com.lannezo.investment.modules.discovery.yitou;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.example.swiplistview.SlideListView;
import com.lannezo.investment.R;
import com.lannezo.investment.abs.ApiClient;
import com.lannezo.investment.abs.App;
import com.lannezo.investment.abs.BaseActivity;
import com.lannezo.investment.modules.BackActivity;
import com.lannezo.investment.modules.discovery.model.Product;
import com.beltador.common.store.PreferenceHelper;
import com.beltador.common.util.FileStorage;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看自己推荐的项目列表
 */
public class ActYitouMyRecommend extends BackActivity {

	int page = 1;
	View loadingView;
	boolean idle = true;
	SlideListView listView;
	SwipeRefreshLayout refreshLayout;
	List items = new ArrayList();
	boolean pagingEnabled = true;
	YitouSlideAdapter adapter;
	private View emptyView;
	Product selectedBean;
	/**
	 * Set once a non-empty pinned list is shown. After that, updateList leaves the empty view
	 * alone because the pinned items already fill the list.
	 */
	private boolean localLoaded = false;
	
	View.OnClickListener rightButtonListener = new MyRecommendAddClickListener(this);
	YitouFrontActionListener topListener = new MyRecommendTopCallback(this);
	YitouRightActionListener deleteListener = new MyRecommendItemActionCallback(this);
	
	public static void start(BaseActivity context, int requestCode) {
		Intent intent = new Intent(context, ActYitouMyRecommend.class);
		launchForResult(context, intent, requestCode);
	}	
	
	/**
	 * Static entry point that lets other classes in the package reach the private updateList.
	 */
	static void showList(ActYitouMyRecommend recommend, List list) {
		recommend.updateList(list);
	}
	
	private void updateList(List result) {
		adapter.setData(result);
		if (!localLoaded) {
			if (result == null || result.size() == 0) {
				emptyView.setVisibility(View.VISIBLE);
			} else {
				emptyView.setVisibility(View.GONE);
			}
		}
	}

	private void initViews() {
		rightImageButton.setImageResource(R.drawable.btn_add_selector);
		rightImageButton.setVisibility(View.VISIBLE);
		rightImageButton.setOnClickListener(rightButtonListener);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_my_yitou);
		loadingView = findViewById(R.id.layout_loading_more_yitou);
		listView = (SlideListView) findViewById(R.id.list_my_yitou);
		emptyView = findViewById(R.id.layout_empty_yitou);
		refreshLayout.setOnRefreshListener(new MyRecommendRefreshListener(this));
		listView.setOnScrollListener(new MyRecommendScrollListener(this));
		listView.setOnItemClickListener(new MyRecommendItemClickListener(this));
		adapter = new YitouSlideAdapter(this);
		Product topItem = (Product) FileStorage.readObject(this, "my_yitou_top_position_bean" 
				+ App.getInstance().getToken());
		// The stored top item is applied before any list data is set.
		adapter.moveToTop(topItem);
		adapter.setFrontListener(topListener);
		adapter.setRightListener(deleteListener);
		listView.setAdapter(adapter);
		List localList = (List) FileStorage.readObject(this, "file_my_yitou_list_local" + App.getInstance().getToken());
		if (localList != null && localList.size() != 0) {
			localLoaded = true;
			adapter.setPinnedData(localList);
		}
	}

	/**
	 * Reloads page 1 without the loading dialog, unlike reloadList, which calls showLoading first.
	 */
	final void loadFirstPage() {
		ApiClient.getMyPickedItems(1, new MyRecommendReloadCallback(this));
	}

	/**
	 * Shows the footer loader and requests page + 1; page itself is not changed here.
	 */
	final void loadNextPage() {
		loadingView.setVisibility(View.VISIBLE);
		ApiClient.getMyPickedItems(page + 1, new MyRecommendLoadMoreCallback(this));
	}

	/**
	 * 删除条目
	 */
	public void deleteItem(Product productBean, final int position) {
		showLoading();
		ApiClient.deletePickedItem(productBean, new MyRecommendDeleteCallback(this, position));
	}
	
	/**
	 * 重新刷新界面
	 */
	public void reloadList() {
		showLoading();
		ApiClient.getMyPickedItems(1, new MyRecommendRefreshCallback(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// Request code 100 only reloads page 1. Code 101 first drops selectedBean from the
			// stored pinned list, saves the list, refreshes the adapter's pinned part and clears
			// selectedBean, then reloads.
			if (requestCode == 100) {
				loadFirstPage();
			} else if (requestCode == 101) {
				// 这里要在执行的时候进行判断一下，是否存在一样的对象
				List pinnedList = (List) FileStorage.readObject(this, 
						"file_my_yitou_list_local" + App.getInstance().getToken());
				if (pinnedList != null && pinnedList.size() != 0 && selectedBean != null) {
					// List.remove(Object) drops only the first element equal to selectedBean by
					// equals.
					pinnedList.remove(selectedBean);
					FileStorage.writeObject(this, pinnedList, "file_my_yitou_list_local" + App.getInstance().getToken());
					adapter.setPinnedData(pinnedList);
					selectedBean = null;
				}
				loadFirstPage();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.act_yitou_my_recommend);
		setTitleText("项目实名推荐");
		initViews();
		reloadList();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The flag is cleared after reading, so each signal reloads the local list once, here
		// through setPinnedAndData rather than the setPinnedData used in initViews.
		if (PreferenceHelper.getInstance().getBoolean("yitou_list_local_new", false)) {
			List localList = (List) FileStorage.readObject(this, "file_my_yitou_list_local" + App.getInstance().getToken());
			if (localList != null && localList.size() != 0) {
				localLoaded = true;
				emptyView.setVisibility(View.GONE);
				adapter.setPinnedAndData(localList);
			}
			PreferenceHelper.getInstance().putBoolean("yitou_list_local_new", false);
		}
	}
}
