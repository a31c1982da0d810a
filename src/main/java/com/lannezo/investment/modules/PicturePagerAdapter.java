/*
 * Supplies one PictureFragment per entry of the show-pictures activity's paths list, passing each
 * path and the shared isUrl flag under the keys the fragment reads back.
 */
package com.lannezo.investment.modules;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 图片适配器
 */
class PicturePagerAdapter extends FragmentPagerAdapter {
    final ActShowPictures pictures;

    PicturePagerAdapter(ActShowPictures pictures, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.pictures = pictures;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager shows nothing.
        return pictures.paths == null ? 0 : pictures.paths.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new PictureFragment();
        Bundle args = new Bundle();
        // Each entry is cast to String, so the list must hold only strings.
        args.putString("section_number", (String) pictures.paths.get(position));
        args.putBoolean("is_url", pictures.isUrl);
        fragment.setArguments(args);
        return fragment;
    }
}
