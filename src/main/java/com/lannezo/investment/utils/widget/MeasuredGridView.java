/*
 * GridView that measures itself tall enough for all its rows, instead of scrolling within the
 * height its parent offers.
 */
package com.lannezo.investment.utils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MeasuredGridView extends GridView {

    public MeasuredGridView(Context context) {
        super(context);
    }

    public MeasuredGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MeasuredGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 让GridView的摆放位置遵循内部各个元素的尺寸而不是父布局强加的尺寸，可以解决ScrollView嵌套GridView的问题
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can carry, because its top two
        // bits hold the mode. The width spec passes through unchanged.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
