// Stands in for the DisplayingBitmaps sample's background disk cache flush.
package com.android.displayingbitmaps.util;

class FlushCacheTask implements Runnable {
    final ImageCache imageCache;

    FlushCacheTask(ImageCache imageCache) {
        this.imageCache = imageCache;
    }

    @Override
    public void run() {
        imageCache.trimDisk();
    }
}
