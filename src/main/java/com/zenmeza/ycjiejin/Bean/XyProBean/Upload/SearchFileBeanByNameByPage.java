package com.zenmeza.ycjiejin.Bean.XyProBean.Upload;

/**
 * 按文件名分页搜索多文件
 */
public class SearchFileBeanByNameByPage {
    private String file_name;
    private String app_packname;
    private int pageNum;
    private int pageCount;

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setApp_packname(String app_packname) {
        this.app_packname = app_packname;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }
}
