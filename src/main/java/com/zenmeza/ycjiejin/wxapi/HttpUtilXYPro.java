/*
 * Talks to one remote service for a user account keyed by the device, and for membership orders.
 * Each request builds a payload object and wraps it in getRealPostBean's envelope: a head with
 * command 1001, a 32-character nonce, a millisecond timestamp and a signature, plus a body. The
 * envelope is serialised with Gson, passed through AesUtilHttp.set3DesString and posted as JSON
 * under URL. Replies are read as BasicResBean, where errcode 1 alone means success, and
 * getRealResBean extracts typed data from them. regist saves a new session ID locally and writes
 * it to the server's last_dev field through editUser, and findUserBean later compares the two to
 * set the VIP flag or force a logout.
 */
package com.zenmeza.ycjiejin.wxapi;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.zenmeza.ycjiejin.AD.ADSDK;
import com.zenmeza.ycjiejin.AD.OnBasicListener;
import com.zenmeza.ycjiejin.APP.MyApp;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.LogUtil;
import com.zenmeza.ycjiejin.wxapi.Bean.AliPayResBean;
import com.zenmeza.ycjiejin.wxapi.Bean.BasicPostBean;
import com.zenmeza.ycjiejin.wxapi.Bean.BasicResBean;
import com.zenmeza.ycjiejin.wxapi.Bean.FindUserBean;
import com.zenmeza.ycjiejin.wxapi.Bean.PayBean;
import com.zenmeza.ycjiejin.wxapi.Bean.PayResBean;
import com.zenmeza.ycjiejin.wxapi.Bean.RegistBean;
import com.zenmeza.ycjiejin.wxapi.Bean.SetWxIDBean;
import com.zenmeza.ycjiejin.wxapi.Bean.UserBean;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * Eager singleton: the one instance lives in ourInstance and is reached through getInstance, while
 * the private constructor stops other code from creating more.
 */
public class HttpUtilXYPro {

    private static final HttpUtilXYPro ourInstance = new HttpUtilXYPro();

    /**
     * Base address; each endpoint path such as xypro/api/user/regist is appended straight after
     * it, so it must keep its trailing slash.
     */
    public static final String URL = "https://api.vendor.example/";

    // 获取单例对象
    public static HttpUtilXYPro getInstance() {
        return ourInstance;
    }

    /**
     * Log tag shared by every request and callback in this class.
     */
    private static final String TAG = "ShareUtilsHttp";

    private HttpUtilXYPro() {

    }

