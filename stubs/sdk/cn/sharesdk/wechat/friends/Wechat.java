// Stand-in for ShareSDK's WeChat friends platform.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    public static class ShareParams extends Platform.ShareParams {
    }

    /**
     * Every share fails here, unlike ShareSDK with WeChat installed.
     */
    @Override
    protected Throwable missingClientError() {
        return new WechatClientNotExistException();
    }
}
