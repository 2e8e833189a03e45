/*
 * Holds one note as an int ID and two strings, timer and detail, all set together by the
 * constructor and changeable one by one.
 */
package com.zenmeza.ycjiejin.Bean;

/**
 * 用户操作便签
 */
public class NoteBean {
    /**
     * Fields are package-private, so same-package code can bypass the accessors.
     */
    int ID;
    String timer;
    String detail;

    public NoteBean(int ID, String timer, String detail) {
        this.ID = ID;
        this.timer = timer;
        this.detail = detail;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getTimer() {
        return timer;
    }

    public void setTimer(String timer) {
        this.timer = timer;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
