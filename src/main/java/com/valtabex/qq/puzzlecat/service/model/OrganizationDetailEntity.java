/*
 * Holds one organization's detail record as plain mutable state: each private field has a getter
 * that returns it and a setter that overwrites it, with no validation, defaults or cross-field
 * logic. Int flags and counters start at 0, booleans at false, and text, lists and the nested
 * ClassVoBean at null until a setter runs. The nested ClassVoBean carries a single class record
 * and is reached only through getClassVo and setClassVo. Several values that could be numbers or
 * dates, such as coordinates, distance and times, are kept as strings and are never parsed here.
 */
package com.valtabex.qq.puzzlecat.service.model;

import java.util.List;

public class OrganizationDetailEntity {

    private String addressComment;//写作机构学校文章地址说明文字
    /**
     * Stored separately from authenWrit; nothing in this class derives one flag from the other, so
     * a caller updating one must set the other itself.
     */
    private int authType;//机构认证状态
    private int authenWrit;//特色机构：认证 0没认证 1：认证
    /**
     * Plain counter with no bounds check; setBrowsNum accepts any int, including negative values.
     */
    private int browsNum;
    private String cityName;//城市名
    /**
     * Null until setClassVo runs; getClassVo hands back the same instance that was stored, so
     * changes made through it show up in this entity.
     */
    private ClassVoBean classVo;
    /**
     * Kept apart from isCollect: calling setIsCollect does not change this count, so any count
     * update has to go through setCollectNum.
     */
    private int collectNum;
    /**
     * Separate from commentNums below; the two are set through different setters and nothing here
     * keeps them equal.
     */
    private int commentNum;
    private int commentNums;//总评论数量
    private int commentStatus;//是否可以评论：0不可以评论 1可以评论
    private String companyPhone;//公司电话
    private String contact;//联系人
    /**
     * Held as raw text; no format check or parsing happens in this class.
     */
    private String createTime;
    /**
     * Text rather than a number, so sorting or comparing distances needs the caller to parse it
     * first.
     */
    private String distance;//距离
    private int hintWrit;//特色机构：标识 0没标识 1：标识
    private int id;
    private int isArticleNotice;//写作指导页面是否弹出提示：1弹出
    /**
     * Accessors are isBindOrgan and setBindOrgan, so accessor-based bean tools see the property as
     * bindOrgan while field-based ones see isBindOrgan.
     */
    private boolean isBindOrgan;//是否为绑定机构人数，true=是，false=不是
    /**
     * Accessors are isIsCollect and setIsCollect, so the bean property name stays isCollect,
     * matching the field.
     */
    private boolean isCollect;
    private int isComment;//1是可以点的，0是不可以点的
    private int isExamPaper;//当isExamPaper =1 时，“写作考试”按钮上显示小标签
    private int isWritClass;//是否有写作课程展示，1有，0没有
    private String lableWrit;//特色标签：机构
    /**
     * Coordinates are strings; callers must parse them before using them as numbers.
     */
    private String lat;//纬度
    private String lng;//经度
    /**
     * lng and lon are two independent fields with their own accessors; writing one does not change
     * the other, so code reading a longitude must use the same field the source filled.
     */
    private String lon;//经度
    private String oneComment;
    private String organImg;//机构图标
    private String organName;
    private int organWrit;//特色机构：创建：  0没有 1：有创建
    private int popWrit;//特色机构：大热：  0没有 1：有
    private String provinceName;//省份名称
    /**
     * Reached through getPublicityImg and setPublicityImg, whose names drop the trailing s, so
     * accessor-based and field-based mappings name this list differently.
     */
    private List<String> publicityImgs;//宣传照片
    private String publicityVideo;//宣传视频
    private String regionName;//区县名
    private List<String> schoolVideos;//机构视频
    /**
     * The only float in the record; setScore stores whatever value it gets, with no rounding or
     * range check.
     */
    private float score;
    private String showComment;//显示的评论
    private String trainAddress;//机构地址
    private String trainYear;//机构创办时间
    private String weChat;//微信
    private int writClass;//特色机构：线下课  0没有 1：有
    private String writComment;//写作课程评语
    private String writLabel;//写作机构标签

    public String getWritComment() {
        return writComment;
    }

    public void setWritComment(String writComment) {
        this.writComment = writComment;
    }

    public int getPopWrit() {
        return popWrit;
    }

    public void setPopWrit(int popWrit) {
        this.popWrit = popWrit;
    }

    public String getAddressComment() {
        return addressComment;
    }

    public void setAddressComment(String addressComment) {
        this.addressComment = addressComment;
    }

    public int getIsWritClass() {
        return isWritClass;
    }

    public void setIsWritClass(int isWritClass) {
        this.isWritClass = isWritClass;
    }

    public int getIsArticleNotice() {
        return isArticleNotice;
    }

    public void setIsArticleNotice(int isArticleNotice) {
        this.isArticleNotice = isArticleNotice;
    }

    public int getIsExamPaper() {
        return isExamPaper;
    }

    public void setIsExamPaper(int isExamPaper) {
        this.isExamPaper = isExamPaper;
    }

    public int getCommentStatus() {
        return commentStatus;
    }

