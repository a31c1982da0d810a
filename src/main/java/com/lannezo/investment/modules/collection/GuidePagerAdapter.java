/*
 * getItem builds a GuidePageFragment for ActCollectionGuide.guideImages[position], and getCount is
 * that array's length. Adding an image to the static array therefore adds a page.
 */
package com.lannezo.investment.modules.collection;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * One page per guide image, in ActCollectionGuide.guideImages order.
 */
class GuidePagerAdapter extends FragmentPagerAdapter {
    final ActCollectionGuide guide;

    GuidePagerAdapter(ActCollectionGuide guide, FragmentManager manager) {
        super(manager);
        this.guide = guide;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only for pages it has not yet created, with position
        // below getCount.
        return GuidePageFragment.create(ActCollectionGuide.guideImages[position]);
    }

    @Override
    public int getCount() {
        return ActCollectionGuide.guideImages.length;
    }
}
