/*
 * Adapter that shows image URLs as square cells in a network photo grid, loading each image
 * through the owning activity's image fetcher. An empty URL shows the grid's placeholder color,
 * and "0" shows the add button. Each loaded cell is recorded with the grid by position.
 */
package com.lannezo.investment.modules.reward.widget;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.android.displayingbitmaps.ui.RecyclingImageView;
import com.lannezo.investment.R;
import com.beltador.common.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class NetPhotoAdapter extends BaseAdapter {


    private List<String> urls = new ArrayList<>();

    final NetPhotoGridView owner;

    public NetPhotoAdapter(NetPhotoGridView self) {
        this.owner = self;
        // Needs the owner's activity to be set, so configure must run before the first setPhotos
        // or setPhotosFromJson call.
        owner.placeholder = new ColorDrawable(owner.activity.getResources().getColor(R.color.bg_image_place_holder));
    }

    public String getUrl(int position) {
        return urls.get(position);
    }

    public void setUrls(List<String> items) {
        // Throws if items is null, because addAll is called on it.
        owner.resetState();
        urls.clear();
        if (urls != null) {
            urls.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public Object getItem(int position) {
        return getUrl(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        RecyclingImageView imageView;
        if (convertView == null) {
            imageView = new RecyclingImageView(parent.getContext());
            imageView.setLayoutParams(new AbsListView.LayoutParams(owner.itemSize, owner.itemSize));
        } else {
            imageView = (RecyclingImageView) convertView;
        }

        String url = getUrl(position);
        // Empty URLs, including those produced by optString for missing JSON entries, show the
        // placeholder.
        if (TextUtil.isEmpty(url)) {
            imageView.setImageDrawable(owner.placeholder);
        } else {
            // "0" marks the add-button tile that setPhotos appends when asked; it is centered
            // unscaled on a transparent background.
            if (url.equals("0")) {
                imageView.setBackgroundColor(owner.activity.getResources().getColor(android.R.color.transparent));
                imageView.setImageResource(R.drawable.btn_add_reward);
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            } else {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The fetcher is requested for the cell size, so images are loaded for that size;
                // the gray background shows until the image arrives.
                owner.activity.getImageFetcher(owner.itemSize).loadImage(url, imageView);
                imageView.setBackgroundColor(owner.activity.getResources().getColor(android.R.color.darker_gray));
                // Keyed by position, so a later bind at the same position replaces the earlier
                // view.
                owner.rememberView(position, imageView);
            }
        }
        return imageView;
    }

}