    public void setCommentStatus(int commentStatus) {
        this.commentStatus = commentStatus;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public boolean isBindOrgan() {
        return isBindOrgan;
    }

    public void setBindOrgan(boolean bindOrgan) {
        isBindOrgan = bindOrgan;
    }

    /**
     * Returns the stored list itself, not a copy, so edits to the returned list change this
     * entity's videos.
     */
    public List<String> getSchoolVideos() {
        return schoolVideos;
    }

    public void setSchoolVideos(List<String> schoolVideos) {
        this.schoolVideos = schoolVideos;
    }

    public String getWeChat() {
        return weChat;
    }

    public void setWeChat(String weChat) {
        this.weChat = weChat;
    }

    public int getAuthType() {
        return authType;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    public int getAuthenWrit() {
        return authenWrit;
    }

    public void setAuthenWrit(int authenWrit) {
        this.authenWrit = authenWrit;
    }

    public int getBrowsNum() {
        return browsNum;
    }

    public void setBrowsNum(int browsNum) {
        this.browsNum = browsNum;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public ClassVoBean getClassVo() {
        return classVo;
    }

    public void setClassVo(ClassVoBean classVo) {
        this.classVo = classVo;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getCommentNums() {
        return commentNums;
    }

    public void setCommentNums(int commentNums) {
        this.commentNums = commentNums;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getHintWrit() {
        return hintWrit;
    }

    public void setHintWrit(int hintWrit) {
        this.hintWrit = hintWrit;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isIsCollect() {
        return isCollect;
    }

    public void setIsCollect(boolean collect) {
        isCollect = collect;
    }

    public int getIsComment() {
        return isComment;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    public String getLableWrit() {
        return lableWrit;
    }

    public void setLableWrit(String lableWrit) {
        this.lableWrit = lableWrit;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getOneComment() {
        return oneComment;
    }

    public void setOneComment(String oneComment) {
        this.oneComment = oneComment;
    }

    public String getOrganImg() {
        return organImg;
    }

    public void setOrganImg(String organImg) {
        this.organImg = organImg;
    }

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public int getOrganWrit() {
        return organWrit;
    }

    public void setOrganWrit(int organWrit) {
        this.organWrit = organWrit;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    /**
     * Like getSchoolVideos, returns the stored list directly, which is null if no setter has run.
     */
    public List<String> getPublicityImg() {
        return publicityImgs;
    }

    /**
     * Stores the caller's list reference; later edits the caller makes to that list are seen here
     * too.
     */
    public void setPublicityImg(List<String> publicityImg) {
        this.publicityImgs = publicityImg;
    }

    public String getPublicityVideo() {
        return publicityVideo;
    }

    public void setPublicityVideo(String publicityVideo) {
        this.publicityVideo = publicityVideo;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getShowComment() {
        return showComment;
    }

    public void setShowComment(String showComment) {
        this.showComment = showComment;
    }

    public String getTrainAddress() {
        return trainAddress;
    }

    public void setTrainAddress(String trainAddress) {
        this.trainAddress = trainAddress;
    }

    public String getTrainYear() {
        return trainYear;
    }

    public void setTrainYear(String trainYear) {
        this.trainYear = trainYear;
    }

    public int getWritClass() {
        return writClass;
    }

    public void setWritClass(int writClass) {
        this.writClass = writClass;
    }

    public String getWritLabel() {
        return writLabel;
    }

    public void setWritLabel(String writLabel) {
        this.writLabel = writLabel;
    }

    /**
     * Static nested type with no link to an enclosing OrganizationDetailEntity, so it can be built
     * and filled on its own before being passed to setClassVo.
     */
    public static class ClassVoBean {

        /**
         * An int here, whereas PersonalInfoEntity keeps appid as a String, so matching the two
         * needs a conversion.
         */
        private int appid;
        private String classComment;
        private String className;
        /**
         * Price kept as text; no numeric parsing or currency handling takes place in this class.
         */
        private String classPrice;
        private int classStatus;
        private String createBy;
        private String createTime;
        /**
         * Defaults to false until setDeleted is called.
         */
        private boolean deleted;
        /**
         * Start and end times are both strings, and nothing checks that startTime comes before
         * endTime.
         */
        private String endTime;
        private int id;
        /**
         * Accessors are isTop and setTop, so accessor-based bean tools expose this as the property
         * top.
         */
        private boolean isTop;
        /**
         * Not checked against the enclosing entity's id; whether they match is left to the caller.
         */
        private int organId;
        private String phone;
        /**
         * recruitCount and recruitNum are independent ints; no relation between them is enforced
         * here.
         */
        private int recruitCount;
        private int recruitNum;
        private String startTime;
        private String updateBy;
        private String updateTime;

        public int getAppid() {
            return appid;
        }

        public void setAppid(int appid) {
            this.appid = appid;
        }

        public String getClassComment() {
            return classComment;
        }

        public void setClassComment(String classComment) {
            this.classComment = classComment;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getClassPrice() {
            return classPrice;
        }

        public void setClassPrice(String classPrice) {
            this.classPrice = classPrice;
        }

        public int getClassStatus() {
            return classStatus;
        }

        public void setClassStatus(int classStatus) {
            this.classStatus = classStatus;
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

        public boolean isDeleted() {
            return deleted;
        }

        public void setDeleted(boolean deleted) {
            this.deleted = deleted;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getOrganId() {
            return organId;
        }

        public void setOrganId(int organId) {
            this.organId = organId;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getRecruitCount() {
            return recruitCount;
        }

        public void setRecruitCount(int recruitCount) {
            this.recruitCount = recruitCount;
        }

        public int getRecruitNum() {
            return recruitNum;
        }

        public void setRecruitNum(int recruitNum) {
            this.recruitNum = recruitNum;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public boolean isTop() {
            return isTop;
        }

        public void setTop(boolean top) {
            isTop = top;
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
    }
}
