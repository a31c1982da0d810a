// Stands in for the chat UI kit's extend menu: the row of extra actions (file, video, ...) the chat registers.
package com.easemob.easeui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EaseChatExtendMenu extends LinearLayout {

    public interface EaseChatExtendMenuItemClickListener {
        void onClick(int itemId, View view);
    }

    public EaseChatExtendMenu(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    /** An item labelled nameRes over the picture drawableRes; a tap tells the listener its id. */
    public void registerMenuItem(int nameRes, int drawableRes, int itemId, EaseChatExtendMenuItemClickListener listener) {
        TextView item = new TextView(getContext());
        item.setText(nameRes);
        item.setGravity(Gravity.CENTER);
        item.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
        item.setOnClickListener(new ExtendItemClickListener(itemId, listener));
        addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }
}
