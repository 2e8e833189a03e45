package com.zenmeza.ycjiejin.Bean;

/**
 * 微信登录成功（EventBus 事件）
 */
public class LoginWxSuccessBean {
    private boolean success;

    public LoginWxSuccessBean(boolean success) {
        this.success = success;
    }
}
