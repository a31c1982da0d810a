/*
 * Wraps each server endpoint as a static method that builds a URL from getBaseUrl plus a path,
 * fills a fresh map from baseParams and enqueues the call on the shared Volley queue through
 * newRequest. Every endpoint posts form parameters except getVersion and getToken, which send a
 * GET with no parameters. Most methods send the token from App as expertId. Each request is bound
 * to an ApiSuccessListener and an ApiErrorListener that log it and hand the caller's ApiCallback
 * either the raw response text or the message from parseError, so results arrive asynchronously.
 * Null parameter values go out as empty strings through ApiJsonRequest.
 */
package com.lannezo.investment.abs;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.lannezo.investment.data.InvestStatus;
import com.lannezo.investment.modules.discovery.model.Comment;
import com.lannezo.investment.modules.discovery.model.Product;
import com.lannezo.investment.modules.login.model.RegisterForm;
import com.lannezo.investment.modules.me.model.CreateOrgRequest;
import com.lannezo.investment.modules.me.model.RewardPlanRequest;
import com.lannezo.investment.modules.me.gathering.WithdrawInfo;
import com.lannezo.investment.modules.reward.bean.RewardInfo;
import com.beltador.common.database.AccountInfo;
import com.beltador.common.store.VolleyManager;
import com.beltador.common.util.TextUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 接口封装
 */
public class ApiClient {

    /**
     * getBaseUrl joins SCHEME, SEPARATOR and one of the two hosts, and each endpoint appends a
     * path starting with "/app/".
     */
    private static final String SCHEME = "https";
    private static final String SEPARATOR = "://";
    // 主机名
    private static final String HOST_DOMAIN = "www.server.example";
    // 主机IP
    private static final String HOST_IP = "203.0.113.10";

    /**
     * Central builder used by every endpoint: it attaches one success and one error listener that
     * both hold this url, params map and callback, then adds the request to the Volley queue,
     * which starts it.
     */
    private static Request newRequest(int method, String url, Map params, ApiCallback callback) {
        // An empty URL returns null without enqueuing anything, so the callback is never called;
        // URLs built from getBaseUrl plus a path are never empty.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // The same params map object goes to the request and to both listeners, so values that
        // ApiJsonRequest blanks also appear blank in their logs.
        Request request = new ApiJsonRequest(method, url, new ApiSuccessListener(url, params, callback), new ApiErrorListener(url, params, callback), params);
        VolleyManager.getInstance().getRequestQueue().add(request);
        return request;
    }

    // POST 请求
    private static Request newRequest(String url, Map params, ApiCallback callback) {
        // Every endpoint method except getVersion and getToken goes through this POST overload.
        return newRequest(Request.Method.POST, url, params, callback);
    }

    /**
     * 获取api主机名
     */
    public static String getBaseUrl() {
        // The setting "investment.baseUrl" points the app at another server.
        String baseUrl = System.getProperty("investment.baseUrl");
        // isEmpty is true for both null and "", so an unset or empty property falls back to the
        // built-in host.
        if (!TextUtils.isEmpty(baseUrl)) {
            return baseUrl;
        }
        // ApiConfig.useIpHost is read on every call, so changing it at runtime affects only
        // requests built afterwards. With the flag false, the result is SCHEME, then "://", then
        // HOST_DOMAIN.
        return SCHEME + SEPARATOR + (ApiConfig.useIpHost ? HOST_IP : HOST_DOMAIN);
    }

    /**
     * 获取我自选的项目列表
     *
     * @param page     第几页
     * @param maxCount 一页里面显示多少条
     */
    public static void getMyPickedItems(int page, int maxCount, ApiCallback callback) {
        String url = getBaseUrl() + "/app/myPickedItems";
        Map params = baseParams();
        // The token is read from App at call time, not cached here, so each request carries
        // whatever the token is at that moment.
        params.put("expertId", App.getInstance().getToken());
        // Numbers are sent as decimal text, for example a page of 2 becomes "2".
        params.put("maxCount", maxCount + "");
        params.put("currentPage", page + "");
        newRequest(url, params, callback);
    }

