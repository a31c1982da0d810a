/*
 * Volley success listener bound to one request's URL and parameters. It logs them with the
 * response at debug level, then passes the raw text, unparsed, to a non-null callback.
 */
package com.lannezo.investment.abs;

import com.android.volley.Response;
import com.beltador.common.util.LogUtil;

import java.util.Map;

final class ApiSuccessListener implements Response.Listener {
    final String url;
    final Map params;
    final ApiCallback callback;

    ApiSuccessListener(String url, Map params, ApiCallback callback) {
        this.url = url;
        this.params = params;
        this.callback = callback;
    }

    /**
     * Handle Res
     */
    @Override
    public void onResponse(Object resp) {
        // The cast holds because ApiJsonRequest extends StringRequest, which delivers String
        // responses.
        this.handleResponse((String) resp);
    }

    public void handleResponse(String resp) {

        LogUtil.info("Api", "----------------");
        LogUtil.debug("Api", url + "\n params " + (params == null ? null : params.toString()) + "\n resp " + resp);
        LogUtil.info("Api", "----------------");
        if (callback != null) {
            callback.onResponse(resp);
        }
    }
}
