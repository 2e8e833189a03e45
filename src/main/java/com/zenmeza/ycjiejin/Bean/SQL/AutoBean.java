package com.zenmeza.ycjiejin.Bean.SQL;

import java.util.List;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * A saved shortcut: its trigger (executeBean) and its steps (actionList), stored as one AUTO_BEAN row.
 */
@Entity
public class AutoBean {

    @Id(autoincrement = true)
    private Long id;
    @Unique
    private String autoID;
    private String autoType;
    private String autoName;
    private String autoIcon;
    private String autoRemark;
    private String groupID;
    private String groupName;
    private int repeatNum;
    private boolean isAs;
    private boolean isEnable;
    private boolean isTop;
    private String createTime;
    private String userID;
    private String password;
    private int sortNum;
    @Convert(converter = ExecuteBean_Converter.class, columnType = String.class)
    private ExecuteBean executeBean;
    @Convert(converter = String_Converter.class, columnType = String.class)
    private List<String> imgList;
    @Convert(converter = ActionBean_Converter.class, columnType = String.class)
    private List<ActionBean> actionList;
    private boolean isQuickerAuto;
    private String bgColorRgb;

    public AutoBean(Long id, String autoID, String autoType, String autoName, String autoIcon, String autoRemark, String groupID, String groupName, int repeatNum, boolean isAs, boolean isEnable, boolean isTop, String createTime, String userID, String password, int sortNum, ExecuteBean executeBean, List<String> imgList, List<ActionBean> actionList, boolean isQuickerAuto, String bgColorRgb) {
        this.id = id;
        this.autoID = autoID;
        this.autoType = autoType;
        this.autoName = autoName;
        this.autoIcon = autoIcon;
        this.autoRemark = autoRemark;
        this.groupID = groupID;
        this.groupName = groupName;
        this.repeatNum = repeatNum;
        this.isAs = isAs;
        this.isEnable = isEnable;
        this.isTop = isTop;
        this.createTime = createTime;
        this.userID = userID;
        this.password = password;
        this.sortNum = sortNum;
        this.executeBean = executeBean;
        this.imgList = imgList;
        this.actionList = actionList;
        this.isQuickerAuto = isQuickerAuto;
        this.bgColorRgb = bgColorRgb;
    }

    public AutoBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAutoID() {
        return this.autoID;
    }

    public void setAutoID(String autoID) {
        this.autoID = autoID;
    }

    public String getAutoType() {
        return this.autoType;
    }

    public void setAutoType(String autoType) {
        this.autoType = autoType;
    }

    public String getAutoName() {
        return this.autoName;
    }

    public void setAutoName(String autoName) {
        this.autoName = autoName;
    }

    public String getAutoIcon() {
        return this.autoIcon;
    }

    public void setAutoIcon(String autoIcon) {
        this.autoIcon = autoIcon;
    }

    public String getAutoRemark() {
        return this.autoRemark;
    }

    public void setAutoRemark(String autoRemark) {
        this.autoRemark = autoRemark;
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

    public int getRepeatNum() {
        return this.repeatNum;
    }

    public void setRepeatNum(int repeatNum) {
        this.repeatNum = repeatNum;
    }

    public boolean getIsAs() {
        return this.isAs;
    }

    public void setIsAs(boolean isAs) {
        this.isAs = isAs;
    }

    public boolean getIsEnable() {
        return this.isEnable;
    }

    public void setIsEnable(boolean isEnable) {
        this.isEnable = isEnable;
    }

    public boolean getIsTop() {
        return this.isTop;
    }

    public void setIsTop(boolean isTop) {
        this.isTop = isTop;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUserID() {
        return this.userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getSortNum() {
        return this.sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public ExecuteBean getExecuteBean() {
        return this.executeBean;
    }

    public void setExecuteBean(ExecuteBean executeBean) {
        this.executeBean = executeBean;
    }

    public List<String> getImgList() {
        return this.imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public List<ActionBean> getActionList() {
        return this.actionList;
    }

    public void setActionList(List<ActionBean> actionList) {
        this.actionList = actionList;
    }

    public boolean getIsQuickerAuto() {
        return this.isQuickerAuto;
    }

    public void setIsQuickerAuto(boolean isQuickerAuto) {
        this.isQuickerAuto = isQuickerAuto;
    }

    public String getBgColorRgb() {
        return this.bgColorRgb;
    }

    public void setBgColorRgb(String bgColorRgb) {
        this.bgColorRgb = bgColorRgb;
    }
}
