/*
 * Downloads one Dropbox file to a local path in the background for Dropbox.loadFile.
 * doInBackground checks its inputs, then streams the file through mSdkSession.getFile into a
 * FileOutputStream and closes that stream on every path. Meanwhile mProgressListener relays byte
 * counts through publishProgress to onProgressUpdate. onPostExecute reports the result and both
 * paths to the Dropbox listener and drops this task from the download list. Cancelling only sets a
 * flag, which is checked before and after the transfer.
 */
package com.belrozo.videobox.dropbox;

import com.dropbox.client2.a.a_2;
import com.dropbox.client2.h;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import us.zoom.androidlib.util.AsyncTaskBase;

class DropboxAsyncFileDownload extends AsyncTaskBase<Void, Long, DropboxResult> {
    
    final Dropbox mDropbox;
    
    private String mOutPath;
    
    private String mPath;
    
    private boolean mCanceled = false;
    
    public DropboxAsyncFileDownload(Dropbox dropbox, String path, String outPath) {
        super();
        mDropbox = dropbox;
        mOutPath = outPath;
        mPath = path;
    }

    @Override
    protected DropboxResult doInBackground(Void... params) {
        DropboxResult ret = DropboxResult.OK;
        
        OutputStream outStream = null;
        
        // A missing session or remote path, or a null output path, fails before any local file is
        // created.
        if ((mDropbox.mSdkSession == null)
                || (null == mOutPath)
                || (null == mPath)
                || (mPath.length() <= 0)) {
            ret = DropboxResult.INTERNAL_ERR;
            return ret;
        }
        
        // A cancel that arrives before the transfer starts leaves no output file.
        if (mCanceled) {
            ret = DropboxResult.CANCELED;
            return ret;
        }

        try {
            outStream = new FileOutputStream(mOutPath);
            
            mDropbox.mSdkSession.getFile(mPath, null, outStream, mProgressListener);
        } catch (FileNotFoundException e) {
            ret = DropboxResult.INTERNAL_ERR;
            return ret;
        } catch (a_2 e) {
            // Session errors are mapped by parseDropboxException, e.g. an HTTP 404 becomes
            // NOT_FOUND.
            ret = mDropbox.parseDropboxException(e);
            return ret;
        }
        finally {
            if (null != outStream) {
                try {
                    outStream.close();
                } catch (IOException e) {
                }
            }
        }
        
        // A cancel during getFile still reports CANCELED, even if the transfer returned normally.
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
            mDropbox.mListener.onLoadFile(result, mPath, mOutPath);
        }
        
        // The contains check avoids acting when Dropbox.cancel() has already cleared the list.
        if(mDropbox.mAsyncFileDownloads.contains(this)){
            mDropbox.mAsyncFileDownloads.remove(this);
        }
    }

    @Override
    protected void onProgressUpdate(Long... values) {
        // Index 0 holds bytes read and index 1 the total, matching the argument order in
        // mProgressListener.
        long bytesRead = values[0];
        long totalSize = values[1];
        
        if (mDropbox.mListener != null) {
            mDropbox.mListener.onLoadFileProgress(bytesRead, totalSize);
        }
    }
    

    private h mProgressListener = new h() {
        
        @Override
        public void onProgress(final long bytesRead, final long totalSize) {
            publishProgress(bytesRead, totalSize);
        }
    };
}
