/*
 * Provides the shared behaviour of the app's screens: toasts, alert and confirm dialogs, a
 * reusable loading dialog, toolbar setup and one image fetcher per activity. Toasts and the
 * progress dialog are skipped once the activity is finishing. The image fetcher is created on
 * first use and then follows the activity lifecycle: onPause stops pending work and flushes the
 * cache, onResume lets work run again, and onDestroy closes the cache.
 */
package com.lannezo.investment.abs;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.Toast;

import com.android.displayingbitmaps.util.ImageCache;
import com.android.displayingbitmaps.util.ImageFetcher;
import com.e.a.b_2;

public class BaseActivity extends AppCompatActivity {

    private ImageFetcher imageFetcher;

    private ProgressDialog progressDialog;

    /**
     * One fetcher is shared by the activity, so each call resets its size to a square of width by
     * width and the last caller's width applies.
     */
    public ImageFetcher getImageFetcher(int width) {
        initImageFetcher();
        imageFetcher.setImageSize(width, width);
        return imageFetcher;
    }

    public void showToast(String text) {
        if (!this.isFinishing()) {
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
        }
    }

    public void showAlert(String msg, DialogInterface.OnClickListener listener) {
        showDialog(msg, true, listener);
    }

    public void showMessage(String msg) {
        showAlert(msg, null);
    }

    public void showLoading() {
        showProgress("", "加载中...", true);
    }

    public void hideLoading() {
        // cancel is only called while the dialog is showing, so repeated hide calls do nothing.
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    public void showProgress(String title, String msg, boolean cancelable) {
        // A single dialog is reused, so each call overwrites the title, message and cancelable
        // flag of the previous one.
        if (null == progressDialog) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setTitle(title);
        progressDialog.setCancelable(cancelable);
        progressDialog.setMessage(msg);
        if (!this.isFinishing()) {
            progressDialog.show();
        }
    }

    public void showDialog(String msg, boolean cancelable, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage(msg);
        // With a null listener the OK button only dismisses the dialog.
        builder.setPositiveButton(android.R.string.ok, listener);
        builder.setCancelable(cancelable);
        builder.create().show();
    }

    public void showLongToast(String msg) {
        if (!this.isFinishing()) {
            Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
        }
    }

    public void showConfirmDialog(String msg, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage(msg);
        builder.setPositiveButton(android.R.string.ok, listener);
        // The cancel button has no listener and only closes the dialog; the listener runs only on
        // OK.
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.create().show();
    }

    /**
     * This and the following methods up to dismissLoading only forward to the dialog methods
     * above, under other names.
     */
    public void showConfirm(String msg, DialogInterface.OnClickListener listener) {
        showConfirmDialog(msg, listener);
    }

    public void showAlert(String msg) {
        showMessage(msg);
    }

    public void showProgress() {
        showLoading();
    }

    public void hideProgress() {
        hideLoading();
    }

    public void dismissProgress() {
        hideLoading();
    }

    public void dismissLoading() {
        hideLoading();
    }

    public void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public ActionBar getTitleBar() {
        return getSupportActionBar();
    }

    public void initImageFetcher() {
        if (null == imageFetcher) {
            ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams(this, "ImageCacheDir");
            // The memory cache is set to a quarter of the app's available memory.
            cacheParams.setMemCacheSizePercent(0.25f);
            // 600 is the fetcher's starting image size, which getImageFetcher replaces on each
            // call.
            imageFetcher = new ImageFetcher(this, 600);
            imageFetcher.addImageCache(getSupportFragmentManager(), cacheParams);
            imageFetcher.setImageFadeIn(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != imageFetcher) {
            imageFetcher.closeCache();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        b_2.a(this);
        if (null != imageFetcher) {
            // Setting exitTasksEarly stops pending image loads while paused, and flushCache writes
            // cached entries to disk before the activity may be killed.
            imageFetcher.setExitTasksEarly(true);
            imageFetcher.flushCache();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        b_2.b(this);
        if (null != imageFetcher) {
            // This is cleared again so image loading resumes after a pause.
            imageFetcher.setExitTasksEarly(false);
        }
    }
}
