package com.zenmeza.ycjiejin.Bean.XyProBean.Upload;

/**
 * 查询单个文件
 */
public class SearchOneFileBean {
    private String file_id;
    private String dev_id;

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public void setDev_id(String dev_id) {
        this.dev_id = dev_id;
    }
}
