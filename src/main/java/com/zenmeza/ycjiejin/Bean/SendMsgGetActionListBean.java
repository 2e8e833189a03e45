package com.zenmeza.ycjiejin.Bean;

/**
 * EventBus request: the open shortcut editor answers it with its current action list
 * (EditAction.mOnActionListenerRes).
 */
public class SendMsgGetActionListBean {
}
