/*
 * Holds one record of account values behind JavaBeans getters and setters with no logic between
 * them. Four fields have primitive types (id, balance, spreadCount and removeCorrect), and every
 * other field is typed Object, so it keeps whatever value was set and its getter hands it back
 * uncast. A field never set reads as 0, 0.0, false or null.
 */
package com.valtabex.qq.puzzlecat.service.model;

/**
 * No constructor is declared, so the implicit public no-argument one leaves each Object field null
 * and the primitive fields at their defaults.
 */
public class MyWalletEntity {
    /**
     * Since these fields are typed Object, a reader must test with instanceof or cast before use,
     * and a wrong cast fails at runtime with ClassCastException rather than at compile time; for
     * example setCoin("5") and setCoin(5) both succeed, storing a String and an Integer.
     */
    private Object moduleType;
    private Object enterNumber;
    private Object appid;
    /**
     * id is an int, so unlike the Object fields it cannot express an unset value: a fresh entity
     * reports 0.
     */
    private int id;
    private Object sex;
    private Object headImage;
    private Object mobile;
    private Object name;
    private Object passwordSet;
    private Object coin;
    /**
     * balance is a double, so arithmetic on it follows binary floating point: adding 0.1 and 0.2
     * gives 0.30000000000000004, not 0.3.
     */
    private double balance;
    private Object cityName;
    private Object vip;
    private Object vipEndTime;
    private Object agent;
    private Object agentEndTime;
    private Object agentName;
    private Object agentId;
    /**
     * spreadCount is an int while codeCount and spreadCoin beside it are Object, so only
     * spreadCount can be used in arithmetic without a cast.
     */
    private int spreadCount;
    private Object codeCount;
    private Object spreadCoin;
    private Object customerServiceTime;
    private Object noticeCount;
    private Object agentCustomerService;
    private Object openId;
    private Object appOpenId;
    private Object videoTips;
    private Object coinTips;
    private Object questionTips;
    private Object extendTips;
    private Object openAgent;
    private Object isAgentReplace;
    private Object isJumpQuestion;
    private Object isJoinIncorrectQuestion;
    /**
     * removeCorrect is the only boolean field and its accessor is isRemoveCorrect, while the
     * Object fields whose names start with is use getIsX and setIsX, so introspection names them
     * isAgentReplace, isJumpQuestion and so on.
     */
    private boolean removeCorrect;
    /**
     * isEnterSjlx through isEnterScdt are typed Object, not Boolean, so a stored value may be of
     * any type and null is what an unset one reads as.
     */
    private Object isEnterSjlx;
    private Object isEnterZjlx;
    private Object isEnterJxyc;
    private Object isEnterWdct;
    private Object isEnterScdt;

    /**
     * Returns the stored reference as is; when unset it returns null, so calling a method on the
     * result without a check throws NullPointerException.
     */
    public Object getModuleType() {
        return moduleType;
    }

    public void setModuleType(Object moduleType) {
        this.moduleType = moduleType;
    }

    public Object getEnterNumber() {
        return enterNumber;
    }

    public void setEnterNumber(Object enterNumber) {
        this.enterNumber = enterNumber;
    }

    public Object getAppid() {
        return appid;
    }

