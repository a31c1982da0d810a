/*
 * Mutable static settings read by ApiClient: page sizes for list requests, the city list whose
 * first entry getVcs uses, and the host choice.
 */
package com.lannezo.investment.abs;

public class ApiConfig {
    public static String[] cities = {"全国", "北京", "上海", "杭州", "深圳", "苏州"};
    public static String[] rounds = {"种子轮", "天使轮", "A轮", "B轮", "C轮", "D轮"};
    public static int pageSize = 20;//一页服务器返回的数量
    public static int maxCount = 20;
    public static int defaultCount = 20;
    public static boolean debugMode = false;
    public static boolean useIpHost = false;//使用IP或者域名
}
