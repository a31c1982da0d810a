/*
 * Walks the user through applying for collection with a ViewPager of guide pages, a pair of arrow
 * images for stepping back and forth, and buttons to join or read the rules. Page changes, whether
 * made by swipe or by arrow tap, reach updateArrows, so the arrow images show whether a previous
 * or next page exists.
 */
package com.lannezo.investment.modules.collection;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.lannezo.investment.R;
import com.lannezo.investment.abs.BaseActivity;

/**
 * 活动 [申请收集] 引导页面
 *
 */
public class ActCollectionGuide extends BaseActivity {

    /**
     * Guide page images in order; the length of this array sets the last page index that
     * updateArrows treats as the end.
     */
    static final int[] guideImages = new int[] {
            R.mipmap.act_collection_guide_content_1,
            R.mipmap.act_collection_guide_content_2,
            R.mipmap.act_collection_guide_content_3,
            R.mipmap.act_collection_guide_content_4,
    };

    ViewPager pager;
    private ImageView prevArrow, nextArrow;

    /**
     * Sets both arrows to enabled first, then disables the one at an end; with these four images,
     * page 0 dims the left arrow and page 3 dims the right arrow.
     */
    private void updateArrows(int currPageNum) {
        prevArrow.setImageResource(R.mipmap.act_collection_guide_arrow_left_enable);
        nextArrow.setImageResource(R.mipmap.act_collection_guide_arrow_right_enable);
        if (currPageNum == 0) {
            prevArrow.setImageResource(R.mipmap.act_collection_guide_arrow_left_disable);
        }
        if (currPageNum == guideImages.length - 1) {
            nextArrow.setImageResource(R.mipmap.act_collection_guide_arrow_right_disable);
        }
    }

    private void initViews() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("申请收集");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        pager = (ViewPager) findViewById(R.id.act_collection_guide_view_pager);

        pager.setAdapter(new GuidePagerAdapter(this, getSupportFragmentManager()));
        // onPageSelected fires only when the page changes, so the arrows keep their layout images
        // until the first page switch.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateArrows(position);
            }
        });

        prevArrow = (ImageView) findViewById(R.id.act_collection_guide_iv_pre);
        nextArrow = (ImageView) findViewById(R.id.act_collection_guide_iv_next);

        prevArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the first page this asks for item -1; ViewPager clamps it to 0, so the tap
                // does nothing.
                pager.setCurrentItem(pager.getCurrentItem() - 1, true);
            }
        });

        nextArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the last page ViewPager clamps the index past the end, so this tap also does
                // nothing.
                pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            }
        });

        findViewById(R.id.act_collection_guide_btn_join).setOnClickListener(new JoinClickListener(this));

        findViewById(R.id.act_collection_guide_tv_rules).setOnClickListener(new RulesClickListener(this));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_collection_guide_layout);
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

}
