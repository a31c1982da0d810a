/*
 * Plain request payload, filled by WithDrawConfirmListener and sent with the withdrawal call.
 */
package com.lannezo.investment.modules.me.gathering;

public class WithdrawInfo {
        public String bankName;
        public String cardNumber;
        public String accountName;
        public String bankAddress;
        public double amount;
    }
