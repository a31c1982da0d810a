/*
 * Callback that receives the full text once six characters are entered.
 */
package com.lannezo.investment.utils.widget;

/**
 * PwdInputView 完成输入后的 listener
 *
 */
public interface InputCompleteListener {
    void onInputComplete(String string);
}