    /**
     * 所有的项目
     *
     * @param page        第几页
     * @param tab         -1表示不筛选
     * @param word        搜索关键字
     * @param area        地域
     * @param field       领域
     * @param investStage VC机构阶段
     * @param maxCount    返回个数
     */
    public static void getPickedItems(int page, int tab, String word, String area, String field, String investStage, int maxCount, ApiCallback callback) {
        String url = getBaseUrl() + "/app/pickedItems";
        Map params = baseParams();
        params.put("expertId", App.getInstance().getToken());
        // word, area, field and investStage may be null; ApiJsonRequest sends such values as "".
        params.put("word", word);
        // Only -1 drops the tab parameter entirely. Any other value, including other negatives, is
        // sent, for example tab 3 as "3".
        if (tab != -1) {
            params.put("tab", tab + "");
        }
        params.put("area", area);
        params.put("field", field);
        params.put("investStage", investStage);
        params.put("maxCount", maxCount + "");
        params.put("currentPage", page + "");
        newRequest(url, params, callback);
    }

    /**
     * 所有的项目
     */
    public static void getPickedItems(int page, int tab, String word, String area, String field, String investStage, ApiCallback callback) {
        // The page size comes from ApiConfig.defaultCount, which is 20 unless changed at runtime.
        getPickedItems(page, tab, word, area, field, investStage, ApiConfig.defaultCount, callback);

    }

    /**
     * 获取我自选的项目列表
     */
    public static void getMyPickedItems(int page, ApiCallback callback) {
        // A page size of 999 is sent.
        getMyPickedItems(page, 999, callback);
    }

    /**
     * 搜索项目
     *
     * @param page 第几页
     */
    public static void getPickedItems(int page, String word, ApiCallback callback) {
        // The search overload sends no tab, empty area, field and stage filters, and a page size
        // of Integer.MAX_VALUE, which goes out as "2147483647".
        getPickedItems(page, -1, word, "", "", "", Integer.MAX_VALUE, callback);
    }

    /**
     * 获取我自选的正在进行的项目列表
     *
     * @param page   第几页
     */
    public static void getActivePickedItems(int page, boolean active, ApiCallback callback) {
        // Delegates to the paged overload with a page size of 999, which posts to myPickedItems
        // with state "1".
        getActivePickedItems(page, 999, callback);
    }

    /**
     * VC列表
     *
     * @param page        第几页
     * @param field       领域
     * @param word        搜索关键字
     * @param selectedIds 传值用逗号隔开
     * @param city
     * @param investStage
     */
    public static void getVcs(int page, String field, String word, String selectedIds, String city, String investStage, int maxCount, ApiCallback callback) {
        // Unlike most endpoints, this sends no expertId. The parameter order here is (field, word,
        // selectedIds, city, investStage), while the shorter overloads take city before field.
        String url = getBaseUrl() + "/app/vc";
        HashMap params = baseParams();
        // The overloads below pass null for selectedIds or word, and those fields go out as "".
        params.put("selectedIds", selectedIds);
        params.put("currentPage", page + "");
        params.put("maxCount", maxCount + "");
        params.put("word", word);
        params.put("field", field);
        params.put("city", city);
        params.put("investStage", investStage);
        newRequest(url, params, callback);
    }

    /**
     * VC列表
     */
    public static void getVcs(int page, String city, String field, String word, String investStage, ApiCallback callback) {
        // The arguments are reordered from (city, field, word) into the main overload's (field,
        // word, null, city), and the page size is ApiConfig.pageSize.
        getVcs(page, field, word, null, city, investStage, ApiConfig.pageSize, callback);
    }

    /**
     * VC列表
     */
    public static void getVcs(int page, String city, String field, String word, String investStage, int maxCount, ApiCallback callback) {
        getVcs(page, field, word, null, city, investStage, maxCount, callback);
    }

    /**
     * VC列表
     */
    public static void getVcs(int page, String field, String selectedIds, ApiCallback callback) {
        // The city is fixed to the first entry of ApiConfig.cities, the page size is
        // ApiConfig.pageSize, and word and investStage are null, so they are sent as "".
        getVcs(page, field, null, selectedIds, ApiConfig.cities[0], null, ApiConfig.pageSize, callback);
    }

    /**
     * 版本号
     */
    public static void getVersion(ApiCallback callback) {
        // A GET with null params: ApiJsonRequest then falls back to Volley's default params, and
        // no userAgent is sent.
        newGetRequest(getBaseUrl() + "/app/version", callback);
    }

