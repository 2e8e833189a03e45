/*
 * Wraps one AutoBean reference, stored as given by the constructor or setter and returned
 * unchanged by the getter.
 */
package com.zenmeza.ycjiejin.Bean;

import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;

public class AutoRunBean {
    private AutoBean mAutoBean;

    public AutoRunBean(AutoBean mAutoBean) {
        this.mAutoBean = mAutoBean;
    }

    public AutoBean getAutoBean() {
        return mAutoBean;
    }

    public void setAutoBean(AutoBean mAutoBean) {
        this.mAutoBean = mAutoBean;
    }
}
