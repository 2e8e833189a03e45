package com.zenmeza.ycjiejin.Bean.XyProBean;

/**
 * 发往服务器的请求：head 带命令号、随机串、时间戳和签名，body 的 data 放具体的请求实体。
 */
public class BasicPostBean {
    private HeadBean head;
    private BodyBean body;

    public void setHead(HeadBean head) {
        this.head = head;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * 请求头
     */
    public static class HeadBean {
        private int cmd;
        private String noncestr;
        private String timestamp;
        private String sign;

        public void setCmd(int cmd) {
            this.cmd = cmd;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }

    /**
     * 请求体
     */
    public static class BodyBean {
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
}
