/*
 * Holds one product listing with its expert, contact, live-meeting and recording details. It is
 * filled from a JSON reply either singly, from the "object" member, or as a list, from the
 * "record" array. Both parsers copy the same keys with org.json opt getters, so missing text
 * becomes an empty string and missing numbers or flags become 0 or false. Equality matches
 * productId and productName, and also time when this instance's time is set. hashCode uses only
 * the first two, so hashed collections can find equal products.
 */
package com.lannezo.investment.modules.discovery.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every field is a String, primitive or Long, so the whole object can go through Java
 * serialization.
 */
public class Product implements Serializable {
    public String productId;//": "存储ID",
    public String productName;//": "产品名称",
    public String productSlogan;//": "一句话说明",
    public String productArea;//": "主理人所在地",
    public String productField;//": "所处赛道",
    /**
     * Read from "state" with optInt, so a reply without it gives 0.
     */
    public int state;// 状态
    public String investStage;//": "投资阶段",
    public String investVC;// VC
    public String amount;// 被投金额
    public String answer1;// 答复值
    public String answer2;// 答复值
    public String answer3;// 答复值
    public String answer4;// 答复值
    public String teamStrong;// 团队优势
    public String productStrong;// "产品优势",
    public String marketStrong;// "市场优势",
    public String dateCreated;// 产品发布时间
    public String type;// 产品类型
    public String label;// "标签",
    public String expertId;// "优质项目对应的专家Id",
    public String expertName;// "优质项目对应的专家姓名",
    public String expertHead;// "优质项目对应的专家头像",
    public String expertCompany;// "所属公司",
    public String weixin;// "微信",
    public String telephone;//"联系电话",
    public int commentCount;// 评论数目
    public int interestCount;// 有兴趣数目
    public int requestCount;// 申请数
    /**
     * Neither parser assigns this. Parsed products keep null until setTime is called, and while it
     * is null equals ignores time entirely.
     */
    public Long time = null;// also compared in equals when set
    public boolean isCheck;//是否审核
    public int orderPerson;//被预约的人数
    public boolean isOrder;
    public boolean isOffline;//是否下线

    public int meetingPerson;// 参会人数

    /**
     * These accessors add no checks or conversion. Going through the getter or the public field
     * gives the same value, and the parsers write the fields directly.
     */
    public boolean isOffline() {
        return isOffline;
    }

    public void setOffline(boolean offline) {
        isOffline = offline;
    }

    public int getOrderPerson() {
        return orderPerson;
    }

    public void setOrderPerson(int orderPerson) {
        this.orderPerson = orderPerson;
    }

    public boolean isOrder() {
        return isOrder;
    }

