/*
 * Wraps a DropboxSession for browsing folders and downloading files. loadDir and loadFile start
 * background tasks and track them in mDirAsyncLoader and mAsyncFileDownloads. Those tasks read
 * mSdkSession, report to mListener and remove themselves from their list when done; cancel() stops
 * and forgets them all. login starts auth through the session, refreshAuthStatus must be called
 * afterwards to finish it, and logout closes the session and notifies the change listener. Static
 * helpers check whether the device can log in, through a browser or a Dropbox app whose signing
 * certificate is on a fixed list, and read or store the app key pair.
 */
package com.belrozo.videobox.dropbox;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.net.Uri;

import com.dropbox.client2.a.a_2;
import com.dropbox.client2.a.b_2;
import com.dropbox.client2.a.g;
import com.dropbox.client2.a.h;
import com.dropbox.client2.a.j;
import com.dropbox.client2.c.l;
import com.belrozo.cmmlib.AppUtil;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import us.zoom.androidlib.util.StringUtils;

public class Dropbox {
    
    private final static String TAG = Dropbox.class.getSimpleName();
    
    private final static String ACTION_AUTHENTICATE_V2 = "com.dropbox.android.AUTHENTICATE_V2";
    
    // Signing certificates accepted for the Dropbox app
    private final static String DROPBOX_APP_SIGNATURES[] = new String[] {
        "308202223082018b02044bd207bd300d06092a864886f70d01010405003058310b3009060355040613025553310b3009060355040813024341311630140603550407130d53616e204672616e636973636f3110300e060355040a130744726f70626f783112301006035504031309546f6d204d65796572301e170d3130303432333230343930315a170d3430303431353230343930315a3058310b3009060355040613025553310b3009060355040813024341311630140603550407130d53616e204672616e636973636f3110300e060355040a130744726f70626f783112301006035504031309546f6d204d6579657230819f300d06092a864886f70d010101050003818d0030818902818100ac1595d0ab278a9577f0ca5a14144f96eccde75f5616f36172c562fab0e98c48ad7d64f1091c6cc11ce084a4313d522f899378d312e112a748827545146a779defa7c31d8c00c2ed73135802f6952f59798579859e0214d4e9c0554b53b26032a4d2dfc2f62540d776df2ea70e2a6152945fb53fef5bac5344251595b729d4810203010001300d06092a864886f70d01010405000381810055c425d94d036153203dc0bbeb3516f94563b102fff39c3d4ed91278db24fc4424a244c2e59f03bbfea59404512b8bf74662f2a32e37eafa2ac904c31f99cfc21c9ff375c977c432d3b6ec22776f28767d0f292144884538c3d5669b568e4254e4ed75d9054f75229ac9d4ccd0b7c3c74a34f07b7657083b2aa76225c0c56ffc",
        "308201e53082014ea00302010202044e17e115300d06092a864886f70d01010505003037310b30090603550406130255533110300e060355040a1307416e64726f6964311630140603550403130d416e64726f6964204465627567301e170d3131303730393035303331375a170d3431303730313035303331375a3037310b30090603550406130255533110300e060355040a1307416e64726f6964311630140603550403130d416e64726f696420446562756730819f300d06092a864886f70d010101050003818d003081890281810096759fe5abea6a0757039b92adc68d672efa84732c3f959408e12efa264545c61f23141026a6d01eceeeaa13ec7087087e5894a3363da8bf5c69ed93657a6890738a80998e4ca22dc94848f30e2d0e1890000ae2cddf543b20c0c3828deca6c7944b5ecd21a9d18c988b2b3e54517dafbc34b48e801bb1321e0fa49e4d575d7f0203010001300d06092a864886f70d0101050500038181002b6d4b65bcfa6ec7bac97ae6d878064d47b3f9f8da654995b8ef4c385bc4fbfbb7a987f60783ef0348760c0708acd4b7e63f0235c35a4fbcd5ec41b3b4cb295feaa7d5c27fa562a02562b7e1f4776b85147be3e295714986c4a9a07183f48ea09ae4d3ea31b88d0016c65b93526b9c45f2967c3d28dee1aff5a5b29b9c2c8639"
    };
    
    /**
     * Package-private so the task classes can call it directly; stays null when the constructor's
     * session creation failed.
     */
    DropboxSession					mSdkSession;
    /**
     * Raw list of running directory loaders; each loader removes itself in onPostExecute.
     */
    ArrayList mDirAsyncLoader		= new ArrayList();
    ArrayList mAsyncFileDownloads	= new ArrayList();
    /**
     * May be null; every task checks it before calling back.
     */
    DropboxListener mListener 		= null;
    /**
     * Set when login is started, not when auth succeeds; isAuthorized() gives the real auth state.
     */
    private boolean mbHasLogin		= false;
   
