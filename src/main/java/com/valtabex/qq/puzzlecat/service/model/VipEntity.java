/*
 * Read-only record whose price is a String, unlike the double prices in the other classes here.
 */
package com.valtabex.qq.puzzlecat.service.model;

public class VipEntity {
    private int id;
    private String name;
    private String price;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
