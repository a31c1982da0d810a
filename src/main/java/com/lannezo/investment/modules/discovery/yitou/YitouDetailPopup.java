/*
 * Builds the full-screen share sheet for ActYitouDetail: a mask layer and a dialog with two share
 * options and a cancel button, both animated in as the popup is created. All four clickable views
 * share one YitouDetailPopupListener, which holds both this popup and the detail activity and
 * picks the action by view id.
 */
package com.lannezo.investment.modules.discovery.yitou;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lannezo.investment.R;

public class YitouDetailPopup extends PopupWindow {

    final ActYitouDetail detail;

    public YitouDetailPopup(ActYitouDetail activity, Context context, View parent) {
        super(context);
        detail = activity;

        View contentView = View.inflate(context, R.layout.yitou_popup_detail, null);

        Animation maskAnimation = AnimationUtils.loadAnimation(context, R.anim.mask_layer_show);
        contentView.startAnimation(maskAnimation);

        LinearLayout dialog = (LinearLayout)contentView.findViewById(R.id.dialog);
        Animation dialogAnimation = AnimationUtils.loadAnimation(context, R.anim.v_pop_enter);
        dialog.startAnimation(dialogAnimation);

        // Both sizes are MATCH_PARENT, so the mask layer covers the whole window and a tap on it
        // dismisses the popup through the listener.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A background drawable is set along with focusable and outside touchable so that the back
        // key and touches outside the content can dismiss the popup.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(contentView);
        update();

        FrameLayout maskView = (FrameLayout)contentView.findViewById(R.id.mask_layer);
        TextView option1View = (TextView)contentView.findViewById(R.id.option1);
        TextView option2View = (TextView)contentView.findViewById(R.id.option2);
        TextView cancelView = (TextView)contentView.findViewById(R.id.cancel);

        YitouDetailPopupListener listener = new YitouDetailPopupListener(this, detail);
        maskView.setOnClickListener(listener);
        option1View.setOnClickListener(listener);
        option2View.setOnClickListener(listener);
        cancelView.setOnClickListener(listener);
    }
}
