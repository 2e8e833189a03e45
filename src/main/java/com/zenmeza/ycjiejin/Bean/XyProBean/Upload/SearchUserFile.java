package com.zenmeza.ycjiejin.Bean.XyProBean.Upload;

/**
 * 查询某用户上传的某类文件
 */
public class SearchUserFile {
    private String file_type;
    private String dev_id;
    private String app_packname;

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public void setDev_id(String dev_id) {
        this.dev_id = dev_id;
    }

    public void setApp_packname(String app_packname) {
        this.app_packname = app_packname;
    }
}