    /**
     * 意见反馈
     */
    public static void feedback(String content, ApiCallback callback) {
        String url = getBaseUrl() + "/app/feedback";
        Map params = baseParams();
        params.put("expertId", App.getInstance().getToken());
        params.put("content", content);
        newRequest(url, params, callback);
    }

    /**
     * 检查活动密码
     */
    public static void checkMeeting(String meetingId, String password, ApiCallback callback) {
        String url = getBaseUrl() + "/app/checkMeeting";
        Map params = baseParams();
        params.put("expertId", App.getInstance().getToken());
        params.put("meetingId", meetingId);
        params.put("password", password);
        newRequest(url, params, callback);
    }

    /**
     * 查看项目详情
     */
    public static void getPickedItem(String pickedItemId, int currentPage, ApiCallback callback) {
        String url = getBaseUrl() + "/app/pickedItem";
        Map params = baseParams();
        params.put("expertId", App.getInstance().getToken());
        params.put("pickedItemId", pickedItemId);
        params.put("currentPage", currentPage + "");
        // The page size here is fixed at "99" and is not taken from ApiConfig.
        params.put("maxCount", "99");
        newRequest(url, params, callback);
    }

    /**
     * 按状态获取投递列表
     *
     * @param state 状态
     */
    public static void getDelivers(String state, String word, int currentPage, ApiCallback callback) {
        String url = getBaseUrl() + "/app/delivers";
        Map params = baseParams();
        params.put("state", state);
        params.put("expertId", App.getInstance().getToken());
        // The page size comes from ApiConfig.maxCount.
        params.put("maxCount", ApiConfig.maxCount + "");
        params.put("currentPage", currentPage + "");
        params.put("word", word);
        newRequest(url, params, callback);
    }

    /**
     * 标内的项目讨论(评论某个项目)
     */
    public static void publishPickedComment(String pickedItemId, String content, String pickedCommentId, ApiCallback callback) {
        String url = getBaseUrl() + "/app/publishPickedComment";
        Map params = baseParams();
        params.put("expertId", App.getInstance().getToken());
        params.put("pickedItemId", pickedItemId);
        params.put("content", content);
        // A null pickedCommentId is sent as "".
        params.put("pickedCommentId", pickedCommentId);
        newRequest(url, params, callback);
    }

    /**
     * Also prints the stack trace. The message is the fixed prefix alone when error.networkResponse is null.
     */
    static String parseError(VolleyError error) {
        error.printStackTrace();
        // With a status code of 404, the message is the prefix, its own trailing space, the added
        // space and then "404", so two spaces come before the number.
        return "连接失败 " + (error.networkResponse != null ? (" " + error.networkResponse.statusCode) : "");
    }


    /**
     * Returns a new raw HashMap on each call, so no request's parameters carry over into another.
     * Every map built here holds userAgent "Android". sendValidationCode builds its own map and so
     * sends no userAgent.
     */
    private static HashMap baseParams() {
        HashMap params = new HashMap();
        params.put("userAgent", "Android");
        return params;
    }

    /**
     * 获取我自选的正在进行的项目列表
     *
     * @param page     第几页
     * @param maxCount 一页里面显示多少条
     */
    public static void getActivePickedItems(int page, int maxCount, ApiCallback callback) {
        String url = getBaseUrl() + "/app/myPickedItems";
        Map params = baseParams();
        params.put("expertId", App.getInstance().getToken());
        // Posts to the same path as getMyPickedItems; the only difference is the extra state "1".
        params.put("state", "1");
        params.put("maxCount", maxCount + "");
        params.put("currentPage", page + "");
        newRequest(url, params, callback);
    }

    /**
     * 获取动态消息通知列表
     */
    public static void getEventNews(ApiCallback callback) {
        String url = getBaseUrl() + "/app/eventNews";
        Map params = baseParams();
        params.put("expertId", App.getInstance().getToken());
        newRequest(url, params, callback);
    }

    /**
     * 使用线下BP请求接口
     */
    public static void requestOffline(Product product, ApiCallback callback) {
        String url = getBaseUrl() + "/app/requestOffline";
        Map params = baseParams();
        params.put("expertId", App.getInstance().getToken());
        // The empty string concatenation turns the id into text whatever type getProductId
        // returns.
        params.put("pickedItemId", product.getProductId() + "");
        newRequest(url, params, callback);
    }

