/*
 * Lists one Dropbox directory in the background for Dropbox.loadDir. The constructor normalizes
 * the path with checkDir, and doInBackground asks mSdkSession.metadata for it and collects the
 * entries into mFileEntries. onPostExecute passes the result, directory and that list to the
 * Dropbox listener, then removes this task from mDirAsyncLoader. Session errors become a
 * DropboxResult through parseDropboxException.
 */
package com.belrozo.videobox.dropbox;

import com.dropbox.client2.a.a_2;
import com.dropbox.client2.e;

import java.util.ArrayList;

import us.zoom.androidlib.util.AsyncTaskBase;

class DropboxAsyncLoadDir extends AsyncTaskBase<Void, Long, DropboxResult> {
    
    final Dropbox mDropbox;
    
    private String mDir;
    
    private boolean mCanceled = false;
    
    /**
     * Handed to the listener as is; it stays empty on every error result.
     */
    private ArrayList mFileEntries = new ArrayList();
    
    public DropboxAsyncLoadDir(Dropbox dropbox, String dir) {
        super();
        mDropbox = dropbox;
        // A null or empty directory becomes "/" here, so mDir is never empty in the callback.
        mDir = mDropbox.checkDir(dir);
    }

    @Override
    protected DropboxResult doInBackground(Void... params) {
        DropboxResult ret = DropboxResult.OK;
        
        if (mCanceled) {
            ret = DropboxResult.CANCELED;
            return ret;
        }
        
        if (mDropbox.mSdkSession == null) {
            ret = DropboxResult.INTERNAL_ERR;
            return ret;
        }
        
        mFileEntries.clear();
        try {
            e items = mDropbox.mSdkSession.metadata(
                mDir, 
                1000,
                null, 
                true, 
                null);

            // A null result, or one whose d flag is false, counts as INTERNAL_ERR.
            if (null == items || !items.d) {
                ret = DropboxResult.INTERNAL_ERR;
                return ret;
            }
            // A null n leaves the list empty but the result still OK.
            if (null != items.n){
                mFileEntries.addAll(items.n);
            }
        } catch (a_2 e) {
            ret = mDropbox.parseDropboxException(e);
            return ret;
        }
        
        // A cancel during the request turns an otherwise OK listing into CANCELED, though the
        // entries remain.
        if (mCanceled) {
            ret = DropboxResult.CANCELED;
        }

        return ret;
    }

    @Override
    protected void onCancelled() {
        mCanceled = true;
    }


    @Override
    protected void onPostExecute(final DropboxResult result) {
        if (mDropbox.mListener != null) {
            mDropbox.mListener.onLoadDir(result, mDir, mFileEntries);
        }
        
        if(mDropbox.mDirAsyncLoader.contains(this)){
            mDropbox.mDirAsyncLoader.remove(this);
        }
    }
}
