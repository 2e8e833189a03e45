/*
 * Pairs an int type with one AutoBean; neither value is checked, and this class gives type no
 * fixed set of values.
 */
package com.zenmeza.ycjiejin.Bean;

import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;

/**
 * 执行脚本
 */
public class DoAutoBean {

    /**
     * Any int is accepted, including zero or negative values.
     */
    private int type;
    private AutoBean mAutoBean;

    public DoAutoBean(int type, AutoBean mAutoBean) {
        this.type = type;
        this.mAutoBean = mAutoBean;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public AutoBean getAutoBean() {
        return mAutoBean;
    }

    public void setAutoBean(AutoBean mAutoBean) {
        this.mAutoBean = mAutoBean;
    }
}
