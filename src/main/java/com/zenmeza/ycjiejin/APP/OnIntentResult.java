/*
 * Callback reporting success, a message, an ID and a MsgResultBean.
 */
package com.zenmeza.ycjiejin.APP;

import com.zenmeza.ycjiejin.Bean.MsgResultBean;

public interface OnIntentResult {
    void result(boolean state,String msg,String id,MsgResultBean mMsgResultBean);
}
