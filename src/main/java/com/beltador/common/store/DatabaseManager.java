/*
 * Opens the app's greenDAO database through DatabaseUpgradeHelper on demand and caches one
 * DaoSession. init must run before the first getDatabase. Calling init again drops the cached
 * session, so the next getDatabase opens the newly named database. All methods synchronize on the
 * single instance.
 */
package com.beltador.common.store;

import android.content.Context;

import com.beltador.common.database.DaoMaster;
import com.beltador.common.database.DaoSession;
import com.beltador.common.database.DatabaseUpgradeHelper;

/**
 * Holds the greenDAO session of the app database named in init. The database is opened on the
 * first getDatabase call and the session is kept for the life of the process.
 */
public class DatabaseManager {

    private static DatabaseManager instance;

    private Context context;

    private String name;

    private DaoSession session;

    public static synchronized DatabaseManager getInstance() {
        if (null == instance) {
            instance = new DatabaseManager();
        }
        return instance;
    }

    public synchronized void init(Context context, String name) {
        // Only the application context is kept, so the singleton never holds on to an activity.
        this.context = context.getApplicationContext();
        this.name = name;
        this.session = null;
    }

    public synchronized DaoSession getDatabase() {
        if (null == session) {
            DatabaseUpgradeHelper helper = new DatabaseUpgradeHelper(context, name, null);
            session = new DaoMaster(helper.getWritableDatabase()).newSession();
        }
        return session;
    }
}
