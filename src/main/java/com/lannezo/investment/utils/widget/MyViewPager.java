/*
 * Paging is still possible through setCurrentItem while swipes are locked; the locking happens
 * only in the two touch handlers.
 */
package com.lannezo.investment.utils.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 禁止滑动的ViewPager
 *
 */
public class MyViewPager extends ViewPager {

    private boolean scrollLocked=false;//滑动是否上锁,默认是可以滑动的

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Not intercepting leaves the touch stream with the child pages.
        if (scrollLocked){
            return false;
        }else {

            return super.onInterceptTouchEvent(event);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Not consuming the event means no drag ever starts.
        if (scrollLocked){
            return false;
        }else {

            return super.onTouchEvent(event);
        }
    }

    /**
     * 设置其是否能滑动换页
     *
     * @param scrollLocked
     *            false 可以滑动，true 不能滑动
     */
    public void setNoScroll(boolean scrollLocked) {
        // The flag is read on every touch event, so a change takes effect from the next event.
        this.scrollLocked =scrollLocked;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @SuppressLint("NewApi")
    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    @SuppressLint("NewApi")
    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

}
