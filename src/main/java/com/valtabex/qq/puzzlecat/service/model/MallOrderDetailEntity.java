/*
 * Read-only order detail holding the product, unit price, quantity, amount paid, status, creation
 * time and receiver fields. No field has a setter, so an unfilled instance returns 0 for the
 * numbers and null for the strings.
 */
package com.valtabex.qq.puzzlecat.service.model;

public class MallOrderDetailEntity {
    private int id;
    private String productName;
    private double price;
    private int num;
    /**
     * Nothing in the class ties this to price times num; each value is returned exactly as stored.
     */
    private double payMoney;
    /** 1 unpaid, 2 paid. */
    private int status;
    /**
     * Kept as a raw string; the class does no date parsing.
     */
    private String createTime;
    /** The receiver, phone and address; empty when the order carries no address. */
    private String name;
    private String phoneNumber;
    private String address;

    public int getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }

    public double getPrice() {
        return price;
    }

    public int getNum() {
        return num;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public int getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getAddress() {
        return address;
    }
}
