package com.zenmeza.ycjiejin.Bean;

/**
 * 热门搜索词，由热词列表的 JSON 解析而来
 */
public class HotBean {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }
}
