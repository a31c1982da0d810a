/*
 * A Runnable that fetches a URL through HttpURLConnection into a temporary file next to dest,
 * renames it into place, and posts each outcome to the listener through deliver. run first checks
 * its inputs, then the HTTP status, then copies the body in 8 KB chunks, and replaces dest only
 * after the copy has finished. buildFile and getTargetFile work out a target file from a URL and
 * an optional name. Every path through run ends in exactly one deliver call.
 */
package com.beltador.common.download;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads url into dest when run (meant for a background thread) and reports the outcome to the
 * listener on the UI thread. The data goes to a ".tmp" file first and is renamed to dest only when
 * complete, so an existing dest is always a whole download.
 */
public class DownloadTask implements Runnable {

    private final String url;
    private final File dest;
    private final DownloadListener listener;

    public DownloadTask(String url, File dest, DownloadListener listener) {
        this.url = url;
        this.dest = dest;
        this.listener = listener;
    }

    /**
     * The file for url named name in dir. Without a name the url's last path segment is used, and
     * a name without an extension gets the url's one. Null when neither gives a name.
     */
    public static File buildFile(String url, String name, File dir) {
        String urlName = null == url ? null : Uri.parse(url).getLastPathSegment();
        String fileName = name;
        if (null == fileName || fileName.trim().length() == 0) {
            fileName = urlName;
        } else if (fileName.lastIndexOf('.') < 0 && null != urlName && urlName.lastIndexOf('.') > 0) {
            fileName = fileName + urlName.substring(urlName.lastIndexOf('.'));
        }
        if (null == fileName || fileName.trim().length() == 0) {
            return null;
        }
        // Slashes become underscores so that the name cannot point into a subdirectory of dir.
        return new File(dir, fileName.replace('/', '_'));
    }

    public static File getTargetFile(String url, String name, File dir) {
        return buildFile(url, name, dir);
    }

    @Override
    public void run() {
        // Missing input counts as a failure rather than an error, and nothing is written.
        if (null == url || url.length() == 0 || null == dest) {
            deliver(new DownloadException("Nothing to download: url " + url + ", file " + dest), null);
            return;
        }
        HttpURLConnection connection = null;
        // The partial file sits in the same directory as dest, so the later renameTo only changes
        // the name.
        File tmp = new File(dest.getPath() + ".tmp");
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(60000);
            int code = connection.getResponseCode();
            // Any status outside 200 to 299, such as 404 or 304, is reported as a failure before a
            // single byte is read.
            if (code < 200 || code >= 300) {
                deliver(new DownloadException("HTTP " + code + " for " + url), null);
                return;
            }
            File dir = dest.getParentFile();
            // If the directory cannot be made, opening tmp below throws, and the catch turns that
            // into onError.
            if (null != dir && !dir.exists()) {
                dir.mkdirs();
            }
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(tmp);
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                // out is closed before the rename so that every written byte is in tmp when it
                // becomes dest.
                out.close();
                in.close();
            }
            // Removing the old dest first means the rename always targets a free name.
            if (dest.exists()) {
                dest.delete();
            }
            if (!tmp.renameTo(dest)) {
                deliver(null, new java.io.IOException("Cannot rename " + tmp + " to " + dest));
                return;
            }
            deliver(null, null);
        } catch (Throwable e) {
            tmp.delete();
            deliver(null, e);
        } finally {
            // disconnect runs on every path, including the early return for a bad status.
            if (null != connection) {
                connection.disconnect();
            }
        }
    }

    private void deliver(DownloadException failure, Throwable error) {
        // A new Handler on the main looper is made on each call, so deliver works from a thread
        // that has no Looper of its own.
        new Handler(Looper.getMainLooper()).post(new DownloadResult(listener, failure, error));
    }
}
