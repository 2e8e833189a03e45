package com.zenmeza.ycjiejin.Bean;

/**
 * 意图调用返回的结果，随 OnIntentResult 回传
 */
public class MsgResultBean {
}
