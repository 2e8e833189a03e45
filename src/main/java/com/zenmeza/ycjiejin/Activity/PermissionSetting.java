/*
 * Shows one row per permission and keeps each row's status in step with the device. onCreate
 * inflates the layout, binds the rows through initView and makes the title bar's back button
 * finish the screen. onResume then reads every permission again and re-attaches each row's click
 * listener, so returning from a system settings page refreshes the rows. The first three rows use
 * a YES or NO state and open a settings page on NO. The storage, camera and call rows show a text
 * label and ask for the permission at runtime through YYPerUtils.
 */
package com.zenmeza.ycjiejin.Activity;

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

public class PermissionSetting extends AppCompatActivity {
    /**
     * Row views bound in initView. They are null until onCreate has run, and onCreate always comes
     * before onResume uses them.
     */
    TitleBarView mIdTitleBar;
    MyPerssionView mIdPerAs;
    MyPerssionView mIdPerFloat;
    MyPerssionView mIdPerHou;
    MyPerssionView mIdPerSd;
    MyPerssionView mIdPerCamera;
    MyPerssionView mIdPerCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        initView();
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked again on every resume, because the state can change while this screen is paused
        // behind a settings page.
        if (ActionAsSDK.getInstance().checkAs(MyApp.getContext())) {
            mIdPerAs.showType(MyPerssionView.ShowType.YES);
        } else {
            mIdPerAs.showType(MyPerssionView.ShowType.NO);
        }
        mIdPerAs.setOnItemClickListener(new MyPerssionView.onItemClickListener() {
            @Override
            public void onItemClick(MyPerssionView.ShowType type) {
                // Only a row showing NO reacts, so tapping a row already marked YES does nothing.
                if (type == MyPerssionView.ShowType.NO) {
                    ActionNormalSDK.getInstance().gotoAsSetting(MyApp.getContext());
                }
            }
        });

        // CheckUtil.checkOp decides this row's state. A NO row sends the user to the floating
        // window permission page.
        if (CheckUtil.checkOp(MyApp.getContext())) {
            mIdPerFloat.showType(MyPerssionView.ShowType.YES);
        } else {
            mIdPerFloat.showType(MyPerssionView.ShowType.NO);
        }
        mIdPerFloat.setOnItemClickListener(new MyPerssionView.onItemClickListener() {
            @Override
            public void onItemClick(MyPerssionView.ShowType type) {
                if (type == MyPerssionView.ShowType.NO) {
                    ActionNormalSDK.getInstance().gotoFloatPermissionSetting(MyApp.getContext());
                }
            }
        });


        // The mIdPerHou row appears only when PhoneUtil.getPhoneCompany() returns exactly the
        // lowercase string compared here. On any other device it is GONE and gets no listener.
        if (PhoneUtil.getPhoneCompany().equals("xiaomi")) {
            mIdPerHou.setVisibility(View.VISIBLE);
            if (CheckUtil.checkXiaoMiOP(MyApp.getContext())) {
                mIdPerHou.showType(MyPerssionView.ShowType.YES);
            } else {
                mIdPerHou.showType(MyPerssionView.ShowType.NO);
            }
            mIdPerHou.setOnItemClickListener(new MyPerssionView.onItemClickListener() {
                @Override
                public void onItemClick(MyPerssionView.ShowType type) {
                    if (type == MyPerssionView.ShowType.NO) {
                        ActionNormalSDK.getInstance().gotoSelfSetting(MyApp.getContext());
                    }
                }
            });
        } else {
            mIdPerHou.setVisibility(View.GONE);
        }

        // This row and the two below use setNorMalName for a text label instead of showType, so
        // their listeners react to ShowType.NORMAL rather than NO. The label reads "granted" or
        // "not granted".
        if (YYPerUtils.hasSD()) {
            mIdPerSd.setNorMalName("已授权");
        } else {
            mIdPerSd.setNorMalName("未授权");
        }
        mIdPerSd.setOnItemClickListener(new MyPerssionView.onItemClickListener() {
            @Override
            public void onItemClick(MyPerssionView.ShowType type) {
                if (type == MyPerssionView.ShowType.NORMAL) {
                    // The callback handles only success, where it shows a "request succeeded"
                    // toast and switches the label. A refusal leaves the label as it was, and the
                    // next onResume reads the permission again.
                    YYPerUtils.sd(new OnPerListener() {
                        @Override
                        public void result(boolean granted, String str) {
                            if (granted) {
                                ToastUtil.success("申请成功！");
                                mIdPerSd.setNorMalName("已授权");
                            }
                        }
                    });
                }
            }
        });

        if (YYPerUtils.hasCamera()) {
            mIdPerCamera.setNorMalName("已授权");
        } else {
            mIdPerCamera.setNorMalName("未授权");
        }
        mIdPerCamera.setOnItemClickListener(new MyPerssionView.onItemClickListener() {
            @Override
            public void onItemClick(MyPerssionView.ShowType type) {
                if (type == MyPerssionView.ShowType.NORMAL) {
                    YYPerUtils.camera(new OnPerListener() {
                        @Override
                        public void result(boolean granted, String str) {
                            if (granted) {
                                ToastUtil.success("申请成功！");
                                mIdPerCamera.setNorMalName("已授权");
                            }
                        }
                    });
                }
            }
        });

        if (YYPerUtils.hasCall()) {
            mIdPerCall.setNorMalName("已授权");
        } else {
            mIdPerCall.setNorMalName("未授权");
        }
        mIdPerCall.setOnItemClickListener(new MyPerssionView.onItemClickListener() {
            @Override
            public void onItemClick(MyPerssionView.ShowType type) {
                if (type == MyPerssionView.ShowType.NORMAL) {
                    YYPerUtils.call(new OnPerListener() {
                        @Override
                        public void result(boolean granted, String str) {
                            if (granted) {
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
     * Must run after setContentView. Otherwise findViewById finds no rows and every field stays
     * null.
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
