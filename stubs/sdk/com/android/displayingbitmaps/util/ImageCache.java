// Stands in for the DisplayingBitmaps sample's ImageCache: a memory LruCache plus a disk folder of downloaded files.
package com.android.displayingbitmaps.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.LruCache;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Decoded bitmaps stay in memory, keyed by source and size; downloaded files stay on disk, keyed
 * by URL. The cache is kept in a retained fragment so it outlives a configuration change.
 */
public class ImageCache {

    private static final String TAG = "ImageCache";

    /** Above this many bytes, flush deletes the least recently written files. */
    private static final long DISK_CACHE_SIZE = 10 * 1024 * 1024;

    public static class ImageCacheParams {
        final File diskCacheDir;
        int memCacheSizeKb = 5 * 1024;

        public ImageCacheParams(Context context, String diskCacheDirectoryName) {
            diskCacheDir = new File(context.getCacheDir(), diskCacheDirectoryName);
        }

        /** Memory cache size as a share of the heap the app may use, e.g. 0.25f for a quarter. */
        public void setMemCacheSizePercent(float percent) {
            // No range check here. The sample's version throws IllegalArgumentException for a
            // percent below 0.01 or above 0.8.
            memCacheSizeKb = Math.round(percent * Runtime.getRuntime().maxMemory() / 1024);
        }
    }

    /** Holds the cache across activity re-creation. */
    public static class RetainFragment extends Fragment {
        ImageCache cache;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }
    }

    final File diskCacheDir;
    final LruCache<String, Bitmap> memoryCache;

    private ImageCache(ImageCacheParams params) {
        diskCacheDir = params.diskCacheDir;
        memoryCache = new LruCache<String, Bitmap>(params.memCacheSizeKb) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return Math.max(1, bitmap.getByteCount() / 1024);
            }
        };
    }

    static ImageCache getInstance(FragmentManager fragmentManager, ImageCacheParams params) {
        RetainFragment fragment = (RetainFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RetainFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        }
        if (fragment.cache == null) {
            fragment.cache = new ImageCache(params);
        }
        return fragment.cache;
    }

    /** The disk file a URL is stored under; it exists only once downloaded. */
    File diskFile(String url) {
        return new File(diskCacheDir, Integer.toHexString(url.hashCode()) + "_" + url.length());
    }

    /** Deletes the oldest files until the disk cache fits its size. */
    void trimDisk() {
        // Evicts by file modification time. The sample uses a DiskLruCache, which evicts by last
        // access.
        File[] files = diskCacheDir.listFiles();
        if (files == null) {
            return;
        }
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        Arrays.sort(files, new OldestFirst());
        for (int i = 0; i < files.length && total > DISK_CACHE_SIZE; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }

    static class OldestFirst implements Comparator<File> {
        @Override
        public int compare(File a, File b) {
            return Long.compare(a.lastModified(), b.lastModified());
        }
    }
}
