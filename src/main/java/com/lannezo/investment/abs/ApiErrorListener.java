/*
 * Volley error listener bound to one request's URL and parameters. It logs them with the error at
 * error level, then gives a non-null callback the short message built by ApiClient.parseError.
 */
package com.lannezo.investment.abs;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.beltador.common.util.LogUtil;

import java.util.Map;

final class ApiErrorListener implements Response.ErrorListener {
    final String url;
    final Map params;
    final ApiCallback callback;

    ApiErrorListener(String url, Map params, ApiCallback callback) {
        this.url = url;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LogUtil.info("Api", "----------------");
        // params is null for GET requests, so the log prints "null" for them.
        LogUtil.error("Api", url + "\n params " + (params == null ? null : params.toString()) + "\n error " + error);
        LogUtil.info("Api", "----------------");
        if (callback != null) {
            callback.onError(ApiClient.parseError(error));
        }
    }
}
