/*
 * Two identity choices, each pairing a label and a key taken from RewardInfo's arrays at the same
 * index; the key is the string RewardInfo stores under identity.
 */
package com.lannezo.investment.modules.reward.bean;

// 身份
public enum Identity {
    ANONYMOUS(RewardInfo.identityLabels[0], RewardInfo.identityValues[0], 0)
    , REALNAME(RewardInfo.identityLabels[1], RewardInfo.identityValues[1], 1);

    /**
     * RewardInfo.parse maps only the REALNAME key to REALNAME; any other string becomes ANONYMOUS.
     */
    public String getKey() {
        return this.key;
    }

    private Identity(String displayName, String key, int code) {
        this.displayName = displayName;
        this.key = key;
        this.code = code;
    }

    private String displayName;
    private String key;
    private int code;
}
