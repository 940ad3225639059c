/*
 * Holds one record of an entry and its nested exam paper as plain mutable fields, each reached
 * through a JavaBeans getter and setter pair with no logic, checks or conversion between them.
 * Data goes in only through the setters and comes out through the getters. The nested
 * ExamPaperBean, reached through examPaper, repeats the same pattern one level down and holds its
 * own empty TailsBean. No call order is required: any field can be set or read at any time, and a
 * field never set reads as its Java default of 0, false or null.
 */
package com.valtabex.qq.puzzlecat.service.model;

/**
 * No constructor is declared, so the compiler supplies a public no-argument one; a fresh instance
 * holds 0 in each int field, false in joinIn and null in each String field and in examPaper.
 */
public class MKGameDetailEntity {
    /**
     * addStart and addEnd are stored independently, so any ordering between them, such as addStart
     * not exceeding addEnd, has to be kept by whoever calls the setters.
     */
    private int addEnd;
    private int addStart;
    /**
     * addTime, applyStart, applyEnd, examStart, examEnd, examTime, createTime and updateTime are
     * all plain Strings, so no format is checked when they are set, and ordering them without
     * parsing them first compares text rather than points in time.
     */
    private String addTime;
    private String adverImg;
    private int appid;
    private String applyEnd;
    private String applyStart;
    /**
     * city and cityName, like province and provinceName, are separate Strings; setting one never
     * updates the other, so the two can disagree.
     */
    private String city;
    private String cityName;
    private String createBy;
    private String createTime;
    private String examEnd;
    /**
     * examId, examIndex and id are three unrelated ints here, and none of them is checked for
     * uniqueness or for a positive value.
     */
    private int examId;
    private int examIndex;
    /**
     * The nested paper is held by reference and nothing in this class creates it, so it stays null
     * until setExamPaper is called.
     */
    private ExamPaperBean examPaper;
    private String examStart;
    private int examStatus;
    private String examTime;
    private String examWord;
    private int id;
    /**
     * isAdd is an int rather than a boolean, so it can hold any whole number; through getIsAdd and
     * setIsAdd it is seen as a bean property named isAdd.
     */
    private int isAdd;
    /**
     * joinIn is the only boolean field in the outer class; its accessor uses the is prefix, so
     * bean introspection reports the property as joinIn.
     */
    private boolean joinIn;
    private String labelId;
    private int linkTo;
    /**
     * maxScore, peopleNum and virtCount are independent ints; the class derives none of them from
     * the others or from the nested paper's totals.
     */
    private int maxScore;
    private String mockComment;
    private String mockName;
    private int mockStatus;
    private String objectId;
    private int peopleNum;
    private String province;
    private String provinceName;
    private int status;
    private String updateBy;
    private String updateTime;
    private int virtCount;

    public int getAddEnd() {
        return addEnd;
    }

    /**
     * The value is stored exactly as given, so a negative number or a reversed range is kept
     * unchanged.
     */
    public void setAddEnd(int addEnd) {
        this.addEnd = addEnd;
    }

    public int getAddStart() {
        return addStart;
    }

