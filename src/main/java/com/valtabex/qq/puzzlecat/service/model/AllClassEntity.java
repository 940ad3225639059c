/*
 * Read-only record for one class listing, with name, comment, price, end time, id, phone and
 * recruit count. It has only getters, so fields stay at defaults until populated reflectively.
 */
package com.valtabex.qq.puzzlecat.service.model;

public class AllClassEntity {
    private String classComment;
    private String className;
    /**
     * Price and end time are stored as strings, not numbers or dates, so callers must parse them
     * themselves.
     */
    private String classPrice;
    private String endTime;
    private int id;
    private String phone;
    private int recruitNum;

    public String getClassComment() {
        return classComment;
    }

    public String getClassName() {
        return className;
    }

    public String getClassPrice() {
        return classPrice;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public int getRecruitNum() {
        return recruitNum;
    }
}
