/*
 * Receives a request's raw response text, or an error message when it fails.
 */
package com.lannezo.investment.abs;

public interface ApiCallback {
    void onResponse(String response);

    void onError(String error);
}
