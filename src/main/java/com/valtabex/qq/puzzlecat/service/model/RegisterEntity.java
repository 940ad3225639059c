/*
 * Holds the data of a registration result as plain mutable values: a top-level record with an app
 * id, a spread switch, a status code, a token and a nested user record. The code only stores
 * values; it parses, checks and converts nothing. Each field has a getter and a setter, and
 * booleans use an is-prefixed getter. Unset references read as null, ints as 0 and booleans as
 * false. The nested UserBean carries many independent profile, counter and flag fields and, in
 * turn, a SexBean name/value pair. Nothing ties fields together, so related values such as vip and
 * vipEndTime, or the two appid fields, stay consistent only if callers set them together.
 */
package com.valtabex.qq.puzzlecat.service.model;

public class RegisterEntity {
    /**
     * Separate from UserBean.appid: setting one never changes the other, so the outer record and
     * its user can carry different values.
     */
    private String appid;
    /**
     * Defaults to false until set. The getter is isSpreadSwitch, so JavaBeans introspection
     * reports a property named "spreadSwitch".
     */
    private boolean spreadSwitch;
    /**
     * Plain int with no range check. A freshly built entity reports 0, so 0 cannot tell an unset
     * status from a sent one.
     */
    private int status;
    /**
     * Stored exactly as given, including null or empty. Nothing here checks its format.
     */
    private String token;
    /**
     * Null until setUser is called, so a chain such as getUser().getId() throws
     * NullPointerException on a fresh entity.
     */
    private UserBean user;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public boolean isSpreadSwitch() {
        return spreadSwitch;
    }

    public void setSpreadSwitch(boolean spreadSwitch) {
        this.spreadSwitch = spreadSwitch;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * Keeps the reference it is passed rather than a copy, so later changes made through that same
     * UserBean object show through getUser().
     */
    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * A static nested class, so it can be built as new RegisterEntity.UserBean() with no outer
     * instance. An outer entity links to it only through setUser.
     */
    public static class UserBean {
        private int accurate;
        private boolean agent;
        private String agentCustomerService;
        /**
         * Kept as text, like every time field in this class. No date parsing or ordering is done,
         * so comparisons must be done by callers.
         */
        private String agentEndTime;
        private int agentId;
        private String agentName;
        private int answerNum;
        private String appOpenId;
        private String appid;
        /**
         * Balance, coin and spreadCoin are separate ints. Nothing here adds, caps or keeps them
         * non-negative, and any int, negative included, is accepted.
         */
        private int balance;
        private boolean changeMobile;
        private String cityName;
        private int cityNameId;
        private int codeCount;
        private int coin;
        private String coinTips;
        private String createBy;
        private String createTime;
        private String customerServiceTime;
        private int enterNumber;
        private String extendTips;
        private String headImage;
        /**
         * Distinct from agentId and spreadId below. All three are independent ints that default to
         * 0.
         */
        private int id;
        /**
         * The field name itself starts with "is". Its accessors are therefore isIsAgentReplace and
         * setIsAgentReplace, and introspection derives the property name "isAgentReplace". The
         * same pattern holds for every is-prefixed boolean field below.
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
        private String mobile;
        private int moduleType;
        private String name;
        private int noticeCount;
        private int openAgent;
        private String openId;
        private boolean passwordSet;
        private String province;
        private int provinceId;
        private int punchNum;
        private String questionTips;
        private boolean removeCorrect;
        private int score;
        /**
         * Null until setSex is called, unlike the primitive fields, which always hold a value.
         */
        private SexBean sex;
        private boolean showAnswer;
        private int spreadCoin;
        private int spreadCount;
        private int spreadId;
        private String studyPhase;
        /**
         * Three independent ints rather than booleans. Any int value is stored, and each defaults
         * to 0.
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
         * vip and vipEndTime are set separately. Marking vip true leaves vipEndTime as it was,
         * null if never set.
         */
        private boolean vip;
        private String vipEndTime;
        private String wxAccount;
        private String wxQrCode;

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

        public int getBalance() {
            return balance;
        }

        public void setBalance(int balance) {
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

        /**
         * Reads the isAgentReplace field. The doubled "Is" comes from adding the boolean getter
         * prefix to a field name that already starts with "is".
         */
        public boolean isIsAgentReplace() {
            return isAgentReplace;
        }

        public void setIsAgentReplace(boolean isAgentReplace) {
            this.isAgentReplace = isAgentReplace;
        }

        /**
         * The five isEnter fields share this accessor shape and are fully independent. Setting one
         * leaves the other four unchanged.
         */
        public boolean isIsEnterJxyc() {
            return isEnterJxyc;
        }

        public void setIsEnterJxyc(boolean isEnterJxyc) {
            this.isEnterJxyc = isEnterJxyc;
        }

        public boolean isIsEnterScdt() {
            return isEnterScdt;
        }

        public void setIsEnterScdt(boolean isEnterScdt) {
            this.isEnterScdt = isEnterScdt;
        }

        public boolean isIsEnterSjlx() {
            return isEnterSjlx;
        }

        public void setIsEnterSjlx(boolean isEnterSjlx) {
            this.isEnterSjlx = isEnterSjlx;
        }

        public boolean isIsEnterWdct() {
            return isEnterWdct;
        }

        public void setIsEnterWdct(boolean isEnterWdct) {
            this.isEnterWdct = isEnterWdct;
        }

        public boolean isIsEnterZjlx() {
            return isEnterZjlx;
        }

        public void setIsEnterZjlx(boolean isEnterZjlx) {
            this.isEnterZjlx = isEnterZjlx;
        }

        /**
         * Same doubled-prefix accessor. Because the getter and setter names match, introspection
         * pairs them into one readable and writable property, "isJoinIncorrectQuestion".
         */
        public boolean isIsJoinIncorrectQuestion() {
            return isJoinIncorrectQuestion;
        }

        public void setIsJoinIncorrectQuestion(boolean isJoinIncorrectQuestion) {
            this.isJoinIncorrectQuestion = isJoinIncorrectQuestion;
        }

        public boolean isIsJumpQuestion() {
            return isJumpQuestion;
        }

        public void setIsJumpQuestion(boolean isJumpQuestion) {
            this.isJumpQuestion = isJumpQuestion;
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

        /**
         * May return null. Callers reading getSex().getValue() must check first.
         */
        public SexBean getSex() {
            return sex;
        }

        public void setSex(SexBean sex) {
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

        /**
         * Pairs a display string with an int code. The two are set independently, so setValue(1)
         * with no setName leaves name null.
         */
        public static class SexBean {
            private String name;
            private int value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getValue() {
                return value;
            }

            /**
             * Accepts any int. No mapping between value and name is kept or checked here.
             */
            public void setValue(int value) {
                this.value = value;
            }
        }
    }
}
