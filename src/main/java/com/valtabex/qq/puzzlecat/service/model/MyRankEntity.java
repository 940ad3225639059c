/*
 * Read-only list of user rows. Each row has an id, accuracy, answer count, head image, name and
 * score. No setters exist, so the list is null until filled.
 */
package com.valtabex.qq.puzzlecat.service.model;

import java.util.List;

public class MyRankEntity {
    private List<UsersBean> users;

    public List<UsersBean> getUsers() {
        return users;
    }

    /**
     * One user row; accurate, answerNum and score are ints and default to 0.
     */
    public static class UsersBean {
        private int id;
        private int accurate;
        private int answerNum;
        private String headImage;
        private String name;
        private int score;

        public int getId() {
            return id;
        }

        public int getAccurate() {
            return accurate;
        }

        public int getAnswerNum() {
            return answerNum;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getName() {
            return name;
        }

        public int getScore() {
            return score;
        }
    }
}
