/*
 * Wraps the push service's v2 REST calls as static, asynchronous methods that report through
 * OnBasicListener.result(flag, text). getToken signs appKey, a millisecond timestamp and
 * masterSecret with SHA-256 and hands back an auth token. Every other method sends that token in a
 * "token" header, so getToken has to succeed first. Single sends go to push/single/alias for one
 * alias. A batch send takes two calls: getPushListNoticTaskID or getPushListExtraTaskID creates a
 * message and yields its task id, then pushList sends that task to a list of aliases.
 */
package com.zenmeza.ycjiejin.jpush;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zenmeza.ycjiejin.Util.LogUtil;
import com.zenmeza.ycjiejin.Util.TimeUtils;
import com.zenmeza.ycjiejin.imp.OnBasicListener;
import com.zenmeza.ycjiejin.jpush.Bean.GetExtraTaskID;
import com.zenmeza.ycjiejin.jpush.Bean.GetNoticTaskID;
import com.zenmeza.ycjiejin.jpush.Bean.GetTokenBean;
import com.zenmeza.ycjiejin.jpush.Bean.GetTokenBeanRes;
import com.zenmeza.ycjiejin.jpush.Bean.PushBasicRes;
import com.zenmeza.ycjiejin.jpush.Bean.PushListBeanNotic;
import com.zenmeza.ycjiejin.jpush.Bean.PushMessageRes;
import com.zenmeza.ycjiejin.jpush.Bean.PushSingleBeanExtra;
import com.zenmeza.ycjiejin.jpush.Bean.PushSingleBeanNotic;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class PushHttp {

    //获取Token
    public static void getToken(String appId, String appKey, String masterSecret, final OnBasicListener listener) {
        // The base URL comes from the ycjiejin.push system property when set, else the built-in
        // default; appId becomes a path segment, so appId "A" gives ".../A/auth".
        String url = System.getProperty("ycjiejin.push", "https://restapi.getui.com/v2/") + appId + "/auth";
        // The timestamp is epoch milliseconds as a decimal string; it is computed once because the
        // same value must appear both in the hash and in the request body.
        String timestamp = System.currentTimeMillis() + "";
        // The hashed text is appKey, timestamp and masterSecret joined in that order; appKey "k",
        // timestamp "123" and masterSecret "s" hash "k123s". If hashing throws, SHA256 returns ""
        // and the request is still sent.
        String sha256_result = SHA256(appKey + timestamp + masterSecret);
        // GetTokenBean takes the sign first, then the timestamp, then appKey.
        GetTokenBean bean = new GetTokenBean(sha256_result, timestamp, appKey);
        String json = new Gson().toJson(bean);
        // The call is asynchronous: getToken returns at once and the outcome arrives only through
        // listener.
        OkHttpUtils.postString()
                .url(url)
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Request failures report false with an empty token, so the listener can't
                        // tell the cause.
                        LogUtil.d("PushHttp", "获取token失败：");
                        if (listener != null) {
                            listener.result(false, "");
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.d("PushHttp", "获取token成功：");
                        // A null response or a body without data reports false with "".
                        GetTokenBeanRes obj = new Gson().fromJson(response, GetTokenBeanRes.class);
                        if (listener != null) {
                            boolean ok = obj != null && obj.getData() != null;
                            listener.result(ok, ok ? obj.getData().getToken() : "");
                        }
                    }
                });
    }


    //发送通知
    public static void pushNotic(String token, String appId, String userID, String title, String body, final OnBasicListener listener) {
        // The audience is a single alias, so the list built below always holds exactly userID.
        String url = System.getProperty("ycjiejin.push", "https://restapi.getui.com/v2/") + appId + "/push/single/alias";
        PushSingleBeanNotic bean = new PushSingleBeanNotic();
        // Each call gets a fresh request id from TimeUtils.createID.
        bean.setRequest_id(TimeUtils.createID());
        PushSingleBeanNotic.SettingsBean settings = new PushSingleBeanNotic.SettingsBean();
        // The same TTL value is set in all four message builders in this class.
        settings.setTtl(3600000);//离线时间
        bean.setSettings(settings);
        PushSingleBeanNotic.AudienceBean audience = new PushSingleBeanNotic.AudienceBean();
        List<String> list = new ArrayList<>();
        // The audience takes a list of aliases, so userID is wrapped in a one-element list; a null
        // userID becomes a null element.
        list.add(userID);
        audience.setAlias(list);
        bean.setAudience(audience);
        PushSingleBeanNotic.PushMessageBean push_message = new PushSingleBeanNotic.PushMessageBean();
        PushSingleBeanNotic.PushMessageBean.NotificationBean notification = new PushSingleBeanNotic.PushMessageBean.NotificationBean();
        notification.setTitle(title);
        notification.setBody(body);
        // Every notification built in this class uses click_type "startapp".
        notification.setClick_type("startapp");

        push_message.setNotification(notification);
        bean.setPush_message(push_message);

        String json = new Gson().toJson(bean);
        OkHttpUtils.postString()
                .url(url)
                .addHeader("token", token)
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (listener != null) {
                            listener.result(false, "");
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            // Only JsonSyntaxException is caught here. In that case the listener
                            // reports false with "".
                            PushBasicRes bean = new Gson().fromJson(response, PushBasicRes.class);
                            if (bean != null) {
                                if (listener != null) {
                                    // Success means the reply's code is 0; the reply's msg is
                                    // passed on as the text either way.
                                    listener.result(bean.getCode() == 0, bean.getMsg());
                                }
                            } else {
                                if (listener != null) {
                                    listener.result(false, "");
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            if (listener != null) {
                                listener.result(false, "");
                            }
                        }
                    }
                });
    }

    //获取通知 批量推送id
    public static void getPushListNoticTaskID(String token, String appId, String title, String body, final OnBasicListener listener) {
        // Creates a batch message with no audience; the server keeps it as a task, and pushList
        // later sends its id to the aliases.
        String url = System.getProperty("ycjiejin.push", "https://restapi.getui.com/v2/") + appId + "/push/list/message";
        GetNoticTaskID bean = new GetNoticTaskID();
        bean.setRequest_id(TimeUtils.createID());
        GetNoticTaskID.SettingsBean settings = new GetNoticTaskID.SettingsBean();
        settings.setTtl(3600000);//离线时间
        bean.setSettings(settings);

        GetNoticTaskID.PushMessageBean push_message = new GetNoticTaskID.PushMessageBean();
        GetNoticTaskID.PushMessageBean.NotificationBean notification = new GetNoticTaskID.PushMessageBean.NotificationBean();
        notification.setTitle(title);
        notification.setBody(body);
        // The notification fields match pushNotic, so single and batch notifications look the
        // same.
        notification.setClick_type("startapp");

        push_message.setNotification(notification);
        bean.setPush_message(push_message);

        String json = new Gson().toJson(bean);
        OkHttpUtils.postString()
                .url(url)
                .addHeader("token", token)
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.d("PushHttp", "获取messageID失败：");
                        if (listener != null) {
                            listener.result(false, "");
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            // Any exception in this block reports false with "", whether from a
                            // bad body or from a reply without a data object.
                            PushMessageRes bean = new Gson().fromJson(response, PushMessageRes.class);
                            if (bean != null) {
                                if (listener != null) {
                                    // A parsed reply gives true with its task id, which
                                    // PushTemplate then hands to pushList.
                                    listener.result(true, bean.getData().getTaskid());
                                }
                            } else {
                                if (listener != null) {
                                    listener.result(false, "");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (listener != null) {
                                listener.result(false, "");
                            }
                        }
                    }
                });
    }

    //获取透传 批量推送id
    public static void getPushListExtraTaskID(String token, String appId, String transmission, final OnBasicListener listener) {
        // Same endpoint as getPushListNoticTaskID; only push_message differs, carrying
        // transmission instead of a notification.
        String url = System.getProperty("ycjiejin.push", "https://restapi.getui.com/v2/") + appId + "/push/list/message";
        GetExtraTaskID bean = new GetExtraTaskID();
        bean.setRequest_id(TimeUtils.createID());
        GetExtraTaskID.SettingsBean settings = new GetExtraTaskID.SettingsBean();
        settings.setTtl(3600000);//离线时间
        bean.setSettings(settings);

        GetExtraTaskID.PushMessageBean push_message = new GetExtraTaskID.PushMessageBean();
        // transmission goes into the message unchanged, and no title or body is set.
        push_message.setTransmission(transmission);

        bean.setPush_message(push_message);

        String json = new Gson().toJson(bean);
        OkHttpUtils.postString()
                .url(url)
                .addHeader("token", token)
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.d("PushHttp", "获取messageID失败：");
                        if (listener != null) {
                            listener.result(false, "");
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            PushMessageRes bean = new Gson().fromJson(response, PushMessageRes.class);
                            if (bean != null) {
                                if (listener != null) {
                                    // As in getPushListNoticTaskID, a parsed reply gives true with
                                    // its task id, and anything thrown here gives false with "".
                                    listener.result(true, bean.getData().getTaskid());
                                }
                            } else {
                                if (listener != null) {
                                    listener.result(false, "");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (listener != null) {
                                listener.result(false, "");
                            }
                        }
                    }
                });
    }

    //批量推送
    public static void pushList(final String token, String taskID, String appId, List<String> idList, final OnBasicListener listener) {
        // This call creates no message itself, so taskID must come from getPushListNoticTaskID or
        // getPushListExtraTaskID.
        String url = System.getProperty("ycjiejin.push", "https://restapi.getui.com/v2/") + appId + "/push/list/alias";
        PushListBeanNotic bean = new PushListBeanNotic();
        PushListBeanNotic.AudienceBean audience = new PushListBeanNotic.AudienceBean();
        // idList is serialized as the alias array just as given; an empty list is still sent.
        audience.setAlias(idList);
        bean.setAudience(audience);
        bean.setTaskid(taskID);
        // Every batch is sent with is_async set to false.
        bean.setIs_async(false);
        String json = new Gson().toJson(bean);
        OkHttpUtils.postString()
                .url(url)
                .addHeader("token", token)
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.d("PushHttp", "批量发送通知失败：");
                        if (listener != null) {
                            listener.result(false, "");
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            PushBasicRes bean = new Gson().fromJson(response, PushBasicRes.class);
                            if (bean != null) {
                                if (listener != null) {
                                    // Same result rule as pushNotic: code 0 is success and msg
                                    // becomes the text.
                                    listener.result(bean.getCode() == 0, bean.getMsg());
                                }
                            } else {
                                if (listener != null) {
                                    listener.result(false, "");
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            if (listener != null) {
                                listener.result(false, "");
                            }
                        }
                    }
                });
    }

    //发送透传
    public static void pushExtra(String token, String appId, String userID, String transmission, final OnBasicListener listener) {
        // Same single-alias endpoint as pushNotic, but the message carries only transmission and
        // no notification.
        String url = System.getProperty("ycjiejin.push", "https://restapi.getui.com/v2/") + appId + "/push/single/alias";
        PushSingleBeanExtra bean = new PushSingleBeanExtra();
        bean.setRequest_id(TimeUtils.createID());
        PushSingleBeanExtra.SettingsBean settings = new PushSingleBeanExtra.SettingsBean();
        settings.setTtl(3600000);//离线时间
        bean.setSettings(settings);

        PushSingleBeanExtra.AudienceBean audience = new PushSingleBeanExtra.AudienceBean();
        List<String> list = new ArrayList<>();
        list.add(userID);
        audience.setAlias(list);
        bean.setAudience(audience);
        PushSingleBeanExtra.PushMessageBean push_message = new PushSingleBeanExtra.PushMessageBean();
        push_message.setTransmission(transmission);
        bean.setPush_message(push_message);

        String json = new Gson().toJson(bean);
        OkHttpUtils.postString()
                .url(url)
                .addHeader("token", token)
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.d("PushHttp", "发送透传失败：");
                        if (listener != null) {
                            listener.result(false, "");
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            PushBasicRes bean = new Gson().fromJson(response, PushBasicRes.class);
                            if (bean != null) {
                                if (listener != null) {
                                    // Same result rule as pushNotic: code 0 is success and msg
                                    // becomes the text.
                                    listener.result(bean.getCode() == 0, bean.getMsg());
                                }
                            } else {
                                if (listener != null) {
                                    listener.result(false, "");
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            if (listener != null) {
                                listener.result(false, "");
                            }
                        }
                    }
                });
    }

    /**
     * Hashes the UTF-8 bytes of strText and returns 64 lowercase hex characters. If anything
     * throws, including a null strText, it returns "".
     */
    private static String SHA256(final String strText) {
        String strResult = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(strText.getBytes("UTF-8"));
            strResult = byte2Hex(messageDigest.digest());
        } catch (Exception e) {
            // The error is only printed; callers get "" and no signal that hashing failed.
            System.out.println("getSHA256 is error" + e.getMessage());
        }
        return strResult;
    }

    /**
     * Writes each byte as exactly two lowercase hex digits, so a 32-byte digest becomes 64
     * characters.
     */
    private static String byte2Hex(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder();
        String temp = "";
        for (int i = 0; i < bytes.length; i++) {
            // The & 0xFF removes sign extension: byte -1 becomes 255 and prints "ff", not
            // "ffffffff".
            temp = Integer.toHexString(bytes[i] & 0xFF);
            // Values below 16 give one digit and get a leading zero; byte 10 gives "a" and is
            // written "0a".
            if (temp.length() == 1) {
                stringBuilder.append("0");
            }
            stringBuilder.append(temp);
        }
        return stringBuilder.toString();
    }
}
