/*
 * Holds the profile of a teacher as plain mutable values: identity and contact text, school and
 * teaching details, region codes with their display names, image references, status and audit
 * fields. The code only stores values; it parses and checks nothing. Each field has a getter and a
 * setter. Two separate deletion flags, deleted and isDeleted, are read and written by different
 * accessors, so callers must use the matching pair. The nested TailsBean has no members.
 */
package com.valtabex.qq.puzzlecat.service.model;

public class TeacherDetailEntity {

    /**
     * id and userId are separate ints. Nothing here links them, and both default to 0.
     */
    private int id;
    private int userId;
    private String name;
    private String phone;
    /**
     * trueNum and virtualNum are independent ints. Neither is derived from the other.
     */
    private int trueNum;
    private int virtualNum;
    private String graduateSchool;
    private String education;
    private String graduateTime;
    private String teachYear;
    /**
     * These region fields are separate from the cityShengName, cityShiName and cityXianName
     * fields. Setting one never fills in its name counterpart.
     */
    private String citySheng;
    private String cityShi;
    private String cityXian;
    private String address;
    private String expectedSalary;
    private String examType;
    private int sortType;
    private String explainRange;
    private String identityImg;
    private String identityImgf;
    private String honorImg;
    /**
     * An int, while className is a separate String. Changing classes leaves className as it was.
     */
    private int classes;
    private String lecturerComment;
    private String teachMini;
    /**
     * Null until setTails is called.
     */
    private TailsBean tails;
    private String className;
    private String cityShengName;
    private String cityShiName;
    private String cityXianName;
    private int status;
    private String showComment;
    private String createBy;
    private String createTime;
    private String updateBy;
    private String updateTime;
    /**
     * Two distinct booleans. deleted is reached through isDeleted and setDeleted, and isDeleted
     * through isIsDeleted and setIsDeleted, so each pair sees only its own field.
     */
    private boolean deleted;
    private boolean isDeleted;
    private String lecturerImg;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getTrueNum() {
        return trueNum;
    }

    public void setTrueNum(int trueNum) {
        this.trueNum = trueNum;
    }

    public int getVirtualNum() {
        return virtualNum;
    }

    public void setVirtualNum(int virtualNum) {
        this.virtualNum = virtualNum;
    }

    public String getGraduateSchool() {
        return graduateSchool;
    }

    public void setGraduateSchool(String graduateSchool) {
        this.graduateSchool = graduateSchool;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getGraduateTime() {
        return graduateTime;
    }

    public void setGraduateTime(String graduateTime) {
        this.graduateTime = graduateTime;
    }

    public String getTeachYear() {
        return teachYear;
    }

    public void setTeachYear(String teachYear) {
        this.teachYear = teachYear;
    }

    public String getCitySheng() {
        return citySheng;
    }

    public void setCitySheng(String citySheng) {
        this.citySheng = citySheng;
    }

    public String getCityShi() {
        return cityShi;
    }

    public void setCityShi(String cityShi) {
        this.cityShi = cityShi;
    }

    public String getCityXian() {
        return cityXian;
    }

    public void setCityXian(String cityXian) {
        this.cityXian = cityXian;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getExpectedSalary() {
        return expectedSalary;
    }

    public void setExpectedSalary(String expectedSalary) {
        this.expectedSalary = expectedSalary;
    }

    public String getExamType() {
        return examType;
    }

    public void setExamType(String examType) {
        this.examType = examType;
    }

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public String getExplainRange() {
        return explainRange;
    }

    public void setExplainRange(String explainRange) {
        this.explainRange = explainRange;
    }

    public String getIdentityImg() {
        return identityImg;
    }

    public void setIdentityImg(String identityImg) {
        this.identityImg = identityImg;
    }

    public String getIdentityImgf() {
        return identityImgf;
    }

    public void setIdentityImgf(String identityImgf) {
        this.identityImgf = identityImgf;
    }

    public String getHonorImg() {
        return honorImg;
    }

    public void setHonorImg(String honorImg) {
        this.honorImg = honorImg;
    }

    public int getClasses() {
        return classes;
    }

    public void setClasses(int classes) {
        this.classes = classes;
    }

    public String getLecturerComment() {
        return lecturerComment;
    }

    public void setLecturerComment(String lecturerComment) {
        this.lecturerComment = lecturerComment;
    }

    public String getTeachMini() {
        return teachMini;
    }

    public void setTeachMini(String teachMini) {
        this.teachMini = teachMini;
    }

    public TailsBean getTails() {
        return tails;
    }

    public void setTails(TailsBean tails) {
        this.tails = tails;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getCityShengName() {
        return cityShengName;
    }

    public void setCityShengName(String cityShengName) {
        this.cityShengName = cityShengName;
    }

    public String getCityShiName() {
        return cityShiName;
    }

    public void setCityShiName(String cityShiName) {
        this.cityShiName = cityShiName;
    }

    public String getCityXianName() {
        return cityXianName;
    }

    public void setCityXianName(String cityXianName) {
        this.cityXianName = cityXianName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getShowComment() {
        return showComment;
    }

    public void setShowComment(String showComment) {
        this.showComment = showComment;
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

    /**
     * Returns the deleted field, not the isDeleted field, despite its name.
     */
    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    /**
     * Returns the isDeleted field. Introspection names this property "isDeleted", distinct from
     * the "deleted" property above.
     */
    public boolean isIsDeleted() {
        return isDeleted;
    }

    /**
     * The parameter named deleted hides the field of that name, and the unqualified isDeleted
     * resolves to the field. After setIsDeleted(true), isIsDeleted() returns true while
     * isDeleted() still returns whatever setDeleted last stored, false if never called.
     */
    public void setIsDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public String getLecturerImg() {
        return lecturerImg;
    }

    public void setLecturerImg(String lecturerImg) {
        this.lecturerImg = lecturerImg;
    }

    /**
     * Has no fields or methods. An instance carries no data beyond its identity and whether the
     * reference is null.
     */
    public static class TailsBean {
    }
}
