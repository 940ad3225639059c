/*
 * Read-only order summary with name, price and a preferentia id, name and money. Unset doubles
 * read 0.0.
 */
package com.valtabex.qq.puzzlecat.service.model;

public class SpecialOrderEntity {
    private String name;
    private double price;
    /**
     * A boxed Integer, so it can be null when no preferentia applies, unlike the primitive doubles
     * that default to 0.0; unboxing it into an int while null throws NullPointerException.
     */
    private Integer preferentiaId;
    private String preferentiaName;
    private double preferentiaMoney;

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public Integer getPreferentiaId() {
        return preferentiaId;
    }

    public String getPreferentiaName() {
        return preferentiaName;
    }

    public double getPreferentiaMoney() {
        return preferentiaMoney;
    }
}
