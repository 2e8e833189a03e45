package com.zenmeza.ycjiejin.jpush.Bean;

/**
 * 创建批量推送消息（push/list/message）的应答：data.taskid 为批量推送任务ID
 */
public class PushMessageRes {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String taskid;

        public String getTaskid() {
            return taskid;
        }
    }
}
