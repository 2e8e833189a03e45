package com.zenmeza.ycjiejin.ActionSDK.Bean;

/**
 * The parameters of a trigger (ExecuteBean.json).
 */
public class ExecuteDetailBean {

    private String time;
    private String week;
    private String noticText;
    private String judgeSign;
    private int powerNum;
    private boolean isTrue;
    private String wifiName;
    private String blueDevName;
    private int callState;
    private String phoneNum;
    private String activityName;

    public ExecuteDetailBean() {
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getNoticText() {
        return noticText;
    }

    public void setNoticText(String noticText) {
        this.noticText = noticText;
    }

    public String getJudgeSign() {
        return judgeSign;
    }

    public void setJudgeSign(String judgeSign) {
        this.judgeSign = judgeSign;
    }

    public int getPowerNum() {
        return powerNum;
    }

    public void setPowerNum(int powerNum) {
        this.powerNum = powerNum;
    }

    public boolean isTrue() {
        return isTrue;
    }

    public void setTrue(boolean isTrue) {
        this.isTrue = isTrue;
    }

    public String getWifiName() {
        return wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public String getBlueDevName() {
        return blueDevName;
    }

    public void setBlueDevName(String blueDevName) {
        this.blueDevName = blueDevName;
    }

    public int getCallState() {
        return callState;
    }

    public void setCallState(int callState) {
        this.callState = callState;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }
}