    public void setAppid(Object appid) {
        this.appid = appid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getSex() {
        return sex;
    }

    public void setSex(Object sex) {
        this.sex = sex;
    }

    public Object getHeadImage() {
        return headImage;
    }

    public void setHeadImage(Object headImage) {
        this.headImage = headImage;
    }

    public Object getMobile() {
        return mobile;
    }

    public void setMobile(Object mobile) {
        this.mobile = mobile;
    }

    public Object getName() {
        return name;
    }

    public void setName(Object name) {
        this.name = name;
    }

    public Object getPasswordSet() {
        return passwordSet;
    }

    public void setPasswordSet(Object passwordSet) {
        this.passwordSet = passwordSet;
    }

    public Object getCoin() {
        return coin;
    }

    public void setCoin(Object coin) {
        this.coin = coin;
    }

    /**
     * Returns the raw double with no rounding or formatting applied.
     */
    public double getBalance() {
        return balance;
    }

    /**
     * Accepts any double, including negative values, NaN and infinities, with no check.
     */
    public void setBalance(double balance) {
        this.balance = balance;
    }

    public Object getCityName() {
        return cityName;
    }

    public void setCityName(Object cityName) {
        this.cityName = cityName;
    }

    public Object getVip() {
        return vip;
    }

    public void setVip(Object vip) {
        this.vip = vip;
    }

    public Object getVipEndTime() {
        return vipEndTime;
    }

    public void setVipEndTime(Object vipEndTime) {
        this.vipEndTime = vipEndTime;
    }

    public Object getAgent() {
        return agent;
    }

    public void setAgent(Object agent) {
        this.agent = agent;
    }

    public Object getAgentEndTime() {
        return agentEndTime;
    }

    public void setAgentEndTime(Object agentEndTime) {
        this.agentEndTime = agentEndTime;
    }

    public int getSpreadCount() {
        return spreadCount;
    }

    public void setSpreadCount(int spreadCount) {
        this.spreadCount = spreadCount;
    }

    public Object getCodeCount() {
        return codeCount;
    }

    public void setCodeCount(Object codeCount) {
        this.codeCount = codeCount;
    }

    public Object getSpreadCoin() {
        return spreadCoin;
    }

    public void setSpreadCoin(Object spreadCoin) {
        this.spreadCoin = spreadCoin;
    }

    public Object getCustomerServiceTime() {
        return customerServiceTime;
    }

    public void setCustomerServiceTime(Object customerServiceTime) {
        this.customerServiceTime = customerServiceTime;
    }

    public Object getNoticeCount() {
        return noticeCount;
    }

    public void setNoticeCount(Object noticeCount) {
        this.noticeCount = noticeCount;
    }

    public Object getAgentCustomerService() {
        return agentCustomerService;
    }

    public void setAgentCustomerService(Object agentCustomerService) {
        this.agentCustomerService = agentCustomerService;
    }

    public Object getVideoTips() {
        return videoTips;
    }

    public void setVideoTips(Object videoTips) {
        this.videoTips = videoTips;
    }

    public Object getCoinTips() {
        return coinTips;
    }

    public void setCoinTips(Object coinTips) {
        this.coinTips = coinTips;
    }

    public Object getQuestionTips() {
        return questionTips;
    }

    public void setQuestionTips(Object questionTips) {
        this.questionTips = questionTips;
    }

    public Object getExtendTips() {
        return extendTips;
    }

    public void setExtendTips(Object extendTips) {
        this.extendTips = extendTips;
    }

    public Object getOpenAgent() {
        return openAgent;
    }

    public void setOpenAgent(Object openAgent) {
        this.openAgent = openAgent;
    }

    public Object getAgentName() {
        return agentName;
    }

    public void setAgentName(Object agentName) {
        this.agentName = agentName;
    }

    public Object getOpenId() {
        return openId;
    }

    public void setOpenId(Object openId) {
        this.openId = openId;
    }

    public Object getAppOpenId() {
        return appOpenId;
    }

    public void setAppOpenId(Object appOpenId) {
        this.appOpenId = appOpenId;
    }

    public Object getAgentId() {
        return agentId;
    }

    public void setAgentId(Object agentId) {
        this.agentId = agentId;
    }

    public Object getIsAgentReplace() {
        return isAgentReplace;
    }

    public void setIsAgentReplace(Object isAgentReplace) {
        this.isAgentReplace = isAgentReplace;
    }

    public Object getIsJumpQuestion() {
        return isJumpQuestion;
    }

    public void setIsJumpQuestion(Object isJumpQuestion) {
        this.isJumpQuestion = isJumpQuestion;
    }

    public Object getIsJoinIncorrectQuestion() {
        return isJoinIncorrectQuestion;
    }

    public void setIsJoinIncorrectQuestion(Object isJoinIncorrectQuestion) {
        this.isJoinIncorrectQuestion = isJoinIncorrectQuestion;
    }

    /**
     * Returns false until setRemoveCorrect(true) is called.
     */
    public boolean isRemoveCorrect() {
        return removeCorrect;
    }

    public void setRemoveCorrect(boolean removeCorrect) {
        this.removeCorrect = removeCorrect;
    }

    public Object getIsEnterSjlx() {
        return isEnterSjlx;
    }

    public void setIsEnterSjlx(Object isEnterSjlx) {
        this.isEnterSjlx = isEnterSjlx;
    }

    public Object getIsEnterZjlx() {
        return isEnterZjlx;
    }

    public void setIsEnterZjlx(Object isEnterZjlx) {
        this.isEnterZjlx = isEnterZjlx;
    }

    public Object getIsEnterJxyc() {
        return isEnterJxyc;
    }

    public void setIsEnterJxyc(Object isEnterJxyc) {
        this.isEnterJxyc = isEnterJxyc;
    }

    public Object getIsEnterWdct() {
        return isEnterWdct;
    }

    public void setIsEnterWdct(Object isEnterWdct) {
        this.isEnterWdct = isEnterWdct;
    }

    public Object getIsEnterScdt() {
        return isEnterScdt;
    }

    public void setIsEnterScdt(Object isEnterScdt) {
        this.isEnterScdt = isEnterScdt;
    }
}
