package com.zenmeza.ycjiejin.Bean.XyProBean.User;

/**
 * 修改用户信息：把 dev_id 用户的 flagName 字段改为 flagValue。
 */
public class SetWxIDBean {
    private String dev_id;
    private String flagName;
    private String flagValue;

    public void setDev_id(String dev_id) {
        this.dev_id = dev_id;
    }

    public void setFlagName(String flagName) {
        this.flagName = flagName;
    }

    public void setFlagValue(String flagValue) {
        this.flagValue = flagValue;
    }
}
