/*
 * Talks to the app's backend for device registration, VIP and session checks, points, payments,
 * shortcut backup and sharing, comments, and market search. Most methods build a request bean from
 * the device IMEI (via PhoneUtil) and app details, wrap it in a signed envelope with
 * getRealPostBean, serialize it with Gson, and post it to URL + "xypro/api/...". Most of those
 * bodies pass through AesUtilHttp.set3DesString first. Results come back asynchronously through
 * the listener interfaces declared at the end of the class, and a response counts as a success
 * when its errcode is 1. Local state lives in DataUtil (registration flag, session ID, VIP flag,
 * expiry) and in AutoBeanSqlUtil (shortcut records). The session ID written to the server as
 * last_dev during regist is what findUserBean later compares against to decide VIP status and
 * whether to raise the offline signal.
 */
package com.zenmeza.ycjiejin.Util;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.xiaoyi.intentsdklibrary.Utils.ArrayGson;
import com.zenmeza.ycjiejin.AD.ADSDK;
import com.zenmeza.ycjiejin.ActionSDK.Enum.MarketEnum;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBeanSqlUtil;
import com.zenmeza.ycjiejin.Bean.TaoBaoTime;
import com.zenmeza.ycjiejin.Bean.XyProBean.BasicPostBean;
import com.zenmeza.ycjiejin.Bean.XyProBean.BasicResBean;
import com.zenmeza.ycjiejin.Bean.XyProBean.Msg.AddMsgBean;
import com.zenmeza.ycjiejin.Bean.XyProBean.Msg.DelMsgBean;
import com.zenmeza.ycjiejin.Bean.XyProBean.Msg.SearchMsgListBean;
import com.zenmeza.ycjiejin.Bean.XyProBean.Msg.SearchMsgListBeanRes;
import com.zenmeza.ycjiejin.Bean.XyProBean.Order.AliPayResBean;
import com.zenmeza.ycjiejin.Bean.XyProBean.Order.PayBean;
import com.zenmeza.ycjiejin.Bean.XyProBean.Order.PayResBean;
import com.zenmeza.ycjiejin.Bean.XyProBean.Point.AddPointBean;
import com.zenmeza.ycjiejin.Bean.XyProBean.Upload.DelFileBean;
import com.zenmeza.ycjiejin.Bean.XyProBean.Upload.DownloadBean;
import com.zenmeza.ycjiejin.Bean.XyProBean.Upload.FileBean;
import com.zenmeza.ycjiejin.Bean.XyProBean.Upload.SearchFileBeanByName;
import com.zenmeza.ycjiejin.Bean.XyProBean.Upload.SearchFileBeanByTop;
import com.zenmeza.ycjiejin.Bean.XyProBean.Upload.SearchFileBeanByType;
import com.zenmeza.ycjiejin.Bean.XyProBean.Upload.SearchOneFileBean;
import com.zenmeza.ycjiejin.Bean.XyProBean.Upload.SearchOneFileBeanRes;
import com.zenmeza.ycjiejin.Bean.XyProBean.Upload.SearchUserFile;
import com.zenmeza.ycjiejin.Bean.XyProBean.Upload.SearchUserFileResBean;
import com.zenmeza.ycjiejin.Bean.XyProBean.Upload.UploadBean;
import com.zenmeza.ycjiejin.Bean.XyProBean.User.DBean;
import com.zenmeza.ycjiejin.Bean.XyProBean.User.FindUserBean;
import com.zenmeza.ycjiejin.Bean.XyProBean.User.RegistBean;
import com.zenmeza.ycjiejin.Bean.XyProBean.User.SetWxIDBean;
import com.zenmeza.ycjiejin.Bean.XyProBean.User.UserBean;
import com.zenmeza.ycjiejin.Friend.HttpUtilXYPro00;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.imp.OnBasicListener;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * Stateless singleton: every request builds its own Gson, bean and OkHttpUtils call, so methods
 * can be called in any order, and replies arrive through the callbacks rather than as return
 * values.
 */
public class HttpUtilXYPro {
    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static final HttpUtilXYPro ourInstance = new HttpUtilXYPro();
    /**
     * Base address prepended to every "xypro/api/..." path in this class. It is read once from the
     * "ycjiejin.url" system property, falls back to the literal default, and must end with "/"
     * because paths are joined by plain concatenation. Being public, static and non-final, a
     * reassignment changes the target of every later call.
     */
    public static String URL = System.getProperty("ycjiejin.url", "https://www.backend.example/");

    /**
     * Returns the single shared instance created in the field initializer.
     */
    public static HttpUtilXYPro getInstance() {
        return ourInstance;
    }

    /**
     * Private so that ourInstance stays the only instance.
     */
    private HttpUtilXYPro() {
    }

    /**
     * Log tag passed to every LogUtil.d call in this class.
     */
    private static final String TAG = "HttpUtilXYPro";

