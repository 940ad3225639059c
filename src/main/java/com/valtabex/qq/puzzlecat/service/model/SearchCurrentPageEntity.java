/*
 * Search page data combining one advertise record with two lists, organ entries and word adverts,
 * each item a small read-only nested class. Nothing assigns the fields, so the single record and
 * both lists can be null and need checks before use.
 */
package com.valtabex.qq.puzzlecat.service.model;

import java.util.List;

public class SearchCurrentPageEntity {
    /**
     * A single object rather than a list; null when unset.
     */
    private AdvertiseBean advertise;
    private List<OrganMessageVosBean> organMessageVos;
    private List<WordAdvertiseBean> wordAdvertise;

    public AdvertiseBean getAdvertise() {
        return advertise;
    }

    public List<OrganMessageVosBean> getOrganMessageVos() {
        return organMessageVos;
    }

    public List<WordAdvertiseBean> getWordAdvertise() {
        return wordAdvertise;
    }

    /**
     * Organ entry with an int id, an image string and a name.
     */
    public static class OrganMessageVosBean {
        private int id;
        private String organImg;
        private String organName;

        public int getId() {
            return id;
        }

        public String getOrganImg() {
            return organImg;
        }

        public String getOrganName() {
            return organName;
        }
    }

    /**
     * Holds only a title string.
     */
    public static class WordAdvertiseBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }

    public static class AdvertiseBean {
        private String image;

        public String getImage() {
            return image;
        }
    }
}