    /**
     * 审核活动报名
     */
    public static void auditRegister(String meetingRegisterId, int result, ApiCallback callback) {
        String url = getBaseUrl() + "/app/auditRegister";
        Map params = baseParams();
        params.put("expertId", App.getInstance().getToken());
        params.put("meetingRegisterId", meetingRegisterId);
        params.put("result", result + "");
        newRequest(url, params, callback);
    }

    /**
     * 活动预约
     */
    public static void orderMeeting(String meetingId, ApiCallback callback) {
        String url = getBaseUrl() + "/app/orderMeeting";
        Map params = baseParams();
        params.put("expertId", App.getInstance().getToken());
        params.put("meetingId", meetingId);
        newRequest(url, params, callback);
    }

    /**
     * 登录，手机号加验证码
     */
    public static void login(String mobile, String validationCode, ApiCallback callback) {
        String url = getBaseUrl() + "/app/login";
        HashMap params = baseParams();
        params.put("mobile", mobile);
        params.put("code", validationCode);
        newRequest(url, params, callback);
    }

    /**
     * 评论下的回复
     */
    public static void publishSubComment(String commentId, String content, String previous, ApiCallback callback) {
        String url = getBaseUrl() + "/app/publishSubComment";
        Map params = baseParams();
        params.put("expertId", App.getInstance().getToken());
        params.put("commentId", commentId);
        params.put("content", content);
        params.put("previous", previous);
        newRequest(url, params, callback);
    }

    /**
     * 获取当前用户的vc信息
     */
    public static void getVcForExpert(ApiCallback callback) {
        String url = getBaseUrl() + "/app/VCForExpert";
        Map params = baseParams();
        params.put("expertId", App.getInstance().getToken());
        newRequest(url, params, callback);
    }

    /**
     * 添加项目推荐
     */
    public static void addPickedItem(Product product, ApiCallback callback) {
        String url = getBaseUrl() + "/app/pickedItemAdd";
        Map params = baseParams();
        params.put("expertId", App.getInstance().getToken());
        // Every Product field is sent as it is, and fields left null go out as "".
        params.put("productName", product.productName);
        params.put("productSlogan", product.productSlogan);
        params.put("productArea", product.productArea);
        params.put("productField", product.productField);
        params.put("investStage", product.investStage);
        params.put("investVC", product.investVC);
        params.put("answer1", product.answer1);
        params.put("answer2", product.answer2);
        params.put("answer3", product.answer3);
        params.put("answer4", product.answer4);
        params.put("teamStrong", product.teamStrong);
        params.put("productStrong", product.productStrong);
        params.put("marketStrong", product.marketStrong);
        params.put("weixin", product.weixin);
        params.put("amount", product.amount);
        params.put("share", product.share);
        params.put("telephone", product.telephone);
        newRequest(url, params, callback);
    }

    /**
     * 活动预约
     */
    public static void requestMeetingPassword(String meetingId, ApiCallback callback) {
        // Posts the same path and parameters as orderMeeting.
        String url = getBaseUrl() + "/app/orderMeeting";
        Map params = baseParams();
        params.put("expertId", App.getInstance().getToken());
        params.put("meetingId", meetingId);
        newRequest(url, params, callback);
    }

    /**
     * 云BP
     */
    public static void getCloudBp(ApiCallback callback) {
        String url = getBaseUrl() + "/app/cloudBP";
        Map params = baseParams();
        params.put("expertId", App.getInstance().getToken());
        newRequest(url, params, callback);
    }

    /**
     * 更新项目自选
     */
    public static void updatePickedItem(Product product, ApiCallback callback) {
        String url = getBaseUrl() + "/app/updatePickedItem";
        Map params = baseParams();
        params.put("expertId", App.getInstance().getToken());
        // Reads the productId field directly, whereas requestOffline and deletePickedItem call
        // getProductId().
        params.put("pickedItemId", product.productId);
        params.put("productName", product.productName);
        params.put("productSlogan", product.productSlogan);
        params.put("productArea", product.productArea);
        params.put("productField", product.productField);
        params.put("investStage", product.investStage);
        params.put("investVC", product.investVC);
        params.put("answer1", product.answer1);
        params.put("answer2", product.answer2);
        params.put("answer3", product.answer3);
        params.put("answer4", product.answer4);
        params.put("teamStrong", product.teamStrong);
        params.put("productStrong", product.productStrong);
        params.put("marketStrong", product.marketStrong);
        params.put("weixin", product.weixin);
        params.put("amount", product.amount);
        params.put("share", product.share);
        params.put("telephone", product.telephone);
        newRequest(url, params, callback);
    }

