// Stands in for the DisplayingBitmaps sample's UI-thread step that puts a loaded bitmap on its view.
package com.android.displayingbitmaps.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

class ShowImageTask implements Runnable {
    final ImageFetcher fetcher;
    final String key;
    final ImageView imageView;
    final Bitmap bitmap;

    ShowImageTask(ImageFetcher fetcher, String key, ImageView imageView, Bitmap bitmap) {
        this.fetcher = fetcher;
        this.key = key;
        this.imageView = imageView;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        fetcher.show(key, imageView, bitmap);
    }
}
