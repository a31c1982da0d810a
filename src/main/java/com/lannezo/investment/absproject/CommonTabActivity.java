package com.lannezo.investment.absproject;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TabHost;

import com.lannezo.investment.R;
import com.lannezo.investment.abs.SlidingFinishBaseActivity;
import com.lannezo.investment.modules.reward.ActSearch;

public class CommonTabActivity extends SlidingFinishBaseActivity {

	public FragmentTabHost tabHost;

	public Class adapterClass;

	private void initViews() {
		setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		tabHost.setup(this, getSupportFragmentManager(), R.id.content_frame);
	}

	/**
	 * All tabs share fragmentClass and differ only by spec tag, which the fragment reads through
	 * getCurrentTabTag to choose what to load. adapterClass is stored for BaseListFragment
	 * to instantiate as its adapter, and it is set before addTab so it is ready when the tab
	 * fragments build their views.
	 */
	public void setupTabs(Class fragmentClass, Class adapterClass, String title, TabHost.TabSpec... specs) {
		getSupportActionBar().setTitle(title);// 该值为本界面标题
		this.adapterClass = adapterClass;
		for (TabHost.TabSpec spec : specs) {
			tabHost.addTab(spec, fragmentClass, null);
		}
		tabHost.getTabWidget().setDividerDrawable(null);
		for (int i = 0; i < tabHost.getTabWidget().getTabCount(); i++) {
			tabHost.getTabWidget().getChildTabViewAt(i)
					.setBackgroundResource(R.drawable.tab_bar_bg);
		}
	}

	public String getCurrentTabTag() {
		return tabHost.getCurrentTabTag();
	}

	public int getCurrentTab() {
		return tabHost.getCurrentTab();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			// Reloads whichever list fragment sits in content_frame, from page 1 with the returned
			// key.
			if (requestCode == ActSearch.REQ_SEARCH) {
				//搜索返回
				BaseListFragment f = (BaseListFragment) getSupportFragmentManager()
						.findFragmentById(R.id.content_frame);
				f.searchKey = data.getStringExtra(ActSearch.EXTRA_KEYWORD);
				f.loadFirstPage();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_activity);
		initViews();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		}
		return super.onOptionsItemSelected(item);
	}
}
