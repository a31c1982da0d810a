/*
 * Hosts the create-or-edit screen for a project draft. onCreate starts from an empty Product (mode
 * 0) or from the one passed in the intent (mode 1), and writes it to a per-token current-bean file
 * that the three section screens also read. Each onResume reloads that file and marks the basic,
 * highlight and answer rows complete or pending. Leaving by the back button or the back key
 * appends or replaces the draft in a per-token local list file before finishing. uploadBean and
 * updateBean hand a bean to ApiClient together with callbacks bound to this activity.
 */
package com.lannezo.investment.modules.discovery.yitou;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannezo.investment.R;
import com.lannezo.investment.abs.ApiClient;
import com.lannezo.investment.abs.App;
import com.lannezo.investment.abs.BaseActivity;
import com.lannezo.investment.modules.BackActivity;
import com.lannezo.investment.modules.discovery.model.Product;
import com.beltador.common.store.PreferenceHelper;
import com.beltador.common.util.EmptyUtils;
import com.beltador.common.util.FileStorage;

import java.util.ArrayList;
import java.util.List;

public class ActAddYitou extends BackActivity {

    private LinearLayout layoutBasicRow;
    private LinearLayout layoutStrongRow;
    private LinearLayout layoutAnswerRow;

    private TextView statusBasicText;
    private TextView statusStrongText;
    private TextView statusAnswerText;

    Product yitouBean;
    /**
     * Read from the same extra key that ActScreenYitou uses for its stage string; any value other
     * than 1 takes the new-project branch.
     */
    int mode = 0;    // 0新建 1修改

    /**
     * Each is set to 1 when onResume finds every field of that section filled and to 0 otherwise;
     * they keep their last value when the draft file cannot be read.
     */
    int basicDone = 0;
    int strongDone = 0;
    int answerDone = 0;

    /**
     * Position of the edited bean in the local list, found with List.indexOf in mode 1. It stays
     * -1 in mode 0, when the list file is missing, or when no element equals the bean, and then
     * saveToLocalList replaces nothing.
     */
    private int listIndex = -1;

    /**
     * The bean is passed only for mode 1. For any other mode, onCreate starts from an empty
     * Product.
     */
    public static void start(BaseActivity context, int mode, Product yitouBean, int requestCode) {
        Intent starter = new Intent(context, ActAddYitou.class);
        starter.putExtra(".screen_yitou_stage", mode);
        if (mode == 1) {
            starter.putExtra(".yitou_bean", yitouBean);
        }
        startForResult(context, starter, requestCode);
    }

    /**
     * Shows loading, then passes the bean and a callback holding this activity to
     * ApiClient.addPickedItem; updateBean below does the same through updatePickedItem.
     */
    void uploadBean(Product yitouBean) {
        showLoading();
        ApiClient.addPickedItem(yitouBean, new AddYitouSubmitCallback(this));
    }

    void updateBean(Product bean) {
        showLoading();
        ApiClient.updatePickedItem(bean, new UpdateYitouCallback(this));
    }

    /**
     * Built while the instance is constructed, before onCreate; initViews attaches it to the three
     * rows and the action button.
     */
    View.OnClickListener clickListener = new ActAddYitouClickListener(this);

    /**
     * Must run after setContentView, because every lookup reads the activity_yitou layout. The
     * action button is made visible with a submit label and shares the row listener.
     */
    private void initViews() {
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setText("提交审核");

        layoutBasicRow = (LinearLayout) findViewById(R.id.layout_basic_row);
        layoutStrongRow = (LinearLayout) findViewById(R.id.layout_strong_row);
        layoutAnswerRow = (LinearLayout) findViewById(R.id.layout_answer_row);

        statusBasicText = (TextView) findViewById(R.id.text_basic_status);
        statusStrongText = (TextView) findViewById(R.id.text_strong_status);
        statusAnswerText = (TextView) findViewById(R.id.text_answer_status);

        layoutBasicRow.setOnClickListener(clickListener);
        layoutStrongRow.setOnClickListener(clickListener);
        layoutAnswerRow.setOnClickListener(clickListener);
        actionButton.setOnClickListener(clickListener);
    }

