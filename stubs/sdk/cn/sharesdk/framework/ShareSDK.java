// Stand-in for the ShareSDK sharing service: hands out the WeChat platforms the app shares to.
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {

    /**
     * Empty here, whereas the real ShareSDK initializes itself.
     */
    public static void initSDK(Context context) {
    }

    public static void stopSDK(Context context) {
    }

    public static Platform getPlatform(Context context, String name) {
        return WechatMoments.NAME.equals(name) ? new WechatMoments() : new Wechat();
    }
}
