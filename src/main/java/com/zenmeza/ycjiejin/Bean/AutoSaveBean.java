/*
 * Pairs one AutoBean with a list of ActionBean items, both replaceable through setters.
 */
package com.zenmeza.ycjiejin.Bean;

import com.zenmeza.ycjiejin.Bean.SQL.ActionBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;

import java.util.List;

public class AutoSaveBean {
    private AutoBean mAutoBean;

    private List<ActionBean> mActionBeanList;

    public AutoSaveBean(AutoBean mAutoBean, List<ActionBean> mActionBeanList) {
        this.mAutoBean = mAutoBean;
        this.mActionBeanList = mActionBeanList;
    }

    public AutoBean getAutoBean() {
        return mAutoBean;
    }

    public void setAutoBean(AutoBean mAutoBean) {
        this.mAutoBean = mAutoBean;
    }

    /**
     * Returns the list reference passed to the constructor or setter, so changes made through it
     * show up in this bean.
     */
    public List<ActionBean> getActionBeanList() {
        return mActionBeanList;
    }

    public void setActionBeanList(List<ActionBean> mActionBeanList) {
        this.mActionBeanList = mActionBeanList;
    }
}