    /**
     * 是否需要密码（会议）
     */
    public static void isAgreePassword(String pickedItemId, ApiCallback callback) {
        String url = getBaseUrl() + "/app/isAgreePassword";
        Map params = baseParams();
        params.put("expertId", App.getInstance().getToken());
        params.put("pickedItemId", pickedItemId);
        newRequest(url, params, callback);
    }

    /**
     * 是否为VC机构
     */
    public static void isVc(ApiCallback callback) {
        String url = getBaseUrl() + "/app/isVC";
        Map params = baseParams();
        params.put("expertId", App.getInstance().getToken());
        newRequest(url, params, callback);
    }

    /**
     * 获取会议回放链接地址
     */
    public static void getMeetingRecording(String meetingId, ApiCallback callback) {
        String url = getBaseUrl() + "/app/getMeetingRecording";
        Map params = baseParams();
        params.put("expertId", App.getInstance().getToken());
        params.put("meetingId", meetingId);
        newRequest(url, params, callback);
    }


    /**
     * 获取个人详情
     */
    public static Request getExpert(ApiCallback callback) {
        // Returns the enqueued Request. It is never null here, because the URL is getBaseUrl plus
        // a path.
        return getExpertById(App.getInstance().getToken(), callback);
    }

    /**
     * 查询我预约的活动BP
     */
    public static void getMyOrderMeetings(String pickedItemId, ApiCallback callback) {
        String url = getBaseUrl() + "/app/myOrderMeeting";
        Map params = baseParams();
        params.put("expertId", App.getInstance().getToken());
        params.put("pickedItemId", pickedItemId);
        newRequest(url, params, callback);
    }

    /**
     * 获取token
     */
    public static void getToken(ApiCallback callback) {
        newGetRequest(getBaseUrl() + "/app/getToken", callback);
    }

    /**
     * 项目线下
     */
    public static void pickedItemOffline(String pickedItemId, ApiCallback callback) {
        String url = getBaseUrl() + "/app/pickedItemOffline";
        Map params = baseParams();
        params.put("expertId", App.getInstance().getToken());
        params.put("pickedItemId", pickedItemId);
        newRequest(url, params, callback);
    }

    public static void switchOffline(String offlineId, ApiCallback callback) {
        String url = getBaseUrl() + "/app/switchOffline";
        Map params = baseParams();
        params.put("expertId", App.getInstance().getToken());
        params.put("offlineId", offlineId);
        newRequest(url, params, callback);
    }

    /**
     * 催一催BP接口
     */
    public static void press(String pickedItemId, ApiCallback callback) {
        String url = getBaseUrl() + "/app/press";
        Map params = baseParams();
        params.put("expertId", App.getInstance().getToken());
        params.put("pickedItemId", pickedItemId);
        newRequest(url, params, callback);
    }

    /**
     * 对评论点赞
     */
    public static void zanComment(String commentId, ApiCallback callback) {
        String url = getBaseUrl() + "/app/zanComment";
        Map params = baseParams();
        params.put("expertId", App.getInstance().getToken());
        params.put("commentId", commentId);
        newRequest(url, params, callback);
    }

    /**
     * 对回复点赞
     */
    public static void zanSubComment(String subCommentId, ApiCallback callback) {
        String url = getBaseUrl() + "/app/zanSubComment";
        Map params = baseParams();
        params.put("expertId", App.getInstance().getToken());
        params.put("subCommentId", subCommentId);
        newRequest(url, params, callback);
    }

    /**
     * 查看评论详情
     */
    public static void commentDetail(String commentId, ApiCallback callback) {
        String url = getBaseUrl() + "/app/commentDetail";
        Map params = baseParams();
        params.put("expertId", App.getInstance().getToken());
        params.put("commentId", commentId);
        newRequest(url, params, callback);
    }

