/*
 * Fixed member roles, each mapping to the lowercase string getValue returns, such as "manager".
 */
package com.lannezo.investment.modules.chat.bean;

public enum  MemberRole {
    INVESTOR("investor"),
    COUNSELOR("counselor"),
    MANAGER("manager");

    String value;

    MemberRole(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
