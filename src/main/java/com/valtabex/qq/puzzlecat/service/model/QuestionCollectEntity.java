/*
 * Read-only summary with a title, an all-time count, a today count and a list of detail rows. Each
 * row repeats those counts for one source. No setters exist, so the list is null and the counts 0
 * until filled.
 */
package com.valtabex.qq.puzzlecat.service.model;

import java.util.List;

public class QuestionCollectEntity {
    /**
     * Nothing in the class requires this to equal the sum of the detail rows' allCount; each value
     * is returned as stored.
     */
    private int allCount;
    private List<DetailsBean> details;
    private String title;
    private int todayCount;

    public int getAllCount() {
        return allCount;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    public String getTitle() {
        return title;
    }

    public int getTodayCount() {
        return todayCount;
    }

    /**
     * One detail row, with the same counts as the summary plus mockId, objectId and source.
     */
    public static class DetailsBean {
        private int allCount;
        private int mockId;
        /**
         * A string, unlike the int mockId, so compare it with equals, not ==.
         */
        private String objectId;
        private int source;
        private String title;
        private int todayCount;

        public int getAllCount() {
            return allCount;
        }

        public int getMockId() {
            return mockId;
        }

        public String getObjectId() {
            return objectId;
        }

        public int getSource() {
            return source;
        }

        public String getTitle() {
            return title;
        }

        public int getTodayCount() {
            return todayCount;
        }
    }
}
