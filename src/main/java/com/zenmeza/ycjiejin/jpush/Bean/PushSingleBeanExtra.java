package com.zenmeza.ycjiejin.jpush.Bean;

import java.util.List;

/**
 * 单推透传（push/single/alias）：按别名推送一条透传消息
 */
public class PushSingleBeanExtra {
    private String request_id;
    private SettingsBean settings;
    private AudienceBean audience;
    private PushMessageBean push_message;

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public void setSettings(SettingsBean settings) {
        this.settings = settings;
    }

    public void setAudience(AudienceBean audience) {
        this.audience = audience;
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

    public static class AudienceBean {
        private List<String> alias;

        public void setAlias(List<String> alias) {
            this.alias = alias;
        }
    }

    public static class PushMessageBean {
        private String transmission;

        public void setTransmission(String transmission) {
            this.transmission = transmission;
        }
    }
}
