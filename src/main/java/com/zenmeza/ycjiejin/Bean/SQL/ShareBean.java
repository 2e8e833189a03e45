package com.zenmeza.ycjiejin.Bean.SQL;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * A shortcut shared to the store.
 */
@Entity
public class ShareBean {

    @Id(autoincrement = true)
    private Long id;
    @Unique
    private String shareID;
    private String shareName;
    private String shareDetail;
    private String shareTime;

    public ShareBean(Long id, String shareID, String shareName, String shareDetail, String shareTime) {
        this.id = id;
        this.shareID = shareID;
        this.shareName = shareName;
        this.shareDetail = shareDetail;
        this.shareTime = shareTime;
    }

    public ShareBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getShareID() {
        return this.shareID;
    }

    public void setShareID(String shareID) {
        this.shareID = shareID;
    }

    public String getShareName() {
        return this.shareName;
    }

    public void setShareName(String shareName) {
        this.shareName = shareName;
    }

    public String getShareDetail() {
        return this.shareDetail;
    }

    public void setShareDetail(String shareDetail) {
        this.shareDetail = shareDetail;
    }

    public String getShareTime() {
        return this.shareTime;
    }

    public void setShareTime(String shareTime) {
        this.shareTime = shareTime;
    }
}