    //注册
    public void regist(String user_type, OnBasicListener onBasicListener) {
        // Registration payload built from the device: IMEI as dev_id, the caller's user_type as
        // dev_type, brand, model, OS version and screen size, plus app name, package and version.
        // Fields not known at registration are sent as empty strings.
        RegistBean dataBean = new RegistBean();
        dataBean.setDev_id(PhoneUtil.getIMEI(MyApp.getContext()));
        dataBean.setDev_type(user_type);
        dataBean.setDev_brand(PhoneUtil.getBrand());
        dataBean.setDev_model(PhoneUtil.getModel());
        dataBean.setDev_os(PhoneUtil.getSystemVersion());
        // Screen size is sent as width*height, for example "1080*2340" when MyApp.mWidth is 1080
        // and MyApp.mHeight is 2340.
        dataBean.setDev_size(MyApp.mWidth + "*" + MyApp.mHeight);

        // The package name is the app's identity on the server. Other calls repeat it as
        // app_packname or bind_pack_name to scope their data to this app.
        dataBean.setRegist_type("app");//固定
        dataBean.setBind_app_name(MyApp.getContext().getString(R.string.app_name));
        dataBean.setBind_pack_name(MyApp.getContext().getPackageName());
        dataBean.setBind_app_version(PhoneUtil.getAPPVersion());
        dataBean.setBind_app_store("");
        dataBean.setBind_admin_id("");
        dataBean.setBind_admin_name("");
        dataBean.setBind_phone("");
        // Concatenating with "" turns a null stored WeChat ID into the text "null" instead of a
        // null field; the image URL below is handled the same way.
        dataBean.setBind_wx_id("" + DataUtil.getWxID(MyApp.getContext()));
        dataBean.setBind_email("");

        // The device model doubles as the user name, and the password is left empty.
        dataBean.setUser_name(PhoneUtil.getModel());
        dataBean.setUser_password("");
        dataBean.setUser_img_url("" + DataUtil.getWxImg(MyApp.getContext()));
        // Wrapping in the signed envelope must come before serialization, because the server reads
        // the head fields (cmd, noncestr, timestamp, sign) next to the body.
        BasicPostBean bodydata = getRealPostBean(dataBean);
        String content = new Gson().toJson(bodydata);

        LogUtil.d(TAG, "开始注册：" + content);
        // The envelope JSON is 3DES-encoded by AesUtilHttp before posting; the media type still
        // declares JSON.
        OkHttpUtils
                .postString()
                .url(HttpUtilXYPro.URL + "xypro/api/user/regist")
                .content(AesUtilHttp.set3DesString(content))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.d(TAG, "注册失败：" + e.getMessage());
                        if (onBasicListener != null) {
                            onBasicListener.result(false, "网络连接失败！");
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.d(TAG, "注册结果：" + response);

                        // An empty reply skips parsing and reports "返回数据为空！" to the listener.
                        if (!TextUtils.isEmpty(response)) {
                            Gson gson = new Gson();
                            // Only the envelope fields errcode and errmsg are read here; the data
                            // part of the registration reply is not unpacked.
                            BasicResBean dataBean = gson.fromJson(response, BasicResBean.class);
                            // A successful registration runs three steps in order: mark the device
                            // registered, create and cache a new session ID, then store that ID on
                            // the server as last_dev. The listener hears about success only after
                            // the edit call returns.
                            if (dataBean.getErrcode() == 1) {
                                LogUtil.d(TAG, "注册结果11：" + response);
                                DataUtil.setUserHasRegist(MyApp.getContext(), true);
                                //注册成功后生成会话ID，本地先缓存
                                String session = TimeUtils.createSessionID();
                                // The session must be saved locally before editUser runs, because
                                // editUser sends the value read back from DataUtil. findUserBean
                                // later compares that same stored value with the server's
                                // last_dev.
                                DataUtil.setSessionID(MyApp.getContext(), session);
                                // The inner callback ignores isSuccess. The outer listener
                                // therefore receives true even if the last_dev update failed or
                                // hit a network error.
                                editUser("last_dev", DataUtil.getSessionID(MyApp.getContext()), new OnBasicListener() {
                                    @Override
                                    public void result(boolean isSuccess, String msg) {
                                        pushSessionID(session);
                                        if (onBasicListener != null) {
                                            onBasicListener.result(true, "");
                                        }
                                    }
                                });
                            } else {
                                LogUtil.d(TAG, "注册结果22：" + response);
                                if (onBasicListener != null) {
                                    onBasicListener.result(false, dataBean.getErrmsg());
                                }
                            }
                        } else {
                            LogUtil.d(TAG, "注册结果33：" + response);
                            if (onBasicListener != null) {
                                onBasicListener.result(false, "返回数据为空！");
                            }
                        }
                    }
                });
    }

    private void pushSessionID(String session) {
    }

    public void registOther() {
    }

    //查看服务器用户信息，是否VIP等
    public void findUserBean(OnBasicListener onBasicListener, OnOffLine onOffLine) {
        // Looks up the server user by the field named "dev_id" with this device's IMEI as the
        // value.
        FindUserBean dataBean = new FindUserBean();
        dataBean.setFlagName("dev_id");
        dataBean.setFlagValue(PhoneUtil.getIMEI(MyApp.getContext()));
        BasicPostBean bodydata = getRealPostBean(dataBean);
        String content = new Gson().toJson(bodydata);
        LogUtil.d(TAG, "开始查询：" + content);

        OkHttpUtils
                .postString()
                .url(HttpUtilXYPro.URL + "xypro/api/user/searchone")
                .content(AesUtilHttp.set3DesString(content))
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
                            Gson gson = new Gson();
                            BasicResBean basicResBean = gson.fromJson(response, BasicResBean.class);
                            // A non-1 errcode, an empty reply, and any exception inside the VIP
                            // logic all end in result(false, "请求失败"). The onOffLine listener is
                            // not called in those cases.
                            if (basicResBean.getErrcode() == 1) {
                                // getRealResBean returns null when unpacking fails. The first
                                // getter call on dataBean then throws a NullPointerException,
                                // which the catch below turns into a failure result.
                                UserBean dataBean = getRealResBean(response, UserBean.class);
                                try {
                                    dataBean.getUser_point();
                                    // is_vip equal to 1 means VIP on the server. Any other value
                                    // takes the non-VIP branch at the bottom.
                                    int isVip = dataBean.getIs_vip();
                                    // Concatenating with "" makes a null model become the text
                                    // "null", so the equals check further down still runs and
                                    // simply fails to match.
                                    String dev_model = dataBean.getDev_model() + "";
                                    // For a server VIP the local VIP flag is set only if this
                                    // device holds the session the server last recorded. For
                                    // example, local session "S1" with last_dev "S1" gives VIP;
                                    // last_dev "S2" clears VIP and raises onOffLine(true).
                                    if (isVip == 1) {
                                        // The WeChat-login path trusts the session comparison
                                        // alone. Without a WeChat login, the server's dev_model
                                        // must first match this phone's model before the session
                                        // is compared.
                                        if (DataUtil.getLoginByWx(MyApp.getContext()) && !TextUtils.isEmpty(DataUtil.getWxID(MyApp.getContext()))) {
                                            //用户登录了微信，且微信ID不为null，则判断last_dev
                                            String last_dev = dataBean.getLast_dev();
                                            if (!TextUtils.isEmpty(last_dev)) {
                                                // The comparison uses the session cached during
                                                // regist. If local data has been cleared, DataUtil
                                                // returns a different value, and this branch drops
                                                // VIP and signals offline.
                                                if (last_dev.equals(DataUtil.getSessionID(MyApp.getContext()))) {
                                                    DataUtil.setVip(MyApp.getContext(), true);
                                                } else {
                                                    DataUtil.setVip(MyApp.getContext(), false);
                                                    // onOffLine(true) means a different session is
                                                    // recorded on the server. The general listener still
                                                    // receives true afterwards, because the request
                                                    // itself succeeded.
                                                    if (onOffLine != null) {
                                                        onOffLine.result(true);
                                                    }
                                                }
                                            } else {
                                                //last_dev为空则判定为非VIP用户
                                                DataUtil.setVip(MyApp.getContext(), false);
                                            }
                                            // The expiry time from the server is stored whether
                                            // the session matched or not, as long as the
                                            // WeChat-login path was taken.
                                            DataUtil.setOffTime(MyApp.getInstance(), dataBean.getVip_end_time());
                                        } else {
                                            //未登录微信，则判断是否相同设备，不同设备认为不是VIP用户
                                            if (dev_model.equals(PhoneUtil.getModel())) {
                                                //最后登陆设备需要判断
                                                String last_dev = dataBean.getLast_dev();
                                                // The same last_dev rule as the WeChat branch
                                                // applies, but only after the model check at the
                                                // branch above has passed.
                                                if (!TextUtils.isEmpty(last_dev)) {
                                                    if (last_dev.equals(DataUtil.getSessionID(MyApp.getContext()))) {
                                                        DataUtil.setVip(MyApp.getContext(), true);
                                                    } else {
                                                        DataUtil.setVip(MyApp.getContext(), false);
                                                        if (onOffLine != null) {
                                                            onOffLine.result(true);
                                                        }
                                                    }
                                                } else {
                                                    DataUtil.setVip(MyApp.getContext(), false);
                                                }
                                                // The expiry is stored only when the model matched.
                                                // In the mismatch branch below, VIP is cleared and
                                                // the stored expiry is left untouched.
                                                DataUtil.setOffTime(MyApp.getInstance(), dataBean.getVip_end_time());
                                            } else {
                                                // A model mismatch clears VIP without raising
                                                // onOffLine. Only a differing last_dev triggers the
                                                // offline signal.
                                                DataUtil.setVip(MyApp.getContext(), false);
                                            }
                                        }
                                    } else {
                                        //非VIP用户，最后登录设备不是本机时通知下线
                                        DataUtil.setVip(MyApp.getContext(), false);
                                        // A non-VIP account still gets the offline signal when
                                        // another session is recorded. An empty or null last_dev
                                        // raises nothing.
                                        String last_dev = dataBean.getLast_dev();
                                        if (!TextUtils.isEmpty(last_dev)) {
                                            if (!last_dev.equals(DataUtil.getSessionID(MyApp.getContext()))) {
                                                if (onOffLine != null) {
                                                    onOffLine.result(true);
                                                }
                                            }
                                        }
                                    }

                                    // Reached after any of the VIP branches; true here means the
                                    // lookup succeeded, not that the user is VIP.
                                    if (onBasicListener != null) {
                                        onBasicListener.result(true, "");
                                    }
                                } catch (Exception e) {
                                    // Any runtime error in the branches above, including a null
                                    // dataBean, ends here as a failure.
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

    //查询总积分
    public void totalPoint(OnBasicListener onBasicListener) {
        // Identifies the device to the point service by IMEI alone.
        DBean dataBean = new DBean(PhoneUtil.getIMEI(MyApp.getContext()));
        BasicPostBean bodydata = getRealPostBean(dataBean);
        String content = new Gson().toJson(bodydata);
        LogUtil.d(TAG, "开始查询积分：" + content);

        // The listener is called only from onError, with "查询失败！". A successful reply is logged by
        // onResponse and not passed on.
        OkHttpUtils
                .postString()
                .url(HttpUtilXYPro.URL + "xypro/api/point/searchtotal")
                .content(AesUtilHttp.set3DesString(content))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.d(TAG, "查询积分失败：" + e.getMessage());
                        if (onBasicListener != null) {
                            onBasicListener.result(false, "查询失败！");
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.d(TAG, "查询积分查询结果：" + response);
                    }
                });

    }

    //刷新用户积分（需要登录），结果存入 DataUtil.setShareFen
    public void freshPoint(Context context, OnBasicListener onBasicListener) {
        // All work is delegated to HttpUtilXYPro00, so this class holds none of the point-refresh
        // logic.
        HttpUtilXYPro00.getInstance().freshPoint(context, onBasicListener);
    }

    //修改用户信息
    public void editUser(String flag, String value, OnBasicListener onBasicListener) {
        // Generic single-field edit: flagName names the server field and flagValue is its new
        // value. regist uses it with "last_dev" to store the session ID.
        SetWxIDBean dataBean = new SetWxIDBean();
        // The device IMEI selects which server user record the edit applies to.
        dataBean.setDev_id(PhoneUtil.getIMEI(MyApp.getContext()));
        dataBean.setFlagName(flag);
        dataBean.setFlagValue(value);
        BasicPostBean bodydata = getRealPostBean(dataBean);
        String content = new Gson().toJson(bodydata);
        LogUtil.d(TAG, "修改用户信息：" + content);

        OkHttpUtils
                .postString()
                .url(HttpUtilXYPro.URL + "xypro/api/user/edit")
                .content(AesUtilHttp.set3DesString(content))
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

                        // An empty reply reports "返回数据为空！"; a network error reports "网络请求失败！".
                        if (!TextUtils.isEmpty(response)) {

                            Gson gson = new Gson();
                            BasicResBean dataBean = gson.fromJson(response, BasicResBean.class);
                            // On failure the server's errmsg is passed straight to the listener.
                            if (dataBean.getErrcode() == 1) {
                                if (onBasicListener != null) {
                                    onBasicListener.result(true, "");
                                }
                            } else {
                                LogUtil.d(TAG, "修改失败：" + dataBean.getErrmsg());
                                if (onBasicListener != null) {
                                    onBasicListener.result(false, dataBean.getErrmsg());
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

    //微信支付
    public void wxPay(String chargeType, String point, String amount) {

        // The order number comes from TimeUtils.createWxPayID. The same PayBean shape is used for
        // Alipay, with "wx" or "zfb" selecting the channel.
        String outTradeNo = TimeUtils.createWxPayID();
        // amount is passed twice, in the second and third positions. point and chargeType are
        // carried through, and the order title is "会员等级" followed by chargeType, for example
        // "会员等级2" when chargeType is "2".
        PayBean dataBean = new PayBean(outTradeNo, amount, amount, "wx",
                PhoneUtil.getIMEI(MyApp.getContext()),
                MyApp.getContext().getString(R.string.app_name),
                MyApp.getContext().getPackageName(),
                point,
                chargeType,
                "会员等级" + chargeType,
                TimeUtils.getCurrentTime(),
                "zenmeza",
                "YOUR_WX_APP_ID");
        BasicPostBean bodydata = getRealPostBean(dataBean);
        String content = new Gson().toJson(bodydata);

        LogUtil.d(TAG, "微信付款：" + content);
        OkHttpUtils
                .postString()
                .url(HttpUtilXYPro.URL + "xypro/api/order/pay")
                .content(AesUtilHttp.set3DesString(content))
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
                        // This method has no listener. Failures are shown only as toasts, and an
                        // empty reply does nothing at all.
                        if (!TextUtils.isEmpty(response)) {
                            Gson gson = new Gson();
                            BasicResBean basicResBean = gson.fromJson(response, BasicResBean.class);
                            // On success the reply's data is unpacked into PayResBean, whose
                            // fields fill a WeChat SDK PayReq.
                            if (basicResBean.getErrcode() == 1) {
                                // getRealResBean yields null if unpacking fails, and the getSign
                                // call in the next log line would then throw inside the callback.
                                PayResBean dataBean = getRealResBean(response, PayResBean.class);
                                LogUtil.d(TAG, "本地付款微信签名成功：" + dataBean.getSign());
                                // Each PayReq field comes from the server-signed reply, which
                                // means the client never computes the payment signature itself.
                                PayReq req = new PayReq();
                                req.appId = dataBean.getApp_id();
                                req.partnerId = dataBean.getParent_id();
                                req.prepayId = dataBean.getPrepay_id();
                                // The package value is the fixed literal the WeChat SDK expects
                                // for app payments, not a field taken from the reply.
                                req.packageValue = "Sign=WXPay";
                                req.nonceStr = dataBean.getNonce_str();
                                req.timeStamp = dataBean.getTime_stamp();
                                req.sign = dataBean.getSign();
                                // Hands the request to the WeChat API object held by MyApp. The
                                // payment outcome is not delivered to this class.
                                MyApp.getInstance().getApi().sendReq(req);
                            } else {
                                LogUtil.d(TAG, "微信付款失败：" + basicResBean.getErrmsg());
                                // The server's errmsg is toasted as is, without a prefix.
                                ToastUtil.err(basicResBean.getErrmsg());
                            }
                        }
                    }
                });

    }

    //支付宝支付
    public void zfbPay(String chargeType, String point, String amount, OnBasicListener onBasicListener) {

        // Order number for the Alipay channel, generated by TimeUtils.createZfbPayID.
        String paz = TimeUtils.createZfbPayID();

        // The same PayBean layout as wxPay, with "zfb" as the channel and the Alipay app id as the
        // last argument.
        PayBean dataBean = new PayBean(paz, amount, amount, "zfb",
                PhoneUtil.getIMEI(MyApp.getContext()),
                MyApp.getContext().getString(R.string.app_name),
                MyApp.getContext().getPackageName(),
                point,
                chargeType,
                "会员等级" + chargeType,
                TimeUtils.getCurrentTime(),
                "zenmeza",
                "YOUR_ALIPAY_APP_ID");
        BasicPostBean bodydata = getRealPostBean(dataBean);
        String content = new Gson().toJson(bodydata);

        LogUtil.d(TAG, "支付宝付款：" + content);
        OkHttpUtils
                .postString()
                .url(HttpUtilXYPro.URL + "xypro/api/order/pay")
                .content(AesUtilHttp.set3DesString(content))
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
                        // An empty reply produces no callback, so a caller waiting on the listener
                        // gets nothing.
                        if (!TextUtils.isEmpty(response)) {
                            LogUtil.d(TAG, "本地付款成功：" + response);

                            Gson gson = new Gson();
                            // The reply is parsed directly as AliPayResBean rather than through
                            // getRealResBean, because its data field is read as a plain string.
                            AliPayResBean aliPayResBean = gson.fromJson(response, AliPayResBean.class);
                            if (aliPayResBean.getErrcode() == 1) {
                                // The order string from the server is returned as the listener
                                // message on success, for the caller to pass on to the payment
                                // step.
                                String orderInfo = aliPayResBean.getData();
                                if (onBasicListener != null) {
                                    onBasicListener.result(true, orderInfo);
                                }
                            } else {
                                ToastUtil.err("支付失败：" + aliPayResBean.getErrmsg());
                                if (onBasicListener != null) {
                                    onBasicListener.result(false, aliPayResBean.getErrmsg());
                                }
                            }
                        }
                    }
                });
    }

    //从淘宝接口获取网络时间
    public void getTime(OnBasicListener onBasicListener) {
        // A plain GET with no envelope or encryption. The base address reuses the "ycjiejin.url"
        // property, with the timestamp service as the default.
        OkHttpUtils
                .get()
                .url(System.getProperty("ycjiejin.url", "http://api.m.taobao.com/") + "rest/api3.do?api=mtop.common.getTimestamp")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onBasicListener.result(false, TimeUtils.getCurrentTime());
                    }

                    @Override
                    public void onResponse(String response) {

                        // The listener must be non-null here, because it is called without a check
                        // in both onResponse and onError.
                        TaoBaoTime time = new Gson().fromJson(response, TaoBaoTime.class);
                        if (time != null) {
                            // data.t must be a decimal count of milliseconds since the epoch;
                            // Long.parseLong rejects anything else.
                            String t = time.getData().getT();
                            // Only the time of day is kept, in the device's default time zone. For
                            // example, t = 3600000 formats as "01:00:00" when the zone is UTC.
                            SimpleDateFormat dataFormat = new SimpleDateFormat("HH:mm:ss");
                            String timeStr = dataFormat.format(new Date(Long.parseLong(t)));
                            onBasicListener.result(true, timeStr);
                        } else {
                            // Both failure paths fall back to the device's own current time, in
                            // TimeUtils' format, with isSuccess false.
                            onBasicListener.result(false, TimeUtils.getCurrentTime());
                        }
                    }
                });
    }

    //上传捷径备份文件
    public void uploadAutoList(Context context, List<AutoBean> autoBeans, String type, OnUploadListener onUploadListener) {
        // The remote file name is built as IMEI + "_" + type, with the shortcut ID appended only
        // for a single "auto" upload.
        String fileName = "";
        String fileNote = "";

        // For IMEI "123": type "auto" with autoID "7" gives "123_auto7", and "all" gives
        // "123_all". Any other type leaves fileName empty, so the saved file is just ".tsm".
        switch (type) {
            case "auto":
                // In the "auto" case the list must hold at least one bean, because get(0) is read
                // here.
                String autoID = autoBeans.get(0).getAutoID();
                fileName = PhoneUtil.getIMEI(MyApp.getContext()) + "_" + type + autoID;
                break;
            case "autolist":
            case "all":
                fileName = PhoneUtil.getIMEI(MyApp.getContext()) + "_" + type;
                break;
        }
        // The note records the IMEI and the number of shortcuts, for example 3 beans gives a note
        // ending in "3个捷径数据".
        fileNote = PhoneUtil.getIMEI(MyApp.getContext()) + "安卓捷径备份文件，包含：" + autoBeans.size() + "个捷径数据";
        Gson gson = new Gson();
        String json = gson.toJson(autoBeans);
        //保存内容到本地
        String filePath = FileUtils.saveAPPFile(fileName + ".tsm", json);
        // The whole list is saved locally as JSON first, and that file is the one uploaded. The
        // UploadBean repeats the file name three times, sets point to 0 and no image, and adds app
        // and device details before handing off to uploadFile.
        File file = new File(filePath);
        //构建文件内容
        UploadBean uploadBean = new UploadBean(
                file.getName(),
                file.getName(),
                file.getName(),
                type,
                "",
                "",
                autoBeans.size(),
                fileNote,
                FileUtils.getFileSize(file),
                0,
                "",
                TimeUtils.getCurrentTime(),
                MyApp.getContext().getString(R.string.app_name),
                MyApp.getContext().getPackageName(),
                PhoneUtil.getAPPVersion(),
                PhoneUtil.getIMEI(MyApp.getContext()),
                PhoneUtil.getBrand() + PhoneUtil.getModel(),
                MyApp.mWidth + "*" + MyApp.mHeight);

        //进行上传文件
        uploadFile(context, file, uploadBean, onUploadListener);

    }

    /**
     * Shared upload path for backups and share files. It posts the envelope JSON as the "json"
     * form field and the file as the "fileName" part, and neither is passed through set3DesString.
     */
    public void uploadFile(Context context, File file, UploadBean body, OnUploadListener onUploadListener) {

        // When MyApp.checkLogin returns true, the method returns before any request, and the
        // listener is never called.
        if (MyApp.getInstance().checkLogin(context)) {
            return;
        }

        // The signed envelope is still built, so the server receives head fields even without
        // encryption.
        BasicPostBean bodydata = getRealPostBean(body);
        String content = new Gson().toJson(bodydata);
        LogUtil.d(TAG, "文件上传：" + HttpUtilXYPro.URL + "xypro/api/file/upload");
        LogUtil.d(TAG, "文件上传：" + content);
        OkHttpUtils
                .post()
                .addParams("json", content)
                .addFile("fileName", "fileName", file)
                .url(HttpUtilXYPro.URL + "xypro/api/file/upload")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.d(TAG, "文件上传失败：" + e.getMessage());
                        if (onUploadListener != null) {
                            onUploadListener.result(false, e.getMessage(), "");
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.d(TAG, "文件上传结果：" + response);

                        // An empty reply produces no callback.
                        if (!TextUtils.isEmpty(response)) {

                            Gson gson = new Gson();
                            BasicResBean basicResBean = gson.fromJson(response, BasicResBean.class);
                            // On errcode 1 the listener receives the server's errmsg and the
                            // bean's file name as its path. On failure the path is "".
                            if (basicResBean.getErrcode() == 1) {
                                if (onUploadListener != null) {
                                    onUploadListener.result(true, basicResBean.getErrmsg(), body.getFile_name());
                                }
                            } else {
                                if (onUploadListener != null) {
                                    onUploadListener.result(false, basicResBean.getErrmsg(), "");
                                }
                            }
                        }
                    }
                });

    }

    /**
     * Turns an encoded image string into a Bitmap, saves it under pngFileName, and posts it with
     * the caller's prepared envelope JSON. The listener must be non-null.
     */
    public void uploadImg(String json, String pngFileName, String imgUrl, OnBasicListener onBasicListener) {

        // ImgUtil.stringToBitMap receives the string as passed; uploadShareFile supplies a Base64
        // image here.
        Bitmap bitmap = ImgUtil.stringToBitMap(imgUrl);
        String path = ImgUtil.saveBitmpToAAA(bitmap, pngFileName);
        LogUtil.d(TAG, "上传图片：" + path);
        File file = new File(path);
        // If saving did not produce a file, "图片不存在" is reported and nothing is sent.
        if (file.exists()) {
            // The image is sent as a multipart part named "full.png", while the server-side name
            // travels inside the json field.
            OkHttpUtils.post()
                    .addParams("json", json)//插入参数
                    .addFile("full.png", "full.png", file)//插入文件
                    .url(HttpUtilXYPro.URL + "xypro/api/file/uploadimg")
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onBasicListener.result(false, "图片上传失败");
                    LogUtil.d(TAG, "上传图片失败：" + e.getMessage());
                }

                @Override
                public void onResponse(String response) {
                    LogUtil.d(TAG, "上传图片成功：" + response);
                    // Any reply body counts as success and is passed on raw; errcode is not
                    // checked at this stage.
                    onBasicListener.result(true, response);
                }
            });
        } else {
            onBasicListener.result(false, "图片不存在");
        }


    }

    //下载文件
    public void downFile(Context context, String file_id, OnBasicListener onBasicListener) {

        // Requires login under the same checkLogin rule as uploadFile; a true result returns
        // silently.
        if (MyApp.getInstance().checkLogin(context)) {
            return;
        }

        // Asks for one file by file_id for this device and package.
        DownloadBean dataBean = new DownloadBean();
        dataBean.setDev_id(PhoneUtil.getIMEI(MyApp.getContext()));
        dataBean.setFile_id(file_id);
        dataBean.setApp_packname(MyApp.getContext().getPackageName());
        BasicPostBean bodydata = getRealPostBean(dataBean);
        String content = new Gson().toJson(bodydata);
        LogUtil.d(TAG, "下载文件：" + content);

        // This request body is sent as plain JSON; set3DesString is not applied here.
        OkHttpUtils
                .postString()
                .url(HttpUtilXYPro.URL + "xypro/api/file/down")
                .content(content)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (onBasicListener != null) {
                            onBasicListener.result(false, "下载失败!");
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.d(TAG, "下载结果：" + response);
                        // The raw reply is written locally through FileUtils.saveAAA before it is
                        // inspected.
                        FileUtils.saveAAA(response);

                        if (!TextUtils.isEmpty(response)) {
                            // A reply starting with "[" is taken to be a shortcut list, the same
                            // JSON that uploadAutoList and uploadShareFile save. Anything else is
                            // read as a standard envelope by resloveBasicRes, usually an error
                            // message.
                            if (response.startsWith("[")) {
                                //证明是auto开始
                                List<AutoBean> autoBeans = null;
                                try {
                                    // ArrayGson parses the array into AutoBean objects, and any
                                    // parse exception falls to the catch below.
                                    autoBeans = new ArrayGson().fromJsonList(response, AutoBean.class);
                                    LogUtil.d(TAG, "下载结果：" + autoBeans.size());
                                    if (autoBeans.size() > 0) {
                                        for (AutoBean autoBean : autoBeans) {
                                            // Each id is cleared before insertion, so ids from the
                                            // server are not carried into the local insert through
                                            // addList.
                                            autoBean.setId(null);
                                        }
                                        AutoBeanSqlUtil.getInstance().addList(autoBeans);
                                        // Success returns the first shortcut's autoID so the
                                        // caller can find the imported entry.
                                        onBasicListener.result(true, autoBeans.get(0).getAutoID());
                                    } else {
                                        onBasicListener.result(false, "数据为空！");
                                    }
                                } catch (Exception e) {
                                    // A parse failure shows a toast and also reports failure to
                                    // the listener. In this branch the listener is used without a
                                    // null check.
                                    e.printStackTrace();
                                    ToastUtil.err("数据解析失败!");
                                    onBasicListener.result(false, "数据解析失败！");
                                }

                            } else {
                                //证明是basic
                                resloveBasicRes(response, onBasicListener);
                            }
                        } else {
                            if (onBasicListener != null) {
                                onBasicListener.result(false, "下载失败!");
                            }
                        }
                    }
                });

    }

    /**
     * Publishes one local shortcut. It saves the shortcut as a one-element JSON list, optionally
     * uploads a cover image first, then uploads the file with metadata that includes the image
     * path.
     */
    public void uploadShareFile(Context context, String autoId, String file_share_flag, String imgB64String, String file_intro, String file_drop_name, int point, OnUploadListener onUploadListener) {

        // The login check is also repeated after the file is written, so a true result at either
        // point stops the upload.
        if (MyApp.getInstance().checkLogin(context)) {
            return;
        }
        //进行自动的文件生成
        LogUtil.d(TAG, "file_share_flag:" + file_share_flag);
        // searchByID must find the shortcut. Its name, action list and background colour feed
        // every UploadBean below.
        AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(autoId);
        // Name pattern IMEI + "_share" + autoId. searchOneFile builds the same name, with ".tsm"
        // added, as the file_id it queries.
        String fileName = PhoneUtil.getIMEI(MyApp.getContext()) + "_share" + autoId;
        Gson gson = new Gson();
        List<AutoBean> autoBeans = new ArrayList<>();
        // Wrapping the bean in a list keeps the saved format identical to uploadAutoList's, so
        // downFile can read either one as an array.
        autoBeans.add(autoBean);
        String json = gson.toJson(autoBeans);
        String filePath = FileUtils.saveAPPFile(fileName + ".tsm", json);
        File file = new File(filePath);

        if (MyApp.getInstance().checkLogin(context)) {
            return;
        }
        UploadBean uploadBean;
        // No image means a single uploadFile call with an empty image field. With an image, the
        // upload becomes a two-step chain through uploadImg.
        if (TextUtils.isEmpty(imgB64String)) {

            // The display name is the shortcut name plus ".tsm". The count is the number of
            // actions, and the app-name field carries the background colour after "#", for example
            // "AppName#ff0000".
            uploadBean = new UploadBean(
                    file.getName(),
                    autoBean.getAutoName() + ".tsm",
                    autoBean.getAutoName(),
                    "share",
                    "",
                    file_share_flag,
                    autoBean.getActionList().size(),
                    file_intro,
                    FileUtils.getFileSize(file),
                    point,
                    file_drop_name,
                    TimeUtils.getCurrentTime(),
                    MyApp.getContext().getString(R.string.app_name) + "#" + autoBean.getBgColorRgb(),
                    MyApp.getContext().getPackageName(),
                    PhoneUtil.getAPPVersion(),
                    PhoneUtil.getIMEI(MyApp.getContext()),
                    PhoneUtil.getBrand() + PhoneUtil.getModel(),
                    MyApp.mWidth + "*" + MyApp.mHeight);

            //进行上传文件
            uploadFile(context, file, uploadBean, onUploadListener);
        } else {
            // Metadata for the image step: same as below but the display name ends in ".png". Its
            // envelope JSON goes into uploadImg's "json" field.
            uploadBean = new UploadBean(
                    file.getName(),
                    autoBean.getAutoName() + ".png",
                    autoBean.getAutoName(),
                    "share",
                    "",
                    file_share_flag,
                    autoBean.getActionList().size(),
                    file_intro,
                    FileUtils.getFileSize(file),
                    point,
                    file_drop_name,
                    TimeUtils.getCurrentTime(),
                    MyApp.getContext().getString(R.string.app_name) + "#" + autoBean.getBgColorRgb(),
                    MyApp.getContext().getPackageName(),
                    PhoneUtil.getAPPVersion(),
                    PhoneUtil.getIMEI(MyApp.getContext()),
                    PhoneUtil.getBrand() + PhoneUtil.getModel(),
                    MyApp.mWidth + "*" + MyApp.mHeight);
            // The envelope is built and serialized here because uploadImg takes ready JSON rather
            // than a bean.
            BasicPostBean bodydata = getRealPostBean(uploadBean);
            String content = new Gson().toJson(bodydata);
            // The PNG is saved locally under this bean's file name before being posted.
            uploadImg(content, uploadBean.getFile_name(), imgB64String, new OnBasicListener() {
                @Override
                public void result(boolean isSuccess, String msg) {
                    // An image failure stops the chain; the file is not uploaded and the caller
                    // gets the failure message with an empty path.
                    if (!isSuccess) {
                        if (onUploadListener != null) {
                            onUploadListener.result(false, msg, "");
                        }
                        return;
                    }
                    // The server image path is assumed to be IMEI + "/" + shortcut name + ".png",
                    // for example "123/MyShortcut.png".
                    String img_name = PhoneUtil.getIMEI(MyApp.getContext()) + "/" + autoBean.getAutoName() + ".png";
                    // Rebuilt with the ".tsm" display name and the image path filled in, then
                    // uploaded through the normal path.
                    UploadBean uploadBean = new UploadBean(
                            file.getName(),
                            autoBean.getAutoName() + ".tsm",
                            autoBean.getAutoName(),
                            "share",
                            img_name,
                            file_share_flag,
                            autoBean.getActionList().size(),
                            file_intro,
                            FileUtils.getFileSize(file),
                            point,
                            file_drop_name,
                            TimeUtils.getCurrentTime(),
                            MyApp.getContext().getString(R.string.app_name) + "#" + autoBean.getBgColorRgb(),
                            MyApp.getContext().getPackageName(),
                            PhoneUtil.getAPPVersion(),
                            PhoneUtil.getIMEI(MyApp.getContext()),
                            PhoneUtil.getBrand() + PhoneUtil.getModel(),
                            MyApp.mWidth + "*" + MyApp.mHeight);

                    //进行上传文件
                    uploadFile(context, file, uploadBean, onUploadListener);
                }
            });
        }
    }

    //查询个人分享的
    public void searchSelfShareFile(Context context, OnFileListener onFileListener) {
        // Same checkLogin rule: a true result returns without a callback.
        if (MyApp.getInstance().checkLogin(context)) {
            return;
        }
        // Lists only files of type "share" uploaded by this device's IMEI for this package.
        SearchUserFile dataBean = new SearchUserFile();
        dataBean.setFile_type("share");
        dataBean.setDev_id(PhoneUtil.getIMEI(MyApp.getContext()));
        dataBean.setApp_packname(MyApp.getContext().getPackageName());
        BasicPostBean bodydata = getRealPostBean(dataBean);
        String content = new Gson().toJson(bodydata);
        LogUtil.d(TAG, "搜索个人文件：" + content);

        OkHttpUtils
                .postString()
                .url(HttpUtilXYPro.URL + "xypro/api/file/searchlistbyuser")
                .content(AesUtilHttp.set3DesString(content))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.d(TAG, "搜索个人文件失败：" + e.getMessage());
                        if (onFileListener != null) {
                            onFileListener.result(false, "请求失败：" + e.getMessage(), null);
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response) {

                        if (!TextUtils.isEmpty(response)) {

                            SearchUserFileResBean dataBean = new Gson().fromJson(response, SearchUserFileResBean.class);
                            // The listener gets the file list on success and null on failure. An
                            // empty reply produces no callback.
                            if (dataBean.getErrcode() == 1) {
                                List<FileBean> fileBeans = dataBean.getData();
                                if (onFileListener != null) {
                                    onFileListener.result(true, dataBean.getErrmsg(), fileBeans);
                                }
                            } else {
                                if (onFileListener != null) {
                                    onFileListener.result(false, dataBean.getErrmsg(), null);
                                }
                            }
                        }
                    }
                });
    }

    //增加积分
    public void addPoint(Context context, int addCount, OnBasicListener onBasicListener) {
        // Same checkLogin rule: a true result returns without a callback.
        if (MyApp.getInstance().checkLogin(context)) {
            return;
        }
        // The point record gets a fresh ID from TimeUtils.createID, and the detail text embeds the
        // current time so entries differ.
        AddPointBean dataBean = new AddPointBean();
        dataBean.setPoint_id(TimeUtils.createID());
        dataBean.setDev_id(PhoneUtil.getIMEI(MyApp.getContext()));
        dataBean.setPoint_id(TimeUtils.createID());
        // The type is "ad" with the name "广告积分"; addCount is the number of points.
        dataBean.setPoint_type("ad");
        dataBean.setPoint_name("广告积分");
        dataBean.setPoint_detail("广告积分" + TimeUtils.getCurrentTime());
        // point_count_type 1 is the value this client sends when adding points.
        dataBean.setPoint_count_type(1);
        dataBean.setPoint_num(addCount);
        BasicPostBean bodyData = getRealPostBean(dataBean);
        String content = new Gson().toJson(bodyData);
        LogUtil.d(TAG, "添加积分：" + content);

        OkHttpUtils
                .postString()
                .url(HttpUtilXYPro.URL + "xypro/api/point/add")
                .content(AesUtilHttp.set3DesString(content))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.d(TAG, "添加积分失败：" + e.getMessage());
                        if (onBasicListener != null) {
                            onBasicListener.result(false, "请求失败：" + e.getMessage());
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.d(TAG, "添加积分成功：" + response);

                        // The envelope is decoded by resloveBasicRes, which passes the server's
                        // errmsg on both success and failure.
                        resloveBasicRes(response, onBasicListener);
                    }
                });

    }

    //添加评论
    public void addMsg(Context context, String file_id, String comment_msg, int comment_start, OnBasicListener onBasicListener) {
        // Same checkLogin rule: a true result returns without a callback.
        if (MyApp.getInstance().checkLogin(context)) {
            return;
        }
        // Each comment gets a new ID from TimeUtils.createID and is tied to file_id and this
        // device's IMEI.
        AddMsgBean dataBean = new AddMsgBean();
        dataBean.setComment_id(TimeUtils.createID());
        dataBean.setComment_msg(comment_msg);
        // comment_start is passed through as given; its range is not checked on the client.
        dataBean.setComment_start(comment_start);
        dataBean.setComment_time(TimeUtils.getCurrentTime());
        dataBean.setFile_id(file_id);
        dataBean.setDev_id(PhoneUtil.getIMEI(MyApp.getContext()));
        dataBean.setApp_name(MyApp.getContext().getString(R.string.app_name));
        dataBean.setApp_packname(MyApp.getContext().getPackageName());
        dataBean.setApp_version(PhoneUtil.getAPPVersion());
        BasicPostBean bodyData = getRealPostBean(dataBean);
        String content = new Gson().toJson(bodyData);


        OkHttpUtils
                .postString()
                .url(HttpUtilXYPro.URL + "xypro/api/comment/add")
                .content(AesUtilHttp.set3DesString(content))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (onBasicListener != null) {
                            onBasicListener.result(false, "请求失败：" + e.getMessage());
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response) {
                        // No logging here; the reply goes straight to resloveBasicRes.
                        resloveBasicRes(response, onBasicListener);
                    }
                });

    }

    //删除评论
    public void delMsg(String file_id, String comment_id, OnBasicListener onBasicListener) {
        // Deletion is keyed by file_id and comment_id together with this device's IMEI and
        // package.
        DelMsgBean delMsg = new DelMsgBean();
        delMsg.setComment_id(comment_id);
        delMsg.setFile_id(file_id);
        delMsg.setDev_id(PhoneUtil.getIMEI(MyApp.getContext()));
        delMsg.setApp_packname(MyApp.getContext().getPackageName());
        BasicPostBean bodyData = getRealPostBean(delMsg);
        String content = new Gson().toJson(bodyData);

        OkHttpUtils
                .postString()
                .url(HttpUtilXYPro.URL + "xypro/api/comment/del")
                .content(AesUtilHttp.set3DesString(content))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (onBasicListener != null) {
                            onBasicListener.result(false, "请求失败：" + e.getMessage());
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response) {
                        resloveBasicRes(response, onBasicListener);
                    }
                });

    }

    //查询评论列表
    public void searchMsgList(String file_id, OnMsgListListener onMsgListListener) {

        // Lists comments for one file in this package; no login check is made.
        SearchMsgListBean searchMsg = new SearchMsgListBean();
        searchMsg.setFile_id(file_id);
        searchMsg.setApp_packname(MyApp.getContext().getPackageName());
        BasicPostBean bodyData = getRealPostBean(searchMsg);
        String content = new Gson().toJson(bodyData);
        OkHttpUtils
                .postString()
                .url(HttpUtilXYPro.URL + "xypro/api/comment/searchlistbyfile")
                .content(AesUtilHttp.set3DesString(content))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (onMsgListListener != null) {
                            onMsgListListener.result(false, "请求失败：" + e.getMessage(), null);
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.d(TAG, "查询评论：" + response);
                        // Gson returns null for an empty body, so the null check below also covers
                        // an empty reply.
                        SearchMsgListBeanRes res = new Gson().fromJson(response, SearchMsgListBeanRes.class);
                        if (res == null) {
                            if (onMsgListListener != null) {
                                onMsgListListener.result(false, "数据为空！", null);
                            }
                            return;
                        }
                        // Success passes the data list as parsed, which may itself be null if the
                        // reply carried none.
                        if (res.getErrcode() == 1) {
                            List<SearchMsgListBeanRes.DataBean> data = res.getData();
                            if (onMsgListListener != null) {
                                onMsgListListener.result(true, "", data);
                            }
                        } else {
                            if (onMsgListListener != null) {
                                onMsgListListener.result(false, res.getErrmsg(), null);
                            }
                        }
                    }
                });
    }

    //重复调用取内部信息
    private void resloveBasicRes(String response, OnBasicListener onBasicListener) {
        // Shared decoder for replies whose data is not needed. An empty reply produces no callback
        // at all.
        if (!TextUtils.isEmpty(response)) {
            Gson gson = new Gson();
            BasicResBean dataBean = gson.fromJson(response, BasicResBean.class);
            // errcode 1 maps to true. The server's errmsg is the message in both cases, so a
            // success message may be empty.
            if (dataBean.getErrcode() == 1) {
                if (onBasicListener != null) {
                    onBasicListener.result(true, dataBean.getErrmsg());
                }
            } else {
                if (onBasicListener != null) {
                    onBasicListener.result(false, dataBean.getErrmsg());
                }
            }
        }
    }

    //作者名脱敏处理
    public String getUserName(String userName) {
        // replaceAll treats ADSDK.appFlag as a regular expression, and every match is removed.
        String o1 = userName.replaceAll(ADSDK.appFlag, "");
        String o = null;
        // Keeps at most the last four characters. "user12345678" with no flag match gives
        // "***5678"; "ab" gives "***ab". A null userName throws.
        if (o1.length() > 4) {
            o = o1.substring(o1.length() - 4, o1.length());
        } else {
            o = o1;
        }
        return "***" + o;
    }

    //获取类型名字
    public String getTypeName(String type) {
        // Maps a stored type string to its display name; unknown types use MarketEnum.Other.
        MarketEnum marketEnum;
        try {
            // valueOf throws for a null or unrecognised name. Both cases are caught and fall back
            // to Other, for example "Hot" resolves to Hot and "xyz" to Other.
            marketEnum = MarketEnum.valueOf(type);
        } catch (Exception e) {
            marketEnum = null;
        }
        if (marketEnum != null) {
            return marketEnum.getShareTypeName();
        } else {
            return MarketEnum.Other.getShareTypeName();
        }
    }

    /**
     * Asks the server for this device's share record of one shortcut, looking it up by the file
     * name uploadShareFile generates.
     */
    public void searchOneFile(String autoID, OnFileOneListener onFileListener) {
        AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(autoID);
        // For IMEI "123" and autoID "7" the queried file_id is "123_share7.tsm".
        String fileName = PhoneUtil.getIMEI(MyApp.getContext()) + "_share" + autoID + ".tsm";
        SearchOneFileBean searchBean = new SearchOneFileBean();
        searchBean.setFile_id(fileName);
        searchBean.setDev_id(PhoneUtil.getIMEI(MyApp.getContext()));
        BasicPostBean bodydata = getRealPostBean(searchBean);
        String content = new Gson().toJson(bodydata);
        LogUtil.d(TAG, "搜索个人文件：" + content);

        OkHttpUtils
                .postString()
                .url(HttpUtilXYPro.URL + "xypro/api/file/searchone")
                .content(AesUtilHttp.set3DesString(content))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.d(TAG, "搜索个人文件失败：" + e.getMessage());
                        if (onFileListener != null) {
                            onFileListener.result(false, "请求失败：" + e.getMessage(), null);
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response) {

                        if (!TextUtils.isEmpty(response)) {

                            SearchOneFileBeanRes dataBean = new Gson().fromJson(response, SearchOneFileBeanRes.class);
                            // The reply's data is a single FileBean, or null on failure. An empty
                            // reply produces no callback.
                            if (dataBean.getErrcode() == 1) {
                                FileBean fileBean = dataBean.getData();
                                if (onFileListener != null) {
                                    onFileListener.result(true, dataBean.getErrmsg(), fileBean);
                                }
                            } else {
                                if (onFileListener != null) {
                                    onFileListener.result(false, dataBean.getErrmsg(), null);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Searches shared files by name within this package; no login is required.
     */
    public void searchByName(String keyName, OnFileListener onFileListener) {
        // keyName is sent as given, so matching rules are the server's.
        SearchFileBeanByName nameBean = new SearchFileBeanByName();
        nameBean.setFile_name(keyName);
        nameBean.setApp_packname(MyApp.getContext().getPackageName());
        BasicPostBean bodyData = getRealPostBean(nameBean);
        String content = new Gson().toJson(bodyData);
        LogUtil.d(TAG, "搜索文件：" + HttpUtilXYPro.URL + "xypro/api/file/searchlistbyname");
        LogUtil.d(TAG, "搜索文件：" + content);

        OkHttpUtils
                .postString()
                .url(HttpUtilXYPro.URL + "xypro/api/file/searchlistbyname")
                .content(AesUtilHttp.set3DesString(content))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.d(TAG, "搜索文件失败：" + e.getMessage());
                        if (onFileListener != null) {
                            onFileListener.result(false, "请求失败：" + e.getMessage(), null);
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.d(TAG, "搜索文件结果：" + response);

                        if (!TextUtils.isEmpty(response)) {

                            SearchUserFileResBean dataBean = new Gson().fromJson(response, SearchUserFileResBean.class);
                            if (dataBean.getErrcode() == 1) {
                                List<FileBean> fileBeans = dataBean.getData();
                                if (onFileListener != null) {
                                    onFileListener.result(true, dataBean.getErrmsg(), fileBeans);
                                }
                            } else {
                                if (onFileListener != null) {
                                    onFileListener.result(false, dataBean.getErrmsg(), null);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Market search. Null is treated as Hot, and Hot goes to the separate hot-list endpoint.
     */
    public void searchByType(MarketEnum marketEnum, OnFileListener onFileListener) {
        if (marketEnum == null) {
            marketEnum = MarketEnum.Hot;
        }
        // Only Hot takes the top path; every other value is sent by its enum name.
        if (marketEnum.equals(MarketEnum.Hot)) {
            searchByTop(onFileListener);
        } else {
            SearchFileBeanByType searchBeanByType = new SearchFileBeanByType();
            // The share type is the enum constant's name as returned by toString, the same form
            // getTypeName turns back into a display name.
            searchBeanByType.setFile_share_type(marketEnum.toString());
            searchBeanByType.setApp_packname(MyApp.getContext().getPackageName());
            BasicPostBean bodyData = getRealPostBean(searchBeanByType);
            String content = new Gson().toJson(bodyData);
            LogUtil.d(TAG, "根据类型搜索文件：" + content);

            OkHttpUtils
                    .postString()
                    .url(HttpUtilXYPro.URL + "xypro/api/file/searchlistbytype")
                    .content(AesUtilHttp.set3DesString(content))
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            LogUtil.d(TAG, "搜索文件失败：" + e.getMessage());
                            if (onFileListener != null) {
                                onFileListener.result(false, "请求失败：" + e.getMessage(), null);
                            }
                            e.printStackTrace();
                        }

                        @Override
                        public void onResponse(String response) {
                            LogUtil.d(TAG, "搜索文件结果：" + response);

                            if (!TextUtils.isEmpty(response)) {

                                SearchUserFileResBean dataBean = new Gson().fromJson(response, SearchUserFileResBean.class);
                                if (dataBean.getErrcode() == 1) {
                                    List<FileBean> fileBeans = dataBean.getData();
                                    if (onFileListener != null) {
                                        onFileListener.result(true, dataBean.getErrmsg(), fileBeans);
                                    }
                                } else {
                                    if (onFileListener != null) {
                                        onFileListener.result(false, dataBean.getErrmsg(), null);
                                    }
                                }
                            }
                        }
                    });
        }
    }

    //获取热门文件
    private void searchByTop(OnFileListener onFileListener) {
        // The hot list is filtered only by package.
        SearchFileBeanByTop byTop = new SearchFileBeanByTop();
        byTop.setApp_packname(MyApp.getContext().getPackageName());
        BasicPostBean bodyData = getRealPostBean(byTop);
        String content = new Gson().toJson(bodyData);
        LogUtil.d(TAG, "搜索热门文件：" + content);

        OkHttpUtils
                .postString()
                .url(HttpUtilXYPro.URL + "xypro/api/file/searchlistbyhot")
                .content(AesUtilHttp.set3DesString(content))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.d(TAG, "搜索热门文件失败：" + e.getMessage());
                        if (onFileListener != null) {
                            onFileListener.result(false, "请求失败：" + e.getMessage(), null);
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.d(TAG, "搜索热门文件结果：" + response);

                        if (!TextUtils.isEmpty(response)) {

                            SearchUserFileResBean dataBean = new Gson().fromJson(response, SearchUserFileResBean.class);
                            if (dataBean.getErrcode() == 1) {
                                List<FileBean> fileBeans = dataBean.getData();
                                if (onFileListener != null) {
                                    onFileListener.result(true, dataBean.getErrmsg(), fileBeans);
                                }
                            } else {
                                if (onFileListener != null) {
                                    onFileListener.result(false, dataBean.getErrmsg(), null);
                                }
                            }
                        }
                    }
                });
    }

    //删除分享文件
    public void delShareFile(String file_id, String dev_id, OnBasicListener onBasicListener) {
        // dev_id comes from the caller rather than PhoneUtil, so the record's owning device must
        // be supplied explicitly.
        DelFileBean dataBean = new DelFileBean();
        dataBean.setFile_id(file_id);
        dataBean.setDev_id(dev_id);
        dataBean.setApp_packname(MyApp.getContext().getPackageName());
        BasicPostBean bodyData = getRealPostBean(dataBean);
        String content = new Gson().toJson(bodyData);
        LogUtil.d(TAG, "删除文件：" + content);
        OkHttpUtils
                .postString()
                .url(HttpUtilXYPro.URL + "xypro/api/file/del")
                .content(AesUtilHttp.set3DesString(content))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.d(TAG, "删除文件失败：" + e.getMessage());
                        if (onBasicListener != null) {
                            onBasicListener.result(false, "请求失败：" + e.getMessage());
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.d(TAG, "删除文件结果：" + response);

                        resloveBasicRes(response, onBasicListener);
                    }
                });
    }

    /**
     * Every request body is wrapped in this envelope. The head holds command 1001, a random
     * 32-character nonce, a millisecond timestamp and a sign computed from those three; the body
     * holds the payload.
     */
    private BasicPostBean getRealPostBean(Object objBody) {
        BasicPostBean bodyStrPostBean = new BasicPostBean();

        BasicPostBean.HeadBean headBean = new BasicPostBean.HeadBean();
        // A fresh nonce and timestamp on each call make every envelope's sign different, even for
        // identical payloads.
        String noncestr = RandomUtil.getRandomString(32);
        String timestamp = System.currentTimeMillis() + "";
        headBean.setCmd(1001);
        // The sign covers only cmd, noncestr and timestamp, not the payload, so it must be
        // computed from the same values placed in the head.
        String sign = AesUtilHttp.getSign(1001, noncestr, timestamp);
        headBean.setCmd(1001);
        headBean.setNoncestr(noncestr);
        headBean.setTimestamp(timestamp);
        headBean.setSign(sign);
        bodyStrPostBean.setHead(headBean);

        BasicPostBean.BodyBean bodyBean = new BasicPostBean.BodyBean();
        // Requests reuse the response body shape, with errcode fixed at 1 and errmsg empty, and
        // the payload in data.
        bodyBean.setErrcode(1);
        bodyBean.setErrmsg("");
        bodyBean.setData(objBody);
        bodyStrPostBean.setBody(bodyBean);

        return bodyStrPostBean;
    }


    /**
     * Unpacks the data part of a standard reply into the requested type, returning null on any
     * failure.
     */
    public static <T> T getRealResBean(String response, Class<T> cla) {
        try {
            Gson gson = new Gson();
            // The reply is first read as BasicResBean, with data held as whatever generic type
            // that bean declares.
            BasicResBean basicResBean = gson.fromJson(response, BasicResBean.class);
            Gson gson2 = new Gson();
            // data is serialized back to JSON and parsed again as the target class. For example,
            // {"errcode":1,"data":{"is_vip":1}} becomes a UserBean with is_vip 1.
            String jsonData = gson2.toJson(basicResBean.getData());

            return gson2.fromJson(jsonData, cla);
        } catch (Exception e) {
            // Any exception, such as malformed JSON or a null reply, is printed and turned into a
            // null result, which callers must handle.
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Comment-list callback. data is null on failure.
     */
    public interface OnMsgListListener {
        public void result(boolean isSuccess, String msg, List<SearchMsgListBeanRes.DataBean> data);
    }

    /**
     * File-list callback used by every search method. fileBeans is null on failure.
     */
    public interface OnFileListener {
        public void result(boolean isSuccess, String msg, List<FileBean> fileBeans);
    }

    /**
     * Single-file callback for searchOneFile. fileBean is null on failure.
     */
    public interface OnFileOneListener {
        public void result(boolean isSuccess, String msg, FileBean fileBean);
    }

    /**
     * Upload callback. path is the uploaded bean's file name on success and "" on failure.
     */
    public interface OnUploadListener {
        public void result(boolean isSuccess, String msg, String path);
    }

    /**
     * findUserBean calls this only with true, when the server's last_dev names a different session
     * from the one stored locally.
     */
    public interface OnOffLine {
        public void result(boolean isOffLine);
    }

}
