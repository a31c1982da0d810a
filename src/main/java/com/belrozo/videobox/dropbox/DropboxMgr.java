/*
 * Keeps one process-wide DropboxMgr that owns a lazily created Dropbox. getInstance(Context)
 * stores the first context, which getDropbox later hands to the Dropbox, so it should run before
 * getDropbox. As change listener the manager drops its Dropbox on logout, so the next getDropbox
 * builds a fresh one. release() logs out and discards the singleton.
 */
package com.belrozo.videobox.dropbox;

import android.content.Context;

public class DropboxMgr implements Dropbox.DropboxChangeListener  {

    private static DropboxMgr INSTANCE = null; 
    
    private Context mApplicationContext;
    
    private Dropbox  mDropbox;
    
    /**
     * logout() calls back onLogout, which clears mDropbox.
     */
    private void close() {
        if (mDropbox != null) {
            mDropbox.logout();
        }
    }
    
    /**
     * Never sets a context; if no context was stored earlier, getDropbox passes null to Dropbox.
     */
    public static synchronized DropboxMgr getInstance() { 
        if (INSTANCE == null) { 
            INSTANCE = new DropboxMgr();
        }
        return INSTANCE; 
    }
    
    public static synchronized DropboxMgr getInstance(Context context) { 
        if (INSTANCE == null) { 
            INSTANCE = new DropboxMgr();
        }
        INSTANCE.setApplicationContext(context);
        
        return INSTANCE; 
    }

    public static synchronized void release() { 
        if (INSTANCE != null) { 
            INSTANCE.close();
            INSTANCE = null;
        }
    }
    
    public Dropbox getDropbox() {
        // Built on first use, or again after a logout cleared the field.
        if (mDropbox == null) {
            mDropbox = new Dropbox(mApplicationContext, this);
        }
        return mDropbox;
    }
    
    @Override
    public void onLogout(Dropbox dropbox) {
        // Compared by identity, so a logout from an older, already replaced Dropbox does not drop
        // the current one.
        if (mDropbox == dropbox) {
            mDropbox = null;
        }
    }

    public void setApplicationContext(Context context) {
        // Keeps the first non-null context and ignores any later one.
        if (mApplicationContext == null) {
            mApplicationContext = context;
        }
    }
}
