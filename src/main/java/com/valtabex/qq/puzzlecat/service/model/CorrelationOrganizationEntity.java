/*
 * Read-only organisation summary with view and comment counts, distance, image, name, score,
 * training address and year, one comment line and a label.
 */
package com.valtabex.qq.puzzlecat.service.model;

public class CorrelationOrganizationEntity {
    private int browsNum;
    private int commentNum;
    /**
     * Distance is a string, so any sorting or comparison by distance needs parsing outside this
     * class.
     */
    private String distance;
    private int id;
    private String oneComment;
    private String organImg;
    private String organName;
    /**
     * organWrit is an int while writLabel is text, and this class does not link the two.
     */
    private int organWrit;
    /**
     * Score is a float, so displayed values may need rounding.
     */
    private float score;
    private String trainAddress;
    private String trainYear;
    private String writLabel;

    public int getBrowsNum() {
        return browsNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getDistance() {
        return distance;
    }

    public int getId() {
        return id;
    }

    public String getOneComment() {
        return oneComment;
    }

    public String getOrganImg() {
        return organImg;
    }

    public String getOrganName() {
        return organName;
    }

    public int getOrganWrit() {
        return organWrit;
    }

    public float getScore() {
        return score;
    }

    public String getTrainAddress() {
        return trainAddress;
    }

    public String getTrainYear() {
        return trainYear;
    }

    public String getWritLabel() {
        return writLabel;
    }
}
