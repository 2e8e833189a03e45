/*
 * Pairs a string flag with a set of strings, both replaceable through setters.
 */
package com.zenmeza.ycjiejin.Bean;

import java.util.Set;
import java.util.TreeSet;

/**
 * 排除通知
 */
public class NoticSaveBean {
    private String flag;
    /**
     * The only constructor replaces this TreeSet, so the set kept is whatever the caller passes,
     * with that set's own ordering and null rules.
     */
    private Set<String> noticList = new TreeSet<>();

    public NoticSaveBean(String flag, Set<String> noticList) {
        this.flag = flag;
        this.noticList = noticList;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public Set<String> getNoticList() {
        return noticList;
    }

    public void setNoticList(Set<String> noticList) {
        this.noticList = noticList;
    }


}
