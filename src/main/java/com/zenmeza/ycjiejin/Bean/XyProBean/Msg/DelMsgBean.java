package com.zenmeza.ycjiejin.Bean.XyProBean.Msg;

/**
 * 删除评论
 */
public class DelMsgBean {
    private String comment_id;
    private String file_id;
    private String app_packname;
    private String dev_id;

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public void setApp_packname(String app_packname) {
        this.app_packname = app_packname;
    }

    public void setDev_id(String dev_id) {
        this.dev_id = dev_id;
    }
}
