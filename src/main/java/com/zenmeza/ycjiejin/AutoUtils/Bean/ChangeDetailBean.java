/*
 * Carries one boolean flag that tells whether a detail was changed. It can be set in the
 * constructor or later through the setter.
 */
package com.zenmeza.ycjiejin.AutoUtils.Bean;

/**
 * 修改详情同步修改bean
 */
public class ChangeDetailBean {
    private boolean isChange;

    public ChangeDetailBean(boolean isChange) {
        this.isChange = isChange;
    }

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }
}
