/*
 * Models a three-level chapter tree in which top-level chapters hold ChildsBeanX sections, which
 * in turn hold ChildsBean leaves. Each level carries answer and question counts, a score and a vip
 * flag, and the top level adds an accuracy string. Only the show flag on the first two levels is
 * writable, so a list can expand or collapse nodes in place. Leaves have no such flag.
 */
package com.valtabex.qq.puzzlecat.service.model;

import java.util.List;

public class FirstChapterListEntity {
    /**
     * Accuracy is text, unlike the numeric counts, so callers parse it if they need a number.
     */
    private String accuracy;
    private int answerCount;
    /**
     * Returned by reference and null when absent, so iterate only after a null check.
     */
    private List<ChildsBeanX> childs;
    private int id;
    private String name;
    private int questionCount;
    private float score;
    /**
     * The getter isContinue matches the field name directly, unlike the doubled "isIs" getters in
     * other models.
     */
    private boolean isContinue;
    /**
     * Defaults to false and changes only through setShow, and no other field alters it.
     */
    private boolean show;
    private boolean vip;

    public String getAccuracy() {
        return accuracy;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public List<ChildsBeanX> getChilds() {
        return childs;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public float getScore() {
        return score;
    }

    public boolean isContinue() {
        return isContinue;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public boolean isVip() {
        return vip;
    }

    /**
     * The second level has the same counts as the top level except accuracy, plus its own list of
     * ChildsBean leaves and a writable show flag.
     */
    public static class ChildsBeanX {
        private int answerCount;
        private List<ChildsBean> childs;
        private int id;
        private String name;
        private int questionCount;
        private float score;
        private boolean isContinue;
        private boolean show;
        private boolean vip;

        public int getAnswerCount() {
            return answerCount;
        }

        /**
         * Returned by reference and null when absent, so check before iterating.
         */
        public List<ChildsBean> getChilds() {
            return childs;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getQuestionCount() {
            return questionCount;
        }

        public float getScore() {
            return score;
        }

        public boolean isContinue() {
            return isContinue;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public boolean isVip() {
            return vip;
        }

        /**
         * The leaf level has no children, no show flag and no isContinue, but adds an int process
         * value.
         */
        public static class ChildsBean {
            private int answerCount;
            private int id;
            private String name;
            /**
             * Process is a plain int, and this class sets no range on it.
             */
            private int process;
            private int questionCount;
            private float score;
            private boolean vip;

            public int getAnswerCount() {
                return answerCount;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getProcess() {
                return process;
            }

            public int getQuestionCount() {
                return questionCount;
            }

            public float getScore() {
                return score;
            }

            public boolean isVip() {
                return vip;
            }
        }
    }
}
