/*
 * Read-only record of a name, description, tags, price, sale count, two ids and a buy flag; the
 * price double reads 0.0 and buy reads false when unset.
 */
package com.valtabex.qq.puzzlecat.service.model;

public class SpecialTiEntity {
    private String description;
    private int examId;
    private int id;
    private String name;
    private double price;
    private int saleNums;
    private String tags;
    /**
     * Read through isBuy; false when unset.
     */
    private boolean buy;

    public String getDescription() {
        return description;
    }

    public int getExamId() {
        return examId;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public int getSaleNums() {
        return saleNums;
    }

    public String getTags() {
        return tags;
    }

    public boolean isBuy() {
        return buy;
    }
}
