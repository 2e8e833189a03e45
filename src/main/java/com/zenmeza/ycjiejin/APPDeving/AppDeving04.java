/*
 * Shows the same permission-status screen on the activity_permission layout. onCreate binds the
 * views and makes the title bar's back button close the screen. onResume reads every permission's
 * state again and re-attaches the row listeners, so the rows are current after a return from a
 * settings page. The rows with a YES/NO state open a settings page when NO is tapped. The rows
 * with a text label ask for their permission directly and update the label when the request
 * succeeds.
 */
package com.zenmeza.ycjiejin.APPDeving;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.xiaoyi.intentsdklibrary.CheckUtil;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionAsSDK;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.PhoneUtil;
import com.zenmeza.ycjiejin.View.MyPerssionView;
import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

public class AppDeving04 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        // The title bar listener below needs mIdTitleBar, which is null until initView has run.
        initView();
        mIdTitleBar.setOnItemClickListener(new TitleBarView
                .onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                // Back closes the screen; menu and title taps do nothing.
                finish();
            }

            @Override
            public void onMenuClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }
        });
    }

    /**
     * All row references come from initView during onCreate and are read again on every resume.
     */
    TitleBarView mIdTitleBar;
    MyPerssionView mIdPerAs;
    MyPerssionView mIdPerFloat;
    MyPerssionView mIdPerHou;
    MyPerssionView mIdPerSd;
    MyPerssionView mIdPerCamera;
    MyPerssionView mIdPerCall;


    /**
     * Checking here instead of onCreate means that after the user changes a setting and returns,
     * each row shows the new state. Listeners are set again on each call.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // ActionAsSDK.checkAs decides the first row: true gives YES, false gives NO.
        if (ActionAsSDK.getInstance().checkAs(MyApp.getContext()) == true) {
            mIdPerAs.showType(MyPerssionView.ShowType.YES);
        } else {
            mIdPerAs.showType(MyPerssionView.ShowType.NO);
        }
        mIdPerAs.setOnItemClickListener(new MyPerssionView
                .onItemClickListener() {
            @Override
            public void onItemClick(MyPerssionView.ShowType type) {
                // Taps on a YES row are ignored; only NO leads to gotoAsSetting.
                if (type == MyPerssionView.ShowType.NO) {
                    ActionNormalSDK.getInstance().gotoAsSetting(
                            MyApp.getContext());
                }
            }
        });
        // The second row uses the same YES/NO logic, with CheckUtil.checkOp for its state and
        // gotoFloatPermissionSetting as its action.
        if (CheckUtil.checkOp(MyApp.getContext()) == true) {
            mIdPerFloat.showType(MyPerssionView.ShowType.YES);
        } else {
            mIdPerFloat.showType(MyPerssionView.ShowType.NO);
        }
        mIdPerFloat.setOnItemClickListener(new MyPerssionView
                .onItemClickListener() {
            @Override
            public void onItemClick(MyPerssionView.ShowType type) {
                if (type == MyPerssionView.ShowType.NO) {
                    ActionNormalSDK.getInstance()
                            .gotoFloatPermissionSetting(
                                    MyApp.getContext());
                }
            }
        });
        // The third row is visible only when the phone company string equals this exact lowercase
        // value. Otherwise it is set to GONE and no listener is attached to it.
        if (PhoneUtil.getPhoneCompany().equals("xiaomi")) {
            mIdPerHou.setVisibility(View.VISIBLE);
            if (CheckUtil.checkXiaoMiOP(MyApp.getContext()) == true) {
                mIdPerHou.showType(MyPerssionView.ShowType.YES);
            } else {
                mIdPerHou.showType(MyPerssionView.ShowType.NO);
            }
            mIdPerHou.setOnItemClickListener(new MyPerssionView
                    .onItemClickListener() {
                @Override
                public void onItemClick(MyPerssionView.ShowType type) {
                    if (type == MyPerssionView.ShowType.NO) {
                        ActionNormalSDK.getInstance().gotoSelfSetting(
                                MyApp.getContext());
                    }
                }
            });
        } else {
            mIdPerHou.setVisibility(View.GONE);
        }
        // Label rows show "已授权" (granted) or "未授权" (not granted), based on the matching YYPerUtils
        // check.
        if (YYPerUtils.hasSD() == true) {
            mIdPerSd.setNorMalName("已授权");
        } else {
            mIdPerSd.setNorMalName("未授权");
        }
        mIdPerSd.setOnItemClickListener(new MyPerssionView
                .onItemClickListener() {
            @Override
            public void onItemClick(MyPerssionView.ShowType type) {
                // The request runs only while the row reports NORMAL; the result arrives later
                // through OnPerListener.
                if (type == MyPerssionView.ShowType.NORMAL) {
                    YYPerUtils.sd(new OnPerListener() {
                        @Override
                        public void result(boolean isSuccess, String message) {
                            // Only success is handled: a toast appears and the label changes to
                            // granted. A failed request leaves the label unchanged until the next
                            // resume.
                            if (isSuccess) {
                                ToastUtil.success("申请成功！");
                                mIdPerSd.setNorMalName("已授权");
                            }
                        }
                    });
                }
            }
        });
        // The camera row repeats the storage pattern with hasCamera and YYPerUtils.camera.
        if (YYPerUtils.hasCamera() == true) {
            mIdPerCamera.setNorMalName("已授权");
        } else {
            mIdPerCamera.setNorMalName("未授权");
        }
        mIdPerCamera.setOnItemClickListener(new MyPerssionView
                .onItemClickListener() {
            @Override
            public void onItemClick(MyPerssionView.ShowType type) {
                if (type == MyPerssionView.ShowType.NORMAL) {
                    YYPerUtils.camera(new OnPerListener() {
                        @Override
                        public void result(boolean isSuccess, String message) {
                            if (isSuccess) {
                                ToastUtil.success("申请成功！");
                                mIdPerCamera.setNorMalName("已授权");
                            }
                        }
                    });
                }
            }
        });
        // The call row repeats it with hasCall and YYPerUtils.call.
        if (YYPerUtils.hasCall() == true) {
            mIdPerCall.setNorMalName("已授权");
        } else {
            mIdPerCall.setNorMalName("未授权");
        }
        mIdPerCall.setOnItemClickListener(new MyPerssionView
                .onItemClickListener() {
            @Override
            public void onItemClick(MyPerssionView.ShowType type) {
                if (type == MyPerssionView.ShowType.NORMAL) {
                    YYPerUtils.call(new OnPerListener() {
                        @Override
                        public void result(boolean isSuccess, String message) {
                            if (isSuccess) {
                                ToastUtil.success("申请成功！");
                                mIdPerCall.setNorMalName("已授权");
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Binds the title bar and the six rows by id. A wrong view type under an id fails at the cast
     * with ClassCastException.
     */
    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdPerAs = (MyPerssionView) findViewById(R.id.id_per_as);
        mIdPerFloat = (MyPerssionView) findViewById(R.id.id_per_float);
        mIdPerHou = (MyPerssionView) findViewById(R.id.id_per_hou);
        mIdPerSd = (MyPerssionView) findViewById(R.id.id_per_sd);
        mIdPerCamera = (MyPerssionView) findViewById(R.id.id_per_camera);
        mIdPerCall = (MyPerssionView) findViewById(R.id.id_per_call);
    }
}
