/*
 * Callback that receives a single ActionBean.
 */
package com.zenmeza.ycjiejin.APP;

import com.zenmeza.ycjiejin.Bean.SQL.ActionBean;

public interface OnActionBeanListener {
    void result(ActionBean bean);

}
