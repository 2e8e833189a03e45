/*
 * Callback reporting a success flag along with a DetailBean.
 */
package com.zenmeza.ycjiejin.APP;

import com.zenmeza.ycjiejin.AutoUtils.Bean.DetailBean;

public interface OnDetailBeanListener {
    void result(boolean state, DetailBean detailBean);
}
