package com.zenmeza.ycjiejin.Bean;

/**
 * 用户ID已重置（EventBus 事件）
 */
public class ResetBean {
}
