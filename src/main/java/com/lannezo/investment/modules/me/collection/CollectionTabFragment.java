/*
 * List fragment for one collection tab; its only addition to BaseListFragment is returning a
 * CollectionItemClickListener tied to this fragment and the host activity.
 */
package com.lannezo.investment.modules.me.collection;

import android.widget.AdapterView;

import com.lannezo.investment.absproject.BaseListFragment;
import com.lannezo.investment.absproject.CommonTabActivity;

public class CollectionTabFragment extends BaseListFragment {

    @Override
    public AdapterView.OnItemClickListener createItemClickListener(CommonTabActivity activity) {
        return new CollectionItemClickListener(this, activity);
    }
}
