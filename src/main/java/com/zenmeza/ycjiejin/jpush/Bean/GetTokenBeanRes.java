package com.zenmeza.ycjiejin.jpush.Bean;

/**
 * 推送服务鉴权结果：data.token 为之后各请求头 "token" 的值
 */
public class GetTokenBeanRes {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
