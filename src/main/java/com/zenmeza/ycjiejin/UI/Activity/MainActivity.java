/*
 * Hosts the main screen, a frame that shows one of four fragments chosen from a bottom navigation
 * bar. onCreate binds the views and starts first-run setup on BackgroundExecutor. It then calls
 * ExecuteSDK.checkListener and, when DataUtil.getFrontService is true, showFrontNotic. Last it
 * builds the menu, whose default selection loads the first fragment. On each resume the floating
 * button may be shown, and a stored session id triggers HttpUtilXYPro.findUserBean, whose offline
 * callback wipes the stored login data and shows a dialog. The back key first brings back a hidden
 * navigation bar before acting normally.
 */
package com.zenmeza.ycjiejin.UI.Activity;

import com.zenmeza.ycjiejin.Activity.BaseActivity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lmiot.floatviewsdklibrary.SDK.YYFloatButton;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.AutoUtils.Enum.BindEnum;
import com.zenmeza.ycjiejin.ActionSDK.ExecuteSDK;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Share.ShareFragment;
import com.zenmeza.ycjiejin.UI.Fragment.DesignFragment;
import com.zenmeza.ycjiejin.UI.Fragment.FloatFragment;
import com.zenmeza.ycjiejin.UI.Fragment.SettingFragment;
import com.zenmeza.ycjiejin.Util.BackgroundExecutor;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.zenmeza.ycjiejin.Util.HttpUtilXYPro;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;
import com.zenmeza.ycjiejin.Util.RawUtils;
import com.zenmeza.ycjiejin.imp.OnBasicListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;

