// Stands in for the DisplayingBitmaps sample's background bitmap work: download, disk cache, decode.
package com.android.displayingbitmaps.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Runs on a worker thread: fetches the source, decodes it down to the size, stores it in memory
 * and hands it to the UI thread.
 */
class LoadImageTask implements Runnable {
    final ImageFetcher fetcher;
    final String source;
    final String key;
    final ImageView imageView;
    final int width;
    final int height;

    LoadImageTask(ImageFetcher fetcher, String source, String key, ImageView imageView, int width, int height) {
        this.fetcher = fetcher;
        this.source = source;
        this.key = key;
        this.imageView = imageView;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        // Only this flag is checked. The sample's task also waits while work is paused and stops
        // when cancelled.
        if (fetcher.exitTasksEarly) {
            return;
        }
        String path = source;
        if (source.startsWith("http://") || source.startsWith("https://")) {
            File file = fetcher.imageCache.diskFile(source);
            if (!file.exists()) {
                download(file);
            }
            path = file.getPath();
        }
        Bitmap bitmap = decode(path);
        if (bitmap != null) {
            fetcher.imageCache.memoryCache.put(key, bitmap);
            fetcher.mainHandler.post(new ShowImageTask(fetcher, key, imageView, bitmap));
        }
    }

    /** Writes to a temporary file first so a broken download never looks cached. */
    private void download(File file) {
        File tmp = null;
        HttpURLConnection connection = null;
        try {
            file.getParentFile().mkdirs();
            tmp = File.createTempFile("download", ".tmp", file.getParentFile());
            connection = (HttpURLConnection) new URL(source).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            tmp.renameTo(file);
        } catch (IOException e) {
            Log.w("ImageFetcher", "download failed: " + source, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            if (tmp != null) {
                tmp.delete();
            }
        }
    }

    /** Halves the sample size while the result stays larger than the size asked for; null for no file. */
    private Bitmap decode(String path) {
        if (!new File(path).isFile()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (options.outWidth / 2 / options.inSampleSize > width
                && options.outHeight / 2 / options.inSampleSize > height) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
