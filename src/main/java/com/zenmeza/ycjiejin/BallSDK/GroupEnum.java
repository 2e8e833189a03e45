package com.zenmeza.ycjiejin.BallSDK;

/**
 * 悬浮球可绑定动作的分组（ActionEnum 的分组，ChoseActionActivity 的左侧分组列表，按声明顺序显示）；
 * APP 组列出手机中的应用。
 */
public enum GroupEnum {
    TOOL("实用工具"),
    APP("应用程序"),
    Quick("扫码支付"),
    SYSTEM("系统设置");

    private String groupName;

    GroupEnum(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupName() {
        return groupName;
    }
}
