/*
 * Models an answer card as a list of groups. Each group names a question type and holds
 * per-question sheets, each with an index and an integer status. Only the group level has setters,
 * so callers can rebuild or rename groups while sheet entries stay read-only.
 */
package com.valtabex.qq.puzzlecat.service.model;

import java.util.List;

public class AnswerCardEntity {
    private List<AnswerCardDetailsBean> answerCardDetails;

    public List<AnswerCardDetailsBean> getAnswerCardDetails() {
        return answerCardDetails;
    }

    public static class AnswerCardDetailsBean {
        private List<AnswerSheetBean> answerSheet;
        private String questionTypeName;

        public List<AnswerSheetBean> getAnswerSheet() {
            return answerSheet;
        }

        /**
         * Replaces the list reference itself, so later changes to the passed list show through
         * getAnswerSheet.
         */
        public void setAnswerSheet(List<AnswerSheetBean> answerSheet) {
            this.answerSheet = answerSheet;
        }

        public String getQuestionTypeName() {
            return questionTypeName;
        }

        public void setQuestionTypeName(String questionTypeName) {
            this.questionTypeName = questionTypeName;
        }

        /**
         * Each sheet entry has only getters, and both ints default to 0 when not populated.
         */
        public static class AnswerSheetBean {
            private int index;
            private int status;

            public int getIndex() {
                return index;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
