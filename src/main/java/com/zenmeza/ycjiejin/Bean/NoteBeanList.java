/*
 * Keeps NoteBean items in an ArrayList that starts empty and grows through add.
 */
package com.zenmeza.ycjiejin.Bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户操作便签
 */
public class NoteBeanList {
    List<NoteBean> noteBeanList = new ArrayList<>();

    public NoteBeanList() {
    }

    public List<NoteBean> getNoteBeanList() {
        return noteBeanList;
    }

    public void add(NoteBean bean) {
        noteBeanList.add(bean);
    }

    /**
     * Replaces the list reference, so later add calls append to the list passed in; passing null
     * makes add throw.
     */
    public void setnoteBeanList(List<NoteBean> noteBeanList) {
        this.noteBeanList = noteBeanList;
    }
}
