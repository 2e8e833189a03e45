package com.zenmeza.ycjiejin.Bean.SQL;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * A group of shortcuts; groupID "666" stands for the shortcuts of no group.
 */
@Entity
public class GroupBean {

    @Id(autoincrement = true)
    private Long id;
    @Unique
    private String groupID;
    private String groupName;
    private int sortNum;
    private String groupTime;
    private String groupRemark;

    public GroupBean(Long id, String groupID, String groupName, int sortNum, String groupTime, String groupRemark) {
        this.id = id;
        this.groupID = groupID;
        this.groupName = groupName;
        this.sortNum = sortNum;
        this.groupTime = groupTime;
        this.groupRemark = groupRemark;
    }

    public GroupBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGroupID() {
        return this.groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getSortNum() {
        return this.sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public String getGroupTime() {
        return this.groupTime;
    }

    public void setGroupTime(String groupTime) {
        this.groupTime = groupTime;
    }

    public String getGroupRemark() {
        return this.groupRemark;
    }

    public void setGroupRemark(String groupRemark) {
        this.groupRemark = groupRemark;
    }
}
