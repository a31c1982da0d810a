/*
 * Lists the eight basic-information items of the draft and marks each one complete or pending from
 * the Product stored in the per-token current-bean file. onCreate binds the rows and attaches one
 * AddYitouBasicClickListener to all of them. onResume reads the file again each time the screen
 * comes back to the front, so values saved there in the meantime update the labels. Its checks
 * cover the same nine fields that ActAddYitou uses to judge the whole basic section.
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

public class ActAddYitouBasic extends BackActivity {

    /**
     * Rows are numbered in layout order, and the status label with the same number belongs to each
     * row; row 6 is judged on two fields.
     */
    private LinearLayout layoutItem1;
    private LinearLayout layoutItem2;
    private LinearLayout layoutItem3;
    private LinearLayout layoutItem4;
    private LinearLayout layoutItem5;
    private LinearLayout layoutItem6;
    private LinearLayout layoutItem7;
    private LinearLayout layoutItem8;

    private TextView statusItem1;
    private TextView statusItem2;
    private TextView statusItem3;
    private TextView statusItem4;
    private TextView statusItem5;
    private TextView statusItem6;
    private TextView statusItem7;
    private TextView statusItem8;

    /**
     * Latest copy of the stored draft, used only to choose the labels; this class never writes it
     * back.
     */
    private Product yitouBean;

    public static void start(BaseActivity context) {
        Intent starter = new Intent(context, ActAddYitouBasic.class);
        startActivity(context, starter);
    }

    /**
     * A single listener shared by all eight rows, created before onCreate binds them.
     */
    View.OnClickListener clickListener = new AddYitouBasicClickListener(this);

    /**
     * Relies on setContentView having loaded activity_yitou_basic; an id missing from that layout
     * makes findViewById return null, and the setOnClickListener calls below would then throw.
     */
    private void initViews() {
        layoutItem1 = (LinearLayout) findViewById(R.id.layout_item1);
        layoutItem2 = (LinearLayout) findViewById(R.id.layout_item2);
        layoutItem3 = (LinearLayout) findViewById(R.id.layout_item3);
        layoutItem4 = (LinearLayout) findViewById(R.id.layout_item4);
        layoutItem5 = (LinearLayout) findViewById(R.id.layout_item5);
        layoutItem6 = (LinearLayout) findViewById(R.id.layout_item6);
        layoutItem7 = (LinearLayout) findViewById(R.id.layout_item7);
        layoutItem8 = (LinearLayout) findViewById(R.id.layout_item8);

        statusItem1 = (TextView) findViewById(R.id.text_item1_status);
        statusItem2 = (TextView) findViewById(R.id.text_item2_status);
        statusItem3 = (TextView) findViewById(R.id.text_item3_status);
        statusItem4 = (TextView) findViewById(R.id.text_item4_status);
        statusItem5 = (TextView) findViewById(R.id.text_item5_status);
        statusItem6 = (TextView) findViewById(R.id.text_item6_status);
        statusItem7 = (TextView) findViewById(R.id.text_item7_status);
        statusItem8 = (TextView) findViewById(R.id.text_item8_status);

        layoutItem1.setOnClickListener(clickListener);
        layoutItem2.setOnClickListener(clickListener);
        layoutItem3.setOnClickListener(clickListener);
        layoutItem4.setOnClickListener(clickListener);
        layoutItem5.setOnClickListener(clickListener);
        layoutItem6.setOnClickListener(clickListener);
        layoutItem7.setOnClickListener(clickListener);
        layoutItem8.setOnClickListener(clickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_yitou_basic);
        setTitleText("基本信息");

        // Overwritten by the read in onResume, which always follows onCreate.
        yitouBean = (Product) FileStorage.readObject(this, "file_current_yitou_bean"+App.getInstance().getToken());
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();

        yitouBean = (Product) FileStorage.readObject(this, "file_current_yitou_bean"+App.getInstance().getToken());

        // A null bean, from a missing or unreadable file, leaves all eight labels unchanged.
        if (yitouBean != null) {
            if (EmptyUtils.isNotEmpty(yitouBean.getProductName())) {
                statusItem1.setText("已完成");
                statusItem1.setTextColor(getResources().getColor(R.color.blue_light));
            } else {
                statusItem1.setText("待完善");
                statusItem1.setTextColor(getResources().getColor(R.color.text_red));
            }

            if (EmptyUtils.isNotEmpty(yitouBean.getProductSlogan())) {
                statusItem2.setText("已完成");
                statusItem2.setTextColor(getResources().getColor(R.color.blue_light));
            } else {
                statusItem2.setText("待完善");
                statusItem2.setTextColor(getResources().getColor(R.color.text_red));
            }

            if (EmptyUtils.isNotEmpty(yitouBean.getProductArea())) {
                statusItem3.setText("已完成");
                statusItem3.setTextColor(getResources().getColor(R.color.blue_light));
            } else {
                statusItem3.setText("待完善");
                statusItem3.setTextColor(getResources().getColor(R.color.text_red));
            }

            if (EmptyUtils.isNotEmpty(yitouBean.getProductField())) {
                statusItem4.setText("已完成");
                statusItem4.setTextColor(getResources().getColor(R.color.blue_light));
            } else {
                statusItem4.setText("待完善");
                statusItem4.setTextColor(getResources().getColor(R.color.text_red));
            }

            if (EmptyUtils.isNotEmpty(yitouBean.getInvestStage())) {
                statusItem5.setText("已完成");
                statusItem5.setTextColor(getResources().getColor(R.color.blue_light));
            } else {
                statusItem5.setText("待完善");
                statusItem5.setTextColor(getResources().getColor(R.color.text_red));
            }

            // Items 7 and 8 are checked before item 6; the order has no effect, since each label
            // depends only on its own fields.
            if (EmptyUtils.isNotEmpty(yitouBean.getInvestVC())) {
                statusItem7.setText("已完成");
                statusItem7.setTextColor(getResources().getColor(R.color.blue_light));
            } else {
                statusItem7.setText("待完善");
                statusItem7.setTextColor(getResources().getColor(R.color.text_red));
            }

            if (EmptyUtils.isNotEmpty(yitouBean.getWeixin())) {
                statusItem8.setText("已完成");
                statusItem8.setTextColor(getResources().getColor(R.color.blue_light));
            } else {
                statusItem8.setText("待完善");
                statusItem8.setTextColor(getResources().getColor(R.color.text_red));
            }

            // Item 6 needs both amount and share: with amount filled but share empty it stays
            // pending, which matches the combined basic check in ActAddYitou.
            if (EmptyUtils.isNotEmpty(yitouBean.getAmount()) && EmptyUtils.isNotEmpty(yitouBean.getShare())) {
                statusItem6.setText("已完成");
                statusItem6.setTextColor(getResources().getColor(R.color.blue_light));
            } else {
                statusItem6.setText("待完善");
                statusItem6.setTextColor(getResources().getColor(R.color.text_red));
            }
        }
    }
}
