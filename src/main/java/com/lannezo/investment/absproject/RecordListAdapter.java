/*
 * Base adapter that holds its own copy of the rows; subclasses supply getView.
 */
package com.lannezo.investment.absproject;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class RecordListAdapter extends BaseAdapter {

	List items = new ArrayList();

	/**
	 * Rows must be ProductParser instances, which parseRecords produces.
	 */
	public ProductParser getRecord(int pos) {
		return (ProductParser) items.get(pos);
	}

	public void setItems(List data) {
		// Because the list is cleared before copying, a null argument empties it, and later
		// changes to the caller's list are not seen until the next setItems.
		items.clear();
		if (data != null)
			items.addAll(data);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getRecord(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

}
