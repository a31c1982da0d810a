/*
 * Editor for one long text field of the stored draft Product. The integer extra from start chooses
 * the screen title, the character limit and which field is pre-filled: 0 is the slogan, 1 to 4 are
 * the four answers. onCreate reads the extra and the draft, sharing the FileStorage key with
 * ActYitouAddCurrentRongzi, before initViews uses them. EditBigTextWatcher watches the typing and
 * EditBigSubmitListener handles the done button.
 */
package com.lannezo.investment.modules.discovery.yitou;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lannezo.investment.R;
import com.lannezo.investment.abs.App;
import com.lannezo.investment.abs.BaseActivity;
import com.lannezo.investment.modules.BackActivity;
import com.lannezo.investment.modules.discovery.model.Product;
import com.beltador.common.util.FileStorage;

public class ActYitouEditBig extends BackActivity {

    EditText editText;
    TextView countText;

    /**
     * Defaults to 0 when the extra is missing. A value outside 0 to 4 gets no title, the 500 limit
     * and no pre-filled text.
     */
    int editType;

    Product yitouBean;

    TextWatcher textWatcher = new EditBigTextWatcher(this);

    public static void start(BaseActivity parent, int type) {
        Intent intent = new Intent(parent, ActYitouEditBig.class);
        intent.putExtra(".edit_text_big_type", type);
        launch(parent, intent);
    }

    private void initViews() {
        editText = (EditText) findViewById(R.id.edit_area);

        // The watcher is attached before setText below, so the pre-filled text also goes through
        // it.
        editText.addTextChangedListener(textWatcher);

        actionButton.setText("完成");
        actionButton.setVisibility(View.VISIBLE);

        countText = (TextView) findViewById(R.id.count_label);

        // Type 0 (slogan) is limited to 30 characters, all other types to 500
        if (editType == 0) {
            countText.setText("30");
            // setFilters replaces the whole filter array. LengthFilter cuts input that does not
            // fit, so pasting 40 characters under type 0 keeps the first 30.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        } else {
            countText.setText("500");
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
        }

        actionButton.setOnClickListener(new EditBigSubmitListener(this));

        // Pre-filling happens only when a draft was found; otherwise the field stays empty.
        if (yitouBean != null) {
            if (editType == 0) {
                editText.setText(yitouBean.getProductSlogan());
            } else if (editType == 1) {
                editText.setText(yitouBean.getAnswer1());
            } else if (editType == 2) {
                editText.setText(yitouBean.getAnswer2());
            } else if (editType == 3) {
                editText.setText(yitouBean.getAnswer3());
            } else if (editType == 4) {
                editText.setText(yitouBean.getAnswer4());
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yitou_edit_big);

        editType = getIntent().getIntExtra(".edit_text_big_type", 0);
        if (editType == 0) {
            setTitleText("产品口号");
        } else if (editType == 1) {
            setTitleText("产品提供哪些服务");
        } else if (editType == 2) {
            setTitleText("如何解决用户痛点");
        } else if (editType == 3) {
            setTitleText("产品有哪些优势");
        } else if (editType == 4) {
            setTitleText("目前取得了哪些成绩");
        }

        // Must run before initViews, which reads yitouBean to pre-fill the text.
        yitouBean = (Product) FileStorage.readObject(this, "file_current_yitou_bean" + App.getInstance().getToken());

        initViews();
    }
}