    public void setOrder(boolean order) {
        isOrder = order;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int liveState;// 直播状态
    /**
     * Boxed from optLong during parsing, so a parsed product never has null here; a missing key
     * shows up as 0.
     */
    public Long startTime;//开始时间
    /**
     * Kept as raw text from "duration", not converted to a number.
     */
    public String duration;//","duration": "时长",
    public String meetingId;//","meetingId": "会议id"
    public String livePic;//直播预告图片
    public String recordingUrl;//录制的URL地址
    public String password;//回放密码
    public String share;// 分享链接
    /**
     * Filled by both parsers from "cashState" with a default of 0. No accessor here, so it is read
     * through the field.
     */
    public int cashState;
    public String bp;

    public String getProductId() {
        return productId;
    }

    public String getBp() {
        return bp;
    }

    public String getLabel() {
        return label;
    }

    public String getPassword() {
        return password;
    }

    public String getRecordingUrl() {
        return recordingUrl;
    }

    public String getLivePic() {
        return livePic;
    }

    public String getShare() {
        return share;
    }

    public String getAmount() {
        return amount;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setLiveState(int liveState) {
        this.liveState = liveState;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductSlogan() {
        return productSlogan;
    }

    public void setProductSlogan(String productSlogan) {
        this.productSlogan = productSlogan;
    }

    public String getProductArea() {
        return productArea;
    }

    public void setProductArea(String productArea) {
        this.productArea = productArea;
    }

    public String getProductField() {
        return productField;
    }

    public void setProductField(String productField) {
        this.productField = productField;
    }

    public String getInvestStage() {
        return investStage;
    }

    public void setInvestStage(String investStage) {
        this.investStage = investStage;
    }

    public String getInvestVC() {
        return investVC;
    }

    public void setInvestVC(String investVC) {
        this.investVC = investVC;
    }

    public String getAnswer1() {
        return answer1;
    }

    public void setAnswer1(String answer1) {
        this.answer1 = answer1;
    }

    public String getAnswer2() {
        return answer2;
    }

    public void setAnswer2(String answer2) {
        this.answer2 = answer2;
    }

    public String getAnswer3() {
        return answer3;
    }

    public void setAnswer3(String answer3) {
        this.answer3 = answer3;
    }

    public String getAnswer4() {
        return answer4;
    }

    public void setAnswer4(String answer4) {
        this.answer4 = answer4;
    }

    public String getTeamStrong() {
        return teamStrong;
    }

    public void setTeamStrong(String teamStrong) {
        this.teamStrong = teamStrong;
    }

    public String getProductStrong() {
        return productStrong;
    }

    public void setProductStrong(String productStrong) {
        this.productStrong = productStrong;
    }

    public String getMarketStrong() {
        return marketStrong;
    }

    public void setMarketStrong(String marketStrong) {
        this.marketStrong = marketStrong;
    }

    public String getExpertId() {
        return expertId;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getExpertName() {
        return expertName;
    }

    public void setRecordingUrl(String recordingUrl) {
        this.recordingUrl = recordingUrl;
    }

    public String getExpertHead() {
        return expertHead;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTelephone() {
        return telephone;
    }

    public int getInterestCount() {
        return interestCount;
    }

    public int getRequestCount() {
        return requestCount;
    }

    public int getState() {
        return state;
    }

    public int getLiveState() {
        return liveState;
    }

    public Long getStartTime() {
        return startTime;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public int getMeetingPerson() {
        return meetingPerson;
    }

    /**
     * Reads the nested "object" member and copies the same key list as parseList. A new key must
     * be added in both places or the two paths will disagree.
     */
    public static Product parseOne(JSONObject json) {

        // optJSONObject returns null when "object" is absent or not an object.
        JSONObject object = json.optJSONObject("object");
        Product product = new Product();
        product.productId = object.optString("productId");
        product.productName = object.optString("productName");
        product.productSlogan = object.optString("productSlogan");
        product.productArea = object.optString("productArea");
        product.productField = object.optString("productField");
        product.investStage = object.optString("investStage");
        product.investVC = object.optString("investVC");
        product.answer1 = object.optString("answer1");
        product.answer2 = object.optString("answer2");
        product.answer3 = object.optString("answer3");
        product.answer4 = object.optString("answer4");
        product.teamStrong = object.optString("teamStrong");
        product.productStrong = object.optString("productStrong");
        product.marketStrong = object.optString("marketStrong");
        product.dateCreated = object.optString("dateCreated");
        product.type = object.optString("type");
        product.expertId = object.optString("expertId");
        product.expertName = object.optString("expertName");
        product.expertHead = object.optString("expertHead");
        product.expertCompany = object.optString("expertCompany");
        product.weixin = object.optString("weixin");
        product.telephone = object.optString("telephone");
        product.commentCount = object.optInt("commentCount");
        product.interestCount = object.optInt("interestCount");
        product.requestCount = object.optInt("requestCount");
        product.state = object.optInt("state");
        product.liveState = object.optInt("liveState");
        product.startTime = object.optLong("startTime");
        product.duration = object.optString("duration");
        product.meetingId = object.optString("meetingId");
        product.meetingPerson = object.optInt("meetingPerson");
        product.orderPerson = object.optInt("orderPerson");
        product.password = object.optString("password");
        product.recordingUrl = object.optString("recordingUrl");
        // The explicit false matches optBoolean's own default, so a reply without these flags
        // yields an unchecked, unordered, online product.
        product.isCheck = object.optBoolean("isCheck", false);
        product.isOrder = object.optBoolean("isOrder", false);
        product.isOffline = object.optBoolean("isOffline", false);
        product.livePic = object.optString("livePic");
        product.amount = object.optString("amount");
        product.share = object.optString("share");
        product.cashState = object.optInt("cashState");
        product.bp = object.optString("bp");
        product.label = object.optString("label");

        return product;
    }

    public Product() {
    }

    /**
     * Returns null only when "record" is missing or not an array. An empty array gives an empty
     * list, and non-object entries are skipped, so indexes in the result need not match the reply.
     */
    public static List<Product> parseList(JSONObject json) {
        JSONArray array = json.optJSONArray("record");
        if (array == null) {
            return null;
        }
        List<Product> products = new ArrayList<>();
        JSONObject object;

        for (int i = 0; i < array.length(); i++) {
            object = array.optJSONObject(i);
            if (object == null) {
                continue;
            }
            // Each entry gets a fresh Product, and time stays null just as in parseOne.
            Product product = new Product();
            product.productId = object.optString("productId");
            product.productName = object.optString("productName");
            product.productSlogan = object.optString("productSlogan");
            product.productArea = object.optString("productArea");
            product.productField = object.optString("productField");
            product.investStage = object.optString("investStage");
            product.investVC = object.optString("investVC");
            product.answer1 = object.optString("answer1");
            product.answer2 = object.optString("answer2");
            product.answer3 = object.optString("answer3");
            product.answer4 = object.optString("answer4");
            product.teamStrong = object.optString("teamStrong");
            product.productStrong = object.optString("productStrong");
            product.marketStrong = object.optString("marketStrong");
            product.dateCreated = object.optString("dateCreated");
            product.type = object.optString("type");
            product.expertId = object.optString("expertId");
            product.expertName = object.optString("expertName");
            product.expertHead = object.optString("expertHead");
            product.expertCompany = object.optString("expertCompany");
            product.weixin = object.optString("weixin");
            product.telephone = object.optString("telephone");
            product.commentCount = object.optInt("commentCount");
            product.interestCount = object.optInt("interestCount");
            product.requestCount = object.optInt("requestCount");
            product.state = object.optInt("state");
            product.liveState = object.optInt("liveState");
            product.startTime = object.optLong("startTime");
            product.duration = object.optString("duration");
            product.meetingId = object.optString("meetingId");
            product.orderPerson = object.optInt("orderPerson");
            product.meetingPerson = object.optInt("meetingPerson");
            product.password = object.optString("password");
            product.recordingUrl = object.optString("recordingUrl");
            product.isCheck = object.optBoolean("isCheck", false);
            product.isOrder = object.optBoolean("isOrder", false);
            product.isOffline = object.optBoolean("isOffline", false);
            product.livePic = object.optString("livePic");
            product.amount = object.optString("amount");
            product.share = object.optString("share");
            product.cashState = object.optInt("cashState");
            product.bp = object.optString("bp");
            product.label = object.optString("label");

            products.add(product);
        }

        return products;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    /**
     * Two products with ids "p1", names "X" and times 100 are equal. Change the other's time to
     * 200 and they are not. With this instance's time null, "p1"/"X" matches any time.
     */
    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false without a null check.
        if ((obj instanceof Product)) {
            Product product = (Product) obj;
            // If this instance has a null id or name, the result is false. Parsed products never
            // hit this, since optString does not return null.
            if (getProductId() != null && getProductName() != null) {
                if (getProductId().equals(product.getProductId()) && getProductName().equals(product.getProductName())) {
                    // Only this instance's time decides whether time is compared. When it is set,
                    // the other's time must be equal, which also fails if that time is null.
                    if (getTime() != null) {
                        return getTime().equals(product.getTime());
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Built from productId and productName alone, the fields that every equal pair shares.
     */
    @Override
    public int hashCode() {
        // Objects.hash accepts nulls, so a product lacking id or name still hashes without error.
        return Objects.hash(getProductId(), getProductName());
    }
}
