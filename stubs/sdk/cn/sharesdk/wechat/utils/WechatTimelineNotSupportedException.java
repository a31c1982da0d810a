// Stand-in for ShareSDK's error: the WeChat client cannot share to moments.
package cn.sharesdk.wechat.utils;

public class WechatTimelineNotSupportedException extends Exception {
}
