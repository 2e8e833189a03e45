/*
 * Permission status screen with one row per permission. onCreate inflates the layout, binds the
 * rows with ButterKnife and wires the title bar's back button. onResume rechecks every permission
 * each time the screen comes to the front. Returning from a system settings page opened by a row
 * therefore refreshes that row. The accessibility, floating-window and Xiaomi background-popup
 * rows show a YES/NO state, and tapping a NO row opens the matching settings page. The storage,
 * camera, call and location rows instead show a granted or not-granted label, and a tap requests
 * the permission in the app.
 */
package com.zenmeza.ycjiejin.UI.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lmiot.tiblebarlibrary.LmiotTitleBar;
import com.xiaoyi.intentsdklibrary.CheckUtil;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionAsSDK;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.zenmeza.ycjiejin.App.MyApp;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.UI.View.MyPerssionView;
import com.zenmeza.ycjiejin.Util.PhoneUtil;
import com.zenmeza.ycjiejin.Util.ToastUtil;
import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;

public class PermissionSetting extends AppCompatActivity {

    /**
     * The fields stay null until ButterKnife.bind in onCreate fills them through the generated
     * PermissionSetting$$ViewBinder.
     */
    @Bind(R.id.id_title_bar)
    LmiotTitleBar mIdTitleBar;
    @Bind(R.id.id_per_as)
    MyPerssionView mIdPerAs;
    @Bind(R.id.id_per_float)
    MyPerssionView mIdPerFloat;
    @Bind(R.id.id_per_hou)
    MyPerssionView mIdPerHou;
    @Bind(R.id.id_per_sd)
    MyPerssionView mIdPerSd;
    @Bind(R.id.id_per_camera)
    MyPerssionView mIdPerCamera;
    @Bind(R.id.id_per_call)
    MyPerssionView mIdPerCall;
    @Bind(R.id.id_per_location)
    MyPerssionView mIdPerLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        // Must come after setContentView, because binding looks the ids up in the content view. A
        // missing id makes bind throw.
        ButterKnife.bind(this);

        // Only back does something, closing the screen. Menu and title clicks are ignored.
        mIdTitleBar.setOnItemClickListener(new LmiotTitleBar.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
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

    @Override
    protected void onResume() {
        // State checks and listeners live here rather than in onCreate, so they are redone on
        // every resume, including the first one after onCreate.
        super.onResume();

        /**
         * 无障碍服务
         */
        if (ActionAsSDK.getInstance().checkAs(MyApp.getContext())) {
            mIdPerAs.showType(MyPerssionView.ShowType.YES);
        } else {
            mIdPerAs.showType(MyPerssionView.ShowType.NO);
        }
        mIdPerAs.setOnItemClickListener(new MyPerssionView.onItemClickListener() {
            @Override
            public void onItemClick(MyPerssionView.ShowType showType) {
                if (showType == MyPerssionView.ShowType.NO) {
                    ActionNormalSDK.getInstance().gotoAsSetting(MyApp.getContext());
                }
            }
        });

        /**
         * 悬浮窗口
         */
        if (CheckUtil.checkOp(MyApp.getContext())) {
            mIdPerFloat.showType(MyPerssionView.ShowType.YES);
        } else {
            mIdPerFloat.showType(MyPerssionView.ShowType.NO);
        }
        mIdPerFloat.setOnItemClickListener(new MyPerssionView.onItemClickListener() {
            @Override
            public void onItemClick(MyPerssionView.ShowType showType) {
                if (showType == MyPerssionView.ShowType.NO) {
                    ActionNormalSDK.getInstance().gotoFloatPermissionSetting(MyApp.getContext());
                }
            }
        });

        /**
         * 后台弹出权限(小米特有)
         */
        if (PhoneUtil.getPhoneCompany().equals("xiaomi")) {
            mIdPerHou.setVisibility(View.VISIBLE);
            if (CheckUtil.checkXiaoMiOP(MyApp.getContext())) {
                mIdPerHou.showType(MyPerssionView.ShowType.YES);
            } else {
                mIdPerHou.showType(MyPerssionView.ShowType.NO);
            }
            mIdPerHou.setOnItemClickListener(new MyPerssionView.onItemClickListener() {
                @Override
                public void onItemClick(MyPerssionView.ShowType showType) {
                    if (showType == MyPerssionView.ShowType.NO) {
                        ActionNormalSDK.getInstance().gotoSelfSetting(MyApp.getContext());
                    }
                }
            });
        } else {
            mIdPerHou.setVisibility(View.GONE);
        }

        /**
         * sd
         */
        if (YYPerUtils.hasSD()) {
            mIdPerSd.setNorMalName("已授权");
        } else {
            mIdPerSd.setNorMalName("未授权");
        }
        mIdPerSd.setOnItemClickListener(new MyPerssionView.onItemClickListener() {
            @Override
            public void onItemClick(MyPerssionView.ShowType showType) {
                if (showType == MyPerssionView.ShowType.NORMAL) {
                    // The request result arrives in this callback. On a grant a success toast
                    // appears and the label changes to granted. On a denial nothing changes, and
                    // the result string is ignored.
                    YYPerUtils.sd(new OnPerListener() {
                        @Override
                        public void result(boolean granted, String resultString) {
                            if (granted) {
                                ToastUtil.success("申请成功！");
                                mIdPerSd.setNorMalName("已授权");
                            }
                        }
                    });
                }
            }
        });

        /**
         * 相机权限
         */
        if (YYPerUtils.hasCamera()) {
            mIdPerCamera.setNorMalName("已授权");
        } else {
            mIdPerCamera.setNorMalName("未授权");
        }
        mIdPerCamera.setOnItemClickListener(new MyPerssionView.onItemClickListener() {
            @Override
            public void onItemClick(MyPerssionView.ShowType showType) {
                if (showType == MyPerssionView.ShowType.NORMAL) {
                    YYPerUtils.camera(new OnPerListener() {
                        @Override
                        public void result(boolean granted, String resultString) {
                            if (granted) {
                                ToastUtil.success("申请成功！");
                                mIdPerCamera.setNorMalName("已授权");
                            }
                        }
                    });
                }
            }
        });

        /**
         * 通话权限
         */
        if (YYPerUtils.hasCall()) {
            mIdPerCall.setNorMalName("已授权");
        } else {
            mIdPerCall.setNorMalName("未授权");
        }
        mIdPerCall.setOnItemClickListener(new MyPerssionView.onItemClickListener() {
            @Override
            public void onItemClick(MyPerssionView.ShowType showType) {
                if (showType == MyPerssionView.ShowType.NORMAL) {
                    YYPerUtils.call(new OnPerListener() {
                        @Override
                        public void result(boolean granted, String resultString) {
                            if (granted) {
                                ToastUtil.success("申请成功！");
                                mIdPerCall.setNorMalName("已授权");
                            }
                        }
                    });
                }
            }
        });

        /**
         * 定位权限
         */
        if (YYPerUtils.hasLocaton()) {
            mIdPerLocation.setNorMalName("已授权");
        } else {
            mIdPerLocation.setNorMalName("未授权");
        }
        mIdPerLocation.setOnItemClickListener(new MyPerssionView.onItemClickListener() {
            @Override
            public void onItemClick(MyPerssionView.ShowType showType) {
                if (showType == MyPerssionView.ShowType.NORMAL) {
                    YYPerUtils.location(new OnPerListener() {
                        @Override
                        public void result(boolean granted, String resultString) {
                            if (granted) {
                                ToastUtil.success("申请成功！");
                                mIdPerLocation.setNorMalName("已授权");
                            }
                        }
                    });
                }
            }
        });
    }
}
