/*
 * Defines the fixed set of action categories. Each category carries a display label, a drawable
 * resource id, a visibility flag and a binding flag, which are read through isShow and isBind. The
 * setters write to the enum constant itself, so any change is seen by every user of that constant
 * until the process ends.
 */
package com.zenmeza.ycjiejin.ActionSDK.Enum;

import com.zenmeza.ycjiejin.R;

public enum GroupEnum {

    LOVE("我的收藏", R.drawable.group_love, true, false),
    ACTION("动作模拟", R.drawable.group_click, true, false),
    TEXT("文字相关", R.drawable.group_text, true, false),
    IMG("图片颜色", R.drawable.ac_group_img, true, false),
    APP("应用程序", R.drawable.group_app, true, true),
    VIEW("控件操作", R.drawable.group_view, true, false),
    AUTO("嵌套动作", R.drawable.group_auto, true, false),
    TOOL("实用工具", R.drawable.group_tool, true, true),
    TIME("时间位置", R.drawable.group_time, true, false),
    LOGIC("流程控制", R.drawable.group_logic, true, false),
    VIBRARY("变量操作", R.drawable.group_variable, true, false),
    SYSTEM("系统设置", R.drawable.group_setting, true, false),
    TIP("提示动作", R.drawable.group_tip, true, true),
    USER("交互动作", R.drawable.group_user, true, false),
    /**
     * WEB, AI and FILE are the only groups built with isShow false. APP, TOOL and TIP are the only
     * ones built with isBind true.
     */
    WEB("网络请求", R.drawable.group_web, false, false),
    AI("人工智能", R.drawable.group_ai, false, false),
    FILE("文件管理", R.drawable.group_ai, false, false);

    private String groupName;
    private int groupImg;
    private boolean isShow;
    private boolean isBind;//是否绑定

    /**
     * Enum constructors run once per constant when the class loads, in declaration order.
     */
    GroupEnum(String groupName, int groupImg, boolean isShow, boolean isBind) {
        this.groupName = groupName;
        this.groupImg = groupImg;
        this.isShow = isShow;
        this.isBind = isBind;
    }


    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getGroupImg() {
        return groupImg;
    }

    public void setGroupImg(int groupImg) {
        this.groupImg = groupImg;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public boolean isBind() {
        return isBind;
    }

    public void setBind(boolean bind) {
        isBind = bind;
    }
}
