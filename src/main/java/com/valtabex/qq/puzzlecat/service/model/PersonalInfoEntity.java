/*
 * Holds one user's profile and account settings as plain mutable state, with one getter and one
 * setter per field and no validation or derived values. It is Serializable, and every field is a
 * primitive or a String, so Java serialization can write the whole object without extra handling.
 * Boolean fields whose names start with "is" get accessors of the form isIsX and setIsX, which
 * keeps their bean property names equal to the field names. Related values, such as vip and
 * vipEndTime or cityName and cityNameId, are set one by one and nothing keeps them consistent.
 */
package com.valtabex.qq.puzzlecat.service.model;

import java.io.Serializable;

/**
 * Because the class implements Serializable, any field added later must also be serializable, or
 * writing this object fails with NotSerializableException.
 */
public class PersonalInfoEntity implements Serializable {

    /**
     * Plain int with no range check; setAccurate stores any value it is given.
     */
    private int accurate;
    /**
     * The boolean agent is independent of the int openAgent and of agentEndTime; setting one does
     * not update the others.
     */
    private boolean agent;
    private String agentCustomerService;
    /**
     * End time is text and is not compared with the current time anywhere here, so isAgent does
     * not turn false on its own when this time passes.
     */
    private String agentEndTime;
    private int agentId;
    private String agentName;
    private String agentTitle;
    private String agentIcon;
    /**
     * Counter held as an int; nothing in this class increments it, so each change comes from
     * setAnswerNum.
     */
    private int answerNum;
    private String appOpenId;
    /**
     * A String here, unlike the int appid in OrganizationDetailEntity.ClassVoBean.
     */
    private String appid;
    /**
     * A double, so decimal fractions are stored approximately; comparing it with the String
     * miniWithdraw also needs that string parsed first.
     */
    private double balance;
    private String bottomAdvert1;
    private String bottomAdvert2;
    private boolean changeMobile;
    /**
     * cityName and cityNameId are set separately, so a caller changing the city must update both.
     */
    private String cityName;
    private int cityNameId;
    private int codeCount;
    /**
     * Separate from balance and spreadCoin; no setter moves value between them.
     */
    private int coin;
    private String coinTips;
    private String createBy;
    private String createTime;
    private String customerServiceTime;
    private String deleteUserNotice;
    private int enterNumber;
    private String extendTips;
    /**
     * Image reference stored as text; it is not loaded or checked here.
     */
    private String headImage;
    private int id;
    /**
     * Like the other is-prefixed booleans below, read through isIsAgentReplace and written through
     * setIsAgentReplace.
     */
    private boolean isAgentReplace;
    private boolean isEnterJxyc;
    private boolean isEnterScdt;
    private boolean isEnterSjlx;
    private boolean isEnterWdct;
    private boolean isEnterZjlx;
    private boolean isJoinIncorrectQuestion;
    private boolean isJumpQuestion;
    private String loginName;
    /**
     * Stored as given; changeMobile is a separate flag and is not touched when this value changes.
     */
    private String mobile;
    private int moduleType;
    private String name;
    private int noticeCount;
    private int openAgent;
    /**
     * openId, appOpenId and unionId are three separate identifier strings; none is derived from
     * another in this class.
     */
    private String openId;
    private String identity;
    private int organId;
    private String miniWithdraw;//最低提现金额
    private boolean passwordSet;
    /**
     * province and provinceId follow the same rule as cityName and cityNameId: neither setter
     * touches the other.
     */
    private String province;
    private int provinceId;
    /**
     * punchNum and totalPunch are separate counters; updating one leaves the other unchanged.
     */
    private int punchNum;
    private String questionTips;
    private boolean removeCorrect;
    /**
     * An int here, while OrganizationDetailEntity keeps its score as a float.
     */
    private int score;
    /**
     * Any int is accepted; no set of allowed values is enforced.
     */
    private int sex;
    private boolean showAnswer;
    /**
     * spreadCoin, spreadCount and spreadId are three independent ints with no rule linking them.
     */
    private int spreadCoin;
    private int spreadCount;
    private int spreadId;
    private String studyPhase;
    /**
     * Three plain int switches; each starts at 0 and accepts any value.
     */
    private int switch1;
    private int switch2;
    private int switch3;
    private int totalPunch;
    private String unionId;
    private String updateBy;
    private String updateTime;
    private String videoTips;
    /**
     * Not derived from vipEndTime; both must be written by the caller to stay consistent.
     */
    private boolean vip;
    private String vipEndTime;
    private String wxAccount;
    private String wxQrCode;

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public int getOrganId() {
        return organId;
    }

