package com.zenmeza.ycjiejin.Bean.XyProBean.Upload;

/**
 * 按分类分页搜索多文件
 */
public class SearchFileBeanByTypeByPage {
    private String file_share_type;
    private String app_packname;
    private int pageNum;
    private int pageCount;

    public void setFile_share_type(String file_share_type) {
        this.file_share_type = file_share_type;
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
