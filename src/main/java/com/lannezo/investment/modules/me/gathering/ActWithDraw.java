/*
 * Withdrawal form: it shows the account balance, prefills the bank fields from the last saved
 * withdrawal, and gives the submit button to WithDrawSubmitListener. The EditTexts and accountInfo
 * are package-visible because the submit, confirm and response listeners read them through their
 * activity reference. That chain ends with the response handler finishing this screen.
 */
package com.lannezo.investment.modules.me.gathering;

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

/**
 * 提现
 */

public class ActWithDraw extends SlidingFinishBaseActivity {

    private TextView balanceView;
    /**
     * WithDrawSubmitListener reads these to validate the form, and WithDrawConfirmListener reads
     * them to build the request.
     */
    EditText bankNameView, cardNumberView, accountNameView, bankAddressView, amountView;

    /**
     * Bank details saved after an earlier successful withdrawal; it may be null, and then the form
     * starts empty.
     */
    private BankCardInfo draft;

    private void fillForm() {
        bankNameView.setText(draft.bankName);
        cardNumberView.setText(draft.cardNumber);
        accountNameView.setText(draft.accountName);
        bankAddressView.setText(draft.bankAddress);
    }

    private void bindViews() {
        balanceView = (TextView) findViewById(R.id.withdraw_balance_view);
        bankNameView = (EditText) findViewById(R.id.withdraw_bank_name);
        cardNumberView = (EditText) findViewById(R.id.withdraw_card_number);
        accountNameView = (EditText) findViewById(R.id.withdraw_account_name);
        bankAddressView = (EditText) findViewById(R.id.withdraw_bank_address);
        amountView = (EditText) findViewById(R.id.withdraw_amount);
        findViewById(R.id.withdraw_submit_btn).setOnClickListener(new WithDrawSubmitListener(this));
    }

    /**
     * Source of the balance shown on screen and of the upper limit that WithDrawSubmitListener
     * checks amounts against.
     */
    AccountInfo accountInfo;

    /**
     * Needs bindViews to have run, since it writes balanceView; on a null account it toasts and
     * finishes, and onCreate still runs its remaining steps.
     */
    private void loadAccount() {
        accountInfo = App.getInstance().getAccountInfo();
        if (accountInfo == null) {
            showToast("数据加载失败");
            finish();
        }
        else {
            balanceView.setText(accountInfo.getBalance() + "");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("我的钱包");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // 读取历史记录
        draft = BankCardInfo.loadWithdrawInfo();
        // Views must be bound before loadAccount and fillForm write into them.
        bindViews();
        loadAccount();
        if (draft != null) {
            fillForm();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
