/*
 * Shows a permission-status screen. onCreate inflates activity_permission, binds the rows in
 * initView, and makes the title bar's back button close the screen. Every onResume reads each
 * permission's current state again and re-attaches the row listeners, so the rows are up to date
 * when the user comes back from a settings page. The first three rows show YES or NO and, when NO
 * is tapped, open a settings page. The last three show a text label and ask for the permission in
 * place.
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

public class AppDeving03 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        // initView has to run before this listener is set, because mIdTitleBar stays null until
        // findViewById fills it.
        initView();
        mIdTitleBar.setOnItemClickListener(new TitleBarView
                .onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                // Only the back button does anything; menu and title clicks are left empty.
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
     * These row fields are filled once by initView in onCreate and read again on every onResume,
     * so they must not be used before onCreate has run.
     */
    TitleBarView mIdTitleBar;
    MyPerssionView mIdPerAs;
    MyPerssionView mIdPerFloat;
    MyPerssionView mIdPerHou;
    MyPerssionView mIdPerSd;
    MyPerssionView mIdPerCamera;
    MyPerssionView mIdPerCall;


    /**
     * State is read here rather than in onCreate, so a change the user makes on a settings page
     * opened from a row shows up on return. Each listener is set again on each resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The first row is YES only when ActionAsSDK.checkAs returns true; any other result shows
        // NO.
        if (ActionAsSDK.getInstance().checkAs(MyApp.getContext()) == true) {
            mIdPerAs.showType(MyPerssionView.ShowType.YES);
        } else {
            mIdPerAs.showType(MyPerssionView.ShowType.NO);
        }
        mIdPerAs.setOnItemClickListener(new MyPerssionView
                .onItemClickListener() {
            @Override
            public void onItemClick(MyPerssionView.ShowType type) {
                // Only a row showing NO reacts to a tap, so a granted item does not reopen its
                // settings page.
                if (type == MyPerssionView.ShowType.NO) {
                    ActionNormalSDK.getInstance().gotoAsSetting(
                            MyApp.getContext());
                }
            }
        });
        // The second row follows the same YES/NO pattern, using CheckUtil.checkOp for its state
        // and the float permission setting page for its action.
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
        // The third row appears only when PhoneUtil.getPhoneCompany() equals this lowercase string
        // exactly; equals is case sensitive. On every other device the row is GONE, which also
        // frees its space, and it gets no listener.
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
        // The last three rows use a text label instead of YES/NO: "已授权" (granted) or "未授权" (not
        // granted), chosen from the YYPerUtils check.
        if (YYPerUtils.hasSD() == true) {
            mIdPerSd.setNorMalName("已授权");
        } else {
            mIdPerSd.setNorMalName("未授权");
        }
        mIdPerSd.setOnItemClickListener(new MyPerssionView
                .onItemClickListener() {
            @Override
            public void onItemClick(MyPerssionView.ShowType type) {
                // A tap starts the request only when the row reports NORMAL. YYPerUtils.sd then
                // reports the outcome through the callback.
                if (type == MyPerssionView.ShowType.NORMAL) {
                    YYPerUtils.sd(new OnPerListener() {
                        @Override
                        public void result(boolean isSuccess, String message) {
                            // On success the label switches to granted right away. On failure the
                            // message is ignored and the label stays "未授权" until the next onResume
                            // checks again.
                            if (isSuccess) {
                                ToastUtil.success("申请成功！");
                                mIdPerSd.setNorMalName("已授权");
                            }
                        }
                    });
                }
            }
        });
        // The camera row works like the storage row, using hasCamera for its state and
        // YYPerUtils.camera for the request.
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
        // The call row follows the same pattern, using hasCall and YYPerUtils.call.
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
     * Looks up the title bar and the six rows in activity_permission. A cast throws
     * ClassCastException if an id points to a different view type.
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
