package com.zenmeza.ycjiejin.Bean.XyProBean;

/**
 * 服务器返回的外层结构：errcode 为 1 时成功，data 按接口不同再转成各自的实体。
 */
public class BasicResBean {
    private int errcode;
    private String errmsg;
    private Object data;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