    public void setOrganId(int organId) {
        this.organId = organId;
    }

    public String getBottomAdvert1() {
        return bottomAdvert1;
    }

    public void setBottomAdvert1(String bottomAdvert1) {
        this.bottomAdvert1 = bottomAdvert1;
    }

    public String getBottomAdvert2() {
        return bottomAdvert2;
    }

    public void setBottomAdvert2(String bottomAdvert2) {
        this.bottomAdvert2 = bottomAdvert2;
    }

    public String getAgentTitle() {
        return agentTitle;
    }

    public void setAgentTitle(String agentTitle) {
        this.agentTitle = agentTitle;
    }

    public String getMiniWithdraw() {
        return miniWithdraw;
    }

    public void setMiniWithdraw(String miniWithdraw) {
        this.miniWithdraw = miniWithdraw;
    }

    public String getDeleteUserNotice() {
        return deleteUserNotice;
    }

    public void setDeleteUserNotice(String deleteUserNotice) {
        this.deleteUserNotice = deleteUserNotice;
    }

    public int getAccurate() {
        return accurate;
    }

    public void setAccurate(int accurate) {
        this.accurate = accurate;
    }

    public boolean isAgent() {
        return agent;
    }

    public void setAgent(boolean agent) {
        this.agent = agent;
    }

    public String getAgentCustomerService() {
        return agentCustomerService;
    }

    public void setAgentCustomerService(String agentCustomerService) {
        this.agentCustomerService = agentCustomerService;
    }

    public String getAgentEndTime() {
        return agentEndTime;
    }

    public void setAgentEndTime(String agentEndTime) {
        this.agentEndTime = agentEndTime;
    }

    public int getAgentId() {
        return agentId;
    }

