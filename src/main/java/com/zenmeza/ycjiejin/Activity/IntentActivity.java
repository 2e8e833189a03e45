/*
 * Acts as a pass-through screen that turns a "flag" string extra into a single action and then
 * closes. It first makes sure the app singleton has run its init. It then either opens another
 * app's scan or payment screen, shows or hides the floating menu, or posts an automation start or
 * stop event through EventBus. Each open helper closes the activity itself, on success and on
 * failure alike, and onCreate closes it again after the switch.
 */
package com.zenmeza.ycjiejin.Activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.zenmeza.ycjiejin.ActionSDK.ActionData;
import com.zenmeza.ycjiejin.Base.FloatEnum;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.Bean.DoAutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBeanSqlUtil;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.ClickUtils;
import com.zenmeza.ycjiejin.Util.LogUtil;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class IntentActivity extends BaseActivity {
    private String mImgPath;
    private Intent mIntent;
    private boolean mFlag = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_intent);

        // The activity can be started from outside the app's normal startup, so init runs here
        // only when the singleton reports it has not run yet.
        if (!MyApp.getInstance().mHasInit) {
            MyApp.getInstance().init();
        }
        // With a missing or empty flag no branch runs and no finish call is reached, so the
        // activity stays on screen showing its layout.
        String intentFlag = getIntent().getStringExtra("flag");
        if (!TextUtils.isEmpty(intentFlag)) {
            LogUtil.d("IntentActivity00", intentFlag);
            switch (intentFlag) {

                case "bt01":
                    openWxZxing();
                    break;

                case "bt02":
                    openZfbZxing();
                    break;

                case "bt03":
                    openZfbShou();
                    break;

                case "bt04":
                    openZfbCode();
                    break;

                case "show_floatview":
                    FloatEnum.show(FloatEnum.menu);
                    break;

                case "hide_floatview":
                    FloatEnum.hide(FloatEnum.menu);
                    break;

                // The autoID extra is looked up in the local store. An unknown or null id gives a
                // null bean, which shows a warning toast and posts no start event.
                case "executeAuto":
                    ClickUtils.Click(IntentActivity.this);
                    String autoID = getIntent().getStringExtra("autoID");
                    LogUtil.d("IntentActivity00", autoID);
                    AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(autoID);
                    if (autoBean != null) {
                        EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, autoBean));
                    } else {
                        ToastUtil.warning(getString(R.string.ff10));
                    }
                    break;

                case "auto_stop":
                    // The stop event carries a null bean because only the action type is needed to
                    // stop.
                    EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_STOP, null));
                    IntentActivity.this.finish();
                    break;
            }

            // Any non-empty flag reaches this call, including values that match no case, so the
            // activity closes after dispatch whatever the flag was.
            IntentActivity.this.finish();
        }
    }

    /**
     * 微信扫一扫
     */
    private void openWxZxing() {
        // getLaunchIntentForPackage returns null when com.tencent.mm is not installed. The
        // putExtra call below then throws a NullPointerException, which the catch turns into the
        // not_wx toast.
        try {
            Intent intent = null;
            //获得包管理器
            PackageManager packageManager = getPackageManager();
            //通过包管理器获得指定包名的启动Intent
            intent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
            //添加Extra属性，直接打开扫一扫
            intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
            //设置Flag标志，如果任务栈中已经有一个要启动的Activity的实例，则讲这个Activity实例上面的Activity全部结束掉
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            //启动微信
            IntentActivity.this.startActivity(intent);
            //Finish掉IntentActivity
            IntentActivity.this.finish();
        } catch (Exception e) {
            // The activity is closed on failure too, so the user is not left on an empty screen.
            ToastUtil.warning(getString(R.string.not_wx));
            IntentActivity.this.finish();
        }
    }

    /**
     * 支付宝支付码
     */
    private void openZfbCode() {
        // The alipayqr scheme needs an installed app to handle it. If none is installed,
        // startActivity throws ActivityNotFoundException and the catch shows not_zfb instead. The
        // three alipayqr helpers differ only in the saId value.
        try {
            Uri uri = Uri.parse("alipayqr://platformapi/startapp?saId=20000056");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
            //Finish掉IntentActivity
            IntentActivity.this.finish();
        } catch (Exception e) {
            ToastUtil.warning(getString(R.string.not_zfb));
            IntentActivity.this.finish();
        }
    }

    /**
     * 支付宝收款
     */
    private void openZfbShou() {
        try {
            // Same flow as openZfbCode, with only the saId value changed.
            Uri uri = Uri.parse("alipayqr://platformapi/startapp?saId=20000123");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
            //Finish掉IntentActivity
            IntentActivity.this.finish();
        } catch (Exception e) {
            ToastUtil.warning(getString(R.string.not_zfb));
            IntentActivity.this.finish();
        }
    }

    /**
     * 支付宝扫一扫
     */
    private void openZfbZxing() {
        try {
            // Same flow as openZfbCode, with only the saId value changed.
            Uri uri = Uri.parse("alipayqr://platformapi/startapp?saId=10000007");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
            //Finish掉IntentActivity
            IntentActivity.this.finish();
        } catch (Exception e) {
            ToastUtil.warning(getString(R.string.not_zfb));
            IntentActivity.this.finish();
        }
    }
}
