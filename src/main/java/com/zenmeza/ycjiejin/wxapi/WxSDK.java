package com.zenmeza.ycjiejin.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenmeza.ycjiejin.Util.RandomUtil;

/**
 * Starts a WeChat sign-in through the WeChat SDK. WeChat answers in WXEntryActivity, which reads
 * the user and tells mOnWxLoginListener. Without WeChat on the phone, or when WeChat does not take
 * the request, the listener is told at once that the sign-in failed; nothing here reports a
 * sign-in that WeChat did not make.
 */
public class WxSDK {

    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static final WxSDK ourInstance = new WxSDK();

    /** The listener of the sign-in under way; WXEntryActivity tells it the result. */
    public static OnWxLoginListener mOnWxLoginListener;

    public static WxSDK getInstance() {
        return ourInstance;
    }

    private WxSDK() {
    }

    public void wxLogin(Context context, OnWxLoginListener onWxLoginListener) {
        mOnWxLoginListener = onWxLoginListener;
        IWXAPI api = WXAPIFactory.createWXAPI(context.getApplicationContext(), WX_APP_ID, true);
        if (!api.isWXAppInstalled()) {
            fail("请先安装微信！");
            return;
        }
        api.registerApp(WX_APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wx_login_" + RandomUtil.getRandomString(8);
        if (!api.sendReq(req)) {
            fail("微信登录请求失败！");
        }
    }

    private void fail(String msg) {
        if (mOnWxLoginListener != null) {
            mOnWxLoginListener.result(false, msg, null);
        }
    }

    public interface OnWxLoginListener {
        void result(boolean isSuccess, String msg, WxUserBean wxUserBean);
    }
}
