/*
 * Lists the stages an investment can be in, pairing each one with a code string equal to its
 * constant name and a display label.
 */
package com.lannezo.investment.data;

public enum InvestStatus {


    UNREAD("UNREAD", "未读"),
    FELLOW("FELLOW", "更进中"),
    SUCCESS("SUCCESS", "已投资"),
    COLLECT("COLLECT", "等待收款"),
    DISPUTE("DISPUTE", "纠纷"),
    OVER("OVER", "已结束"),
    FAIL("FAIL", "已拒绝");
    private String code;
    private String label;

    InvestStatus(String code, String label) {
        this.code = code;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public String getCode() {
        return code;
    }
}
