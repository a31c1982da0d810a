// Stand-in for ShareSDK's platform: a share reports its outcome to the listener on the main thread.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

public abstract class Platform {

    public static final int SHARE_WEBPAGE = 4;

    public static final int ACTION_SHARE = 9;

    /** What is shared. */
    public static class ShareParams {
        public String title;
        public String text;
        public String url;
        public Bitmap imageData;
        public int shareType;
    }

    private PlatformActionListener listener;

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** The WeChat client is not on this machine, so each share reports that. */
    public void share(ShareParams params) {
        final Throwable error = missingClientError();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (null != listener) {
                    listener.onError(Platform.this, ACTION_SHARE, error);
                }
            }
        });
    }

    protected abstract Throwable missingClientError();
}