    /**
     * Must be non-null, because logout() calls it without a check.
     */
    private DropboxChangeListener mChangeListener	= null;
    
    /**
     * Any failure while creating the session is swallowed and leaves mSdkSession null. The async
     * tasks check for that, and so do isAuthorized, loadDir, login, logout and refreshAuthStatus:
     * without a session nothing is authorized.
     */
    public Dropbox(Context context, DropboxChangeListener listener) {
        mChangeListener = listener;
        try {
            mSdkSession = new DropboxSession(context);
        } catch (Throwable e) {
        }
    }

    /**
     * The loader is added before execute() so cancel() can reach it while it is still running.
     */
    private void asyncLoadDir(String path) {
        DropboxAsyncLoadDir loader = new DropboxAsyncLoadDir(this, path);
        mDirAsyncLoader.add(loader);
        loader.execute();
    }
    
    /**
     * True when at least one default-category activity can VIEW the Dropbox https address; a
     * missing PackageManager gives false.
     */
    private static boolean canAuthViaBrowser(final Context context) {
        PackageManager pm = context.getPackageManager();
        if (pm == null)
            return false;
        Uri uri =  Uri.parse("https://www.dropbox.com:443");
        Intent auth_intent = new Intent(Intent.ACTION_VIEW, uri);
        List<ResolveInfo> browsers = pm.queryIntentActivities(auth_intent, PackageManager.MATCH_DEFAULT_ONLY);
        return (browsers != null) && (browsers.size() > 0);
    }
    
    /**
     * Returns null when the lookup throws.
     */
    public static l getAppKeyPair(Context context) {
        l keyPair = null;
        try {
            keyPair = DropboxSession.getAppKeyPair(context);
        } catch (Throwable e) {
        }
        return keyPair;
    }
    
