/*
 * Lets the user withdraw from the account balance. It shows the balance from the app's account
 * info and prefills the bank form from saved withdraw info when there is any. Confirmation is
 * handed to WithDrawConfirmListener. onCreate must call initViews before loadAccount and fillForm,
 * because both write into the views that initViews looks up.
 */
package com.lannezo.investment.modules.me;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import com.lannezo.investment.R;
import com.lannezo.investment.abs.App;
import com.lannezo.investment.abs.SlidingFinishBaseActivity;
import com.lannezo.investment.modules.me.model.BankCardInfo;
import com.beltador.common.database.AccountInfo;

public class ActWithDraw extends SlidingFinishBaseActivity {

    AccountInfo account;
    private TextView balanceView;
    EditText bankName, cardNumber, cardName, cardAddress, withDrawAmount;

    private BankCardInfo bankInfo;

    private void fillForm() {
        bankName.setText(bankInfo.bankName);
        cardNumber.setText(bankInfo.cardNumber);
        cardName.setText(bankInfo.accountName);
        cardAddress.setText(bankInfo.bankAddress);
    }

    private void initViews() {
        balanceView = (TextView) findViewById(R.id.act_with_draw_tv_balance);

        bankName = (EditText) findViewById(R.id.act_with_draw_et_bank_name);
        cardNumber = (EditText) findViewById(R.id.act_with_draw_et_card_number);
        cardName = (EditText) findViewById(R.id.act_with_draw_et_card_name);
        cardAddress = (EditText) findViewById(R.id.act_with_draw_et_card_address);

        withDrawAmount = (EditText) findViewById(R.id.act_with_draw_et_with_draw_amount);

        findViewById(R.id.act_with_draw_btn_confirm).setOnClickListener(new WithDrawConfirmListener(this));
    }

    /**
     * Without account info there is no balance to show, so the page shows a toast and finishes.
     * Otherwise the balance is turned into text by string concatenation.
     */
    private void loadAccount() {
        account = App.getInstance().getAccountInfo();
        if (account == null) {
            showToast("数据加载失败");
            finish();
        } else {
            balanceView.setText("" + account.getBalance());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_with_draw_layout);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("我的余额");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // The saved withdraw info is loaded before the views are found and is only applied once
        // initViews has run.
        bankInfo = BankCardInfo.loadWithdrawInfo();

        initViews();
        // finish only schedules the close, so the lines below still run even when loading the
        // account failed.
        loadAccount();

        // Saved bank details are optional; a null result leaves the form empty for the user to
        // fill in.
        if (bankInfo != null) {
            fillForm();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }


}
