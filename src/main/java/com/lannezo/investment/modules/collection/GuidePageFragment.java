/*
 * create stores the image resource id in the arguments Bundle, and onCreateView builds a plain
 * ImageView scaled with FIT_CENTER from that id.
 */
package com.lannezo.investment.modules.collection;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * One guide image, given as the resource id under "image".
 */
public class GuidePageFragment extends Fragment {

    static GuidePageFragment create(int imageId) {
        GuidePageFragment fragment = new GuidePageFragment();
        Bundle args = new Bundle();
        args.putInt("image", imageId);
        // Arguments are used rather than a field, because the framework recreates fragments with
        // the empty constructor and restores only their arguments.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView view = new ImageView(inflater.getContext());
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // A missing key reads as 0.
        view.setImageResource(getArguments().getInt("image"));
        return view;
    }
}
