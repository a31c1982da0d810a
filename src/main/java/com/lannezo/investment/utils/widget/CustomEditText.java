/*
 * Multi-line text box with a live character counter. A child EditText fills the frame, and a small
 * TextView sits in its bottom-right corner. A TextWatcher rewrites the counter as "typed/max" on
 * every change: grey up to maxLength and red beyond it. Typing past the limit is still allowed;
 * only the colour changes. limitLength switches the counter off, and isOverLength lets callers
 * check the limit themselves.
 */
package com.lannezo.investment.utils.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lannezo.investment.R;

public class CustomEditText extends FrameLayout {

    private EditText editText;

    /**
     * When false, the counter is hidden both by setLimitLength and by the watcher on the next
     * edit.
     */
    private boolean limitLength = true;
    /**
     * Drives only the counter and isOverLength; it is not applied to the EditText as an input
     * filter.
     */
    int maxLength = 100;
    TextView counterText;

    public CustomEditText(Context context) {
        this(context, null);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        editText = new EditText(getContext());
        editText.setGravity(Gravity.TOP);
        editText.setBackgroundResource(R.drawable.icon_rentang_shemiaokou);
        editText.setTextColor(getContext().getResources().getColor(R.color.dark_gray));
        editText.setHintTextColor(getContext().getResources().getColor(R.color.gray));
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Added first, so the counter added after it is drawn on top.
        addView(editText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        counterText = new TextView(getContext());
        counterText.setTextColor(Color.parseColor("#A9A9A9"));
        LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        addView(counterText, params);
        counterText.setPadding(0, 0, 10, 10);
        // The initial text uses the default 100 until setMaxLength rewrites it.
        counterText.setText("0/" + maxLength);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (limitLength){
                    // With maxLength 100, 100 characters show "100/100" in grey and 101 characters
                    // show "101/100" in red.
                    if (s.length() <= maxLength) {
                        counterText.setText(s.length() + "/" + maxLength);
                        counterText.setTextColor(Color.GRAY);
                    } else {
                        counterText.setText(s.length() + "/" + maxLength);
                        counterText.setTextColor(Color.RED);
                    }
                }else {
                    counterText.setVisibility(GONE);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editText.setMinHeight(300);
        editText.setImeOptions(EditorInfo.IME_ACTION_GO);
        // The 70-pixel bottom padding keeps typed lines above the strip where the counter sits.
        editText.setPadding(20,15,20,70);
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(getText());
    }

    public boolean isOverLength() {
        // Precondition: the text must be non-empty, otherwise a NullPointerException is thrown, so
        // call isEmpty first.
        if (isEmpty())
            throw new NullPointerException("CustomEditText is empty. Link CustomEditText#outOfRange().");
        return getText().length() > maxLength;
    }

    public Editable getText() {
        return editText.getText();
    }


    public void setEditTextHeight(int height) {
        editText.setHeight(height);
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public void setLimitLength(boolean limitLength) {
        this.limitLength = limitLength;
        if (!limitLength){
            counterText.setVisibility(GONE);
        }else {
            counterText.setVisibility(VISIBLE);
        }
    }

    public void setMaxLength(int maxLength) {
        this.maxLength=maxLength;
        // The counter restarts at "0/max" even when text is already present, and is corrected on
        // the next edit.
        counterText.setText("0/"+this.maxLength);
    }

    public void setText(String st) {
        editText.setText(st);
    }
}
