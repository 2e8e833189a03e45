package com.zenmeza.ycjiejin.Bean;

/**
 * 推送透传内容：指令类型、发送者ID、文件名
 */
public class AdminPushBean {
    private String type;
    private String userID;
    private String fileName;

    public void setType(String type) {
        this.type = type;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
