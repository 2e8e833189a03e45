/*
 * Callback reporting whether an auto operation succeeded, with its AutoBean.
 */
package com.zenmeza.ycjiejin.imp;

import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;

public interface OnAutoBeanListener {
    void result(boolean isSuccess, AutoBean bean);
}
