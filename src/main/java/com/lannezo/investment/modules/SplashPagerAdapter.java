/*
 * Pages through four fixed splash images, creating an image view for each page. Each decoded
 * bitmap is cached by position, so revisiting a page does not decode it again. Only the last page
 * gets a click listener, which saves the splash version and moves on to login.
 */
package com.lannezo.investment.modules;

import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.displayingbitmaps.ui.RecyclingImageView;
import com.lannezo.investment.R;
import com.beltador.common.util.FileUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Splash页面适配器
 */
class SplashPagerAdapter extends PagerAdapter {
    final ActSplash splash;
    /**
     * This array sets the page count and order; getBitmap indexes it directly, so a position must
     * be below its length.
     */
    private final int[] imageIds = new int[]{
            R.mipmap.a_splash0,
            R.mipmap.a_splash1,
            R.mipmap.a_splash2,
            R.mipmap.a_splash3
    };

    SplashPagerAdapter(ActSplash splash) {
        this.splash = splash;
    }

    /**
     * Keys are autoboxed Integer positions; destroyItem does not remove entries, so bitmaps stay
     * cached for the adapter's life.
     */
    private Map bitmapCache = new HashMap();

    public Bitmap getBitmap(int position) {
        Bitmap bitmap = (Bitmap) bitmapCache.get(position);
        if (bitmap == null) {
            bitmap = FileUtil.decodeResource(splash.getResources(), imageIds[position]);
            // A failed decode is not cached, so the next call tries again.
            if (bitmap != null) {
                bitmapCache.put(position, bitmap);
            }
        }
        return bitmap;
    }

    public View createPage(ViewGroup container, int position) {
        RecyclingImageView view = new RecyclingImageView(container.getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        view.setImageBitmap(getBitmap(position));
        // With four images, only position 3 gets the enter listener.
        if (position == imageIds.length - 1) {
            view.setOnClickListener(new SplashEnterClickListener(this));
        }
        // The pager needs the view added to the container here; destroyItem removes it again.
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return createPage(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        if (view != null) {
            container.removeView(view);
        }
    }

    @Override
    public int getCount() {
        return this.imageIds.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the page view itself as the page's key.
        return view == object;
    }

}
