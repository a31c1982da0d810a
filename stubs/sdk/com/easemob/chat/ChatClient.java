// Stands in for the chat SDK's link to its service: form POSTs to the chat endpoints of the app's server.
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * The chat service lives at &lt;server&gt;/app/chat/&lt;name&gt;, where the server is the setting
 * "investment.baseUrl" (the app's server). Answers are the server's [{errcode, errmsg, ...}].
 */
final class ChatClient {

    /** Error code for a service that cannot be reached. */
    static final int ERROR_UNREACHABLE = 2;

    private ChatClient() {
    }

    /**
     * In this stub, every chat call is a form POST to the app's own server under /app/chat/, and
     * the answer is read as that server's array of error code and message. The Easemob SDK talks
     * to Easemob's own service instead.
     */
    static JSONObject call(String name, Map<String, String> params) throws EaseMobException {
        String server = System.getProperty("investment.baseUrl");
        if (null == server || server.isEmpty()) {
            throw new EaseMobException(ERROR_UNREACHABLE, "no chat server set");
        }
        HttpURLConnection connection = null;
        try {
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(null == param.getValue() ? "" : param.getValue(), "UTF-8"));
            }
            connection = (HttpURLConnection) new URL(server + "/app/chat/" + name).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes("UTF-8"));
            }
            if (connection.getResponseCode() != 200) {
                throw new EaseMobException(ERROR_UNREACHABLE, "HTTP " + connection.getResponseCode());
            }
            JSONObject answer = new JSONArray(read(connection.getInputStream())).getJSONObject(0);
            if (!"0".equals(answer.optString("errcode"))) {
                throw new EaseMobException(1, answer.optString("errmsg"));
            }
            return answer;
        } catch (IOException | org.json.JSONException e) {
            throw new EaseMobException(ERROR_UNREACHABLE, String.valueOf(e));
        } finally {
            if (null != connection) {
                connection.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
