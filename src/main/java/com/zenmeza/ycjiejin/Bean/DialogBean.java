package com.zenmeza.ycjiejin.Bean;

/**
 * The dialog an action shows (title, text and the two buttons' labels), kept in a DetailBean.
 */
public class DialogBean {

    private String title;
    private String content;
    private String cancel;
    private String sure;

    public DialogBean() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCancel() {
        return cancel;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    public String getSure() {
        return sure;
    }

    public void setSure(String sure) {
        this.sure = sure;
    }
}
