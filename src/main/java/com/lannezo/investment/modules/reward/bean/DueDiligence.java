/*
 * Two due-diligence states, each pairing a label from RewardInfo.dueDiligenceLabels with the
 * integer that RewardInfo writes and reads under due_diligence.
 */
package com.lannezo.investment.modules.reward.bean;

// 尽调状态
public enum DueDiligence {
    /**
     * Each label index must match the order of dueDiligenceLabels.
     */
    NO(RewardInfo.dueDiligenceLabels[0], 0), YES(RewardInfo.dueDiligenceLabels[1], 1);

    private DueDiligence(String label, int value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return this.label;
    }

    public int getValue() {
        return this.value;
    }

    private String label;
    private int value;
}