    /**
     * 这是催促接口
     */
    public static void reminder(String deliverId, ApiCallback callback) {
        String url = getBaseUrl() + "/app/reminder";
        Map params = baseParams();
        params.put("expertId", App.getInstance().getToken());
        params.put("deliverId", deliverId);
        newRequest(url, params, callback);
    }

    /**
     * 获取投递对应的项目
     */
    public static void deliverProduct(String deliverId, ApiCallback callback) {
        String url = getBaseUrl() + "/app/deliverProduct";
        Map params = baseParams();
        params.put("deliverId", deliverId);
        newRequest(url, params, callback);
    }

    /**
     * 获取项目的投递列表
     */
    public static void deliversForProduct(String productId, ApiCallback callback) {
        String url = getBaseUrl() + "/app/deliversForProduct";
        Map params = baseParams();
        params.put("expertId", App.getInstance().getToken());
        params.put("productId", productId);
        newRequest(url, params, callback);
    }

    /**
     * 查看个人详情
     */
    public static Request getExpertById(String expertId, ApiCallback callback) {
        String url = getBaseUrl() + "/app/expert";
        Map params = baseParams();
        params.put("expertId", expertId);
        // The current time in milliseconds makes the parameters differ between calls made at
        // different milliseconds.
        params.put("time", System.currentTimeMillis() + "");
        return newRequest(url, params, callback);
    }

    /**
     * 获取短信验证码
     */
    public static void sendValidationCode(String mobile, ApiCallback callback) {
        String url = getBaseUrl() + "/app/sendValidationCode";
        // A plain map rather than baseParams, so neither userAgent nor expertId is sent.
        HashMap params = new HashMap();
        params.put("mobile", mobile);
        newRequest(url, params, callback);
    }

    /**
     * 通过手机号获取用户信息
     */
    public static void mobileForUser(String mobile, ApiCallback callback) {
        String url = getBaseUrl() + "/app/mobileForUser";
        HashMap params = baseParams();
        params.put("mobile", mobile);
        newRequest(url, params, callback);
    }

    /**
     * 专用于Get的默认方法
     */
    private static Request newGetRequest(String url, ApiCallback callback) {
        // Passing null params makes ApiJsonRequest use Volley's default body params.
        return newRequest(Request.Method.GET, url, null, callback);
    }

    /**
     * 修改项目状态
     */
    public static void updateDeliver(InvestStatus investStatus, String deliverId, ApiCallback callback) {
        String url = getBaseUrl() + "/app/deliverUpdate";
        Map params = baseParams();
        params.put("expertId", App.getInstance().getToken());
        params.put("deliverId", deliverId);
        // investStatus must be non-null, since getCode() is called on it directly.
        params.put("to", investStatus.getCode());
        newRequest(url, params, callback);
    }

    /**
     * 发布评论
     */
    public static void publishComment(Comment comment, ApiCallback callback) {
        String url = getBaseUrl() + "/app/publishComment";
        Map params = baseParams();
        params.put("expertId", App.getInstance().getToken());
        params.put("content", comment.content);
        // A null pic or tag on the comment is sent as "".
        params.put("pic", comment.pic);
        params.put("tag", comment.tag);
        newRequest(url, params, callback);
    }

    /**
     * 删除用户不想关注的项目
     */
    public static void deletePickedItem(Product product, ApiCallback callback) {
        String url = getBaseUrl() + "/app/deletePickedItem";
        Map params = baseParams();
        params.put("expertId", App.getInstance().getToken());
        params.put("pickedItemId", product.getProductId() + "");
        newRequest(url, params, callback);
    }

    public static void register(RegisterForm form, ApiCallback callback) {
        // No expertId is sent.
        String url = getBaseUrl() + "/app/register";
        HashMap params = baseParams();
        params.put("mobile", form.mobile);
        params.put("email", form.email);
        params.put("code", form.code);
        params.put("realName", form.realName);
        params.put("company", form.company);
        params.put("post", form.post);
        params.put("card", form.card);
        // note is left out of the map when it is null or empty, instead of being sent as "".
        if (!TextUtils.isEmpty(form.note)) {
            params.put("note", form.note);
        }
        newRequest(url, params, callback);
    }

