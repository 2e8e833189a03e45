package com.zenmeza.ycjiejin.ActionSDK.Bean;

import android.graphics.drawable.Drawable;

import com.zenmeza.ycjiejin.ActionSDK.Enum.ActionEnum;
import com.zenmeza.ycjiejin.ActionSDK.Enum.GroupEnum;

/**
 * One row of the action picker: an ActionEnum constant with the values it shows.
 */
public class ChoseActionBean {

    private GroupEnum groupType;
    private ActionEnum actionType;
    private String actionName;
    private String actionRemark;
    private int actionImg;
    private boolean isAs;
    private boolean isVip;
    private int androidOS;
    private boolean hasDetail;
    private Drawable drawable;
    private String autoIconString;

    public ChoseActionBean(GroupEnum groupType, ActionEnum actionType, String actionName, String actionRemark, int actionImg, boolean isAs, boolean isVip, int androidOS, boolean hasDetail) {
        this.groupType = groupType;
        this.actionType = actionType;
        this.actionName = actionName;
        this.actionRemark = actionRemark;
        this.actionImg = actionImg;
        this.isAs = isAs;
        this.isVip = isVip;
        this.androidOS = androidOS;
        this.hasDetail = hasDetail;
    }

    public ActionEnum getActionType() {
        return actionType;
    }

    public String getActionName() {
        return actionName;
    }

    public String getActionRemark() {
        return actionRemark;
    }

    public int getActionImg() {
        return actionImg;
    }

    public boolean isAs() {
        return isAs;
    }

    public boolean isVip() {
        return isVip;
    }

    public boolean isHasDetail() {
        return hasDetail;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public String getAutoIconString() {
        return autoIconString;
    }

    public void setAutoIconString(String autoIconString) {
        this.autoIconString = autoIconString;
    }
}