public class MainActivity extends BaseActivity {
    private static final String TAG = "MainActivity";
    /**
     * Both fields are null until ButterKnife.bind runs in onCreate; the generated binder fills
     * them.
     */
    @Bind(R.id.id_main_framelayout)
    FrameLayout mIdMainFramelayout;
    @Bind(R.id.navigation)
    BottomNavigationView mNavigation;
    /**
     * Each fragment is created once in setMenu and reused on every tab switch, so switching back
     * to a tab shows the same fragment object rather than a new one.
     */
    private DesignFragment mDesignFragment;
    private ShareFragment mShareFragment;
    private FloatFragment mFloatFragment;
    private SettingFragment mSettingFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must come after setContentView so the ids exist, and before setMenu, which uses
        // mNavigation.
        ButterKnife.bind(this);
        // The setup runs asynchronously, so first-run defaults may still be being written after
        // onCreate returns.
        initFirstData();
        //提醒
        ExecuteSDK.getInstance().checkListener();
        if (DataUtil.getFrontService(MyApp.getContext()))
            MyApp.getInstance().showFrontNotic(true);
        // Called last because it selects the default tab, which replaces the frame's content with
        // the first fragment.
        setMenu();
    }

    private void initFirstData() {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Runs only while the first-run flag is true. The flag is written false both
                // before and after initNormalData, so it is already false even if a later step
                // throws.
                if (DataUtil.getFisrtData(MainActivity.this)) {
                    YYFloatButton.setFloatViewSize(MyApp.getContext(),30);
                    DataUtil.setFisrtData(MainActivity.this, false);
                    initNormalData();
                    DataUtil.setFisrtData(MainActivity.this, false);
                    RawUtils.getAllRawFile();
                }
            }
        });
    }

    /**
     * Each value is a JSON object giving an actionName and actionType, with a delay of 0, enable
     * true and sortNum 0.
     */
    private void initNormalData() {
        /**存入悬浮球点击和左滑的默认动作**/
        DataUtil.setDirectData(MyApp.getContext(), BindEnum.B_FLOAT_CLICK.toString(), "{\"actionName\":\"显示所有自动化\",\"actionType\":\"TOOL_AUTOLIST\",\"delayTime\":0,\"enable\":true,\"isAs\":false,\"isMsUnit\":false,\"sortNum\":0}");
        DataUtil.setDirectData(MyApp.getContext(), BindEnum.B_FLOAT_LEFT.toString(), "{\"actionName\":\"全屏截图(分享)\",\"actionType\":\"TOOL_SHORTCUT_APP_SHARE\",\"delayTime\":0,\"enable\":true,\"isAs\":false,\"isMsUnit\":false,\"sortNum\":0}");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any exception from the calls below is printed and swallowed, so onResume still returns
        // normally.
        try {
            // The button is shown only when hasOp is true, the show-flow setting is on and it is
            // not already showing, so repeated resumes do not show it twice.
            if (YYPerUtils.hasOp()) {
                if (DataUtil.getShowFlow(MyApp.getContext()) && !YYFloatButton.isShowing())
                    YYFloatButton.show(MyApp.getContext());
            }
            //检测是否在线
            if (!TextUtils.isEmpty(DataUtil.getSessionID(MyApp.getContext()))){
                // The first listener ignores its result; only the OnOffLine callback acts.
                HttpUtilXYPro.getInstance().findUserBean(new OnBasicListener() {
                    @Override
                    public void result(boolean success, String hintStr) {

                    }
                }, new HttpUtilXYPro.OnOffLine() {
                    @Override
                    public void result(boolean isShow) {
                        // Login fields are reset to empty strings and vip to false, so the
                        // session-id check above skips this online check on later resumes.
                        if (isShow){
                            //下线
                            DataUtil.setWxID(MyApp.getContext(),"");
                            DataUtil.setWxNickName(MyApp.getContext(),"");
                            DataUtil.setWxImg(MyApp.getContext(),"");
                            DataUtil.setSessionID(MyApp.getContext(),"");
                            DataUtil.setVip(MyApp.getContext(),false);
                            DataUtil.setOffTime( MyApp.getContext(), "");

                            LayoutDialogUtil.showSureDialog(MainActivity.this, false, "下线通知", "你的账号已经在其他设备登录，请重新登录！\n如非本人操作，则可能多个设备ID重复导致，请截图联系发邮件给管理员处理！", true, false, "退出系统", "前往登录", new LayoutDialogUtil.OnResultClickListener() {
                                @Override
                                public void result(boolean isSure) {
                                    // A false result exits through MyApp.exit; a true result does
                                    // nothing more here.
                                    if (!isSure){
                                        MyApp.getInstance().exit();
                                    }
                                }
                            });
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏按钮
     */
    public void hideButtom(boolean isShow) {
        // The flag is inverted: true hides the bar (GONE) and false shows it.
        mNavigation.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returns without calling super, so this back press only restores the bar and leaves
            // the activity open; with the bar visible, back is handled as usual.
            if (mNavigation.getVisibility() == View.GONE) {//被隐藏了，需要显示
                hideButtom(false);
                return false;
            } else
                return super.onKeyDown(keyCode, event);
        } else
            return super.onKeyDown(keyCode, event);
    }

    private void setMenu() {
        mDesignFragment = new DesignFragment(this);
        mShareFragment = new ShareFragment(this);
        mFloatFragment = new FloatFragment(this);
        mSettingFragment = new SettingFragment(this);
        // Called before the listener is set and the default item is selected.
        MainActivityHelper.disableShiftMode(mNavigation);

        // Each known item id replaces the frame's content with its cached fragment.
        // commitAllowingStateLoss lets the commit go through even after the activity state has
        // been saved, where commit would throw.
        mNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.id_menu_auto:
                        getSupportFragmentManager().beginTransaction().replace(R.id.id_main_framelayout, mDesignFragment).commitAllowingStateLoss();
                        break;
                    case R.id.id_menu_lib:
                        getSupportFragmentManager().beginTransaction().replace(R.id.id_main_framelayout, mShareFragment).commitAllowingStateLoss();
                        break;
                    case R.id.id_menu_bind:
                        getSupportFragmentManager().beginTransaction().replace(R.id.id_main_framelayout, mFloatFragment).commitAllowingStateLoss();
                        break;
                    case R.id.id_menu_setting:
                        getSupportFragmentManager().beginTransaction().replace(R.id.id_main_framelayout, mSettingFragment).commitAllowingStateLoss();
                        break;
                }
                // Returns true for every id, including ones with no case, so the tapped item
                // always shows as selected.
                return true;
            }
        });
        //默认
        mNavigation.setSelectedItemId(R.id.id_menu_auto);
    }

}
