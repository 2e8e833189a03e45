package com.zenmeza.ycjiejin.jpush.Bean;

/**
 * 推送服务的通用应答：code 为 0 表示成功
 */
public class PushBasicRes {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
