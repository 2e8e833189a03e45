package com.zenmeza.ycjiejin.Bean.SQL;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * A remote device, known by its ID and kept in a remote group ("666" when in none).
 */
@Entity
public class RemoteDevBean {

    @Id(autoincrement = true)
    private Long id;
    @Unique
    private String remoteID;
    private String remoteName;
    private String remoteDetail;
    private String remoteTime;
    private String remoteRemark;
    private String remoteGroupID;
    private String remoteGroupName;

    public RemoteDevBean(Long id, String remoteID, String remoteName, String remoteDetail, String remoteTime, String remoteRemark, String remoteGroupID, String remoteGroupName) {
        this.id = id;
        this.remoteID = remoteID;
        this.remoteName = remoteName;
        this.remoteDetail = remoteDetail;
        this.remoteTime = remoteTime;
        this.remoteRemark = remoteRemark;
        this.remoteGroupID = remoteGroupID;
        this.remoteGroupName = remoteGroupName;
    }

    public RemoteDevBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRemoteID() {
        return this.remoteID;
    }

    public void setRemoteID(String remoteID) {
        this.remoteID = remoteID;
    }

    public String getRemoteName() {
        return this.remoteName;
    }

    public void setRemoteName(String remoteName) {
        this.remoteName = remoteName;
    }

    public String getRemoteDetail() {
        return this.remoteDetail;
    }

    public void setRemoteDetail(String remoteDetail) {
        this.remoteDetail = remoteDetail;
    }

    public String getRemoteTime() {
        return this.remoteTime;
    }

    public void setRemoteTime(String remoteTime) {
        this.remoteTime = remoteTime;
    }

    public String getRemoteRemark() {
        return this.remoteRemark;
    }

    public void setRemoteRemark(String remoteRemark) {
        this.remoteRemark = remoteRemark;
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
}
