package com.zenmeza.ycjiejin.Bean;

import com.zenmeza.ycjiejin.ActionSDK.Bean.DetailBean;
import com.zenmeza.ycjiejin.BallSDK.ActionEnum;
import com.zenmeza.ycjiejin.Bean.SQL.ActionEnum_Converter;
import com.zenmeza.ycjiejin.Bean.SQL.DetailBean_Converter;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * An action bound to the floating ball (ActionEnum of BallSDK) with its parameters.
 */
@Entity
public class BindBean {

    @Id(autoincrement = true)
    private Long id;
    @Unique
    private String bindID;
    private String bindName;
    private int sortNum;
    private String bindTime;
    @Convert(converter = ActionEnum_Converter.class, columnType = String.class)
    private ActionEnum actionEnum;
    @Convert(converter = DetailBean_Converter.class, columnType = String.class)
    private DetailBean detailBean;

    public BindBean(Long id, String bindID, String bindName, int sortNum, String bindTime, ActionEnum actionEnum, DetailBean detailBean) {
        this.id = id;
        this.bindID = bindID;
        this.bindName = bindName;
        this.sortNum = sortNum;
        this.bindTime = bindTime;
        this.actionEnum = actionEnum;
        this.detailBean = detailBean;
    }

    public BindBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBindID() {
        return this.bindID;
    }

    public void setBindID(String bindID) {
        this.bindID = bindID;
    }

    public String getBindName() {
        return this.bindName;
    }

    public void setBindName(String bindName) {
        this.bindName = bindName;
    }

    public int getSortNum() {
        return this.sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public String getBindTime() {
        return this.bindTime;
    }

    public void setBindTime(String bindTime) {
        this.bindTime = bindTime;
    }

    public ActionEnum getActionEnum() {
        return this.actionEnum;
    }

    public void setActionEnum(ActionEnum actionEnum) {
        this.actionEnum = actionEnum;
    }

    public DetailBean getDetailBean() {
        return this.detailBean;
    }

    public void setDetailBean(DetailBean detailBean) {
        this.detailBean = detailBean;
    }
}
