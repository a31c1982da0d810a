/*
 * Each call builds a fresh blank View with zero minimum width and height, whatever the tag.
 * TabHost gets the content it requires, and that content takes no space.
 */
package com.lannezo.investment.modules.chat;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

/**
 * Gives every tab an empty view: the pages themselves live in the ViewPager.
 */
class TabContentFactory implements TabHost.TabContentFactory {
    final Context context;

    TabContentFactory(Context context) {
        this.context = context;
    }

    @Override
    public View createTabContent(String tag) {
        View view = new View(context);
        view.setMinimumWidth(0);
        view.setMinimumHeight(0);
        return view;
    }
}
