/*
 * Shows the three highlight items of the draft, for team, product and market, and labels each one
 * complete or pending from the Product in the per-token current-bean file. The file is read again
 * on each resume so the labels follow what is stored there. All three rows share one
 * AddYitouStrongClickListener.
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

public class ActAddYitouStrong extends BackActivity {

    private LinearLayout layoutHighlight1;
    private LinearLayout layoutHighlight2;
    private LinearLayout layoutHighlight3;

    private TextView statusHighlight1;
    private TextView statusHighlight2;
    private TextView statusHighlight3;

    /**
     * Latest copy read from the file; null when the file is missing or unreadable.
     */
    private Product yitouBean;

    public static void start(BaseActivity context) {
        Intent starter = new Intent(context, ActAddYitouStrong.class);
        startActivity(context, starter);
    }

    /**
     * Built with the activity at construction and attached to the three rows in initViews.
     */
    View.OnClickListener clickListener = new AddYitouStrongClickListener(this);

    private void initViews() {
        layoutHighlight1 = (LinearLayout) findViewById(R.id.layout_highlight1);
        layoutHighlight2 = (LinearLayout) findViewById(R.id.layout_highlight2);
        layoutHighlight3 = (LinearLayout) findViewById(R.id.layout_highlight3);

        statusHighlight1 = (TextView) findViewById(R.id.text_highlight1_status);
        statusHighlight2 = (TextView) findViewById(R.id.text_highlight2_status);
        statusHighlight3 = (TextView) findViewById(R.id.text_highlight3_status);

        layoutHighlight1.setOnClickListener(clickListener);
        layoutHighlight2.setOnClickListener(clickListener);
        layoutHighlight3.setOnClickListener(clickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_yitou_strong);
        setTitleText("项目亮点");

        // Replaced by the onResume read that follows; this read only means the field is set during
        // onCreate.
        yitouBean = (Product) FileStorage.readObject(this, "file_current_yitou_bean"+App.getInstance().getToken());
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();

        yitouBean = (Product) FileStorage.readObject(this, "file_current_yitou_bean"+App.getInstance().getToken());

        // Without a stored bean no label changes. These three fields are the ones ActAddYitou
        // requires to mark the highlight section done, so when all three rows here are complete,
        // that row is complete too.
        if (yitouBean != null) {
            if (EmptyUtils.isNotEmpty(yitouBean.getTeamStrong())) {
                statusHighlight1.setText("已完成");
                statusHighlight1.setTextColor(getResources().getColor(R.color.blue_light));
            } else {
                statusHighlight1.setText("待完善");
                statusHighlight1.setTextColor(getResources().getColor(R.color.text_red));
            }

            if (EmptyUtils.isNotEmpty(yitouBean.getProductStrong())) {
                statusHighlight2.setText("已完成");
                statusHighlight2.setTextColor(getResources().getColor(R.color.blue_light));
            } else {
                statusHighlight2.setText("待完善");
                statusHighlight2.setTextColor(getResources().getColor(R.color.text_red));
            }

            if (EmptyUtils.isNotEmpty(yitouBean.getMarketStrong())) {
                statusHighlight3.setText("已完成");
                statusHighlight3.setTextColor(getResources().getColor(R.color.blue_light));
            } else {
                statusHighlight3.setText("待完善");
                statusHighlight3.setTextColor(getResources().getColor(R.color.text_red));
            }
        }
    }
}
