/*
 * Volley StringRequest that sends the given map as its form body, turning null values into empty
 * strings first. With no map it keeps Volley's default params.
 */
package com.lannezo.investment.abs;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

final class ApiJsonRequest extends StringRequest {

    final Map params;

    ApiJsonRequest(int method, String url, Response.Listener listener, Response.ErrorListener errorListener, Map params) {
        super(method, url, listener, errorListener);
        this.params = params;
    }

    @Override
    protected Map getParams() throws AuthFailureError {
        if (params != null) {
            // Volley refuses null values: a field left unset is sent empty.
            for (Object key : params.keySet()) {
                if (null == params.get(key)) {
                    // Replacing the value of an existing key is not a structural change, so
                    // iterating keySet does not throw. The map is changed in place, and the
                    // listeners holding it see the blanks.
                    params.put(key, "");
                }
            }
        }
        // For GET requests params is null, and Volley's default getParams returns null, so no body
        // is sent.
        return params != null ? params : super.getParams();
    }
}
