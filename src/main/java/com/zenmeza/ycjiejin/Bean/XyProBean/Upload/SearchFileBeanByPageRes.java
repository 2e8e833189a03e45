package com.zenmeza.ycjiejin.Bean.XyProBean.Upload;

import java.util.List;

/**
 * 分页查询的返回结果，data 中的 dataList 为当前页的文件列表。
 */
public class SearchFileBeanByPageRes {
    private int errcode;
    private String errmsg;
    private DataBean data;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<FileBean> dataList;

        public List<FileBean> getDataList() {
            return dataList;
        }
    }
}
