package com.lannezo.investment.abs;

import com.android.volley.toolbox.z;
import com.android.volley.v;
import com.android.volley.w;

import java.util.Map;

/**
 * Carries the form params that ApiClient builds for each request.
 */
final class ApiJsonRequest extends z {

    final Map params;

    ApiJsonRequest(int method, String url, w listener, v errorListener, Map params) {
        super(method, url, listener, errorListener);
        this.params = params;
    }

    /**
     * Returns null params only as a fallback to the superclass, as with GET calls.
     */
    @Override
    protected Map m() {
        return params != null ? params : super.m();
    }
}
