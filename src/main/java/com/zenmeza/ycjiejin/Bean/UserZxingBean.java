/*
 * Holds three strings, userBrand, userModel and userID, all set together by the constructor and
 * each readable and replaceable on its own.
 */
package com.zenmeza.ycjiejin.Bean;

/**
 * 用户扫描二维码
 */
public class UserZxingBean {
    private String userBrand;
    private String userModel;
    private String userID;

    /**
     * All three parameters are Strings, so swapping brand and model arguments still compiles; none
     * are checked for null.
     */
    public UserZxingBean(String userBrand, String userModel, String userID) {
        this.userBrand = userBrand;
        this.userModel = userModel;
        this.userID = userID;
    }

    public String getUserBrand() {
        return userBrand;
    }

    public void setUserBrand(String userBrand) {
        this.userBrand = userBrand;
    }

    public String getUserModel() {
        return userModel;
    }

    public void setUserModel(String userModel) {
        this.userModel = userModel;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