    /**
     * Saves the draft into the per-token local list only when it has a product name. A bean with
     * no productId is new: it gets id "-1", the current time and state -2, and is appended. A bean
     * already marked "-1" replaces the element at listIndex. With any other id the list stays as
     * it was read, but it is still rewritten and the flag is still set.
     */
    private void saveToLocalList() {
        List<Product> dataList = (List<Product>) FileStorage.readObject(ActAddYitou.this, "file_my_yitou_list_local"+App.getInstance().getToken());
        // A missing or unreadable list file starts an empty list, so the first saved draft creates
        // the file.
        if (dataList == null) {
            dataList = new ArrayList<Product>();
        }

        if (EmptyUtils.isNotEmpty(yitouBean.productName)) {
            if (EmptyUtils.isEmpty(yitouBean.productId)) {  // 新建
                yitouBean.setProductId("-1");
                long time = System.currentTimeMillis();
                yitouBean.setTime(time);
                yitouBean.setState(-2);
                dataList.add(yitouBean);
            } else if ("-1".equals(yitouBean.productId)) { // 修改
                if (listIndex != -1) {
                    // Removing and then adding at the same index keeps the order: with [A, B] and
                    // listIndex 1, remove gives [A] and add(1, bean) gives [A, bean].
                    dataList.remove(listIndex);
                    dataList.add(listIndex, yitouBean);
                }
            }

            FileStorage.writeObject(ActAddYitou.this, dataList, "file_my_yitou_list_local"+App.getInstance().getToken());
            // Set to true on every write of the list; nothing in this class clears it.
            PreferenceHelper.getInstance().putBoolean("yitou_list_local_new", true);
        }
    }

    /**
     * The toolbar back action and the system back key below share the same save-then-finish path.
     */
    @Override
    public void onBackClick(View view) {
        saveToLocalList();

        finish();
    }

    /**
     * super is not called, so the explicit finish after saving is what closes the screen.
     */
    @Override
    public void onBackPressed() {
        saveToLocalList();

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_yitou);

        // Defaults to 0 when the extra is absent, which selects the new-project branch.
        mode = getIntent().getIntExtra(".screen_yitou_stage", 0);
        if (mode == 1) {
            setTitleText("修改项目");
            yitouBean = (Product) getIntent().getSerializableExtra(".yitou_bean");
            List<Product> dataList = (List<Product>) FileStorage.readObject(ActAddYitou.this, "file_my_yitou_list_local"+App.getInstance().getToken());
            if (dataList != null) {
                // indexOf depends on Product.equals to match the passed bean against the
                // deserialized list elements; it gives -1 when none matches.
                listIndex = dataList.indexOf(yitouBean);
            }
        } else {
            setTitleText("新建项目");
            yitouBean = new Product();
        }

        // Written in both modes so the section screens, which read this file, start from the same
        // bean; the key includes the token, so each login's draft has its own file.
        FileStorage.writeObject(this, yitouBean, "file_current_yitou_bean"+App.getInstance().getToken());

        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-read on every resume because the section screens work on the file, not on this field.
        // If the file cannot be read, the field and the status rows keep what they had.
        Product stored = (Product) FileStorage.readObject(this, "file_current_yitou_bean"+App.getInstance().getToken());

        if (stored != null) {
            yitouBean = stored;
            // The basic section counts as done only when all nine fields that the basic screen
            // checks are non-empty, including both amount and share.
            if (EmptyUtils.isNotEmpty(yitouBean.getProductName())
                    && EmptyUtils.isNotEmpty(yitouBean.getProductSlogan())
                    && EmptyUtils.isNotEmpty(yitouBean.getProductArea())
                    && EmptyUtils.isNotEmpty(yitouBean.getProductField())
                    && EmptyUtils.isNotEmpty(yitouBean.getInvestStage())
                    && EmptyUtils.isNotEmpty(yitouBean.getInvestVC())
                    && EmptyUtils.isNotEmpty(yitouBean.getWeixin())
                    && EmptyUtils.isNotEmpty(yitouBean.getAmount())
                    && EmptyUtils.isNotEmpty(yitouBean.getShare())) {
                statusBasicText.setText("已完成");
                statusBasicText.setTextColor(getResources().getColor(R.color.blue_light));
                basicDone = 1;
            } else {
                statusBasicText.setText("待完善");
                statusBasicText.setTextColor(getResources().getColor(R.color.text_red));
                basicDone = 0;
            }

            if (EmptyUtils.isNotEmpty(yitouBean.getTeamStrong())
                    && EmptyUtils.isNotEmpty(yitouBean.getProductStrong())
                    && EmptyUtils.isNotEmpty(yitouBean.getMarketStrong())) {
                statusStrongText.setText("已完成");
                statusStrongText.setTextColor(getResources().getColor(R.color.blue_light));
                strongDone = 1;
            } else {
                statusStrongText.setText("待完善");
                statusStrongText.setTextColor(getResources().getColor(R.color.text_red));
                strongDone = 0;
            }

            // The answer section is judged by answer1 alone; answers 2 to 4, which the answer
            // screen shows, do not affect this row.
            if (EmptyUtils.isNotEmpty(yitouBean.getAnswer1())) {
                statusAnswerText.setText("已完成");
                statusAnswerText.setTextColor(getResources().getColor(R.color.blue_light));
                answerDone = 1;
            } else {
                statusAnswerText.setText("待完善");
                statusAnswerText.setTextColor(getResources().getColor(R.color.text_red));
                answerDone = 0;
            }
        }
    }
}
