package com.zenmeza.ycjiejin.BaseThread;

/**
 * 捷径运行结束（EventBus 事件）
 */
public class StopThreadBean {
    private boolean stop;

    public StopThreadBean(boolean stop) {
        this.stop = stop;
    }
}
