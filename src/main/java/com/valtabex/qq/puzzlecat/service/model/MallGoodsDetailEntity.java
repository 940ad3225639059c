/*
 * Read-only holder for a name, picture, price and description, with no setters on any field.
 */
package com.valtabex.qq.puzzlecat.service.model;

public class MallGoodsDetailEntity {
    private String name;
    private String picture;
    /**
     * Held as a double, so sums follow binary floating point: 0.1 + 0.2 gives 0.30000000000000004.
     * Format the value before showing it.
     */
    private double price;
    private String description;

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public double getPrice() {
        return price;
    }

    public String getDescription() {
        return description;
    }
}
