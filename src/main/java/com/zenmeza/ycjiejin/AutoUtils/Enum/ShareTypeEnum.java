/*
 * Category labels for shared items, each constant holding one display name; setShareTypeName
 * overwrites that name on the shared constant for every caller.
 */
package com.zenmeza.ycjiejin.AutoUtils.Enum;

public enum ShareTypeEnum {
    Hot("热门"),
    TOOL("工具"),
    AI("AI"),
    WORK("办公"),
    LIFE("生活"),
    APP("应用"),
    Photo("图片"),
    NEWS("资讯"),
    Other("其他");

    private String ShareTypeName;

    ShareTypeEnum(String shareTypeName) {
        ShareTypeName = shareTypeName;
    }

    public String getShareTypeName() {
        return ShareTypeName;
    }

    public void setShareTypeName(String shareTypeName) {
        ShareTypeName = shareTypeName;
    }
}
