package com.zenmeza.ycjiejin.Bean;

/**
 * 设备登录成功（EventBus 事件）
 */
public class LoginDevSuccessBean {
    private boolean success;

    public LoginDevSuccessBean(boolean success) {
        this.success = success;
    }
}
