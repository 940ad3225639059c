/*
 * Read-only list of order summaries with id, product name, amount paid, creation time and status.
 * The list is null until filled, so check it before iterating.
 */
package com.valtabex.qq.puzzlecat.service.model;

import java.util.List;

public class MallOrderEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One order summary, a subset of the detail fields; payMoney is a double.
     */
    public static class ListBean {
        private int id;
        private String productName;
        private double payMoney;
        private String createTime;
        /** 1 unpaid, 2 paid. */
        private int status;

        public int getId() {
            return id;
        }

        public String getProductName() {
            return productName;
        }

        public double getPayMoney() {
            return payMoney;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getStatus() {
            return status;
        }
    }
}
