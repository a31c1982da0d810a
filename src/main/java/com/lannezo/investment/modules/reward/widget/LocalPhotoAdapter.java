/*
 * Adapter that shows local image file paths as square image cells in a photo grid. The path "0" is
 * shown as the add-photo button, and any other path is decoded from file. The cell size comes from
 * the owning grid's itemSize, so configure must have run before cells are created.
 */
package com.lannezo.investment.modules.reward.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lannezo.investment.R;
import com.beltador.common.util.FileUtil;

import java.util.ArrayList;
import java.util.List;

class LocalPhotoAdapter extends BaseAdapter {


    /**
     * The adapter's own list, refilled by setPaths.
     */
    private List<String> paths = new ArrayList<>();

    final LocalPhotoGridView owner;

    LocalPhotoAdapter(LocalPhotoGridView self) {
        this.owner = self;
    }

    public String getPath(int position) {
        return paths.get(position);
    }

    /**
     * Throws if items is null, because addAll is called on it.
     */
    public void setPaths(List<String> items) {
        if (paths != null) {
            paths.clear();
            paths.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return getPath(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ImageView imageView;
        if (convertView == null) {
            imageView = new ImageView(parent.getContext());
            // Cells are square, with side itemSize from the owner; a new cell is 0 by 0 if
            // configure was never called.
            imageView.setLayoutParams(new AbsListView.LayoutParams(owner.itemSize, owner.itemSize));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        } else {
            imageView = (ImageView) convertView;
        }

        String path = getPath(position);
        // The path "0" marks the add-photo tile that setPhotosWithAdd appends.
        if (path.equals("0")) {
            imageView.setImageResource(R.drawable.btn_add_news);
        } else {
            // Decoding is sampled to about 500 by 500 to limit memory use per cell.
            imageView.setImageBitmap(FileUtil.decodeSampledFile(path, 500, 500));
        }
        return imageView;
    }
}
