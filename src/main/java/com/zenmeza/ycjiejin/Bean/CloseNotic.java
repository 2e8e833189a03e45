/*
 * Holds one string, set at construction, read through getCloseNotic and replaceable through
 * setCloseNotic.
 */
package com.zenmeza.ycjiejin.Bean;

/**
 * 关闭一些通知
 */
public class CloseNotic {
    private String closeNotic;

    public CloseNotic(String closeNotic) {
        this.closeNotic = closeNotic;
    }

    public String getCloseNotic() {
        return closeNotic;
    }

    public void setCloseNotic(String closeNotic) {
        this.closeNotic = closeNotic;
    }

}
