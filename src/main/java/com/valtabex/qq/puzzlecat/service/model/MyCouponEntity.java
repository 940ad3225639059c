/*
 * Read-only coupon record with a minimum, money, source and validity as ints and an end time and
 * name as strings. No setters, so unfilled fields read 0 or null.
 */
package com.valtabex.qq.puzzlecat.service.model;

public class MyCouponEntity {
    private int consumerMin;
    private String endTime;
    /**
     * An int, so the amount holds whole units only; 9.5 cannot be stored.
     */
    private int money;
    private String name;
    private int source;
    private int validity;

    public int getConsumerMin() {
        return consumerMin;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public int getSource() {
        return source;
    }

    public int getValidity() {
        return validity;
    }
}
