package com.zenmeza.ycjiejin.wxapi;

/**
 * The WeChat access token answer (Gson) that WXEntryActivity reads after a sign-in.
 */
public class WxTokenBean {
    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
