/*
 * Read-only detail record for an organisation, with company name and phone, address, image, a
 * comment line, and two price and validity pairs. There are no setters, so unpopulated fields stay
 * null or zero.
 */
package com.valtabex.qq.puzzlecat.service.model;

public class BusinessManagerDetailEntity {
    private String companyName;
    private String companyPhone;
    private int id;
    /**
     * Prices are held as float, so a decimal amount such as 19.9 is stored as the nearest binary
     * value and may print with extra digits unless formatted.
     */
    private float interPrice;
    /**
     * Validity values are plain strings, and nothing here checks their format.
     */
    private String interValidate;
    private String oneComment;
    private String organImg;
    private String organName;
    private String trainAddress;
    private float writPrice;
    private String writValidate;

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public int getId() {
        return id;
    }

    public float getInterPrice() {
        return interPrice;
    }

    public String getInterValidate() {
        return interValidate;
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

    public String getTrainAddress() {
        return trainAddress;
    }

    public float getWritPrice() {
        return writPrice;
    }

    public String getWritValidate() {
        return writValidate;
    }
}
