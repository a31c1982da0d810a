/*
 * Six-slot passcode entry built from an inflated layout. An EditText receives the typing, and
 * PwdTextWatcher mirrors its length onto six dot TextViews. Once six characters are in, the text
 * is posted to listener. showError clears the entry and shows a message.
 */
package com.lannezo.investment.utils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lannezo.investment.R;

public class PwdInputView extends FrameLayout {

    TextView dot1;
    TextView dot2;
    TextView dot3;
    TextView dot4;
    TextView dot5;
    TextView dot6;
    private TextView errorText;
    private EditText pwdEditText;

    public PwdInputView(Context context) {
        this(context, null);
    }

    public PwdInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PwdInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        FrameLayout layout = (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.pwd_input, PwdInputView.this, false);
        // Views are looked up only after the layout is added. The watcher is attached last because
        // it writes to the dot fields found here.
        addView(layout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        dot1 = (TextView) findViewById(R.id.dot_1);
        dot2 = (TextView) findViewById(R.id.dot_2);
        dot3 = (TextView) findViewById(R.id.dot_3);
        dot4 = (TextView) findViewById(R.id.dot_4);
        dot5 = (TextView) findViewById(R.id.dot_5);
        dot6 = (TextView) findViewById(R.id.dot_6);

        errorText = (TextView) findViewById(R.id.error_text);

        pwdEditText = (EditText) findViewById(R.id.edit);
        pwdEditText.addTextChangedListener(new PwdTextWatcher(PwdInputView.this));
    }

    public void showError(String error) {
        // Clearing the text makes the watcher blank all six dots.
        pwdEditText.setText("");
        errorText.setText(error);
        errorText.setVisibility(VISIBLE);
    }

    /**
     * Package-private so InputCompleteRunnable can read it when the delayed callback runs; null
     * means completion is ignored.
     */
    InputCompleteListener listener;

    public void setOnInputCompleteListener(InputCompleteListener listener) {
        this.listener = listener;
    }



}
