package com.zenmeza.ycjiejin.Bean.XyProBean.User;

/**
 * 只带设备ID的查询（如查询总积分）
 */
public class DBean {
    private String dev_id;

    public DBean(String dev_id) {
        this.dev_id = dev_id;
    }
}
