package com.zenmeza.ycjiejin.Bean.SQL;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * A notification that was seen.
 */
@Entity
public class NoticBean {

    @Id(autoincrement = true)
    private Long id;
    @Unique
    private String noticID;
    private String noticTitle;
    private String noticText;
    private String noticTime;

    public NoticBean(Long id, String noticID, String noticTitle, String noticText, String noticTime) {
        this.id = id;
        this.noticID = noticID;
        this.noticTitle = noticTitle;
        this.noticText = noticText;
        this.noticTime = noticTime;
    }

    public NoticBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNoticID() {
        return this.noticID;
    }

    public void setNoticID(String noticID) {
        this.noticID = noticID;
    }

    public String getNoticTitle() {
        return this.noticTitle;
    }

    public void setNoticTitle(String noticTitle) {
        this.noticTitle = noticTitle;
    }

    public String getNoticText() {
        return this.noticText;
    }

    public void setNoticText(String noticText) {
        this.noticText = noticText;
    }

    public String getNoticTime() {
        return this.noticTime;
    }

    public void setNoticTime(String noticTime) {
        this.noticTime = noticTime;
    }
}
