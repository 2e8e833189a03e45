/*
 * Callback interface that receives a list of message search result entries.
 */
package com.zenmeza.ycjiejin.Share.inteface;

import com.zenmeza.ycjiejin.Bean.XyProBean.Msg.SearchMsgListBeanRes;

import java.util.List;

public interface OnMsgListener {
    public void result(List<SearchMsgListBeanRes.DataBean> e);
}
