/*
 * Grid of local photos that sizes its square cells from the screen width and fills a
 * LocalPhotoAdapter with the given paths. An add-photo tile is appended while there are fewer than
 * nine photos. configure should be called before any photos are set so that the cells get their
 * size.
 */
package com.lannezo.investment.modules.reward.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.lannezo.investment.abs.BaseActivity;
import com.lannezo.investment.utils.widget.MeasuredGridView;
import com.beltador.common.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class LocalPhotoGridView extends MeasuredGridView {

    int itemSize;

    private LocalPhotoAdapter adapter;

    public LocalPhotoGridView(Context context) {
        super(context);
    }

    public LocalPhotoGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LocalPhotoGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void configure(BaseActivity activity, int columns, int padding) {
        // Integer division across the columns after removing the padding and a 4-pixel gap per
        // column edge: for a 1080-pixel screen, padding 40 and 3 columns, (1080 - 40 - 16) / 3
        // gives 341.
        itemSize = (DisplayUtil.getScreenSize(activity).x - padding - (columns + 1) * 4) / columns;
    }

    public void setPhotos(List<String> paths) {
        setPhotosWithAdd(paths, true);
    }

    public void setPhotosWithAdd(List<String> paths, boolean add) {
        if (adapter == null) {
            adapter = new LocalPhotoAdapter(this);
            setAdapter(adapter);
        }
        // Copies into a new list so the caller's list is not changed when "0" is appended.
        List<String> pathList = new ArrayList<>();
        if (paths != null) {
            pathList.addAll(paths);
        }
        // With 3 paths the grid shows 4 tiles; with 9 or more paths no add tile is shown.
        if (add && pathList.size() < 9) {
            pathList.add("0");
        }
        adapter.setPaths(pathList);
    }
}
