// Stand-in for the meeting SDK's entry point (obfuscated name e): initialisation and the meeting service.
package us.zoom.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class e {

    private static e instance;

    private boolean initialized;

    private final b_2 meetingService = new b_2();

    String dropboxAppKey;
    String dropboxAppSecret;

    /** The one SDK instance. */
    public static synchronized e a() {
        if (null == instance) {
            instance = new e();
        }
        return instance;
    }

    /** Whether initialisation succeeded. */
    public boolean b() {
        return initialized;
    }

    /** The meeting service. */
    public b_2 d() {
        return meetingService;
    }

    /**
     * Initialises with an app key, secret and domain; no host checks them here, so any non-empty
     * three succeed. The result (error code 0 on success, 1 otherwise) goes to the listener on the
     * main thread.
     */
    public void a(Context context, String appKey, String appSecret, String domain, i listener) {
        // The context is never read here, whereas the SDK itself needs the context it is given to
        // start up.
        int error = TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret) || TextUtils.isEmpty(domain) ? 1 : 0;
        initialized = initialized || error == 0;
        new Handler(Looper.getMainLooper()).post(new InitializeResult(listener, error));
    }

    /** Keeps the Dropbox app key pair (null clears it). */
    public void a(Context context, String appKey, String appSecret) {
        dropboxAppKey = appKey;
        dropboxAppSecret = appSecret;
    }
}
