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

    public String getErrmsg() {
        return errmsg;
    }

    public List<DataBean> getData() {
        return data;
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

        public String getComment_msg() {
            return comment_msg;
        }

        public int getComment_start() {
            return comment_start;
        }

        public String getComment_time() {
            return comment_time;
        }

        public int getComment_check_state() {
            return comment_check_state;
        }

        public String getFile_id() {
            return file_id;
        }

        public String getDev_id() {
            return dev_id;
        }
    }
}
