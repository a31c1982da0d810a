/*
 * Grid of network photos built on MeasuredGridView, filled from a JSON array or a string array
 * through a lazily created NetPhotoAdapter. configure stores the activity, which the adapter uses
 * for resources and image loading, and sets the square cell size from the screen width. Touch
 * handling can be turned off so the grid passes touches through to its parent.
 */
package com.lannezo.investment.modules.reward.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.lannezo.investment.abs.BaseActivity;
import com.lannezo.investment.utils.widget.MeasuredGridView;
import com.beltador.common.util.DisplayUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class NetPhotoGridView extends MeasuredGridView {

    private NetPhotoAdapter adapter;

    /**
     * Side length of each square cell in pixels, set by configure.
     */
    int itemSize;
    /**
     * Set by the adapter's constructor; shown for empty URLs.
     */
    Drawable placeholder;
    private boolean touchable = true;

    /**
     * Set by configure and needed before the adapter is first created.
     */
    BaseActivity activity;

    /**
     * Maps a cell position to the last image view bound there with a real URL.
     */
    private Map<Integer, ImageView> loadedImages = new HashMap<>();

    public NetPhotoGridView(Context context) {
        super(context);
    }

    public NetPhotoGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(false);
    }

    public NetPhotoGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFocusable(false);
    }

    void rememberView(int idx, ImageView image) {
        loadedImages.put(idx, image);
    }

    public void resetState() {
    }

    public void configure(BaseActivity activity, int columns, int padding) {
        this.activity = activity;
        // The padding goes through DisplayUtil.dp2px before use; if that returns 48 on a
        // 1080-pixel screen with 3 columns, the size is (1080 - 48 - 16) / 3, which gives 338.
        itemSize = (DisplayUtil.getScreenSize(activity).x - DisplayUtil.dp2px(activity, padding) - (columns + 1) * 4) / columns;
    }

    public void setPhotosFromJson(JSONArray photos) {
        if (adapter == null) {
            adapter = new NetPhotoAdapter(this);
            setAdapter(adapter);
        }
        List<String> urls = new ArrayList<>();
        if (photos != null) {
            for (int i = 0; i < photos.length(); i++) {
                // optString gives an empty string for a missing entry, which the adapter shows as
                // a placeholder.
                urls.add(photos.optString(i));
            }
        }
        adapter.setUrls(urls);
    }

    public void setPhotos(String[] photos, boolean addButton) {
        if (adapter == null) {
            adapter = new NetPhotoAdapter(this);
            setAdapter(adapter);
        }
        List<String> urls = new ArrayList<>();
        if (photos != null) {
            for (int i = 0; i < photos.length; i++) {
                urls.add(photos[i]);
            }
        }
        // The "0" entry is turned into the add-button tile by the adapter.
        if (addButton)
            urls.add("0");
        adapter.setUrls(urls);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When touch is off, both methods return false, so the grid ignores touches and its parent
        // receives them.
        if (touchable) {
            return super.onInterceptTouchEvent(ev);
        } else
            return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (touchable) {
            return super.onTouchEvent(ev);
        } else
            return false;
    }

    public void setTouchable(boolean enable) {
        touchable = enable;
    }
}
