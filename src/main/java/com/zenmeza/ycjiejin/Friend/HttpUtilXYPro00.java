/*
 * Sends the app's account, payment, points, shared-file and comment requests to one remote API and
 * turns each reply into a listener callback. Most requests follow one path: a payload bean is
 * wrapped by getRealPostBean into a head and body envelope, serialized with Gson, and posted
 * either as a JSON string passed through AesUtilHttp.set3DesString or as a multipart form field.
 * Replies are read as BasicResBean, where errcode 1 marks success, and getRealResBean re-reads the
 * nested data as a concrete bean. uploadAutoList and uploadShareFile write AutoBean JSON to a .tsm
 * file and hand it to uploadFile, with uploadShareFile optionally running uploadImg first. The
 * class is a singleton whose fields are all static finals, so it keeps no state between calls.
 */
package com.zenmeza.ycjiejin.Friend;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.xiaoyi.intentsdklibrary.Utils.ArrayGson;
import com.zenmeza.ycjiejin.AD.ADSDK;
import com.zenmeza.ycjiejin.imp.OnBasicListener;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.AutoUtils.Enum.ShareTypeEnum;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBeanSqlUtil;
import com.zenmeza.ycjiejin.Bean.XyProBean.Upload.FileBean;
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
import com.zenmeza.ycjiejin.Bean.XyProBean.Upload.SearchFileBeanByNameByPage;
import com.zenmeza.ycjiejin.Bean.XyProBean.Upload.SearchFileBeanByPageRes;
import com.zenmeza.ycjiejin.Bean.XyProBean.Upload.SearchFileBeanByTopByPage;
import com.zenmeza.ycjiejin.Bean.XyProBean.Upload.SearchFileBeanByTypeByPage;
import com.zenmeza.ycjiejin.Bean.XyProBean.Upload.SearchOneFileBean;
import com.zenmeza.ycjiejin.Bean.XyProBean.Upload.SearchOneFileBeanRes;
import com.zenmeza.ycjiejin.Bean.XyProBean.Upload.SearchUserFile;
import com.zenmeza.ycjiejin.Bean.XyProBean.Upload.SearchUserFileResBean;
import com.zenmeza.ycjiejin.Bean.XyProBean.Upload.UploadBean;
import com.zenmeza.ycjiejin.Bean.XyProBean.User.DBean;
import com.zenmeza.ycjiejin.Bean.XyProBean.User.FindUserBean;
import com.zenmeza.ycjiejin.Bean.XyProBean.User.SetWxIDBean;
import com.zenmeza.ycjiejin.Bean.XyProBean.User.UserBean;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.AesUtilHttp;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.zenmeza.ycjiejin.Util.FileUtils;
import com.zenmeza.ycjiejin.Util.ImgUtil;
import com.zenmeza.ycjiejin.Util.LogUtil;
import com.zenmeza.ycjiejin.Util.RandomUtil;
import com.zenmeza.ycjiejin.Util.TimeUtils;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.zenmeza.ycjiejin.Util.PhoneUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class HttpUtilXYPro00 {
    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking; since the class holds no per-request fields, one instance serves every caller.
     */
    private static final HttpUtilXYPro00 ourInstance = new HttpUtilXYPro00();
    private static final String TAG = "HttpUtilXYPro00";

    /**
     * Base address for every endpoint in this class. Paths such as xypro/api/point/add are
     * appended directly, so a value supplied through the ycjiejin.url system property must end
     * with a slash.
     */
    public static final String URL = System.getProperty("ycjiejin.url", "https://www.api-host.example/");
    /**
     * Page size sent with the hot and by-type listings; searchByNameByPage sends 100 instead.
     */
    private static final int pageCount = 6;

    public static HttpUtilXYPro00 getInstance() {
        return ourInstance;
    }

    private HttpUtilXYPro00() {
    }

    /**
     * Asks the point/searchtotal endpoint for this device's point total, keyed by the device id
     * from PhoneUtil.getIMEI wrapped in a DBean. A network failure reaches the listener as false
     * with a fixed message; the listener may be null.
     */
    public void totalPoint(final OnBasicListener onBasicListener) {
        DBean userBean = new DBean(PhoneUtil.getIMEI(MyApp.getContext()));
        BasicPostBean basicPostBean = getRealPostBean(userBean);
        String json = new Gson().toJson(basicPostBean);
        LogUtil.d(TAG, "开始查询积分：" + json);
        OkHttpUtils
                .postString()
                .url(URL + "xypro/api/point/searchtotal")
                .content(AesUtilHttp.set3DesString(json))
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

    /**
     * Reloads the user record for this device and caches its user_point through
     * DataUtil.setShareFen. The lookup is a generic search where flagName names the field, dev_id,
     * and flagValue carries the value. When checkLogin returns true the method returns before any
     * request, and the listener is never called.
     */
    public void freshPoint(final Context context, final OnBasicListener onBasicListener) {
        if (MyApp.getInstance().checkLogin(context)) return;
        FindUserBean userBean = new FindUserBean();
        userBean.setFlagName("dev_id");
        userBean.setFlagValue(PhoneUtil.getIMEI(MyApp.getContext()));
        BasicPostBean basicPostBean = getRealPostBean(userBean);
        String json = new Gson().toJson(basicPostBean);
        LogUtil.d(TAG, "开始查询：" + json);
        OkHttpUtils
                .postString()
                .url(URL + "xypro/api/user/searchone")
                .content(AesUtilHttp.set3DesString(json))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (onBasicListener != null) {
                            onBasicListener.result(false, "网络连接失败！");
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response) {
                        // An empty body produces no callback at all, so callers cannot count on
                        // always hearing back.
                        if (!TextUtils.isEmpty(response)) {
                            BasicResBean basicResBean = new Gson().fromJson(response, BasicResBean.class);
                            // Only errcode 1 counts as success; any other code is reported with a
                            // fixed user-not-found message instead of the server's errmsg.
                            if (basicResBean.getErrcode() == 1) {
                                UserBean userBean = getRealResBean(response, UserBean.class);
                                // getRealResBean returns null when the data is absent or
                                // unparseable, so getUser_point then throws a
                                // NullPointerException; this catch turns that into a false result
                                // with a parse-error message instead of letting the callback
                                // throw.
                                try {
                                    int accPoint = userBean.getUser_point();
                                    LogUtil.d(TAG, "用户积分：acc_point:" + accPoint);
                                    DataUtil.setShareFen(MyApp.getContext(), accPoint);
                                    if (onBasicListener != null) {
                                        onBasicListener.result(true, "");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    if (onBasicListener != null) {
                                        onBasicListener.result(false, "数据解析错误！");
                                    }
                                }
                            } else {
                                if (onBasicListener != null) {
                                    onBasicListener.result(false, "当前用户不存在！");
                                }
                            }
                        }
                    }
                });

    }

    /**
     * Changes one field of the user identified by this device's id: key is sent as flagName and
     * value as flagValue, so editUser("nick", "x", l) sends flagName nick and flagValue x. Unlike
     * freshPoint, no login check runs first.
     */
    public void editUser(String key, String value, final OnBasicListener onBasicListener) {
        SetWxIDBean setWxIDBean = new SetWxIDBean();
        setWxIDBean.setDev_id(PhoneUtil.getIMEI(MyApp.getContext()));
        setWxIDBean.setFlagName(key);
        setWxIDBean.setFlagValue(value);
        BasicPostBean basicPostBean = getRealPostBean(setWxIDBean);
        String json = new Gson().toJson(basicPostBean);
        LogUtil.d(TAG, "修改用户信息：" + json);
        OkHttpUtils
                .postString()
                .url(URL + "xypro/api/user/edit")
                .content(AesUtilHttp.set3DesString(json))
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
                        // Three outcomes reach the listener: true with an empty message, false
                        // with the server's errmsg, or false with an empty-data message when the
                        // body is empty.
                        if (!TextUtils.isEmpty(response)) {
                            BasicResBean basicResBean = new Gson().fromJson(response, BasicResBean.class);
                            if (basicResBean.getErrcode() == 1) {
                                if (onBasicListener != null) {
                                    onBasicListener.result(true, "");
                                }
                            } else {
                                LogUtil.d(TAG, "修改失败：" + basicResBean.getErrmsg());
                                if (onBasicListener != null) {
                                    onBasicListener.result(false, basicResBean.getErrmsg());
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

    public interface OnOffLine {
        public void result(boolean offLine);
    }

    private void pushSessionID(String user_id) {

    }


    public void registOther() {
    }

    /**
     * Creates a "wx" order on order/pay and, when the reply has errcode 1, hands its signed fields
     * to the WeChat open SDK. The order id comes from TimeUtils.createWxPayID and the description
     * joins a fixed prefix with the amount, so money "30" gives "会员等级30". There is no listener:
     * every failure is shown as a toast, and an empty reply shows nothing.
     */
    public void wxPay(String money, String point, String payName) {
        String orderID = TimeUtils.createWxPayID();
        // PayBean is filled positionally; payName is passed for both the second and third
        // arguments, and point and money go through as the strings given.
        PayBean payBean = new PayBean(
                orderID,
                payName,
                payName,
                "wx",
                PhoneUtil.getIMEI(MyApp.getContext()),
                MyApp.getContext().getString(R.string.app_name),
                MyApp.getContext().getPackageName(),
                point,
                money,
                "会员等级" + money,
                TimeUtils.getCurrentTime(),
                "pay_merchant",
                "WX_APP_ID_PLACEHOLDER");
        BasicPostBean basicPostBean = getRealPostBean(payBean);
        String json = new Gson().toJson(basicPostBean);
        LogUtil.d(TAG, "微信付款：" + json);
        OkHttpUtils
                .postString()
                .url(URL + "xypro/api/order/pay")
                .content(AesUtilHttp.set3DesString(json))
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
                            BasicResBean basicResBean = new Gson().fromJson(response, BasicResBean.class);
                            if (basicResBean.getErrcode() == 1) {
                                // The payment fields sit inside the envelope's data, so they are
                                // re-read as PayResBean through getRealResBean, which returns null
                                // when that data is missing or unparseable.
                                PayResBean payResBean = getRealResBean(response, PayResBean.class);
                                String sign = payResBean.getSign();
                                LogUtil.d(TAG, "本地付款微信签名成功：" + sign);
                                PayReq req = new PayReq();
                                req.appId = payResBean.getApp_id();
                                req.partnerId = payResBean.getParent_id();
                                req.prepayId = payResBean.getPrepay_id();
                                // packageValue is the fixed string "Sign=WXPay", while every other
                                // field, including the sign, is copied as received, so no signing
                                // happens on the device.
                                req.packageValue = "Sign=WXPay";
                                req.nonceStr = payResBean.getNonce_str();
                                req.timeStamp = payResBean.getTime_stamp();
                                req.sign = payResBean.getSign();
                                // The filled request is sent through the SDK API object that MyApp
                                // holds.
                                MyApp.getInstance().getApi().sendReq(req);
                            } else {
                                LogUtil.d(TAG, "微信付款失败：" + basicResBean.getErrmsg());
                                ToastUtil.err(basicResBean.getErrmsg());
                            }
                        }
                    }
                });
    }

    /**
     * Creates a "zfb" order on the same order/pay endpoint as wxPay; only the order id source, the
     * channel string and the last PayBean argument differ. Unlike wxPay, the reply is parsed
     * straight into AliPayResBean and its data string is given to the listener on success, with no
     * SDK call made here.
     */
    public void zfbPay(String money, String point, String payName, final OnBasicListener onBasicListener) {
        String orderID = TimeUtils.createZfbPayID();

        PayBean payBean = new PayBean(
                orderID,
                payName,
                payName,
                "zfb",
                PhoneUtil.getIMEI(MyApp.getContext()),
                MyApp.getContext().getString(R.string.app_name),
                MyApp.getContext().getPackageName(),
                point,
                money,
                "会员等级" + money,
                TimeUtils.getCurrentTime(),
                "pay_merchant",
                "ALIPAY_APP_ID_PLACEHOLDER");
        BasicPostBean basicPostBean = getRealPostBean(payBean);
        String json = new Gson().toJson(basicPostBean);
        LogUtil.d(TAG, "支付宝付款：" + json);
        OkHttpUtils
                .postString()
                .url(URL + "xypro/api/order/pay")
                .content(AesUtilHttp.set3DesString(json))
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
                        // An empty body produces neither a toast nor a callback.
                        if (!TextUtils.isEmpty(response)) {
                            LogUtil.d(TAG, "本地付款成功：" + response);
                            AliPayResBean aliPayResBean = new Gson().fromJson(response, AliPayResBean.class);
                            if (aliPayResBean.getErrcode() == 1) {
                                String data = aliPayResBean.getData();
                                if (onBasicListener != null) {
                                    onBasicListener.result(true, data);
                                }

                            } else {
                                // A server-side failure is both toasted and passed to the listener
                                // with the server's errmsg.
                                ToastUtil.err("支付失败：" + aliPayResBean.getErrmsg());
                                if (onBasicListener != null) {
                                    onBasicListener.result(false, aliPayResBean.getErrmsg());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 获取当前淘宝网络时间
     */
    public void getTime(final OnBasicListener onBasicListener) {
        // Fetches a remote timestamp with a plain GET, without the request envelope, and reports
        // it as HH:mm:ss. On a network error it reports false with TimeUtils.getCurrentTime as the
        // message. The listener is called without a null check, so it must be non-null.
        OkHttpUtils.get()
                .url(System.getProperty("ycjiejin.url", "http://api.m.taobao.com/") + "rest/api3.do?api=mtop.common.getTimestamp")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {

                        onBasicListener.result(false, TimeUtils.getCurrentTime());
                    }

                    @Override
                    public void onResponse(String response) {
                        TaoBaoTime taoBaoTime = new Gson().fromJson(response, TaoBaoTime.class);
                        // Gson returns null for an empty body, and then no callback is made.
                        if (taoBaoTime != null) {
                            String sysTime2 = taoBaoTime.getData().getT();
                            // data.t is read as epoch milliseconds and formatted in the device's
                            // default time zone; t = "0" gives 08:00:00 on a device set to UTC+8.
                            // A non-numeric t makes Long.parseLong throw NumberFormatException,
                            // and a missing data object throws before that; neither is caught
                            // here.
                            String sd = new SimpleDateFormat("HH:mm:ss").format(new Date(Long.parseLong(sysTime2)));
                            onBasicListener.result(true, sd);
                        }
                    }
                });
    }

    /**
     * Serializes the given automations to JSON, saves them as a .tsm file in app storage, and
     * uploads that file through uploadFile with point 0, an empty password and no image path.
     */
    public void uploadAutoList(Context context, List<AutoBean> autoBeanList, String type, final OnUploadListener onUploadListener) {
        String fileName = "";
        String desc = "";
        // The file name comes from device id and type: type "all" gives "<id>_all", and "auto"
        // also appends the first bean's AutoID, giving "<id>_autoA1" for AutoID A1, which needs a
        // non-empty list. Any other type leaves fileName empty, so the file is saved as just
        // ".tsm".
        switch (type) {
            case "autolist":
                fileName = PhoneUtil.getIMEI(MyApp.getContext()) + "_" + type;
                break;
            case "all":
                fileName = PhoneUtil.getIMEI(MyApp.getContext()) + "_" + type;
                break;
            case "auto":
                String autoID = autoBeanList.get(0).getAutoID();
                fileName = PhoneUtil.getIMEI(MyApp.getContext()) + "_" + type + autoID;
                break;
        }
        desc = PhoneUtil.getIMEI(MyApp.getContext()) + "安卓捷径备份文件，包含：" + autoBeanList.size() + "个自动化数据";

        String tsmJson = new Gson().toJson(autoBeanList);
        // The path returned by saveAPPFile is wrapped in a File whose name and size fill the
        // UploadBean, so what is uploaded is the saved copy on disk.
        String filePathRoot = FileUtils.saveAPPFile(fileName + ".tsm", tsmJson);
        File file = new File(filePathRoot);
        // UploadBean is positional: the saved file name fills the first three slots, then type,
        // two empty strings, the item count, the description, file size, point 0, an empty
        // password, the current time, app name, package, version, device id, brand plus model, and
        // screen size as width*height.
        UploadBean uploadBean = new UploadBean(
                file.getName(),
                file.getName(),
                file.getName(),
                type,
                "",
                "",
                autoBeanList.size(),
                desc,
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
        uploadFile(context, file, uploadBean, onUploadListener);
    }

    /**
     * On success fileNme carries the caller's UploadBean file name; every failure path passes an
     * empty string.
     */
    public interface OnUploadListener {
        public void result(boolean ok, String msg, String fileNme);
    }

    /**
     * Posts the envelope JSON as form field "json" and the file as multipart part "fileName". This
     * JSON goes out as built, without AesUtilHttp.set3DesString. When checkLogin returns true it
     * returns with no callback, and an empty reply also produces none.
     */
    public void uploadFile(Context context, File file, UploadBean uploadBean, final OnUploadListener onUploadListener) {
        if (MyApp.getInstance().checkLogin(context)) return;
        BasicPostBean basicPostBean = getRealPostBean(uploadBean);
        String json = new Gson().toJson(basicPostBean);
        LogUtil.d(TAG, "文件上传：" + URL + "xypro/api/file/upload");
        LogUtil.d(TAG, "文件上传：" + json);
        OkHttpUtils
                .post()
                .addParams("json", json)
                .addFile("fileName", "fileName", file)
                .url(URL + "xypro/api/file/upload")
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
                        if (!TextUtils.isEmpty(response)) {
                            BasicResBean basicResBean = new Gson().fromJson(response, BasicResBean.class);
                            if (basicResBean.getErrcode() == 1) {
                                if (onUploadListener != null) {
                                    // The file name handed back is the one from the caller's
                                    // UploadBean, not one read from the reply.
                                    onUploadListener.result(true, basicResBean.getErrmsg(), uploadBean.getFile_name());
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
     * Decodes imgBase64 into a Bitmap, writes it as a PNG named after fileName through ImgUtil,
     * and posts it to file/uploadimg as part "full.png" together with the caller's envelope JSON.
     * On success the raw reply body is the listener's message. The listener is called without null
     * checks, so it must be non-null.
     */
    public void uploadImg(String json, String fileName, String imgBase64, final OnBasicListener onBasicListener) {
        Bitmap bitmap = ImgUtil.stringToBitMap(imgBase64);
        String pngPath = ImgUtil.saveBitmpToAPPFilePng(bitmap, fileName);
        LogUtil.d(TAG, "上传图片：" + pngPath);
        File file = new File(pngPath);
        // If no file exists at the path returned by the save, no request is sent and the listener
        // gets false.
        if (file.exists()) {
            OkHttpUtils
                    .post()
                    .addParams("json", json)
                    .addFile("full.png", "full.png", file)
                    .url(URL + "xypro/api/file/uploadimg")
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e) {
                            onBasicListener.result(false, "图片上传失败");
                            LogUtil.d(TAG, "上传图片失败：" + e.getMessage());
                        }

                        @Override
                        public void onResponse(String response) {
                            LogUtil.d(TAG, "上传图片成功：" + response);
                            onBasicListener.result(true, response);
                        }
                    });
        } else {
            onBasicListener.result(false, "图片不存在");
        }
    }


    /**
     * Downloads a shared file's automations by file id and stores them in the local database. As
     * in uploadFile, the JSON body is sent without AesUtilHttp.set3DesString. When checkLogin
     * returns true it returns with no callback.
     */
    public void downFile(Context context, String fileID, final String userPassword, final OnBasicListener onBasicListener) {
        if (MyApp.getInstance().checkLogin(context)) return;
        DownloadBean downloadBean = new DownloadBean();
        downloadBean.setDev_id(PhoneUtil.getIMEI(MyApp.getContext()));
        downloadBean.setFile_id(fileID);
        downloadBean.setApp_packname(MyApp.getContext().getPackageName());

        BasicPostBean basicPostBean = getRealPostBean(downloadBean);
        String json = new Gson().toJson(basicPostBean);
        LogUtil.d(TAG, "下载文件：" + json);
        OkHttpUtils
                .postString()
                .url(URL + "xypro/api/file/down")
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (onBasicListener != null) {
                            onBasicListener.result(false, "下载失败!");
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.d(TAG, "下载结果：" + response);
                        if (!TextUtils.isEmpty(response)) {
                            // A reply starting with "[" is taken as the file content itself, a
                            // JSON array of AutoBean; anything else is parsed as the usual
                            // envelope by resloveBasicRes.
                            if (response.startsWith("[")) {
                                try {
                                    ArrayGson arrayGson = new ArrayGson();
                                    List<AutoBean> autoBeanList = arrayGson.fromJsonList(response, AutoBean.class);
                                    LogUtil.d(TAG, "下载结果：" + autoBeanList.size());
                                    // An empty array counts as failure and reports an empty-data
                                    // message.
                                    if (autoBeanList.size() > 0) {
                                        // A non-empty password is stamped on every downloaded
                                        // automation before saving; an empty or null password
                                        // leaves each bean's password as downloaded.
                                        if (!TextUtils.isEmpty(userPassword)) {
                                            for (AutoBean autoBean : autoBeanList) {
                                                autoBean.setPassword(userPassword);
                                            }
                                        }
                                        // addList stores the whole list, and the listener then
                                        // receives the first item's AutoID, so a list starting
                                        // with AutoID A1 reports A1.
                                        AutoBeanSqlUtil.getInstance().addList(autoBeanList);
                                        onBasicListener.result(true, autoBeanList.get(0).getAutoID());
                                    } else {
                                        onBasicListener.result(false, "数据为空！");
                                    }
                                } catch (Exception e) {
                                    // Any parse or database exception in this block ends as a
                                    // toast plus a false result.
                                    e.printStackTrace();
                                    ToastUtil.err("数据解析失败!");
                                    onBasicListener.result(false, "数据解析失败！");
                                }

                            } else {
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
     * 自动化分享
     */
    public void uploadShareFile(final Context context, String autoId, final String typeName, final String imgBase64, final String fileNote, final String password, final int point, final OnUploadListener onUploadListener) {
        // Publishes one automation, looked up by autoId in the local database, as a shared file:
        // it is wrapped in a one-item list, saved as "<device id>_share<autoId>.tsm", and uploaded
        // with typeName, fileNote, password and point. The automation must exist locally, since
        // its fields are read without a null check. With no image the .tsm goes straight to
        // uploadFile; with one, uploadImg runs first and the .tsm upload follows only its success.
        if (MyApp.getInstance().checkLogin(context)) return;
        LogUtil.d(TAG, "file_share_flag:" + typeName);
        final AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(autoId);
        String fileName = PhoneUtil.getIMEI(MyApp.getContext()) + "_share" + autoId;
        List<AutoBean> autoBeanList = new ArrayList<>();
        autoBeanList.add(autoBean);
        String tsmJson = new Gson().toJson(autoBeanList);

        final String filePathRoot = FileUtils.saveAPPFile(fileName + ".tsm", tsmJson);
        final File file = new File(filePathRoot);
        if (MyApp.getInstance().checkLogin(context)) return;
        if (TextUtils.isEmpty(imgBase64)) {
            // Without an image the record is named after the automation, autoName.tsm, and its
            // image path is left empty.
            UploadBean uploadBean = new UploadBean(
                    file.getName(),
                    autoBean.getAutoName() + ".tsm",
                    autoBean.getAutoName(),
                    "share",
                    "",
                    typeName,
                    autoBean.getActionList().size(),
                    fileNote,
                    FileUtils.getFileSize(file),
                    point,
                    password,
                    TimeUtils.getCurrentTime(),
                    MyApp.getContext().getString(R.string.app_name) + "#00ff00",
                    MyApp.getContext().getPackageName(),
                    PhoneUtil.getAPPVersion(),
                    PhoneUtil.getIMEI(MyApp.getContext()),
                    PhoneUtil.getBrand() + PhoneUtil.getModel(),
                    MyApp.mWidth + "*" + MyApp.mHeight);
            uploadFile(context, file, uploadBean, onUploadListener);
        } else {
            // This bean serves only the image step: its file name, autoName.png, becomes the PNG
            // name that uploadImg saves locally, and the bean travels as the envelope JSON sent
            // with the image.
            UploadBean uploadBean = new UploadBean(
                    file.getName(),
                    autoBean.getAutoName() + ".png",
                    autoBean.getAutoName(),
                    "share",
                    "",
                    typeName,
                    autoBean.getActionList().size(),
                    fileNote,
                    FileUtils.getFileSize(file),
                    point,
                    password,
                    TimeUtils.getCurrentTime(),
                    MyApp.getContext().getString(R.string.app_name) + "#00ff00",
                    MyApp.getContext().getPackageName(),
                    PhoneUtil.getAPPVersion(),
                    PhoneUtil.getIMEI(MyApp.getContext()),
                    PhoneUtil.getBrand() + PhoneUtil.getModel(),
                    MyApp.mWidth + "*" + MyApp.mHeight);
            BasicPostBean basicPostBean = getRealPostBean(uploadBean);
            String json = new Gson().toJson(basicPostBean);
            uploadImg(json, uploadBean.getFile_name(), imgBase64, new OnBasicListener() {
                @Override
                public void result(boolean ok, String imgID) {
                    // If the image upload fails, the .tsm is never uploaded and the failure
                    // message is forwarded with an empty file name.
                    if (!ok) {
                        if (onUploadListener != null) {
                            onUploadListener.result(false, imgID, "");
                        }
                        return;
                    }
                    // The second bean points to the image by the path "<device
                    // id>/<autoName>.png", for example "dev1/Clock.png" for device id dev1 and
                    // name Clock, and names the upload autoName.tsm again.
                    String imgPath = PhoneUtil.getIMEI(MyApp.getContext()) + "/" + autoBean.getAutoName() + ".png";
                    UploadBean uploadBean = new UploadBean(
                            file.getName(),
                            autoBean.getAutoName() + ".tsm",
                            autoBean.getAutoName(),
                            "share",
                            imgPath,
                            typeName,
                            autoBean.getActionList().size(),
                            fileNote,
                            FileUtils.getFileSize(file),
                            point,
                            password,
                            TimeUtils.getCurrentTime(),
                            MyApp.getContext().getString(R.string.app_name) + "#00ff00",
                            MyApp.getContext().getPackageName(),
                            PhoneUtil.getAPPVersion(),
                            PhoneUtil.getIMEI(MyApp.getContext()),
                            PhoneUtil.getBrand() + PhoneUtil.getModel(),
                            MyApp.mWidth + "*" + MyApp.mHeight);
                    uploadFile(context, file, uploadBean, onUploadListener);
                }
            });
        }
    }

    /**
     * 查询自己所有的分享文件
     */
    public void searchSelfShareFile(Context context, final OnFileListener onFileListener) {
        // Lists this device's files of type "share" for this package. When checkLogin returns true
        // the call ends with no callback, and an empty reply also produces none; failures deliver
        // a null list.
        if (MyApp.getInstance().checkLogin(context)) return;
        SearchUserFile searchUserFile = new SearchUserFile();
        searchUserFile.setFile_type("share");
        searchUserFile.setDev_id(PhoneUtil.getIMEI(MyApp.getContext()));
        searchUserFile.setApp_packname(MyApp.getContext().getPackageName());
        BasicPostBean basicPostBean = getRealPostBean(searchUserFile);
        String json = new Gson().toJson(basicPostBean);
        LogUtil.d(TAG, "搜索个人文件：" + json);
        OkHttpUtils
                .postString()
                .url(URL + "xypro/api/file/searchlistbyuser")
                .content(AesUtilHttp.set3DesString(json))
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
                            SearchUserFileResBean searchUserFileResBean = new Gson().fromJson(response, SearchUserFileResBean.class);
                            if (searchUserFileResBean.getErrcode() == 1) {
                                // On success the list is the envelope's data itself, unlike the
                                // paged searches, where it sits one level deeper.
                                List<FileBean> fileBeanList = searchUserFileResBean.getData();
                                if (onFileListener != null) {
                                    onFileListener.result(true, searchUserFileResBean.getErrmsg(), fileBeanList);
                                }
                            } else {
                                if (onFileListener != null) {
                                    onFileListener.result(false, searchUserFileResBean.getErrmsg(), null);
                                }
                            }
                        }
                    }
                });

    }

    /**
     * Records a points entry of type "ad" for this device with the given amount, a fresh id from
     * TimeUtils.createID, and point_count_type fixed at 1. When checkLogin returns true it returns
     * with no callback.
     */
    public void addPoint(Context context, int point, OnBasicListener onBasicListener) {
        if (MyApp.getInstance().checkLogin(context)) return;
        AddPointBean addPointBean = new AddPointBean();
        addPointBean.setPoint_id(TimeUtils.createID());
        addPointBean.setDev_id(PhoneUtil.getIMEI(MyApp.getContext()));
        addPointBean.setPoint_id(TimeUtils.createID());
        addPointBean.setPoint_type("ad");
        addPointBean.setPoint_name("广告积分");
        addPointBean.setPoint_detail("广告积分" + TimeUtils.getCurrentTime());
        addPointBean.setPoint_count_type(1);
        addPointBean.setPoint_num(point);
        BasicPostBean basicPostBean = getRealPostBean(addPointBean);
        String json = new Gson().toJson(basicPostBean);
        LogUtil.d(TAG, "添加积分：" + json);
        OkHttpUtils
                .postString()
                .url(URL + "xypro/api/point/add")
                .content(AesUtilHttp.set3DesString(json))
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
                        // resloveBasicRes passes the server's errmsg to the listener on both
                        // success and failure.
                        resloveBasicRes(response, onBasicListener);
                    }
                });
    }

    /**
     * Posts a comment on fileID with text msg and the given start value, stamped with a new id,
     * the current time, and this device's and app's identity. When checkLogin returns true it
     * returns with no callback.
     */
    public void addMsg(Context context, String fileID, String msg, int start, OnBasicListener onBasicListener) {
        if (MyApp.getInstance().checkLogin(context)) return;
        AddMsgBean addMsgBean = new AddMsgBean();
        addMsgBean.setComment_id(TimeUtils.createID());
        addMsgBean.setComment_msg(msg);
        addMsgBean.setComment_start(start);
        addMsgBean.setComment_time(TimeUtils.getCurrentTime());
        addMsgBean.setFile_id(fileID);
        addMsgBean.setDev_id(PhoneUtil.getIMEI(MyApp.getContext()));
        addMsgBean.setApp_name(MyApp.getContext().getString(R.string.app_name));
        addMsgBean.setApp_packname(MyApp.getContext().getPackageName());
        addMsgBean.setApp_version(PhoneUtil.getAPPVersion());
        BasicPostBean basicPostBean = getRealPostBean(addMsgBean);
        String json = new Gson().toJson(basicPostBean);
        OkHttpUtils
                .postString()
                .url(URL + "xypro/api/comment/add")
                .content(AesUtilHttp.set3DesString(json))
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

    /**
     * Deletes comment msgID on fileID for this package; no device id is sent and no login check
     * runs.
     */
    public void delMsg(String fileID, String msgID, OnBasicListener onBasicListener) {
        DelMsgBean delMsgBean = new DelMsgBean();
        delMsgBean.setComment_id(msgID);
        delMsgBean.setFile_id(fileID);
        delMsgBean.setApp_packname(MyApp.getContext().getPackageName());
        BasicPostBean basicPostBean = getRealPostBean(delMsgBean);
        String json = new Gson().toJson(basicPostBean);
        OkHttpUtils
                .postString()
                .url(URL + "xypro/api/comment/del")
                .content(AesUtilHttp.set3DesString(json))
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

    /**
     * Fetches every comment on fileID for this package; on success the listener gets the data list
     * and an empty message, and on failure a null list.
     */
    public void searchMsgList(String fileID, final OnMsgListListener onMsgListListener) {
        SearchMsgListBean msgListBean = new SearchMsgListBean();
        msgListBean.setFile_id(fileID);
        msgListBean.setApp_packname(MyApp.getContext().getPackageName());
        BasicPostBean basicPostBean = getRealPostBean(msgListBean);
        String json = new Gson().toJson(basicPostBean);
        OkHttpUtils
                .postString()
                .url(URL + "xypro/api/comment/searchlistbyfile")
                .content(AesUtilHttp.set3DesString(json))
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
                        // Gson returns null for an empty body, so the null check below covers
                        // empty replies as well as a JSON null.
                        SearchMsgListBeanRes searchMsgListBeanRes = new Gson().fromJson(response, SearchMsgListBeanRes.class);
                        if (searchMsgListBeanRes == null) {
                            if (onMsgListListener != null) {
                                onMsgListListener.result(false, "数据为空！", null);
                            }
                            return;
                        }
                        if (searchMsgListBeanRes.getErrcode() == 1) {
                            List<SearchMsgListBeanRes.DataBean> dataBeanList = searchMsgListBeanRes.getData();
                            if (onMsgListListener != null) {
                                onMsgListListener.result(true, "", dataBeanList);
                            }
                        } else {
                            if (onMsgListListener != null) {
                                onMsgListListener.result(false, searchMsgListBeanRes.getErrmsg(), null);
                            }
                        }
                    }
                });
    }

    /**
     * Shared reply handler: errcode 1 maps to true and any other code to false, both with the
     * server's errmsg as the message. An empty response produces no callback, and a null listener
     * is skipped.
     */
    private void resloveBasicRes(String response, OnBasicListener onBasicListener) {
        if (!TextUtils.isEmpty(response)) {
            BasicResBean basicResBean = new Gson().fromJson(response, BasicResBean.class);
            if (basicResBean.getErrcode() == 1) {
                if (onBasicListener != null) {
                    onBasicListener.result(true, basicResBean.getErrmsg());
                }
            } else {
                if (onBasicListener != null) {
                    onBasicListener.result(false, basicResBean.getErrmsg());
                }
            }
        }
    }

    /**
     * fileBeanList is null on every failure path.
     */
    public interface OnFileListener {
        public void result(boolean ok, String msg, List<FileBean> fileBeanList);
    }

    public interface OnMsgListListener {
        public void result(boolean ok, String msg, List<SearchMsgListBeanRes.DataBean> searchMsgListBeanResList);
    }

    /**
     * Looks up the shared record for a local automation, using the file id "<device
     * id>_share_<autoName>", for example "dev1_share_Clock". The automation must exist locally,
     * since its name is read without a null check. The result arrives as a single FileBean, null
     * on failure, and an empty reply produces no callback.
     */
    public void searchOneFile(String autoID, final OnFileOneListener onFileListener) {
        AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(autoID);
        String fileID = PhoneUtil.getIMEI(MyApp.getContext()) + "_share_" + autoBean.getAutoName();
        SearchOneFileBean searchOneFileBean = new SearchOneFileBean();
        searchOneFileBean.setFile_id(fileID);
        searchOneFileBean.setDev_id(PhoneUtil.getIMEI(MyApp.getContext()));
        BasicPostBean basicPostBean = getRealPostBean(searchOneFileBean);
        String json = new Gson().toJson(basicPostBean);
        LogUtil.d(TAG, "搜索个人文件：" + json);
        OkHttpUtils
                .postString()
                .url(URL + "xypro/api/file/searchone")
                .content(AesUtilHttp.set3DesString(json))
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
                            SearchOneFileBeanRes searchUserFileResBean = new Gson().fromJson(response, SearchOneFileBeanRes.class);
                            if (searchUserFileResBean.getErrcode() == 1) {
                                FileBean fileBean = searchUserFileResBean.getData();
                                if (onFileListener != null) {
                                    onFileListener.result(true, searchUserFileResBean.getErrmsg(), fileBean);
                                }
                            } else {
                                if (onFileListener != null) {
                                    onFileListener.result(false, searchUserFileResBean.getErrmsg(), null);
                                }
                            }
                        }
                    }
                });
    }

    public interface OnFileOneListener {
        public void result(boolean ok, String msg, FileBean fileBean);
    }

    /**
     * Picks the listing endpoint: a null type is treated as Hot, Hot goes to the hot listing, and
     * any other type goes to the by-type listing, with pageIndex passed through unchanged.
     */
    public void searchByType(ShareTypeEnum shareTypeEnum, int pageIndex, OnFileListener onFileListener) {
        if (shareTypeEnum == null) {
            shareTypeEnum = ShareTypeEnum.Hot;
        }
        if (shareTypeEnum.equals(ShareTypeEnum.Hot)) {
            searchByTopByPage(pageIndex, onFileListener);
        } else {
            searchByTypeByPage(shareTypeEnum, pageIndex, onFileListener);
        }
    }

    /**
     * Requests one page of shared files whose share type equals shareTypeEnum.toString(),
     * pageCount (6) per page, for this package.
     */
    public void searchByTypeByPage(ShareTypeEnum shareTypeEnum, int pageIndex, final OnFileListener onFileListener) {
        SearchFileBeanByTypeByPage searchFileBean = new SearchFileBeanByTypeByPage();
        searchFileBean.setApp_packname(MyApp.getContext().getPackageName());
        searchFileBean.setFile_share_type(shareTypeEnum.toString());
        searchFileBean.setPageNum(pageIndex);
        searchFileBean.setPageCount(pageCount);
        BasicPostBean basicPostBean = getRealPostBean(searchFileBean);
        String json = new Gson().toJson(basicPostBean);
        LogUtil.d(TAG, "搜索分类文件：" + json);
        OkHttpUtils
                .postString()
                .url(URL + "xypro/api/file/searchlistbytypebypage")
                .content(AesUtilHttp.set3DesString(json))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.d(TAG, "搜索分类文件失败：" + e.getMessage());
                        if (onFileListener != null) {
                            onFileListener.result(false, "请求失败：" + e.getMessage(), null);
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.d(TAG, "搜索分类文件结果：" + response);
                        if (!TextUtils.isEmpty(response)) {
                            SearchFileBeanByPageRes searchFileBeenRes = new Gson().fromJson(response, SearchFileBeanByPageRes.class);
                            if (searchFileBeenRes.getErrcode() == 1) {
                                // The reply's data is a page object, and getDataList holds the
                                // files for this page.
                                List<FileBean> fileBeanList = searchFileBeenRes.getData().getDataList();
                                if (onFileListener != null) {
                                    onFileListener.result(true, searchFileBeenRes.getErrmsg(), fileBeanList);
                                }
                            } else {
                                if (onFileListener != null) {
                                    onFileListener.result(false, searchFileBeenRes.getErrmsg(), null);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Follows the same flow as the typed listing but filters by file name and asks for 100 results
     * per page instead of pageCount.
     */
    public void searchByNameByPage(String autoName, int pageIndex, final OnFileListener onFileListener) {
        SearchFileBeanByNameByPage page1 = new SearchFileBeanByNameByPage();
        page1.setApp_packname(MyApp.getContext().getPackageName());
        page1.setFile_name(autoName);
        page1.setPageNum(pageIndex);
        page1.setPageCount(100);
        BasicPostBean basicPostBean = getRealPostBean(page1);
        String json = new Gson().toJson(basicPostBean);
        LogUtil.d(TAG, "搜索名称文件：" + json);
        OkHttpUtils
                .postString()
                .url(URL + "xypro/api/file/searchlistbynamebypage")
                .content(AesUtilHttp.set3DesString(json))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.d(TAG, "搜索名称文件失败：" + e.getMessage());
                        if (onFileListener != null) {
                            onFileListener.result(false, "请求失败：" + e.getMessage(), null);
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.d(TAG, "搜索名称文件结果：" + response);
                        if (!TextUtils.isEmpty(response)) {
                            SearchFileBeanByPageRes searchUserFileResBean = new Gson().fromJson(response, SearchFileBeanByPageRes.class);
                            if (searchUserFileResBean.getErrcode() == 1) {
                                List<FileBean> fileBeanList = searchUserFileResBean.getData().getDataList();
                                if (onFileListener != null) {
                                    onFileListener.result(true, searchUserFileResBean.getErrmsg(), fileBeanList);
                                }
                            } else {
                                if (onFileListener != null) {
                                    onFileListener.result(false, searchUserFileResBean.getErrmsg(), null);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Requests one page of the hot listing, pageCount files per page, with no type filter;
     * searchByType routes Hot and null types here.
     */
    public void searchByTopByPage(int pageIndex, final OnFileListener onFileListener) {
        SearchFileBeanByTopByPage searchFileBean = new SearchFileBeanByTopByPage();
        searchFileBean.setApp_packname(MyApp.getContext().getPackageName());
        searchFileBean.setPageNum(pageIndex);
        searchFileBean.setPageCount(pageCount);
        BasicPostBean basicPostBean = getRealPostBean(searchFileBean);
        String json = new Gson().toJson(basicPostBean);
        LogUtil.d(TAG, "搜索热门文件：" + json);
        OkHttpUtils
                .postString()
                .url(URL + "xypro/api/file/searchlistbyhotbypage")
                .content(AesUtilHttp.set3DesString(json))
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
                            SearchFileBeanByPageRes searchUserFileResBean = new Gson().fromJson(response, SearchFileBeanByPageRes.class);
                            if (searchUserFileResBean.getErrcode() == 1) {
                                List<FileBean> fileBeanList = searchUserFileResBean.getData().getDataList();
                                if (onFileListener != null) {
                                    onFileListener.result(true, searchUserFileResBean.getErrmsg(), fileBeanList);
                                }
                            } else {
                                if (onFileListener != null) {
                                    onFileListener.result(false, searchUserFileResBean.getErrmsg(), null);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Masks a user name for display: every match of ADSDK.appFlag is removed, and only the last
     * four characters are kept behind "***". replaceAll treats appFlag as a regular expression.
     * Once the flag is removed, "user98765" gives "***8765", "ab" gives "***ab", and an empty
     * string gives "***".
     */
    public String getUserName(String old) {
        old = old.replaceAll(ADSDK.appFlag, "");
        if (old.length() > 4) {
            return "***" + old.substring(old.length() - 4, old.length());
        } else {
            return "***" + old;
        }
    }

    /**
     * Maps an enum constant name to its display name. An unknown name such as "Foo" makes valueOf
     * throw IllegalArgumentException, which is caught and falls back to Other's display name. A
     * null ty is not covered by that catch, because valueOf throws NullPointerException for it.
     */
    public String getTypeName(String ty) {
        ShareTypeEnum shareTypeEnum = null;
        try {
            shareTypeEnum = ShareTypeEnum.valueOf(ty);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        if (shareTypeEnum != null) {
            return shareTypeEnum.getShareTypeName();
        } else {
            return ShareTypeEnum.Other.getShareTypeName();
        }
    }

    /**
     * Deletes a shared file. The caller supplies devID, so this device's id is not read here, and
     * the reply goes through resloveBasicRes.
     */
    public void delShareFile(String fileID, String devID, OnBasicListener onBasicListener) {
        DelFileBean delFileBean = new DelFileBean();
        delFileBean.setFile_id(fileID);
        delFileBean.setDev_id(devID);
        delFileBean.setApp_packname(MyApp.getContext().getPackageName());
        BasicPostBean basicPostBean = getRealPostBean(delFileBean);
        String json = new Gson().toJson(basicPostBean);
        LogUtil.d(TAG, "删除文件：" + json);
        MyApp.getContext().getFilesDir();
        OkHttpUtils
                .postString()
                .url(URL + "xypro/api/file/del")
                .content(AesUtilHttp.set3DesString(json))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.d(TAG, "搜索文件失败：" + e.getMessage());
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


    //------------------其他工具--------------------------------
    private BasicPostBean getRealPostBean(Object data) {
        // Builds the request envelope around any payload bean: a head with command 1001, a nonce,
        // a timestamp and a sign, and a body holding the payload as data.
        BasicPostBean basicPostBean = new BasicPostBean();
        BasicPostBean.HeadBean headBean = new BasicPostBean.HeadBean();
        // Each call draws a new 32-character nonce and the current time in milliseconds, and the
        // sign is computed from cmd 1001 with those two values, so each envelope is tied to the
        // moment it was built.
        String noncestr = RandomUtil.getRandomString(32);
        long currentTi = System.currentTimeMillis();
        String timestamp = currentTi + "";
        String sign = AesUtilHttp.getSign(1001, noncestr, timestamp);
        headBean.setCmd(1001);
        headBean.setNoncestr(noncestr);
        headBean.setTimestamp(timestamp);
        headBean.setSign(sign);
        basicPostBean.setHead(headBean);
        BasicPostBean.BodyBean bodyBean = new BasicPostBean.BodyBean();
        // The body uses the same shape as a reply, errcode 1 and an empty errmsg, with the payload
        // as data.
        bodyBean.setErrcode(1);
        bodyBean.setErrmsg("");
        bodyBean.setData(data);
        basicPostBean.setBody(bodyBean);
        return basicPostBean;
    }


    /**
     * Pulls the payload out of a reply envelope: the reply is parsed as BasicResBean, its data is
     * written back to JSON, and that JSON is parsed as classType. Any exception is caught and ends
     * as null. A missing data field also ends as null, because Gson writes it as "null" and reads
     * that back as null.
     */
    public static <T> T getRealResBean(String json, Class<T> classType) {
        try {
            BasicResBean basicResBean = new Gson().fromJson(json, BasicResBean.class);
            String dataJson = new Gson().toJson(basicResBean.getData());
            return new Gson().fromJson(dataJson, classType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


}
