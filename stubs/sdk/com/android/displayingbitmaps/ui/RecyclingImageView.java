// Stands in for the DisplayingBitmaps sample's RecyclingImageView: the ImageView that list rows and pages use.
package com.android.displayingbitmaps.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A plain ImageView here. The sample's version tells recycling drawables when they are displayed.
 */
public class RecyclingImageView extends ImageView {

    public RecyclingImageView(Context context) {
        super(context);
    }

    public RecyclingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
