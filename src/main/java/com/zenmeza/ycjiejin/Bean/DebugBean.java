/*
 * Collects device, app and account state for a debug report: six strings and five booleans, each
 * with its own getter and setter and only the default constructor. The booleans therefore start as
 * false and the strings as null until a setter is called.
 */
package com.zenmeza.ycjiejin.Bean;

public class DebugBean {
    /**
     * None of the setters check their input, so a null string is kept and later returned as is.
     */
    private String userID;
    private String phoneBrand;
    private String phoneModel;
    private String AndroidVersion;
    private String appVersion;
    private String OCRNum;
    /**
     * These five flags are read through is-prefixed getters, isVIP and isLockUerState among them,
     * and all default to false.
     */
    private boolean isVIP;
    private boolean LockOcrState;
    private boolean LockUerState;
    private boolean permissionFloat;
    private boolean permissionAs;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getPhoneBrand() {
        return phoneBrand;
    }

    public void setPhoneBrand(String phoneBrand) {
        this.phoneBrand = phoneBrand;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public String getAndroidVersion() {
        return AndroidVersion;
    }

    /**
     * Fields whose names start with a capital letter are assigned without this., since the
     * parameter name differs from the field only in case.
     */
    public void setAndroidVersion(String androidVersion) {
        AndroidVersion = androidVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getOCRNum() {
        return OCRNum;
    }

    public void setOCRNum(String OCRNum) {
        this.OCRNum = OCRNum;
    }

    public boolean isVIP() {
        return isVIP;
    }

    public void setVIP(boolean VIP) {
        isVIP = VIP;
    }

    public boolean isLockOcrState() {
        return LockOcrState;
    }

    public void setLockOcrState(boolean lockOcrState) {
        LockOcrState = lockOcrState;
    }

    public boolean isLockUerState() {
        return LockUerState;
    }

    public void setLockUerState(boolean lockUerState) {
        LockUerState = lockUerState;
    }

    public boolean isPermissionFloat() {
        return permissionFloat;
    }

    public void setPermissionFloat(boolean permissionFloat) {
        this.permissionFloat = permissionFloat;
    }

    public boolean isPermissionAs() {
        return permissionAs;
    }

    public void setPermissionAs(boolean permissionAs) {
        this.permissionAs = permissionAs;
    }
}