    /**
     * 新增Vc接口
     */
    public static void addVc(CreateOrgRequest createOrgRequest, ApiCallback callback) {
        String url = getBaseUrl() + "/app/addVC";
        Map params = baseParams();
        params.put("expertId", App.getInstance().getToken());
        // The request fields map to different server names: orgName to title, description to
        // vcDesc, fields to field and rounds to investStage.
        params.put("title", createOrgRequest.orgName);
        // Appending "" turns the numeric amount into text.
        params.put("incomeDesc", createOrgRequest.amount + "");
        params.put("vcDesc", createOrgRequest.description);
        params.put("field", createOrgRequest.fields);
        params.put("investStage", createOrgRequest.rounds);
        params.put("cities", createOrgRequest.cities);
        newRequest(url, params, callback);
    }

    public static void updateVc(RewardPlanRequest rewardPlanRequest, ApiCallback callback) {
        String url = getBaseUrl() + "/app/updateVC";
        Map params = baseParams();
        params.put("expertId", App.getInstance().getToken());
        // The target organisation is identified by rewardPlanRequest.ventureCapitalId, sent as
        // vcId.
        params.put("vcId", rewardPlanRequest.ventureCapitalId);
        params.put("cities", rewardPlanRequest.cities);
        params.put("investStage", rewardPlanRequest.investStage);
        params.put("vcDesc", rewardPlanRequest.vcDesc);
        params.put("field", rewardPlanRequest.field);
        params.put("applyState", rewardPlanRequest.applyState);
        newRequest(url, params, callback);
    }

    /**
     * 提现
     */
    public static void withdrawCash(WithdrawInfo withdrawInfo, ApiCallback callback) {
        String url = getBaseUrl() + "/app/cash";
        Map params = baseParams();
        params.put("expertId", App.getInstance().getToken());
        params.put("bankType", withdrawInfo.bankName);
        params.put("bankAccount", withdrawInfo.cardNumber);
        params.put("bankName", withdrawInfo.accountName);
        params.put("bankAddress", withdrawInfo.bankAddress);
        // The amount goes out as text. key is the current time in milliseconds, so it differs
        // between calls made at different milliseconds.
        params.put("account", withdrawInfo.amount + "");
        params.put("key", System.currentTimeMillis() + "");
        newRequest(url, params, callback);
    }

    public static void addDeliver(RewardInfo rewardInfo, ApiCallback callback) {
        String url = getBaseUrl() + "/app/deliverAdd";
        Map params = baseParams();
        params.put("expertId", App.getInstance().getToken());
        // identity, dueDiligence and files are dereferenced directly and must be non-null. Only
        // images has a null guard, giving "".
        params.put("recommendType", rewardInfo.identity.getKey());
        params.put("incomeType", rewardInfo.type);
        params.put("isExamen", rewardInfo.dueDiligence.getValue() + "");
        params.put("inField", rewardInfo.field);
        params.put("title", rewardInfo.title);
        params.put("reason", rewardInfo.reason);
        params.put("pic", rewardInfo.images == null ? "" : rewardInfo.images.toString());
        params.put("vcIds", rewardInfo.files.toString());
        params.put("stage", rewardInfo.round);
        params.put("point", rewardInfo.painSpot);
        params.put("team", rewardInfo.team);
        params.put("city", rewardInfo.city);
        newRequest(url, params, callback);
    }

    public static void updateExpert(AccountInfo accountInfo, String anonymousHead, ApiCallback callback) {
        String url = getBaseUrl() + "/app/expertUpdate";
        HashMap params = baseParams();
        // Unlike most endpoints, expertId comes from accountInfo rather than from the App token.
        params.put("expertId", accountInfo.getAccountId());
        params.put("realName", accountInfo.getName());
        params.put("anonymous", accountInfo.getAnonymous());
        params.put("city", accountInfo.getCity());
        params.put("company", accountInfo.getOrganization());
        params.put("post", accountInfo.getPosition());
        params.put("email", accountInfo.getEmail());
        params.put("sex", accountInfo.getSex() + "");
        // anonymousHead is added only when it is non-empty; otherwise the key is absent.
        if (!TextUtil.isEmpty(anonymousHead)) {
            params.put("anonymousHead", anonymousHead);
        }
        newRequest(url, params, callback);
    }
}
