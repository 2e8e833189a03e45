package com.zenmeza.ycjiejin.Bean;

/**
 * 二维码内容：在用户信息（UserZxingBean）之外加上类型，分享捷径时还有下载类型和文件名
 */
public class ZxingBean extends UserZxingBean {
    private String type;
    private String downType;
    private String fileName;

    public ZxingBean() {
        super(null, null, null);
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDownType(String downType) {
        this.downType = downType;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
