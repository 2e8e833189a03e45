package com.zenmeza.ycjiejin.jpush.Bean;

import java.util.List;

/**
 * 批量推送（push/list/alias）：把 taskid 对应的消息推送给一组别名
 */
public class PushListBeanNotic {
    private AudienceBean audience;
    private String taskid;
    private boolean is_async;

    public void setAudience(AudienceBean audience) {
        this.audience = audience;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public void setIs_async(boolean is_async) {
        this.is_async = is_async;
    }

    public static class AudienceBean {
        private List<String> alias;

        public void setAlias(List<String> alias) {
            this.alias = alias;
        }
    }
}