    // 用户注册
    public void regist(String from, final OnBasicListener onBasicListener) {
        // Registers this device as a user: device facts, app identity and stored wx data go into a
        // RegistBean, while store, admin, phone, email and password are sent empty.
        RegistBean rb = new RegistBean();
        rb.setDev_id(PhoneUtil.getIMEI(MyApp.getContext()));
        rb.setDev_type(from);
        rb.setDev_brand(PhoneUtil.getBrand());
        rb.setDev_model(PhoneUtil.getModel());
        rb.setDev_os(PhoneUtil.getSystemVersion());
        // Screen size as width*height, for example "1080*2340" when MyApp.mWidth is 1080 and
        // MyApp.mHeight is 2340.
        rb.setDev_size(MyApp.mWidth + "*" + MyApp.mHeight);
        rb.setRegist_type("app");
        rb.setBind_app_name(MyApp.getContext().getString(R.string.app_name));
        rb.setBind_pack_name(MyApp.getContext().getPackageName());
        rb.setBind_app_version(PhoneUtil.getAPPVersionName());
        rb.setBind_app_store("");
        rb.setBind_admin_id("");
        rb.setBind_admin_name("");
        rb.setBind_phone("");
        // Appending "" turns a null wx id into the text "null" rather than sending a JSON null;
        // the image URL below is handled the same way.
        rb.setBind_wx_id(YYPaySDK.getWxID(MyApp.getContext()) + "");
        rb.setBind_email("");
        // The device model doubles as the initial user name.
        rb.setUser_name(PhoneUtil.getModel());
        rb.setUser_password("");
        rb.setUser_img_url(YYPaySDK.getWxImg(MyApp.getContext()) + "");


        // Each call gets a fresh envelope with its own nonce, timestamp and signature, so an
        // envelope is never shared between requests.
        BasicPostBean basicPostBean = getRealPostBean(rb);
        String userRegistString = new Gson().toJson(basicPostBean);
        LogUtil.d(TAG, "开始注册：" + userRegistString);
        // The post is asynchronous: this method returns at once, and the listener is only called
        // later from the callbacks below.
        OkHttpUtils
                .postString()
                .url(URL + "xypro/api/user/regist")
                .content(AesUtilHttp.set3DesString(userRegistString))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.d(TAG, "注册失败：" + e.getMessage());
                        // Transport failures give the listener a fixed message, and the exception
                        // text is only logged.
                        if (onBasicListener != null) {
                            onBasicListener.result(false, "网络连接失败！");
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.d(TAG, "注册结果：" + response);
                        if (!TextUtils.isEmpty(response)) {
                            BasicResBean bean = new Gson().fromJson(response, BasicResBean.class);
                            // Only errcode 1 counts as success; any other code passes the server's
                            // errmsg to the listener.
                            if (bean.getErrcode() == 1) {
                                LogUtil.d(TAG, "注册结果11：" + response);
                                // Order matters here: the registered flag and the new session ID
                                // are saved locally first, so the value editUser sends as last_dev
                                // is the same one findUserBean will later compare on this device.
                                YYPaySDK.setUserHasRegist(MyApp.getContext(), true);
                                String sessionId = YYPaySDK.createSessionID();
                                YYPaySDK.setSessionID(MyApp.getContext(), sessionId);
                                Log.d(TAG, "sessionID created");
                                // The edit's own outcome is ignored, and the outer listener is
                                // told success whether the last_dev update succeeds or fails.
                                editUser("last_dev", YYPaySDK.getSessionID(MyApp.getContext()), new OnBasicListener() {
                                    @Override
                                    public void result(boolean success, String resp) {
                                        if (onBasicListener != null) {
                                            onBasicListener.result(true, "");
                                        }
                                    }
                                });
                            } else {
                                LogUtil.d(TAG, "注册结果22：" + response);
                                if (onBasicListener != null) {
                                    onBasicListener.result(false, bean.getErrmsg());
                                }
                            }
                        } else {
                            // An empty reply body is treated as a failure with its own message.
                            LogUtil.d(TAG, "注册结果33：" + response);
                            if (onBasicListener != null) {
                                onBasicListener.result(false, "返回数据为空！");
                            }
                        }
                    }
                });
    }

    public void registOther() {

    }


    /**
     * Fetches the user record whose dev_id equals this device's id and sets the local VIP flag
     * from it. onBasicListener reports whether the lookup and its processing finished. onOffLine
     * is told true when the stored last_dev differs from the local session ID, meaning a later
     * login elsewhere has taken the account. Either listener may be null.
     */
    public void findUserBean(final OnBasicListener onBasicListener, final OnOffLine onOffLine) {
        FindUserBean findUserBean = new FindUserBean();
        // flagName names the server field to match and flagValue the value it must have.
        findUserBean.setFlagName("dev_id");
        findUserBean.setFlagValue(PhoneUtil.getIMEI(MyApp.getContext()));
        BasicPostBean basicPostBean = getRealPostBean(findUserBean);
        String userFindString = new Gson().toJson(basicPostBean);
        LogUtil.d(TAG, "开始查询：" + userFindString);
        OkHttpUtils
                .postString()
                .url(URL + "xypro/api/user/searchone")
                .content(AesUtilHttp.set3DesString(userFindString))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.d(TAG, "查询失败：" + e.getMessage());
                        if (onBasicListener != null) {
                            onBasicListener.result(false, "网络连接失败！");
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.d(TAG, "查询结果：" + response);
                        if (!TextUtils.isEmpty(response)) {
                            BasicResBean basicResBean = new Gson().fromJson(response, BasicResBean.class);
                            if (basicResBean.getErrcode() == 1) {
                                // The data part is parsed a second time into UserBean; if that
                                // fails the result is null, the first getter below throws, and the
                                // catch turns this into a failed result.
                                UserBean userBean = HttpUtilXYPro.getRealResBean(response, UserBean.class);
                                // Logs only whether last_dev is present, not its value.
                                Log.d(TAG, "sessionID=0000=" + (userBean == null || TextUtils.isEmpty(userBean.getLast_dev()) ? "empty" : "set"));

                                try {
                                    int is_vip = userBean.getIs_vip();
                                    // Appending "" makes a null model the text "null", so the
                                    // equals check below cannot throw.
                                    String dev_model = userBean.getDev_model() + "";
                                    // VIP branch: the session is compared either when the user
                                    // logged in by wx and a wx id is stored, or otherwise only
                                    // when the record's dev_model equals this phone's model.
                                    if (is_vip == 1) {
                                        if (YYPaySDK.getLoginByWx(MyApp.getContext()) && !TextUtils.isEmpty(YYPaySDK.getWxID(MyApp.getContext()))) {
                                            String last_dev = userBean.getLast_dev();
                                            if (!TextUtils.isEmpty(last_dev)) {
                                                // A matching session ID means this device made the
                                                // last login, so VIP stays on. A different ID means
                                                // another device took over, so VIP is cleared, the
                                                // user is logged out and onOffLine is told.
                                                if (last_dev.equals(YYPaySDK.getSessionID(MyApp.getContext()))) {
                                                    YYPaySDK.setVip(MyApp.getContext(), true);
                                                } else {
                                                    YYPaySDK.setVip(MyApp.getContext(), false);
                                                    YYPaySDK.getInstance().loginOut();
                                                    if (onOffLine != null) {
                                                        onOffLine.result(true);
                                                    }
                                                }
                                            } else {
                                                // An empty last_dev leaves nothing to match, so VIP
                                                // is switched off without a logout.
                                                YYPaySDK.setVip(MyApp.getContext(), false);
                                            }
                                            // The expiry from vip_end_time is stored whatever the
                                            // session comparison decided, including when VIP was
                                            // just cleared.
                                            YYPaySDK.setOffTime(MyApp.getInstance(), userBean.getVip_end_time());
                                        } else {
                                            // Without a wx login the record must belong to a phone
                                            // of the same model; for example, a record made on
                                            // another model skips straight to clearing VIP.
                                            if (dev_model.equals(PhoneUtil.getModel())) {
                                                // 判断sessionid是否一致
                                                String last_dev = userBean.getLast_dev();
                                                if (!TextUtils.isEmpty(last_dev)) {
                                                    if (last_dev.equals(YYPaySDK.getSessionID(MyApp.getContext()))) {
                                                        YYPaySDK.setVip(MyApp.getContext(), true);
                                                    } else {
                                                        YYPaySDK.setVip(MyApp.getContext(), false);
                                                        YYPaySDK.getInstance().loginOut();
                                                        if (onOffLine != null) {
                                                            onOffLine.result(true);
                                                        }
                                                    }
                                                } else {
                                                    YYPaySDK.setVip(MyApp.getContext(), false);
                                                }
                                                YYPaySDK.setOffTime(MyApp.getInstance(), userBean.getVip_end_time());
                                            } else {
                                                // A model mismatch clears VIP but neither logs out
                                                // nor calls onOffLine, and no expiry is stored.
                                                YYPaySDK.setVip(MyApp.getContext(), false);
                                            }
                                        }
                                    } else {
                                        // Non-VIP accounts lose the flag at once, but last_dev is
                                        // still compared so a takeover by another device can be
                                        // detected.
                                        YYPaySDK.setVip(MyApp.getContext(), false);
                                        String last_dev = userBean.getLast_dev();
                                        if (!TextUtils.isEmpty(last_dev)) {
                                            if (!last_dev.equals(YYPaySDK.getSessionID(MyApp.getContext()))) {
                                                // 被挤
                                                if (onOffLine != null) {
                                                    // Here the logout and the callback both happen only
                                                    // when an onOffLine listener was given.
                                                    YYPaySDK.getInstance().loginOut();
                                                    onOffLine.result(true);
                                                }
                                            }
                                        }
                                    }


                                    // Success is reported after every branch above, including
                                    // those that logged the user out.
                                    if (onBasicListener != null) {
                                        onBasicListener.result(true, "");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    if (onBasicListener != null) {
                                        onBasicListener.result(false, "请求失败");
                                    }
                                }
                            } else {
                                if (onBasicListener != null) {
                                    onBasicListener.result(false, "请求失败");
                                }
                            }
                        } else {
                            if (onBasicListener != null) {
                                onBasicListener.result(false, "请求失败");
                            }
                        }
                    }
                });
    }

    // 修改用户信息
    public void editUser(String key, String value, final OnBasicListener onBasicListener) {
        // Sets one field of the user record found by this device's id: key names the server field
        // (regist passes last_dev) and value is its new content. The listener gets true on errcode
        // 1, otherwise the server's errmsg or a fixed text.
        SetWxIDBean setWxIDBean = new SetWxIDBean();
        setWxIDBean.setDev_id(PhoneUtil.getIMEI(MyApp.getContext()));
        setWxIDBean.setFlagName(key);
        setWxIDBean.setFlagValue(value);
        BasicPostBean basicPostBean = getRealPostBean(setWxIDBean);
        String editUserString = new Gson().toJson(basicPostBean);
        LogUtil.d(TAG, "修改用户信息：" + editUserString);
        OkHttpUtils
                .postString()
                .url(URL + "xypro/api/user/edit")
                .content(AesUtilHttp.set3DesString(editUserString))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.d(TAG, "修改失败：" + e.getMessage());
                        if (onBasicListener != null) {
                            onBasicListener.result(false, "网络请求失败！");
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.d(TAG, "修改结果：" + response);
                        if (!TextUtils.isEmpty(response)) {
                            BasicResBean bean = new Gson().fromJson(response, BasicResBean.class);
                            if (bean.getErrcode() == 1) {
                                if (onBasicListener != null) {
                                    onBasicListener.result(true, "");
                                }
                            } else {
                                LogUtil.d(TAG, "修改失败：" + bean.getErrmsg());
                                if (onBasicListener != null) {
                                    onBasicListener.result(false, bean.getErrmsg());
                                }
                            }
                        } else {
                            if (onBasicListener != null) {
                                onBasicListener.result(false, "返回数据为空！");
                            }
                        }
                    }
                });
    }

    // 微信支付
    public void wxPay(String level, String type, String money) {
        // Creates a WeChat Pay order on the server and, on success, hands the returned parameters
        // to the WeChat SDK through YYPaySDK's api. There is no listener: failures appear only as
        // toasts, and an empty reply does nothing.
        String orderID = YYPaySDK.createWxPayID();
        // The order id comes from createWxPayID, money fills two positions, and the description
        // reads "会员等级" followed by the level. The "wx" tag and the wx app id are what set this
        // order apart from zfbPay's, since both post to the same order/pay endpoint.
        PayBean payBean = new PayBean(orderID, money, money, "wx", PhoneUtil.getIMEI(MyApp.getContext()), MyApp.getContext().getString(R.string.app_name), MyApp.getContext().getPackageName(), type, level, "会员等级" + level, YYPaySDK.getCurrentTime(), "acme", "YOUR_WX_APP_ID");
        BasicPostBean basicPostBean = getRealPostBean(payBean);
        String string = new Gson().toJson(basicPostBean);
        LogUtil.d(TAG, "微信付款：" + string);
        OkHttpUtils
                .postString()
                .url(URL + "xypro/api/order/pay")
                .content(AesUtilHttp.set3DesString(string))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.d(TAG, "微信付款失败：" + e.getMessage());
                        ToastUtil.err("微信付款失败：" + e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response) {
                        if (!TextUtils.isEmpty(response)) {
                            BasicResBean bean = new Gson().fromJson(response, BasicResBean.class);
                            if (bean.getErrcode() == 1) {
                                // The typed data is read only after errcode 1 has been checked on
                                // the plain BasicResBean.
                                PayResBean payResBean = getRealResBean(response, PayResBean.class);
                                LogUtil.d(TAG, "本地付款微信签名成功：" + payResBean.getSign());
                                PayReq req = new PayReq();
                                req.appId = payResBean.getApp_id();
                                req.partnerId = payResBean.getParent_id();
                                req.prepayId = payResBean.getPrepay_id();
                                // "Sign=WXPay" is the fixed package value the WeChat Pay app SDK
                                // expects; the other fields are copied from the server's signed
                                // reply unchanged.
                                req.packageValue = "Sign=WXPay";
                                req.nonceStr = payResBean.getNonce_str();
                                req.timeStamp = payResBean.getTime_stamp();
                                req.sign = payResBean.getSign();
                                // sendReq only launches the WeChat payment, and its outcome never
                                // reaches this callback.
                                YYPaySDK.getInstance().getApi().sendReq(req);
                            } else {
                                LogUtil.d(TAG, "微信付款失败：" + bean.getErrmsg());
                                ToastUtil.err(bean.getErrmsg());
                            }
                        }
                    }
                });
    }

    // 支付宝支付
    public void zfbPay(String level, String type, String money, final OnBasicListener onBasicListener) {
        // Same order flow as wxPay, but with an id from createZfbPayID, the "zfb" tag and the
        // Alipay app id. A successful reply's data string is passed unchanged to the listener for
        // the caller to use.
        String orderID = YYPaySDK.createZfbPayID();
        PayBean payBean = new PayBean(orderID, money, money, "zfb", PhoneUtil.getIMEI(MyApp.getContext()), MyApp.getContext().getString(R.string.app_name), MyApp.getContext().getPackageName(), type, level, "会员等级" + level, YYPaySDK.getCurrentTime(), "acme", "YOUR_ALIPAY_APP_ID");
        BasicPostBean basicPostBean = getRealPostBean(payBean);
        String string = new Gson().toJson(basicPostBean);
        LogUtil.d(TAG, "支付宝付款：" + string);
        OkHttpUtils
                .postString()
                .url(URL + "xypro/api/order/pay")
                .content(AesUtilHttp.set3DesString(string))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.d(TAG, "支付宝付款失败：" + e.getMessage());
                        ToastUtil.err("支付宝付款失败：" + e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response) {
                        if (!TextUtils.isEmpty(response)) {
                            LogUtil.d(TAG, "本地付款成功：" + response);
                            // The whole reply is parsed as AliPayResBean, whose data is read as a
                            // string, instead of going through getRealResBean.
                            AliPayResBean aliPayResBean = new Gson().fromJson(response, AliPayResBean.class);
                            if (aliPayResBean.getErrcode() == 1) {
                                String result = aliPayResBean.getData();
                                if (onBasicListener != null) {
                                    onBasicListener.result(true, result);
                                }
                            } else {
                                // A failure is shown as a toast and also reported to the listener,
                                // so a caller should not show the message again.
                                ToastUtil.err("支付失败：" + aliPayResBean.getErrmsg());
                                if (onBasicListener != null) {
                                    onBasicListener.result(false, aliPayResBean.getErrmsg());
                                }
                            }
                        }
                    }
                });
    }

    // 基本返回结果处理
    private void resloveBasicRes(String response, final OnBasicListener onBasicListener) {
        // Shared reply check: errcode 1 gives true and anything else false, both with the server's
        // errmsg. An empty response calls the listener not at all.
        if (!TextUtils.isEmpty(response)) {
            BasicResBean bean = new Gson().fromJson(response, BasicResBean.class);
            if (bean.getErrcode() == 1) {
                if (onBasicListener != null) {
                    onBasicListener.result(true, bean.getErrmsg());
                }
            } else {
                if (onBasicListener != null) {
                    onBasicListener.result(false, bean.getErrmsg());
                }
            }
        }
    }

    // 基本的数据类工具
    private BasicPostBean getRealPostBean(Object data) {
        // Builds the envelope sent by every request. The signature comes from AesUtilHttp.getSign
        // over command 1001, the nonce and the timestamp, so all three must stay exactly as set in
        // the head. The body carries errcode 1, an empty errmsg and the payload, which Gson
        // serialises as a nested object.
        BasicPostBean basicPostBean = new BasicPostBean();
        // 基本头部数据
        BasicPostBean.HeadBean headBean = new BasicPostBean.HeadBean();
        String radomString = YYPaySDK.getRandomString(32);
        // Milliseconds since the epoch as a decimal string, for example "1700000000000".
        String timeStamp = System.currentTimeMillis() + "";
        headBean.setCmd(1001);
        String sign = AesUtilHttp.getSign(1001, radomString, timeStamp);
        headBean.setCmd(1001);
        headBean.setNoncestr(radomString);
        headBean.setTimestamp(timeStamp);
        headBean.setSign(sign);
        // 完整数据
        basicPostBean.setHead(headBean);
        // 基本数据体
        BasicPostBean.BodyBean bodyBean = new BasicPostBean.BodyBean();
        bodyBean.setErrcode(1);
        bodyBean.setErrmsg("");
        bodyBean.setData(data);
        basicPostBean.setBody(bodyBean);
        return basicPostBean;
    }

    // 通用获取数据
    public static <T> T getRealResBean(String json, Class<T> clazz) {
        // Gson first parses data into whatever type the getter declares, then writes it back to
        // JSON and reads that JSON as clazz. This turns a generic value into the requested bean
        // without knowing its shape in advance.
        try {
            BasicResBean bean = new Gson().fromJson(json, BasicResBean.class);
            Object data = bean.getData();
            String dataString = new Gson().toJson(data);
            return new Gson().fromJson(dataString, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            // Any parse failure returns null, so every caller must be ready for null.
            return null;
        }
    }

    public String getUserName(String username) {
        // replaceAll reads ADSDK.appFlag as a regular expression, so any regex characters in it
        // act as patterns rather than literal text.
        String userName = username.replaceAll(ADSDK.appFlag, "");
        // Keeps only the last four characters: with appFlag absent, "abc12345" becomes "***2345",
        // while "ab" becomes "***ab".
        if (userName.length() > 4) {
            String name = userName.substring(userName.length() - 4, userName.length());
            return "***" + name;
        }
        return "***" + userName;
    }

    /**
     * Callback for being pushed off the account by another login; findUserBean only ever calls it
     * with true.
     */
    public interface OnOffLine {
        void result(boolean offLine);
    }
}
