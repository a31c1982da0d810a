package com.lannezo.investment.modules.chat;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TabWidget;

import java.util.ArrayList;

/**
 * Keeps the TabHost and the ViewPager in step in both directions.
 */
public class MessageTabsAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener, TabHost.OnTabChangeListener{
    private final ArrayList tabs = new ArrayList();
    private final Context context;
    private final TabHost tabHostView;
    private final ViewPager pager;
    private final MessageTabsFragment host;
    /**
     * Fragments are cached by position so getItem returns the shown instance each time.
     * refreshConversations relies on this to reach the live pages.
     */
    private SparseArray fragmentCache = new SparseArray();



    public MessageTabsAdapter( FragmentActivity context, TabHost tabHost, ViewPager pager, MessageTabsFragment frg ){
        super( context.getSupportFragmentManager() );
        this.context = context;
        this.host = frg;
        this.tabHostView = tabHost;
        this.pager = pager;
        tabHostView.setOnTabChangedListener( this );

        pager.setAdapter( this );
        pager.setOnPageChangeListener( this );
    }

    public void addTab( TabHost.TabSpec tabSpec, Class frgClass, Bundle extras ){
        tabSpec.setContent( new TabContentFactory( context ));
        tabs.add( new TabInfo( tabSpec.getTag(), frgClass, extras ));
        tabHostView.addTab( tabSpec );
        // Notifies after each add so the pager sees the new count.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public Fragment getItem( int position ) {
        TabInfo info = ( TabInfo )tabs.get( position );
        Fragment item = ( Fragment )fragmentCache.get( position );
        if( item == null ){
            item = Fragment.instantiate( context, info.fragmentClass.getName(), info.arguments);
            fragmentCache.put( position, item );
        }
        return item;
    }

    /**
     * A page the fragment manager restored is handed out without getItem, so the cache takes the
     * page that is really shown.
     */
    @Override
    public Object instantiateItem( ViewGroup container, int position ){
        Object item = super.instantiateItem( container, position );
        fragmentCache.put( position, item );
        return item;
    }

    @Override
    public void onPageScrolled( int position, float positionOffset, int positionOffsetPixels ){

    }

    @Override
    public void onPageSelected( int position ){
        TabWidget widget = tabHostView.getTabWidget();
        int oldFocusability = widget.getDescendantFocusability();
        // Tab focus is blocked while the tab follows a swipe, so the TabWidget cannot take focus
        // from the pager. The old setting is restored straight after.
        widget.setDescendantFocusability( ViewGroup.FOCUS_BLOCK_DESCENDANTS );
        tabHostView.setCurrentTab( position );
        widget.setDescendantFocusability( oldFocusability );
    }

    @Override
    public void onPageScrollStateChanged( int state ){

    }

    @Override
    public void onTabChanged( String tabId ){
        // A tab tap moves the pager. When the pager caused the change, this asks for the page that
        // is already showing.
        int position = tabHostView.getCurrentTab();
        pager.setCurrentItem( position );
    }
}