    /**
     * Requires exactly one activity in the Dropbox package that handles the authenticate action.
     * That activity's package must also be signed with a certificate whose hex string equals one
     * entry of DROPBOX_APP_SIGNATURES.
     */
    private static boolean hasDropboxApp(Context context) {
        PackageManager pm = context.getPackageManager();
        
        Intent intent = new Intent();
        intent.setPackage("com.dropbox.android");
        intent.setAction(ACTION_AUTHENTICATE_V2);
        List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent, 0);
        // Zero handlers, or more than one, both count as "no app".
        if (resolveInfos == null || 1 != resolveInfos.size())
            return false;
        ResolveInfo resolveInfo = pm.resolveActivity(intent, 0);
        if (resolveInfo == null)
            return false;
        PackageInfo info;
        try {
            info = pm.getPackageInfo(resolveInfo.activityInfo.packageName, PackageManager.GET_SIGNATURES);
          } catch (PackageManager.NameNotFoundException e) {
            return false;
          }
        // Any single matching pair of installed and accepted certificates is enough.
        for (Signature signature : info.signatures) 
          for (String validSignature : DROPBOX_APP_SIGNATURES) 
            if (validSignature.equals(signature.toCharsString()))
              return true;
          return false;
    }

    public static boolean isDropboxLoginSupported(final Context context) {
      // Either route lets login go ahead; the browser check runs first.
      return canAuthViaBrowser(context) || hasDropboxApp(context);
    }

    /**
     * The first matching instanceof branch wins, and null or an unmatched type gives INTERNAL_ERR.
     * For h, the switch compares field b with HTTP status codes: 302 and 404 both give NOT_FOUND,
     * 500, 502 and 503 give SERVICE_UNAVAILABLE, and 507 gives INSUFFICIENT_STORAGE. 400 and any
     * unlisted code, such as 403, stay INTERNAL_ERR.
     */
    final DropboxResult parseDropboxException(a_2 e) {
        DropboxResult rtn = DropboxResult.INTERNAL_ERR;
        if (e == null) {
            rtn = DropboxResult.INTERNAL_ERR;
        } else if (e instanceof g) {
            rtn = DropboxResult.SSL_EXCEPTION;
        } else if (e instanceof j) {
            rtn = DropboxResult.UNLINKED;
        } else if (e instanceof h) {
            h httpException = (h) e;
            switch (httpException.b) {
                case HttpURLConnection.HTTP_BAD_REQUEST:
                    rtn = DropboxResult.INTERNAL_ERR;
                    break;
                case HttpURLConnection.HTTP_UNAUTHORIZED:
                    rtn = DropboxResult.UNAUTHORIZED;
                    break;
                case HttpURLConnection.HTTP_NOT_FOUND:
                    rtn = DropboxResult.NOT_FOUND;
                    break;
                case HttpURLConnection.HTTP_NOT_ACCEPTABLE:
                    rtn = DropboxResult.NOT_ACCEPTABLE;
                    break;
                case HttpURLConnection.HTTP_MOVED_TEMP:
                    rtn = DropboxResult.NOT_FOUND;
                    break;
                case HttpURLConnection.HTTP_INTERNAL_ERROR:
                case HttpURLConnection.HTTP_BAD_GATEWAY:
                case HttpURLConnection.HTTP_UNAVAILABLE:
                    rtn = DropboxResult.SERVICE_UNAVAILABLE;
                    break;
                case 507:
                    rtn = DropboxResult.INSUFFICIENT_STORAGE;
                    break;
                default:
                    break;
            }
        } else if (e instanceof b_2) {
            rtn = DropboxResult.IO_EXCEPTION;
        }
        return rtn;
    } 
    
    /**
     * Returns false when storing throws.
     */
    public static boolean setAppKeyPair(Context context, String appKey, String appSecret) {
        boolean ret = false;
        try {
            ret = DropboxSession.setAppKeyPair(context, appKey, appSecret);
        } catch (Throwable e) {
        }
        return ret;
    }

    /**
     * Cancels each task from an array snapshot, then clears the list itself rather than waiting
     * for the tasks to remove themselves; always returns true.
     */
    public boolean cancel() {
        if (0 < mDirAsyncLoader.size()) {
            DropboxAsyncLoadDir loaders[] = new DropboxAsyncLoadDir[mDirAsyncLoader.size()];
            mDirAsyncLoader.toArray(loaders);
            for (DropboxAsyncLoadDir loader : loaders) {
                loader.cancel(true);
            }
            mDirAsyncLoader.clear();
        }
        
        if (0 < mAsyncFileDownloads.size()) {
            DropboxAsyncFileDownload downloads[] = new DropboxAsyncFileDownload[mAsyncFileDownloads.size()];
            mAsyncFileDownloads.toArray(downloads);
            for (DropboxAsyncFileDownload download : downloads) {
                download.cancel(true);
            }
            mAsyncFileDownloads.clear();
        }
        
        return true;
    }


    /**
     * Null or "" becomes "/", and any other value passes through unchanged, so "/Docs" stays
     * "/Docs".
     */
    protected String checkDir(String dir) {
        if (dir == null || dir.equals("")) {
            dir = "/";
        } 
        return dir;
    }

    public boolean hasLogin() {
        return mbHasLogin;
    }
    
    public boolean isAuthorized() {
        return mSdkSession != null && mSdkSession.isAuthed();
    }

    /**
     * Returns false without starting anything when unauthorized or when the path is null or empty.
     * Otherwise the listing arrives later through DropboxListener.onLoadDir.
     */
    public boolean loadDir(String path) {
        if (!isAuthorized() || path == null || path.length() <= 0) {
            return false;
        }
        asyncLoadDir(path);
        return true;
    }

    /**
     * Unlike loadDir this does not check authorization; a missing session surfaces later as
     * INTERNAL_ERR from the download task. It returns false only when no cache path can be built
     * for the extension.
     */
    public boolean loadFile(String path, String extName) {
        String outPath = AppUtil.getShareCachePathByExtension(extName, path);
        if (StringUtils.isEmptyOrNull(outPath)) {
            return false;
        }
        
        DropboxAsyncFileDownload downloader = new DropboxAsyncFileDownload(this, path, outPath);
        mAsyncFileDownloads.add(downloader);
        downloader.execute();
        
        return true;
    }

    public void login(Context context) {
        if (mSdkSession == null) {
            return;
        }
        // The flag is set even though auth only completes after refreshAuthStatus() calls endAuth.
        mbHasLogin = true;
        mSdkSession.startAuth(context);
    }
    
    public void logout() {
        mbHasLogin = false;
        if (mSdkSession != null) {
            mSdkSession.close();
        }
        // DropboxMgr reacts by dropping its reference, so this instance should not be reused after
        // logout.
        mChangeListener.onLogout(this);
    }
    
    public void refreshAuthStatus() {
        if (mSdkSession != null) {
            // Completes the auth flow begun by login(); it has no effect without a session.
            mSdkSession.endAuth();
        }
    }

    public void setListener(DropboxListener listener) {
        mListener = listener;
    }

    /**
     * Lets the owner forget this Dropbox once it has logged out.
     */
    public interface DropboxChangeListener {

        public void onLogout(Dropbox dropbox);

    }

    /**
     * onLoadDir receives the result, the normalized directory and the entry list; onLoadFile
     * receives the remote and local paths; progress gives bytes read so far and the total size.
     */
    public interface DropboxListener {
        public abstract void onLoadDir(DropboxResult ret, String dir, List entries);
        public abstract void onLoadFile(DropboxResult ret, String path, String localPath);
        public abstract void onLoadFileProgress(long bytesRead, long totalSize);
    }
        
}
