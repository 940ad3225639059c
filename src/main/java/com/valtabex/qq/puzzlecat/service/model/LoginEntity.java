/*
 * Read-only holder for a token string, a nested user profile and a setSubject flag. No field has a
 * setter or constructor, so the fields are filled only by reflection. An unfilled instance returns
 * a null token and user and a false flag.
 */
package com.valtabex.qq.puzzlecat.service.model;

public class LoginEntity {
    private String token;
    private UserBean user;
    private boolean setSubject;

    public String getToken() {
        return token;
    }

    public UserBean getUser() {
        return user;
    }

    public boolean isSetSubject() {
        return setSubject;
    }

    /**
     * User profile nested in the result. getUser returns null when no profile was filled, so
     * callers must check it before reading any of these getters.
     */
    public static class UserBean {
        private String cityName;
        private int id;
        private String mobile;
        private String province;
        private String studyPhase;
        private boolean vip;

        public String getCityName() {
            return cityName;
        }

        public int getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvince() {
            return province;
        }

        public String getStudyPhase() {
            return studyPhase;
        }

        public boolean isVip() {
            return vip;
        }
    }
}
