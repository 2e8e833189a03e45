package com.zenmeza.ycjiejin.Bean;

/**
 * 运行中的提示文字（EventBus 事件）
 */
public class TopTipBean {
    private String tip;

    public TopTipBean(String tip) {
        this.tip = tip;
    }

    public String getTip() {
        return tip;
    }
}