    public void setAddStart(int addStart) {
        this.addStart = addStart;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getAdverImg() {
        return adverImg;
    }

    public void setAdverImg(String adverImg) {
        this.adverImg = adverImg;
    }

    public int getAppid() {
        return appid;
    }

    public void setAppid(int appid) {
        this.appid = appid;
    }

    public String getApplyEnd() {
        return applyEnd;
    }

    public void setApplyEnd(String applyEnd) {
        this.applyEnd = applyEnd;
    }

    public String getApplyStart() {
        return applyStart;
    }

    public void setApplyStart(String applyStart) {
        this.applyStart = applyStart;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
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

    public String getExamEnd() {
        return examEnd;
    }

    public void setExamEnd(String examEnd) {
        this.examEnd = examEnd;
    }

    public int getExamId() {
        return examId;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public int getExamIndex() {
        return examIndex;
    }

    public void setExamIndex(int examIndex) {
        this.examIndex = examIndex;
    }

    /**
     * Returns the very ExamPaperBean instance that was stored, not a copy, so changes made through
     * it are visible to every holder of this entity; it returns null while no paper is set, so
     * callers need a null check before reading its fields.
     */
    public ExamPaperBean getExamPaper() {
        return examPaper;
    }

    /**
     * Stores the caller's reference; passing null clears the paper, and later changes to the
     * passed object show through getExamPaper.
     */
    public void setExamPaper(ExamPaperBean examPaper) {
        this.examPaper = examPaper;
    }

    public String getExamStart() {
        return examStart;
    }

    public void setExamStart(String examStart) {
        this.examStart = examStart;
    }

    public int getExamStatus() {
        return examStatus;
    }

    public void setExamStatus(int examStatus) {
        this.examStatus = examStatus;
    }

    public String getExamTime() {
        return examTime;
    }

    public void setExamTime(String examTime) {
        this.examTime = examTime;
    }

    public String getExamWord() {
        return examWord;
    }

    public void setExamWord(String examWord) {
        this.examWord = examWord;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsAdd() {
        return isAdd;
    }

    public void setIsAdd(int isAdd) {
        this.isAdd = isAdd;
    }

    public boolean isJoinIn() {
        return joinIn;
    }

    /**
     * Stores the flag as given; a fresh entity reports false until this is called with true.
     */
    public void setJoinIn(boolean joinIn) {
        this.joinIn = joinIn;
    }

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public int getLinkTo() {
        return linkTo;
    }

    public void setLinkTo(int linkTo) {
        this.linkTo = linkTo;
    }

    public int getMaxScore() {
        return maxScore;
    }

    public void setMaxScore(int maxScore) {
        this.maxScore = maxScore;
    }

    public String getMockComment() {
        return mockComment;
    }

    public void setMockComment(String mockComment) {
        this.mockComment = mockComment;
    }

    public String getMockName() {
        return mockName;
    }

    public void setMockName(String mockName) {
        this.mockName = mockName;
    }

    public int getMockStatus() {
        return mockStatus;
    }

    public void setMockStatus(int mockStatus) {
        this.mockStatus = mockStatus;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public int getPeopleNum() {
        return peopleNum;
    }

    public void setPeopleNum(int peopleNum) {
        this.peopleNum = peopleNum;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public int getVirtCount() {
        return virtCount;
    }

    public void setVirtCount(int virtCount) {
        this.virtCount = virtCount;
    }

    /**
     * Being a static nested class, ExamPaperBean can be created on its own with new
     * MKGameDetailEntity.ExamPaperBean() without an outer instance, and it too gets an implicit
     * no-argument constructor that leaves ints at 0, booleans false and references null.
     */
    public static class ExamPaperBean {
        private String abbreviation;
        private String abbreviationArea;
        private String abbreviationYear;
        /**
         * addMin and addMax are stored independently, so nothing keeps addMin at or below addMax.
         */
        private int addMax;
        private int addMin;
        private int addStatus;
        /**
         * This addTime is an int while the outer class keeps a field of the same name as a String,
         * so moving a value between them needs an explicit conversion such as Integer.parseInt,
         * which throws NumberFormatException on text that is not a whole number.
         */
        private int addTime;
        private int answerId;
        private int answerIndex;
        private String answerUrl;
        private int appid;
        private int buyType;
        private String city;
        private String cityName;
        private String createBy;
        private String createTime;
        private String description;
        private String genUrl;
        /**
         * This id is separate from the outer class's id and examId; setting one never changes the
         * others.
         */
        private int id;
        /**
         * Because the field is named isDeleted, its accessors become isIsDeleted and setIsDeleted,
         * and bean introspection reads the pair as a property named isDeleted rather than deleted.
         */
        private boolean isDeleted;
        private String labelName;
        private String name;
        private String province;
        private String provinceName;
        /**
         * questionCount, trueNum, totalScore and totalPeople are independent ints that the class
         * never cross-checks, so a trueNum larger than questionCount is stored as given.
         */
        private int questionCount;
        private String questionWord;
        private String recommend;
        private int roleType;
        private int sequence;
        /**
         * showAnswer and showUrl are plain booleans that read false until set.
         */
        private boolean showAnswer;
        private boolean showUrl;
        private int sourceSet;
        /**
         * sourceSheng, sourceShi, sourceXian and sourceYear are unchecked Strings kept apart from
         * the province, city and year fields, and no setter copies one into another.
         */
        private String sourceSheng;
        private String sourceShi;
        private String sourceXian;
        private String sourceYear;
        private int status;
        /**
         * TailsBean declares no fields, so a non-null value carries no data and only whether it is
         * null or not can be observed.
         */
        private TailsBean tails;
        private int totalPeople;
        private int totalScore;
        private int trueNum;
        private int type;
        private String updateBy;
        private String updateTime;
        private String url;
        private int userId;
        private int virtualPeople;
        private String year;

        public String getAbbreviation() {
            return abbreviation;
        }

        public void setAbbreviation(String abbreviation) {
            this.abbreviation = abbreviation;
        }

        public String getAbbreviationArea() {
            return abbreviationArea;
        }

        public void setAbbreviationArea(String abbreviationArea) {
            this.abbreviationArea = abbreviationArea;
        }

        public String getAbbreviationYear() {
            return abbreviationYear;
        }

        public void setAbbreviationYear(String abbreviationYear) {
            this.abbreviationYear = abbreviationYear;
        }

        public int getAddMax() {
            return addMax;
        }

        public void setAddMax(int addMax) {
            this.addMax = addMax;
        }

        public int getAddMin() {
            return addMin;
        }

        public void setAddMin(int addMin) {
            this.addMin = addMin;
        }

        public int getAddStatus() {
            return addStatus;
        }

        public void setAddStatus(int addStatus) {
            this.addStatus = addStatus;
        }

        public int getAddTime() {
            return addTime;
        }

        public void setAddTime(int addTime) {
            this.addTime = addTime;
        }

        public int getAnswerId() {
            return answerId;
        }

        public void setAnswerId(int answerId) {
            this.answerId = answerId;
        }

        public int getAnswerIndex() {
            return answerIndex;
        }

        public void setAnswerIndex(int answerIndex) {
            this.answerIndex = answerIndex;
        }

        public String getAnswerUrl() {
            return answerUrl;
        }

        public void setAnswerUrl(String answerUrl) {
            this.answerUrl = answerUrl;
        }

        public int getAppid() {
            return appid;
        }

        public void setAppid(int appid) {
            this.appid = appid;
        }

        public int getBuyType() {
            return buyType;
        }

        public void setBuyType(int buyType) {
            this.buyType = buyType;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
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

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getGenUrl() {
            return genUrl;
        }

        public void setGenUrl(String genUrl) {
            this.genUrl = genUrl;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Returns false for a fresh bean until setIsDeleted(true) is called.
         */
        public boolean isIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(boolean isDeleted) {
            this.isDeleted = isDeleted;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public int getQuestionCount() {
            return questionCount;
        }

        public void setQuestionCount(int questionCount) {
            this.questionCount = questionCount;
        }

        public String getQuestionWord() {
            return questionWord;
        }

        public void setQuestionWord(String questionWord) {
            this.questionWord = questionWord;
        }

        public String getRecommend() {
            return recommend;
        }

        public void setRecommend(String recommend) {
            this.recommend = recommend;
        }

        public int getRoleType() {
            return roleType;
        }

        public void setRoleType(int roleType) {
            this.roleType = roleType;
        }

        public int getSequence() {
            return sequence;
        }

        public void setSequence(int sequence) {
            this.sequence = sequence;
        }

        public boolean isShowAnswer() {
            return showAnswer;
        }

        public void setShowAnswer(boolean showAnswer) {
            this.showAnswer = showAnswer;
        }

        public boolean isShowUrl() {
            return showUrl;
        }

        public void setShowUrl(boolean showUrl) {
            this.showUrl = showUrl;
        }

        public int getSourceSet() {
            return sourceSet;
        }

        public void setSourceSet(int sourceSet) {
            this.sourceSet = sourceSet;
        }

        public String getSourceSheng() {
            return sourceSheng;
        }

        public void setSourceSheng(String sourceSheng) {
            this.sourceSheng = sourceSheng;
        }

        public String getSourceShi() {
            return sourceShi;
        }

        public void setSourceShi(String sourceShi) {
            this.sourceShi = sourceShi;
        }

        public String getSourceXian() {
            return sourceXian;
        }

        public void setSourceXian(String sourceXian) {
            this.sourceXian = sourceXian;
        }

        public String getSourceYear() {
            return sourceYear;
        }

        public void setSourceYear(String sourceYear) {
            this.sourceYear = sourceYear;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Returns the stored TailsBean reference or null; since the type is empty, callers can
         * only test it against null.
         */
        public TailsBean getTails() {
            return tails;
        }

        public void setTails(TailsBean tails) {
            this.tails = tails;
        }

        public int getTotalPeople() {
            return totalPeople;
        }

        public void setTotalPeople(int totalPeople) {
            this.totalPeople = totalPeople;
        }

        public int getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(int totalScore) {
            this.totalScore = totalScore;
        }

        public int getTrueNum() {
            return trueNum;
        }

        public void setTrueNum(int trueNum) {
            this.trueNum = trueNum;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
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

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getVirtualPeople() {
            return virtualPeople;
        }

        public void setVirtualPeople(int virtualPeople) {
            this.virtualPeople = virtualPeople;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        /**
         * With no fields or methods, instances differ only by identity, and equals falls back to
         * Object's identity comparison, so two separately created TailsBean values are never
         * equal.
         */
        public static class TailsBean {
        }
    }
}
