/*
 * Builds a full-screen popup whose content is the share action sheet, animated as it comes in. One
 * TucaoDetailPopupListener serves the backdrop and all three buttons. The constructor only builds
 * the window; showing it is left to the caller.
 */
package com.lannezo.investment.modules.discovery;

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

public class TucaoDetailPopup extends PopupWindow {

    final ActTucaoDetail detail;

    public TucaoDetailPopup(ActTucaoDetail detail, Context context, View parent) {
        super(context);

        this.detail = detail;
        View v = View.inflate(context, R.layout.component_act_setting_share, null);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.dialog_enter);
        // Both animations start on the inflated views before they become the popup content: the
        // whole view with dialog_enter, and the sheet with actionsheet_bottom_in.
        v.startAnimation(animation);
        Animation sheetAnimation = AnimationUtils.loadAnimation(context, R.anim.actionsheet_bottom_in);
        ((LinearLayout) v.findViewById(R.id.actionSheetView)).startAnimation(sheetAnimation);

        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A non-null background lets the focusable, outside-touchable window react to back presses
        // and outside touches on older platform versions.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        //设置弹出窗体的View
        this.setContentView(v);
        // Applies the size, focus and content settings made above to the window.
        this.update();

        // The backdrop fills the match-parent window around the sheet, so a tap outside the sheet
        // lands here and closes the popup.
        FrameLayout backdrop = (FrameLayout) v.findViewById(R.id.framePopup);
        TextView wechatButton = (TextView) v.findViewById(R.id.btnTucao);
        TextView momentsButton = (TextView) v.findViewById(R.id.btnJubao);
        TextView cancelButton = (TextView) v.findViewById(R.id.btnCancle);
        // One listener for all four views; it tells them apart by view id.
        TucaoDetailPopupListener listener = new TucaoDetailPopupListener(this, detail);
        backdrop.setOnClickListener(listener);
        wechatButton.setOnClickListener(listener);
        momentsButton.setOnClickListener(listener);
        cancelButton.setOnClickListener(listener);

    }

}
