package com.zenmeza.ycjiejin.Bean;

/**
 * QQ群条目，按 leve1 排序
 */
public class QQBean {
    private int leve1;

    public int getLeve1() {
        return leve1;
    }
}
