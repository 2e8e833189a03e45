package com.zenmeza.ycjiejin.wxapi;

/**
 * The WeChat user that signed in, as the WeChat user-info service answers it (Gson).
 */
public class WxUserBean {
    private String openid;
    private String nickname;
    private String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
