/*
 * Sets up the app-wide services when the process starts and holds the shared session state for the
 * rest of the app. onCreate stores the singleton and initialises logging, preferences, networking,
 * the database and a background handler thread before any screen runs. The login token and the
 * account record are loaded lazily from preferences and the database, and cached in memory until
 * logout clears them. The upload manager is built once, on first request.
 */
package com.lannezo.investment.abs;

import android.os.Handler;
import android.os.HandlerThread;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.easemob.manager.EMHelper;
import com.qiniu.android.common.ServiceAddress;
import com.qiniu.android.common.Zone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.beltador.common.database.AccountInfo;
import com.beltador.common.store.DatabaseManager;
import com.beltador.common.store.PreferenceHelper;
import com.beltador.common.store.VolleyManager;
import com.beltador.common.util.LogUtil;

public class App extends MultiDexApplication {

    private static App app;

    private AccountInfo accountInfo;

    private String token;

    private UploadManager uploadManager;

    public HandlerThread backgroundThread;

    public Handler backgroundHandler;

    /**
     * Returns null until onCreate has run, because app is assigned only there.
     */
    public static synchronized App getInstance() {
        return app;
    }

    public static DisplayMetrics getDisplayMetrics() {
        return getInstance().getResources().getDisplayMetrics();
    }

    public void setAccountInfo(AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
        DatabaseManager.getInstance().getDatabase().getAccountInfoDao().insertOrReplace(accountInfo);
    }

    /**
     * The account is loaded from the database using the token as its key, then cached in memory
     * until logout.
     */
    public AccountInfo getAccountInfo() {
        if (null == accountInfo) {
            accountInfo = DatabaseManager.getInstance()
                    .getDatabase().getAccountInfoDao().load(getToken());
        }
        return accountInfo;
    }

    public String getToken() {
        // An empty cached token counts as missing, so preferences are read again on every call
        // until a non-empty token is stored.
        if (TextUtils.isEmpty(token)) {
            token = PreferenceHelper.getInstance().getString("token", null);
        }
        return token;
    }

    /**
     * Only the in-memory state and the stored token are cleared; the account row stays in the
     * database.
     */
    public void logout() {
        accountInfo = null;
        token = null;
        PreferenceHelper.getInstance().putString("token", null);
    }

    public UploadManager getUploadManager() {
        if (null == uploadManager) {
            // The setting "investment.uploadUrl" points uploads at another host.
            String uploadUrl = System.getProperty("investment.uploadUrl");
            Zone zone = TextUtils.isEmpty(uploadUrl) ? Zone.zone0
                    : new Zone(new ServiceAddress(uploadUrl), new ServiceAddress(uploadUrl));
            // Uploads use 262144-byte (256 KiB) chunks, and files above 524288 bytes (512 KiB)
            // take the chunked path. The zone uses the same address for both its service addresses
            // when the override is set.
            uploadManager = new UploadManager(new Configuration.Builder().chunkSize(262144)
                    .putThreshhold(524288).connectTimeout(10).responseTimeout(60).zone(zone).build());
        }
        return uploadManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The singleton is assigned first, so getInstance works for the setup calls that follow.
        app = this;
        com.e.a.b_2.a(ApiConfig.useIpHost);
        LogUtil.setDebug(ApiConfig.debugMode);
        // Preferences and the database must be initialised before getToken or getAccountInfo is
        // called, since both read from them.
        PreferenceHelper.getInstance().setContext(this);
        VolleyManager.getInstance().init(this);
        DatabaseManager.getInstance().init(this, "investment.db");
        // backgroundHandler runs on this background thread, not on the UI thread.
        this.backgroundThread = new HandlerThread("AppBackHandlerThread");
        this.backgroundThread.start();
        // The thread is started first because getLooper needs a running thread to return its
        // looper.
        this.backgroundHandler = new Handler(this.backgroundThread.getLooper());
        EMHelper.getInstance().init(getApplicationContext());
    }
}
