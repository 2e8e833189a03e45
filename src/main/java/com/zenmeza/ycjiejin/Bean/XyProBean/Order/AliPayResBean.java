package com.zenmeza.ycjiejin.Bean.XyProBean.Order;

/**
 * 支付宝下单的返回结果，data 为调起支付用的订单串。
 */
public class AliPayResBean {
    private int errcode;
    private String errmsg;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
