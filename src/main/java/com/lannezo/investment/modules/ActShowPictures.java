/*
 * Two static entry points turn a JSON array or a String array into an ArrayList and both call
 * open. open packs the list, the isUrl flag and the start index into the Intent. onCreate reads
 * them back under the same keys, keeps the list and flag in fields, and hands this activity to
 * PicturePagerAdapter before moving the pager to the index.
 */
package com.lannezo.investment.modules;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.lannezo.investment.R;
import com.lannezo.investment.abs.BaseActivity;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Pages through pictures, local paths or URLs, starting at the one tapped; a tap closes it.
 */
public class ActShowPictures extends BaseActivity {

    /**
     * A raw List filled in onCreate before the adapter is created, so it is already set when the
     * adapter is built.
     */
    List paths;

    boolean isUrl;

    public static void start(Activity activity, JSONArray pictures, boolean isUrl, int index) {
        ArrayList<String> paths = new ArrayList<>();
        // A null JSONArray gives an empty list rather than an exception, and each element is read
        // with optString.
        for (int i = 0; null != pictures && i < pictures.length(); i++) {
            paths.add(pictures.optString(i));
        }
        open(activity, paths, isUrl, index);
    }

    public static void startFromArray(Activity activity, String[] pictures, boolean isUrl, int index) {
        // Copied into a new ArrayList because putStringArrayListExtra takes an ArrayList; a null
        // array throws inside Arrays.asList.
        open(activity, new ArrayList<>(Arrays.asList(pictures)), isUrl, index);
    }

    private static void open(Activity activity, ArrayList<String> paths, boolean isUrl, int index) {
        Intent intent = new Intent(activity, ActShowPictures.class);
        intent.putStringArrayListExtra("paths", paths);
        intent.putExtra("is_url", isUrl);
        intent.putExtra("index", index);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_show_pictures);
        paths = getIntent().getStringArrayListExtra("paths");
        isUrl = getIntent().getBooleanExtra("is_url", false);
        ViewPager pager = (ViewPager) findViewById(R.id.vp_pictures);
        pager.setAdapter(new PicturePagerAdapter(this, getSupportFragmentManager()));
        // Set after the adapter so the pager has pages to move to; a missing index starts at 0.
        pager.setCurrentItem(getIntent().getIntExtra("index", 0));
    }
}
