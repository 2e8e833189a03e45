package com.zenmeza.ycjiejin.Bean;

/**
 * 淘宝时间接口的返回：data.t 为毫秒时间戳
 */
public class TaoBaoTime {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String t;

        public String getT() {
            return t;
        }
    }
}
