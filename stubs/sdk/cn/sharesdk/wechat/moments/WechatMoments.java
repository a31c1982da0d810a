// Stand-in for ShareSDK's WeChat moments platform.
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

public class WechatMoments extends Platform {

    public static final String NAME = "WechatMoments";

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
