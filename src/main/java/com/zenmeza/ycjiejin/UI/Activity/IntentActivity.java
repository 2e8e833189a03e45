/*
 * A full-screen, title-less activity that acts as a dispatcher: it reads the "flag" string extra,
 * performs the one action that flag selects, and closes. Flags bt01 to bt04 open another app's
 * screen through a launch intent or an alipayqr URI, auto_stop and executeAuto hand the work to an
 * EventBus subscriber as a DoAutoBean, and show_floatview and hide_floatview toggle the floating
 * button. With an empty or missing flag nothing runs and the activity stays open.
 */
package com.zenmeza.ycjiejin.UI.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.lmiot.floatviewsdklibrary.SDK.YYFloatButton;
import com.zenmeza.ycjiejin.ActionSDK.ActionData;
import com.zenmeza.ycjiejin.App.MyApp;
import com.zenmeza.ycjiejin.Bean.DoAutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBeanSqlUtil;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.ClickUtils;
import com.zenmeza.ycjiejin.Util.LogUtil;
import com.zenmeza.ycjiejin.Util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class IntentActivity extends BaseActivity {

    private Intent mIntent;
    private String mImgPath;
    private boolean mFlag = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_intent);
        String flag = getIntent().getStringExtra("flag");
        // TextUtils.isEmpty treats both null and "" as empty, so a missing extra skips the whole
        // switch.
        if (!TextUtils.isEmpty(flag)) {
            LogUtil.d("IntentActivity00", flag);
            switch (flag) {
                //f微信二维码
                case "bt01":
                    openWxZxing();
                    break;
                //f支付宝扫一扫
                case "bt02":
                    openZfbZxing();
                    break;
                //f支付宝收款
                case "bt03":
                    openZfbShou();
                    break;
                //f支付宝二维码
                case "bt04":
                    openZfbCode();
                    break;

                //f手动停止自动
                case "auto_stop":
                    // DOAUTO_TYPE_STOP with no bean asks the listener to stop the running automation.
                    EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_STOP,null));
                    finish();
                    break;
                //方案,全部显示
                case "show_floatview":
                    YYFloatButton.show(MyApp.getContext());
                    break;

                //方案,全部隐藏
                case "hide_floatview":
                    YYFloatButton.hide();
                    break;
                case "executeAuto":
                    // Looks up the automation by the "autoID" extra; DOAUTO_TYPE_START with the bean starts
                    // it, and an unknown ID only shows a warning.
                    ClickUtils.Click(this);
                    String autoID = getIntent().getStringExtra("autoID");
                    // The ID string comes from the launching intent and is looked up unchanged in
                    // the stored automations.
                    LogUtil.d("IntentActivity00", autoID);
                    AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(autoID);
                    if (autoBean != null) {
                        EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, autoBean));
                    } else {
                        ToastUtil.warning(getString(R.string.ff10));
                    }
                    break;
                // Unknown flags do nothing here but still reach the finish below.
                default:
                    break;
            }
            // Closes after every non-empty flag, including show and hide, which only touch the
            // floating button.
            finish();
        }
    }

    /**
     * getLaunchIntentForPackage returns null when the app is not installed, so putExtra then
     * throws and the catch shows the not_wx warning.
     */
    private void openWxZxing() {
        try {
            Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
            // NEW_TASK lets the other app start in its own task, and CLEAR_TOP drops any screens
            // above its launcher activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            ToastUtil.warning(getString(R.string.not_wx));
            finish();
        }

    }

    /**
     * startActivity throws ActivityNotFoundException when no app handles the alipayqr scheme,
     * which the catch turns into the not_zfb warning; the three Zfb methods differ only in the
     * saId value.
     */
    private void openZfbCode() {
        try {
            Uri uri = Uri.parse("alipayqr://platformapi/startapp?saId=20000056");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            ToastUtil.warning(getString(R.string.not_zfb));
            finish();
        }
    }

    private void openZfbShou() {
        try {
            Uri uri = Uri.parse("alipayqr://platformapi/startapp?saId=20000123");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            ToastUtil.warning(getString(R.string.not_zfb));
            finish();
        }
    }

    private void openZfbZxing() {
        try {
            Uri uri = Uri.parse("alipayqr://platformapi/startapp?saId=10000007");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            ToastUtil.warning(getString(R.string.not_zfb));
            finish();
        }
    }


}
