/*
 * Fixed list of categories that group the app's actions, each with a display name, an icon
 * resource and an isShow flag. Declaration order is the order values() returns, so any list built
 * from it keeps this sequence.
 */
package com.zenmeza.ycjiejin.AutoUtils.Enum;

import com.zenmeza.ycjiejin.R;

public enum GroupEnum {
    LOVE("我的收藏", R.drawable.group_love, true),
    ACTION("动作模拟", R.drawable.group_click, true),
    TEXT("文字相关", R.drawable.group_text, true),
    IMG("图片颜色", R.drawable.group_img, true),
    APP("应用程序", R.drawable.group_app, true),
    VIEW("控件操作", R.drawable.group_view, true),
    AUTO("嵌套动作", R.drawable.group_auto, true),
    TOOL("实用工具", R.drawable.group_tool, true),
    TIME("时间位置", R.drawable.group_time, true),
    LOGIC("流程控制", R.drawable.group_logic, true),
    VIBRARY("变量操作", R.drawable.group_variable, true),
    SYSTEM("系统设置", R.drawable.group_setting, true),
    DEV("远程设备", R.drawable.group_dev, true),
    TIP("提示动作", R.drawable.group_tip, true),
    USER("交互动作", R.drawable.group_user, true),
    /**
     * The last three groups are created with isShow false, while every earlier one is true.
     */
    WEB("网络请求", R.drawable.group_web, false),
    AI("人工智能", R.drawable.group_ai, false),
    FILE("文件管理", R.drawable.group_ai, false);

    private String groupName;
    private int groupImg;
    private boolean isShow;

    GroupEnum(String groupName, int groupImg, boolean isShow) {
        this.groupName = groupName;
        this.groupImg = groupImg;
        this.isShow = isShow;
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

    /**
     * Changes the flag on the single shared constant, so the change holds for the whole process.
     */
    public void setShow(boolean show) {
        isShow = show;
    }
}
