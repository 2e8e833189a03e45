package com.zenmeza.ycjiejin.Bean.SQL;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * A user variable; vibraryType is "int", "float", "string" or "boolean" and vibraryValue holds its value as text.
 */
@Entity
public class VibraryBean {

    @Id(autoincrement = true)
    private Long id;
    @Unique
    private String vibraryID;
    private String vibraryName;
    private String vibraryType;
    private String vibraryValue;
    private String vibraryTime;
    private String vibraryRemark;

    public VibraryBean(Long id, String vibraryID, String vibraryName, String vibraryType, String vibraryValue, String vibraryTime, String vibraryRemark) {
        this.id = id;
        this.vibraryID = vibraryID;
        this.vibraryName = vibraryName;
        this.vibraryType = vibraryType;
        this.vibraryValue = vibraryValue;
        this.vibraryTime = vibraryTime;
        this.vibraryRemark = vibraryRemark;
    }

    public VibraryBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getVibraryID() {
        return this.vibraryID;
    }

    public void setVibraryID(String vibraryID) {
        this.vibraryID = vibraryID;
    }

    public String getVibraryName() {
        return this.vibraryName;
    }

    public void setVibraryName(String vibraryName) {
        this.vibraryName = vibraryName;
    }

    public String getVibraryType() {
        return this.vibraryType;
    }

    public void setVibraryType(String vibraryType) {
        this.vibraryType = vibraryType;
    }

    public String getVibraryValue() {
        return this.vibraryValue;
    }

    public void setVibraryValue(String vibraryValue) {
        this.vibraryValue = vibraryValue;
    }

    public String getVibraryTime() {
        return this.vibraryTime;
    }

    public void setVibraryTime(String vibraryTime) {
        this.vibraryTime = vibraryTime;
    }

    public String getVibraryRemark() {
        return this.vibraryRemark;
    }

    public void setVibraryRemark(String vibraryRemark) {
        this.vibraryRemark = vibraryRemark;
    }
}