    public void setAgentId(int agentId) {
        this.agentId = agentId;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getAgentIcon() {
        return agentIcon;
    }

    public void setAgentIcon(String agentIcon) {
        this.agentIcon = agentIcon;
    }

    public int getAnswerNum() {
        return answerNum;
    }

    public void setAnswerNum(int answerNum) {
        this.answerNum = answerNum;
    }

    public String getAppOpenId() {
        return appOpenId;
    }

    public void setAppOpenId(String appOpenId) {
        this.appOpenId = appOpenId;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public boolean isChangeMobile() {
        return changeMobile;
    }

    public void setChangeMobile(boolean changeMobile) {
        this.changeMobile = changeMobile;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getCityNameId() {
        return cityNameId;
    }

    public void setCityNameId(int cityNameId) {
        this.cityNameId = cityNameId;
    }

    public int getCodeCount() {
        return codeCount;
    }

    public void setCodeCount(int codeCount) {
        this.codeCount = codeCount;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public String getCoinTips() {
        return coinTips;
    }

    public void setCoinTips(String coinTips) {
        this.coinTips = coinTips;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCustomerServiceTime() {
        return customerServiceTime;
    }

    public void setCustomerServiceTime(String customerServiceTime) {
        this.customerServiceTime = customerServiceTime;
    }

    public int getEnterNumber() {
        return enterNumber;
    }

    public void setEnterNumber(int enterNumber) {
        this.enterNumber = enterNumber;
    }

    public String getExtendTips() {
        return extendTips;
    }

    public void setExtendTips(String extendTips) {
        this.extendTips = extendTips;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isIsAgentReplace() {
        return isAgentReplace;
    }

    public void setIsAgentReplace(boolean agentReplace) {
        isAgentReplace = agentReplace;
    }

    public boolean isIsEnterJxyc() {
        return isEnterJxyc;
    }

    public void setIsEnterJxyc(boolean enterJxyc) {
        isEnterJxyc = enterJxyc;
    }

    public boolean isIsEnterScdt() {
        return isEnterScdt;
    }

    public void setIsEnterScdt(boolean enterScdt) {
        isEnterScdt = enterScdt;
    }

    public boolean isIsEnterSjlx() {
        return isEnterSjlx;
    }

    public void setIsEnterSjlx(boolean enterSjlx) {
        isEnterSjlx = enterSjlx;
    }

    public boolean isIsEnterWdct() {
        return isEnterWdct;
    }

    public void setIsEnterWdct(boolean enterWdct) {
        isEnterWdct = enterWdct;
    }

    public boolean isIsEnterZjlx() {
        return isEnterZjlx;
    }

    public void setIsEnterZjlx(boolean enterZjlx) {
        isEnterZjlx = enterZjlx;
    }

    public boolean isIsJoinIncorrectQuestion() {
        return isJoinIncorrectQuestion;
    }

    public void setIsJoinIncorrectQuestion(boolean joinIncorrectQuestion) {
        isJoinIncorrectQuestion = joinIncorrectQuestion;
    }

    public boolean isIsJumpQuestion() {
        return isJumpQuestion;
    }

    public void setIsJumpQuestion(boolean jumpQuestion) {
        isJumpQuestion = jumpQuestion;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getModuleType() {
        return moduleType;
    }

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNoticeCount() {
        return noticeCount;
    }

    public void setNoticeCount(int noticeCount) {
        this.noticeCount = noticeCount;
    }

    public int getOpenAgent() {
        return openAgent;
    }

    public void setOpenAgent(int openAgent) {
        this.openAgent = openAgent;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public boolean isPasswordSet() {
        return passwordSet;
    }

    public void setPasswordSet(boolean passwordSet) {
        this.passwordSet = passwordSet;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public int getPunchNum() {
        return punchNum;
    }

    public void setPunchNum(int punchNum) {
        this.punchNum = punchNum;
    }

    public String getQuestionTips() {
        return questionTips;
    }

    public void setQuestionTips(String questionTips) {
        this.questionTips = questionTips;
    }

    public boolean isRemoveCorrect() {
        return removeCorrect;
    }

    public void setRemoveCorrect(boolean removeCorrect) {
        this.removeCorrect = removeCorrect;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public boolean isShowAnswer() {
        return showAnswer;
    }

    public void setShowAnswer(boolean showAnswer) {
        this.showAnswer = showAnswer;
    }

    public int getSpreadCoin() {
        return spreadCoin;
    }

    public void setSpreadCoin(int spreadCoin) {
        this.spreadCoin = spreadCoin;
    }

    public int getSpreadCount() {
        return spreadCount;
    }

    public void setSpreadCount(int spreadCount) {
        this.spreadCount = spreadCount;
    }

    public int getSpreadId() {
        return spreadId;
    }

    public void setSpreadId(int spreadId) {
        this.spreadId = spreadId;
    }

    public String getStudyPhase() {
        return studyPhase;
    }

    public void setStudyPhase(String studyPhase) {
        this.studyPhase = studyPhase;
    }

    public int getSwitch1() {
        return switch1;
    }

    public void setSwitch1(int switch1) {
        this.switch1 = switch1;
    }

    public int getSwitch2() {
        return switch2;
    }

    public void setSwitch2(int switch2) {
        this.switch2 = switch2;
    }

    public int getSwitch3() {
        return switch3;
    }

    public void setSwitch3(int switch3) {
        this.switch3 = switch3;
    }

    public int getTotalPunch() {
        return totalPunch;
    }

    public void setTotalPunch(int totalPunch) {
        this.totalPunch = totalPunch;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getVideoTips() {
        return videoTips;
    }

    public void setVideoTips(String videoTips) {
        this.videoTips = videoTips;
    }

    /**
     * Returns only the stored flag; vipEndTime plays no part in the result.
     */
    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public String getVipEndTime() {
        return vipEndTime;
    }

    public void setVipEndTime(String vipEndTime) {
        this.vipEndTime = vipEndTime;
    }

    public String getWxAccount() {
        return wxAccount;
    }

    public void setWxAccount(String wxAccount) {
        this.wxAccount = wxAccount;
    }

    public String getWxQrCode() {
        return wxQrCode;
    }

    public void setWxQrCode(String wxQrCode) {
        this.wxQrCode = wxQrCode;
    }
}
