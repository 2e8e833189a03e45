/*
 * Wraps a single ActionBean reference; the constructor and setter store it as given and the getter
 * hands the same reference back.
 */
package com.zenmeza.ycjiejin.Bean;

import com.zenmeza.ycjiejin.Bean.SQL.ActionBean;

/**
 * 传入Action
 */
public class DoActionBean {
    private ActionBean mActionBean;

    public DoActionBean(ActionBean mActionBean) {
        this.mActionBean = mActionBean;
    }

    public ActionBean getActionBean() {
        return mActionBean;
    }

    public void setActionBean(ActionBean mActionBean) {
        this.mActionBean = mActionBean;
    }
}
