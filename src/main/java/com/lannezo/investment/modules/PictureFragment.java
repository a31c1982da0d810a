/*
 * Shows one picture full screen inside a pager, either decoded from a local file path or fetched
 * from a URL through the activity's image fetcher, as the arguments choose. The image view is
 * built once and kept, so a later call detaches it from its old parent and returns it again. The
 * image is set again on every call. Tapping the picture finishes the activity.
 */
package com.lannezo.investment.modules;

import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.displayingbitmaps.ui.RecyclingImageView;
import com.lannezo.investment.abs.BaseActivity;
import com.beltador.common.util.DisplayUtil;
import com.beltador.common.util.FileUtil;

/**
 * 图片显示
 */
public class PictureFragment extends Fragment {
    private RecyclingImageView imageView;
    BaseActivity activity;
    private String path;
    private boolean isUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call builds the view and reads the arguments; a repeat call must detach the
        // kept view, since a View can have only one parent.
        if (imageView == null) {
            activity = (BaseActivity) getActivity();

            imageView = new RecyclingImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            // The path is read from the key section_number, the key PicturePagerAdapter writes it
            // under.
            path = getArguments().getString("section_number");
            isUrl = getArguments().getBoolean("is_url");
            imageView.setOnClickListener(new FinishClickListener(this));
        } else {
            ViewGroup parent = (ViewGroup) imageView.getParent();
            if (parent != null) {
                parent.removeView(imageView);
            }
        }
        Point point = DisplayUtil.getScreenSize(activity);
        // The longer screen side is passed as the fetcher's size; for example, 1080x1920 gives
        // 1920.
        int length =
                point.y > point.x ?
                        point.y : point.x;
        if (!isUrl) {
            imageView.setImageBitmap(
                    FileUtil.decodeFile(path));
        } else {
            activity.getImageFetcher(length)
                    .loadImage(path, imageView);
        }
        return imageView;
    }
}
