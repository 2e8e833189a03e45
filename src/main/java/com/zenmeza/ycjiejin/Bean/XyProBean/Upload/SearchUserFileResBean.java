package com.zenmeza.ycjiejin.Bean.XyProBean.Upload;

import java.util.List;

/**
 * 多文件查询的返回结果，data 为文件列表。
 */
public class SearchUserFileResBean {
    private int errcode;
    private String errmsg;
    private List<FileBean> data;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public List<FileBean> getData() {
        return data;
    }
}
