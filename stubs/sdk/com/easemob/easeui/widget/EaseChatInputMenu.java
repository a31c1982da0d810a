// Stands in for the chat UI kit's input bar: a text box with a send button, and a "+" that opens the extend menu.
package com.easemob.easeui.widget;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class EaseChatInputMenu extends LinearLayout {

    /**
     * The chat UI kit's listener also has callbacks for big expressions and the press-to-speak
     * button; this stub's bar has no voice or emoji input and reports only sent text.
     */
    public interface ChatInputMenuListener {
        void onSendMessage(String content);
    }

    final EditText editText;
    final EaseChatExtendMenu extendMenu;
    ChatInputMenuListener listener;

    public EaseChatInputMenu(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        editText = new EditText(context);
        Button extendButton = new Button(context);
        extendButton.setText("+");
        extendButton.setOnClickListener(new ExtendToggleListener(this));
        Button sendButton = new Button(context);
        sendButton.setText("发送");
        sendButton.setOnClickListener(new SendClickListener(this));
        bar.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(extendButton);
        bar.addView(sendButton);
        extendMenu = new EaseChatExtendMenu(context);
        extendMenu.setVisibility(GONE);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(extendMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void registerExtendMenuItem(int nameRes, int drawableRes, int itemId,
                                       EaseChatExtendMenu.EaseChatExtendMenuItemClickListener listener) {
        extendMenu.registerMenuItem(nameRes, drawableRes, itemId, listener);
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }

    /** Closes the extend menu if open; false when there was nothing to close. */
    public boolean onBackPressed() {
        if (extendMenu.getVisibility() == VISIBLE) {
            extendMenu.setVisibility(GONE);
            return true;
        }
        return false;
    }

    void send() {
        String content = editText.getText().toString();
        if (content.trim().length() > 0 && null != listener) {
            editText.setText("");
            listener.onSendMessage(content);
        }
    }

    void toggleExtendMenu() {
        extendMenu.setVisibility(extendMenu.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }
}
