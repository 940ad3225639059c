package com.valtabex.qq.puzzlecat.service.model;

import java.util.List;

/**
 * Read-only notice detail. Beside its scalar fields it holds three nested lists: titled
 * attachments, linked products and titled summary rows. No setters exist, so each list is null
 * until filled. The attachment and summary rows have the same shape but are distinct types.
 */
public class NoticeDetailEntity {
    /**
     * Attachment rows; null when unfilled, so check before iterating.
     */
    private List<AttachListBean> attachList;
    private String categoryName;
    private String content;
    /**
     * Product rows shown with the notice; null when unfilled.
     */
    private List<ProductVosBean> productVos;
    private String publishBy;
    private String publishDate;
    private int readNum;
    /**
     * Summary rows; null when unfilled, independent of the other lists.
     */
    private List<SummaryListBean> summaryList;
    private String title;

    public List<AttachListBean> getAttachList() {
        return attachList;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getContent() {
        return content;
    }

    public List<ProductVosBean> getProductVos() {
        return productVos;
    }

    public String getPublishBy() {
        return publishBy;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public int getReadNum() {
        return readNum;
    }

    public List<SummaryListBean> getSummaryList() {
        return summaryList;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Title and value pair for one attachment.
     */
    public static class AttachListBean {
        private String title;
        private String value;

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * One product with id, name, picture, a double price and a saleCount int.
     */
    public static class ProductVosBean {
        private int id;
        private String name;
        private String picture;
        private double price;
        private int saleCount;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPicture() {
            return picture;
        }

        public double getPrice() {
            return price;
        }

        public int getSaleCount() {
            return saleCount;
        }
    }

    /**
     * Title and value pair for one summary row. It is a distinct type from AttachListBean, so
     * lists of one cannot be assigned to the other.
     */
    public static class SummaryListBean {
        private String title;
        private String value;

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }
    }
}
