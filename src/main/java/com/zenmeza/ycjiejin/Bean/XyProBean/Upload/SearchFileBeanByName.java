package com.zenmeza.ycjiejin.Bean.XyProBean.Upload;

/**
 * 按文件名搜索多文件
 */
public class SearchFileBeanByName {
    private String file_name;
    private String app_packname;

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setApp_packname(String app_packname) {
        this.app_packname = app_packname;
    }
}
