package com.zenmeza.ycjiejin.Bean.XyProBean.Msg;

import java.util.List;

/**
 * 评论列表的返回结果，data 为评论列表。
 */
public class SearchMsgListBeanRes {
    private int errcode;
    private String errmsg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * 一条评论；comment_check_state 为 1 时已审核通过。
     */
    public static class DataBean {
        private String comment_id;
        private String comment_msg;
        private int comment_start;
        private String comment_time;
        private int comment_check_state;
        private String file_id;
        private String dev_id;

        public String getComment_id() {
            return comment_id;
        }

        public void setComment_id(String comment_id) {
            this.comment_id = comment_id;
        }

        public String getComment_msg() {
            return comment_msg;
        }

        public void setComment_msg(String comment_msg) {
            this.comment_msg = comment_msg;
        }

        public int getComment_start() {
            return comment_start;
        }

        public void setComment_start(int comment_start) {
            this.comment_start = comment_start;
        }

        public String getComment_time() {
            return comment_time;
        }

        public void setComment_time(String comment_time) {
            this.comment_time = comment_time;
        }

        public int getComment_check_state() {
            return comment_check_state;
        }

        public void setComment_check_state(int comment_check_state) {
            this.comment_check_state = comment_check_state;
        }

        public String getFile_id() {
            return file_id;
        }

        public void setFile_id(String file_id) {
            this.file_id = file_id;
        }

        public String getDev_id() {
            return dev_id;
        }

        public void setDev_id(String dev_id) {
            this.dev_id = dev_id;
        }
    }
}
