package com.lannezo.investment.abs;

import android.os.Handler;
import android.os.HandlerThread;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.easemob.manager.EMHelper;
import com.qiniu.android.c.c_2;
import com.qiniu.android.c.s;
import com.beltador.common.database.AccountInfo;
import com.beltador.common.store.DatabaseManager;
import com.beltador.common.store.PreferenceHelper;
import com.beltador.common.store.VolleyManager;
import com.beltador.common.util.LogUtil;

/**
 * Keeps a static reference to itself, set in onCreate; getInstance returns null before then.
 */
public class App extends MultiDexApplication {

    private static App app;

    private AccountInfo database;

    private String token;

    private s uploadManager;

    public HandlerThread backgroundThread;

    public Handler mainHandler;

    public static synchronized App getInstance() {
        return app;
    }

    public static DisplayMetrics getDisplayMetrics() {
        return getInstance().getResources().getDisplayMetrics();
    }

    public void setDatabase(AccountInfo database) {
        this.database = database;
        DatabaseManager.getInstance().getDatabase().getAccountDao().save(database);
    }

    /**
     * Loaded once by the current token and cached until logout clears it.
     */
    public AccountInfo getDatabase() {
        if (null == database) {
            database = DatabaseManager.getInstance()
                    .getDatabase().getAccountDao().load(getToken());
        }
        return database;
    }

    /**
     * An empty cached token counts as missing and is read from preferences again.
     */
    public String getToken() {
        if (TextUtils.isEmpty(token)) {
            token = PreferenceHelper.getInstance().getString("token", null);
        }
        return token;
    }

    public void logout() {
        database = null;
        token = null;
        PreferenceHelper.getInstance().putString("token", null);
    }

    /**
     * Built on the first call and reused afterwards.
     */
    public s getUploadManager() {
        if (null == uploadManager) {
            uploadManager = new s(new c_2().a(262144)
                    .b(524288).c(10).d(60).a(com.qiniu.android.a.b_2.a).a());
        }
        return uploadManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the rest of setup so getInstance is usable from here on.
        app = this;
        com.e.a.b_2.a(ApiConfig.useIpHost);
        LogUtil.setDebug(ApiConfig.debugMode);
        PreferenceHelper.getInstance().setContext(this);
        VolleyManager.getInstance().init(this);
        DatabaseManager.getInstance().init(this, "investment.db");
        // mainHandler runs on this background thread, not on the UI thread.
        this.backgroundThread = new HandlerThread("AppBackHandlerThread");
        this.backgroundThread.start();
        this.mainHandler = new Handler(this.backgroundThread.getLooper());
        EMHelper.getInstance().init(getApplicationContext());
    }
}
