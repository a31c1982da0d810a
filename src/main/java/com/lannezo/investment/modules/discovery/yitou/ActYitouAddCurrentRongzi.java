/*
 * Form for entering the current financing amount and share ratio of a draft Product. onCreate
 * reads the draft from FileStorage, using a fixed prefix plus the app token as the key, and only
 * then calls initViews, which pre-fills both inputs from it. The visible action button is handled
 * by YitouAddRongziClickListener, which receives this activity and can reach the package-visible
 * inputs and draft.
 */
package com.lannezo.investment.modules.discovery.yitou;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lannezo.investment.R;
import com.lannezo.investment.abs.App;
import com.lannezo.investment.abs.BaseActivity;
import com.lannezo.investment.modules.BackActivity;
import com.lannezo.investment.modules.discovery.model.Product;
import com.beltador.common.util.EmptyUtils;
import com.beltador.common.util.FileStorage;

public class ActYitouAddCurrentRongzi extends BackActivity {

    EditText amountInput;
    EditText ratioInput;

    /**
     * Stays null when nothing is stored under the token's key; initViews then leaves both inputs
     * untouched.
     */
    Product savedBean;

    public static void start(BaseActivity parent) {
        Intent intent = new Intent(parent, ActYitouAddCurrentRongzi.class);
        launch(parent, intent);
    }

    private void initViews() {
        amountInput = (EditText) findViewById(R.id.amount_input);
        ratioInput = (EditText) findViewById(R.id.ratio_input);

        actionButton.setText("完成");
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setOnClickListener(new YitouAddRongziClickListener(this));

        if(savedBean != null) {
            // Each input is filled only when its own stored value is non-empty, so a draft with an
            // amount but no share fills just the amount.
            if(EmptyUtils.isNotEmpty(savedBean.getAmount())) {
                amountInput.setText(savedBean.getAmount());
            }
            if(EmptyUtils.isNotEmpty(savedBean.getShare())) {
                ratioInput.setText(savedBean.getShare());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yitou_add_current_rongzi);

        setTitleText("当前融资金额");

        // The token in the key gives each token its own draft. ActYitouEditBig reads the same key,
        // so both screens share one stored draft.
        savedBean = (Product) FileStorage.readObject(this, "file_current_yitou_bean" + App.getInstance().getToken());

        initViews();
    }
}
