/*
 * Callback reporting whether an action operation succeeded, with its ActionBean.
 */
package com.zenmeza.ycjiejin.imp;

import com.zenmeza.ycjiejin.Bean.SQL.ActionBean;

public interface OnActionBeanListener {
    void result(boolean isSuccess, ActionBean bean);
}
