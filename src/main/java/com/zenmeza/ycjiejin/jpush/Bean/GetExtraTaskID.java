package com.zenmeza.ycjiejin.jpush.Bean;

/**
 * 创建批量推送的透传消息（push/list/message），应答中得到 taskid
 */
public class GetExtraTaskID {
    private String request_id;
    private SettingsBean settings;
    private PushMessageBean push_message;

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public void setSettings(SettingsBean settings) {
        this.settings = settings;
    }

    public void setPush_message(PushMessageBean push_message) {
        this.push_message = push_message;
    }

    public static class SettingsBean {
        private int ttl;

        public void setTtl(int ttl) {
            this.ttl = ttl;
        }
    }

    public static class PushMessageBean {
        private String transmission;

        public void setTransmission(String transmission) {
            this.transmission = transmission;
        }
    }
}
