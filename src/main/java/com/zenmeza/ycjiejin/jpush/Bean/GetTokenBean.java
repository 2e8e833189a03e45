package com.zenmeza.ycjiejin.jpush.Bean;

/**
 * 推送服务鉴权请求体（POST {appId}/auth）：sign = SHA-256(appkey + timestamp + masterSecret)
 */
public class GetTokenBean {
    private String sign;
    private String timestamp;
    private String appkey;

    public GetTokenBean(String sign, String timestamp, String appkey) {
        this.sign = sign;
        this.timestamp = timestamp;
        this.appkey = appkey;
    }
}
