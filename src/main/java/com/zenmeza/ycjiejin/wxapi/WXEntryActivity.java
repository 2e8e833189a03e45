/*
 * Receives WeChat SDK responses and, after a successful sign-in, completes the login over HTTP.
 * onResp takes the auth code, requestOpenId trades it for an access token and openid, and
 * getUserInfo fetches the profile. Results go through the static WxSDK.mOnWxLoginListener, and
 * each failure path passes false, a message and a null bean. The activity finishes as soon as
 * onResp has dispatched, so the later network callbacks reach only that listener, and nothing is
 * reported when the listener is null.
 */
package com.zenmeza.ycjiejin.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenmeza.ycjiejin.AD.ADSDK;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /** WeChat's sign-in service; the system property "ycjiejin.wx" points it at another server. */
    public static String WX_URL = System.getProperty("ycjiejin.wx", "https://api.weixin.qq.com/");
    private IWXAPI api;
    private static final String TAG = "WXEntryActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // handleIntent parses the SDK data in the launching intent and calls back onReq or onResp
        // on this handler.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current when the activity is reused for a new response.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // 错误码 , 比如用户取消, 授权被拒绝等.
        Log.i("TAG-02", "微信分享的第二个回调");

        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // A successful response that is not a sign-in response reports nothing to the
                // listener, though the activity still finishes.
                if (resp instanceof SendAuth.Resp) {
                    SendAuth.Resp sendAuthResp = (SendAuth.Resp) resp;
                    final String code = sendAuthResp.code;
                    requestOpenId(code);
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // 用户点击取消并返回
                if (WxSDK.mOnWxLoginListener != null) {
                    WxSDK.mOnWxLoginListener.result(false, "取消登录", null);
                }
                break;
            // Denial gives the same failure message as cancel, so the listener cannot tell the two
            // apart.
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                // 用户拒绝授权
                if (WxSDK.mOnWxLoginListener != null) {
                    WxSDK.mOnWxLoginListener.result(false, "取消登录", null);
                }
                break;
            default:
                if (WxSDK.mOnWxLoginListener != null) {
                    WxSDK.mOnWxLoginListener.result(false, "未知错误:" + resp.errCode, null);
                }
                break;
        }
        finish();
    }

    //请求openid
    private void requestOpenId(String code) {
        // The auth code is appended to the query exactly as received, without URL encoding.
        String url = WX_URL + "sns/oauth2/access_token?" +
                "appid=" + "YOUR_WX_APP_ID" +
                "&secret=" + "YOUR_WX_APP_SECRET" +
                "&code=" + code +
                "&grant_type=authorization_code";

        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                e.printStackTrace();
                if (WxSDK.mOnWxLoginListener != null) {
                    WxSDK.mOnWxLoginListener.result(false, "网络错误！", null);
                }
            }

            @Override
            public void onResponse(String response) {
                WxTokenBean wxTokenBean = null;
                try {
                    // Malformed JSON throws JsonSyntaxException, a JsonParseException subtype, and
                    // is caught here. The bean then stays null and falls into the failure branch
                    // below, as does an empty body, for which Gson returns null.
                    wxTokenBean = new Gson().fromJson(response, WxTokenBean.class);
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
                // getUserInfo needs both access_token and openid, so a response missing either one
                // fails the login here.
                if (wxTokenBean == null || wxTokenBean.getAccess_token() == null || wxTokenBean.getOpenid() == null) {
                    if (WxSDK.mOnWxLoginListener != null) {
                        WxSDK.mOnWxLoginListener.result(false, "登录失败", null);
                    }
                    return;
                }
                getUserInfo(wxTokenBean.getAccess_token(), wxTokenBean.getOpenid());
            }
        });
    }

    private void getUserInfo(String access_token, String openid) {
        String url = WX_URL + "sns/userinfo?" +
                "access_token=" + access_token +
                "&openid=" + openid;

        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                e.printStackTrace();
                if (WxSDK.mOnWxLoginListener != null) {
                    WxSDK.mOnWxLoginListener.result(false, "网络错误！", null);
                }
            }

            @Override
            public void onResponse(String response) {
                WxUserBean wxUserBean = null;
                try {
                    wxUserBean = new Gson().fromJson(response, WxUserBean.class);
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
                if (wxUserBean == null || wxUserBean.getOpenid() == null) {
                    if (WxSDK.mOnWxLoginListener != null) {
                        WxSDK.mOnWxLoginListener.result(false, "登录失败", null);
                    }
                    return;
                }
                if (WxSDK.mOnWxLoginListener != null) {
                    // The listener receives the openid with ADSDK.appFlag appended, not the raw
                    // value; the bean is altered only when a listener is set.
                    wxUserBean.setOpenid(wxUserBean.getOpenid() + ADSDK.appFlag);
                    WxSDK.mOnWxLoginListener.result(true, "", wxUserBean);
                }
            }
        });
    }
}
