package com.zenmeza.ycjiejin.Bean.SQL;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * A group of remote devices.
 */
@Entity
public class RemoteGroupBean {

    @Id(autoincrement = true)
    private Long id;
    @Unique
    private String remoteGroupID;
    private String remoteGroupName;
    private int sortNum;
    private String remoteGroupTime;

    public RemoteGroupBean(Long id, String remoteGroupID, String remoteGroupName, int sortNum, String remoteGroupTime) {
        this.id = id;
        this.remoteGroupID = remoteGroupID;
        this.remoteGroupName = remoteGroupName;
        this.sortNum = sortNum;
        this.remoteGroupTime = remoteGroupTime;
    }

    public RemoteGroupBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRemoteGroupID() {
        return this.remoteGroupID;
    }

    public void setRemoteGroupID(String remoteGroupID) {
        this.remoteGroupID = remoteGroupID;
    }

    public String getRemoteGroupName() {
        return this.remoteGroupName;
    }

    public void setRemoteGroupName(String remoteGroupName) {
        this.remoteGroupName = remoteGroupName;
    }

    public int getSortNum() {
        return this.sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public String getRemoteGroupTime() {
        return this.remoteGroupTime;
    }

    public void setRemoteGroupTime(String remoteGroupTime) {
        this.remoteGroupTime = remoteGroupTime;
    }
}
