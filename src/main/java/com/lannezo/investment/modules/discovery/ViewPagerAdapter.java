/*
 * Pager adapter over a fixed list of already built views. Each page view is added to the pager
 * when shown and removed when dropped, and the page object is the view itself.
 */
package com.lannezo.investment.modules.discovery;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    //界面列表
    private List pages;

    /**
     * Keeps the caller's list, so later changes to it must be followed by notifyDataSetChanged.
     */
    public ViewPagerAdapter(List pages) {
        this.pages = pages;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Any exception while removing is swallowed, so a failed removal leaves the pager running.
        try {
            container.removeView((View) pages.get(position));
        } catch (Exception e) {
        }
    }


    @Override
    public int getCount() {
        return pages.size();
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A view that is still attached to another parent would make addView throw, so each page
        // view may sit only in this pager.
        View view = (View) pages.get(position);
        container.addView(view);
        return view;
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key.
        return view == object;
    }
}
