package com.zenmeza.ycjiejin.Bean.XyProBean.Upload;

/**
 * 单个文件的返回结果，data 为文件实体。
 */
public class SearchOneFileBeanRes {
    private int errcode;
    private String errmsg;
    private FileBean data;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public FileBean getData() {
        return data;
    }
}
