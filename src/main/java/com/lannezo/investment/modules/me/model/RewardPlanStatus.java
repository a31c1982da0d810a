/*
 * Three application states, each carrying the display label returned by getLabel.
 */
package com.lannezo.investment.modules.me.model;

public enum RewardPlanStatus {
    NOTAPPLY("未申请"), CONFIRMING("待确认"), CONFIRMED("已确认");

    private String label;

    RewardPlanStatus(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
