/*
 * Callback receiving a success flag, message, type string and MsgResultBean.
 */
package com.zenmeza.ycjiejin.Base;

import com.zenmeza.ycjiejin.Bean.MsgResultBean;

public interface OnIntentResult {
    void result(boolean snyc, String msg,String type, MsgResultBean bean);
}
