package com.zenmeza.ycjiejin.Bean.XyProBean.User;

/**
 * 按字段查询用户：flagName 为字段名，flagValue 为字段值。
 */
public class FindUserBean {
    private String flagName;
    private String flagValue;

    public void setFlagName(String flagName) {
        this.flagName = flagName;
    }

    public void setFlagValue(String flagValue) {
        this.flagValue = flagValue;
    }
}
