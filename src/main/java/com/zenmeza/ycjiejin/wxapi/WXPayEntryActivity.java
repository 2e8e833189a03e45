/*
 * Receives WeChat payment results, shows a toast for the outcome and closes. On success it first
 * refreshes the user through HttpUtilXYPro.findUserBean and closes only when that call reports
 * back, whatever its result.
 */
package com.zenmeza.ycjiejin.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenmeza.ycjiejin.Util.HttpUtilXYPro;
import com.zenmeza.ycjiejin.imp.OnBasicListener;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;
    private static final String TAG = "WXPayEntryActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // The cast assumes every response delivered here is a PayResp; any other type throws
        // ClassCastException.
        PayResp payResp = (PayResp) resp;
        String orderId = payResp.extData;
        int type = resp.getType();

        switch (resp.errCode) {
            // 0 and -2 match BaseResp.ErrCode.ERR_OK and ERR_USER_CANCEL.
            case 0:

                ToastUtil.success("订单付款成功!");
                // isSuccess is ignored; the activity stays open until this callback runs.
                HttpUtilXYPro.getInstance().findUserBean(new OnBasicListener() {
                    @Override
                    public void result(boolean isSuccess, String errorMsg) {
                        WXPayEntryActivity.this.finish();
                    }
                }, null);
                break;
            case -2:
                ToastUtil.err("您已取消付款!");
                this.finish();
                break;
            // Any other code, errors and unknown values alike, is shown as a payment-parameter
            // error.
            default:
                ToastUtil.err("付款参数错误!");
                this.finish();
                break;
        }
    }
}
