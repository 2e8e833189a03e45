package com.zenmeza.ycjiejin.Bean.XyProBean.Upload;

/**
 * 删除分享文件
 */
public class DelFileBean {
    private String file_id;
    private String dev_id;
    private String app_packname;

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public void setDev_id(String dev_id) {
        this.dev_id = dev_id;
    }

    public void setApp_packname(String app_packname) {
        this.app_packname = app_packname;
    }
}
