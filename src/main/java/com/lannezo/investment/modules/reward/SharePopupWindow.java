/*
 * Builds a full-screen share popup from popup_share: a dimming backdrop that fades in and a panel
 * that slides in, holding WeChat friend, WeChat moments and cancel options. One
 * SharePopupClickListener handles every click. The constructor only sets the popup up; the caller
 * still has to show it, for example with showAtLocation.
 */
package com.lannezo.investment.modules.reward;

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

public class SharePopupWindow extends PopupWindow {
    final ActOrganizationDetail activity;

    public SharePopupWindow(ActOrganizationDetail activity, Context context, View parentView) {
        super(context);
        this.activity = activity;

        View view = View.inflate(context, R.layout.popup_share, null);
        Animation alpha = AnimationUtils.loadAnimation(context, R.anim.mask_layer_show);
        view.startAnimation(alpha);

        LinearLayout pop = (LinearLayout) view.findViewById(R.id.popup_share_ll);
        Animation slideIn = AnimationUtils.loadAnimation(context, R.anim.v_pop_enter);
        pop.startAnimation(slideIn);

        // MATCH_PARENT on both sides makes the backdrop cover the screen, so a tap outside the
        // panel lands on popup_share_fl and closes the popup.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // A non-null background lets the popup handle outside touches and the back key; an empty
        // BitmapDrawable keeps it transparent.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        // update() applies the size, focus and touch settings made above.
        update();

        FrameLayout outside = (FrameLayout) view.findViewById(R.id.popup_share_fl);
        TextView wechatFriend = (TextView) view.findViewById(R.id.popup_share_wechat_friend);
        TextView wechatTimeline = (TextView) view.findViewById(R.id.popup_share_wechat_timeline);
        TextView cancel = (TextView) view.findViewById(R.id.popup_share_cancel);

        // A single listener serves all four views and tells them apart by id.
        SharePopupClickListener listener = new SharePopupClickListener(this, activity);
        outside.setOnClickListener(listener);
        wechatFriend.setOnClickListener(listener);
        wechatTimeline.setOnClickListener(listener);
        cancel.setOnClickListener(listener);
    }
}
