/*
 * Shows the four product-question rows of the draft and labels each one complete or pending from
 * the matching answer field of the Product in the per-token current-bean file. The bean is read
 * again on every resume, so any change written to that file while this screen was paused shows up
 * when the user returns. All four rows share one AddYitouAnswerClickListener.
 */
package com.lannezo.investment.modules.discovery.yitou;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannezo.investment.R;
import com.lannezo.investment.abs.App;
import com.lannezo.investment.abs.BaseActivity;
import com.lannezo.investment.modules.BackActivity;
import com.lannezo.investment.modules.discovery.model.Product;
import com.beltador.common.util.EmptyUtils;
import com.beltador.common.util.FileStorage;

public class ActAddYitouAnswer extends BackActivity {

    private LinearLayout layoutQuestion1;
    private LinearLayout layoutQuestion2;
    private LinearLayout layoutQuestion3;
    private LinearLayout layoutQuestion4;

    private TextView statusQuestion1;
    private TextView statusQuestion2;
    private TextView statusQuestion3;
    private TextView statusQuestion4;

    private Product yitouBean;

    public static void start(BaseActivity context) {
        Intent starter = new Intent(context, ActAddYitouAnswer.class);
        startActivity(context, starter);
    }

    /**
     * Created with this activity at construction; initViews attaches it to all four question rows.
     */
    View.OnClickListener clickListener = new AddYitouAnswerClickListener(this);

    private void initViews() {
        layoutQuestion1 = (LinearLayout) findViewById(R.id.layout_question1);
        layoutQuestion2 = (LinearLayout) findViewById(R.id.layout_question2);
        layoutQuestion3 = (LinearLayout) findViewById(R.id.layout_question3);
        layoutQuestion4 = (LinearLayout) findViewById(R.id.layout_question4);

        statusQuestion1 = (TextView) findViewById(R.id.text_question1_status);
        statusQuestion2 = (TextView) findViewById(R.id.text_question2_status);
        statusQuestion3 = (TextView) findViewById(R.id.text_question3_status);
        statusQuestion4 = (TextView) findViewById(R.id.text_question4_status);

        layoutQuestion1.setOnClickListener(clickListener);
        layoutQuestion2.setOnClickListener(clickListener);
        layoutQuestion3.setOnClickListener(clickListener);
        layoutQuestion4.setOnClickListener(clickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_yitou_answer);
        setTitleText("产品答疑");

        // This read is replaced by the one in onResume, which always follows onCreate; it only
        // means the field is set in between.
        yitouBean = (Product) FileStorage.readObject(this, "file_current_yitou_bean"+App.getInstance().getToken());
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();

        // If the file is missing or unreadable, the field becomes null and the labels keep what
        // they showed before, including the layout's own text on the first resume.
        yitouBean = (Product) FileStorage.readObject(this, "file_current_yitou_bean"+App.getInstance().getToken());

        if (yitouBean != null) {
            // Each question is judged on its own: a non-empty answer shows the completed label in
            // blue_light, and an empty one shows the pending label in text_red.
            if (EmptyUtils.isNotEmpty(yitouBean.getAnswer1())) {
                statusQuestion1.setText("已完成");
                statusQuestion1.setTextColor(getResources().getColor(R.color.blue_light));
            } else {
                statusQuestion1.setText("待完善");
                statusQuestion1.setTextColor(getResources().getColor(R.color.text_red));
            }

            if (EmptyUtils.isNotEmpty(yitouBean.getAnswer2())) {
                statusQuestion2.setText("已完成");
                statusQuestion2.setTextColor(getResources().getColor(R.color.blue_light));
            } else {
                statusQuestion2.setText("待完善");
                statusQuestion2.setTextColor(getResources().getColor(R.color.text_red));
            }

            if (EmptyUtils.isNotEmpty(yitouBean.getAnswer3())) {
                statusQuestion3.setText("已完成");
                statusQuestion3.setTextColor(getResources().getColor(R.color.blue_light));
            } else {
                statusQuestion3.setText("待完善");
                statusQuestion3.setTextColor(getResources().getColor(R.color.text_red));
            }

            if (EmptyUtils.isNotEmpty(yitouBean.getAnswer4())) {
                statusQuestion4.setText("已完成");
                statusQuestion4.setTextColor(getResources().getColor(R.color.blue_light));
            } else {
                statusQuestion4.setText("待完善");
                statusQuestion4.setTextColor(getResources().getColor(R.color.text_red));
            }
        }
    }
}
