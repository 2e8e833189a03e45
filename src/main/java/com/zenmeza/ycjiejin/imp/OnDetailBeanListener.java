/*
 * Callback reporting whether a detail request succeeded, with its DetailBean.
 */
package com.zenmeza.ycjiejin.imp;

import com.zenmeza.ycjiejin.ActionSDK.Bean.DetailBean;

public interface OnDetailBeanListener {
    void result(boolean isSuccess, DetailBean bean);
}
