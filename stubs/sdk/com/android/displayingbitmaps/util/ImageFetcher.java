// Stands in for the DisplayingBitmaps sample's ImageFetcher: loads URLs or file paths into ImageViews off the UI thread.
package com.android.displayingbitmaps.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A URL is downloaded once into the disk cache; a file path is read where it is. Either is decoded
 * down to the image size and kept in the memory cache. Only the last load asked of a view is shown
 * on it.
 */
public class ImageFetcher {

    /** Three workers that end after a second idle, so they never keep the process alive. */
    static final ThreadPoolExecutor EXECUTOR =
            new ThreadPoolExecutor(3, 3, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

    static {
        EXECUTOR.allowCoreThreadTimeOut(true);
    }

    final Context context;
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The key each view is waiting for; touched on the UI thread only. */
    final Map<ImageView, String> pending = new WeakHashMap<>();
    ImageCache imageCache;
    volatile boolean exitTasksEarly;
    private boolean fadeIn = true;
    private int imageWidth;
    private int imageHeight;

    public ImageFetcher(Context context, int imageSize) {
        this.context = context;
        setImageSize(imageSize, imageSize);
    }

    public void setImageSize(int width, int height) {
        imageWidth = width;
        imageHeight = height;
    }

    public void addImageCache(FragmentManager fragmentManager, ImageCache.ImageCacheParams cacheParams) {
        imageCache = ImageCache.getInstance(fragmentManager, cacheParams);
    }

    public void setImageFadeIn(boolean fadeIn) {
        this.fadeIn = fadeIn;
    }

    /** While true, queued loads are dropped and finished ones are not shown. */
    public void setExitTasksEarly(boolean exitTasksEarly) {
        this.exitTasksEarly = exitTasksEarly;
    }

    /** Trims the disk cache to its size in the background. */
    public void flushCache() {
        EXECUTOR.execute(new FlushCacheTask(imageCache));
    }

    /** Forgets the loads still waiting for a view and trims the disk cache. */
    public void closeCache() {
        // Keeps the caches open and only trims the disk, whereas the sample's closeCache closes
        // the disk cache.
        pending.clear();
        flushCache();
    }

    /** data is a URL or a local file path (its toString()). A bitmap in memory is shown at once. */
    public void loadImage(Object data, ImageView imageView) {
        String source = String.valueOf(data);
        String key = source + "@" + imageWidth + "x" + imageHeight;
        Bitmap cached = imageCache.memoryCache.get(key);
        if (cached != null) {
            pending.remove(imageView);
            imageView.setImageBitmap(cached);
            return;
        }
        pending.put(imageView, key);
        // Blanks the view while loading, whereas the sample shows the image set with
        // setLoadingImage.
        imageView.setImageDrawable(null);
        EXECUTOR.execute(new LoadImageTask(this, source, key, imageView, imageWidth, imageHeight));
    }

    /** Runs on the UI thread when a bitmap is ready. */
    void show(String key, ImageView imageView, Bitmap bitmap) {
        if (exitTasksEarly || !key.equals(pending.get(imageView))) {
            return;
        }
        pending.remove(imageView);
        if (fadeIn) {
            TransitionDrawable drawable = new TransitionDrawable(new Drawable[]{
                    new ColorDrawable(0), new BitmapDrawable(context.getResources(), bitmap)});
            imageView.setImageDrawable(drawable);
            drawable.startTransition(200);
        } else {
            imageView.setImageBitmap(bitmap);
        }
    }
}
