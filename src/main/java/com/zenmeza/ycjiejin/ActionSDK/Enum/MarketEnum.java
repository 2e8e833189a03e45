/*
 * Lists the market share categories, each with one display label; setShareTypeName replaces that
 * label on the shared constant for the whole process.
 */
package com.zenmeza.ycjiejin.ActionSDK.Enum;

public enum MarketEnum {

    Hot("热门"),
    TOOL("工具"),
    AI("效率"),
    WORK("工作"),
    LIFE("日常"),
    Other("其他");

    private String shareTypeName;

    MarketEnum(String shareTypeName) {
        this.shareTypeName = shareTypeName;
    }

    public String getShareTypeName() {
        return shareTypeName;
    }

    public void setShareTypeName(String shareTypeName) {
        this.shareTypeName = shareTypeName;
    }
}
