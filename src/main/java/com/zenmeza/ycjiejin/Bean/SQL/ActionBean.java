package com.zenmeza.ycjiejin.Bean.SQL;

import com.google.gson.Gson;
import com.zenmeza.ycjiejin.ActionSDK.Bean.DetailBean;
import com.zenmeza.ycjiejin.ActionSDK.Enum.ActionEnum;

/**
 * One step of a shortcut: actionType is the name of an ActionEnum constant, detailBean holds the
 * step's parameters. Stored as JSON inside AutoBean's actionList (ActionBean_Converter).
 */
public class ActionBean {

    private String actionID;
    private String actionType;
    private String actionName;
    private String actionRemark;
    private String autoID;
    private int delayTime;
    private boolean msUnit;
    private int sortNum;
    private String createTime;
    private boolean enable;
    private boolean isAs;
    private DetailBean detailBean;
    private String caseValue;

    public ActionBean(String actionID, String actionType, String actionName, String actionRemark, int delayTime, boolean msUnit, int sortNum, String createTime, boolean enable, boolean isAs, DetailBean detailBean, String caseValue) {
        this.actionID = actionID;
        this.actionType = actionType;
        this.actionName = actionName;
        this.actionRemark = actionRemark;
        this.delayTime = delayTime;
        this.msUnit = msUnit;
        this.sortNum = sortNum;
        this.createTime = createTime;
        this.enable = enable;
        this.isAs = isAs;
        this.detailBean = detailBean;
        this.caseValue = caseValue;
    }

    /**
     * The form that names the owning shortcut and carries the parameters as JSON text.
     */
    public ActionBean(String actionID, String actionType, String actionName, String actionRemark, String autoID, int delayTime, boolean msUnit, int sortNum, String createTime, boolean enable, boolean isAs, String jsonDetail, String caseValue) {
        this(actionID, actionType, actionName, actionRemark, delayTime, msUnit, sortNum, createTime, enable, isAs, null, caseValue);
        this.autoID = autoID;
        setJsonDetail(jsonDetail);
    }

    public ActionBean() {
    }

    public String getActionID() {
        return actionID;
    }

    public void setActionID(String actionID) {
        this.actionID = actionID;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    /**
     * The type is kept as the constant's name, the form getActionType returns.
     */
    public void setActionType(ActionEnum actionType) {
        this.actionType = actionType == null ? null : actionType.toString();
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public String getActionRemark() {
        return actionRemark;
    }

    public void setActionRemark(String actionRemark) {
        this.actionRemark = actionRemark;
    }

    public String getAutoID() {
        return autoID;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public boolean isMsUnit() {
        return msUnit;
    }

    public void setMsUnit(boolean msUnit) {
        this.msUnit = msUnit;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isAs() {
        return isAs;
    }

    public DetailBean getDetailBean() {
        return detailBean;
    }

    public void setDetailBean(DetailBean detailBean) {
        this.detailBean = detailBean;
    }

    /**
     * The parameters as JSON text; null when the step has none.
     */
    public String getJsonDetail() {
        return detailBean == null ? null : new Gson().toJson(detailBean);
    }

    public void setJsonDetail(String jsonDetail) {
        this.detailBean = jsonDetail == null || jsonDetail.isEmpty() ? null : new Gson().fromJson(jsonDetail, DetailBean.class);
    }

    public String getCaseValue() {
        return caseValue;
    }

    public void setCaseValue(String caseValue) {
        this.caseValue = caseValue;
    }
}
