/*
 * Shows the floating ball's central menu of bound actions. It loads every BindBean: with none it
 * warns the user and opens the action chooser, with exactly one it runs that action at once, and
 * with more it shows a dialog grid. The grid has one cell per binding plus a trailing add cell,
 * and tapping a binding dismisses the dialog and runs it through ActionSDK. While the dialog is
 * up, the float view keyed "locationMove" is hidden, and it is shown again on dismissal. The
 * mDialog field is shared so the adapter's clicks can close the dialog.
 */
package com.zenmeza.ycjiejin.BallSDK;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.yyfloatviewlibrary.YYFloatViewSDK;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.Activity.AppSettingActivity;
import com.zenmeza.ycjiejin.Activity.ChoseActionActivity;
import com.zenmeza.ycjiejin.Activity.HomeMainActivity;
import com.zenmeza.ycjiejin.Bean.BindBean;
import com.zenmeza.ycjiejin.Bean.BindBeanSqlUtil;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.util.List;

public class MenuSDK {
    private static final MenuSDK ourInstance = new MenuSDK();

    public static MenuSDK getInstance() {
        return ourInstance;
    }

    private MenuSDK() {
    }

    /**
     * Looks up the installed package's icon. Returns null when the package is not found, since the
     * exception is swallowed.
     */
    public Drawable getAppInfo(Context context, String pkName) {
        Drawable drawable = null;
        PackageManager pm = context.getPackageManager();
        ApplicationInfo info = null;
        try {
            info = pm.getApplicationInfo(pkName, 0);
            String name = (String) pm.getApplicationLabel(info);
            drawable = pm.getApplicationIcon(info);
            return drawable;
        } catch (PackageManager.NameNotFoundException e0) {
        }
        return drawable;
    }

    /**
     * Replaced on every showMenu_Center call that builds the grid. Click handlers therefore
     * dismiss whichever dialog was built most recently.
     */
    private Dialog mDialog;
    private CenterAdapter mCenterAdapter;

    public void showMenu_Center(Context context) {
        List<BindBean> bindBeanList = BindBeanSqlUtil.getInstance().searchAll();
        if (bindBeanList.size() == 0) {
            ToastUtil.warning("请先添加一个动作");
            Intent i = new Intent(MyApp.getContext(), ChoseActionActivity.class);
            // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK. An
            // activity context can start the chooser without it.
            if (context instanceof MyApp) {
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(i);
        } else if (bindBeanList.size() == 1) {
            // With a single binding the menu is skipped and that action runs directly.
            ActionSDK.getInstance().doAction(context, bindBeanList.get(0));
        } else {
            //弹窗中心
            YYFloatViewSDK.getInstance().hide("locationMove");
            // The float view is hidden just before this dialog is built. The dismiss listener
            // below restores it, so every way of closing the dialog (buttons, a tapped cell or a
            // system dismiss) brings the ball back.
            mDialog = LayoutDialogUtil.createSysDailogBall(context, R.layout.dg_menu_center);
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    YYFloatViewSDK.getInstance().show("locationMove");
                }
            });
            ImageView ivHome = mDialog.findViewById(R.id.id_home);
            ImageView ivClose = mDialog.findViewById(R.id.id_close);
            ImageView ivSetting = mDialog.findViewById(R.id.id_setting);
            GridView gridView = mDialog.findViewById(R.id.id_gridview);
            ivSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    // Uses the application context with NEW_TASK, whatever context opened the
                    // menu.
                    Intent i1 = new Intent(MyApp.getContext(), AppSettingActivity.class);
                    i1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApp.getContext().startActivity(i1);
                }
            });
            ivHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    Intent i1 = new Intent(MyApp.getContext(), HomeMainActivity.class);
                    i1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApp.getContext().startActivity(i1);
                }
            });
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
            // The list passed in here is the same one loaded at the top of the method. The grid
            // reflects the bindings as they were when the menu opened.
            mCenterAdapter = new CenterAdapter(context, bindBeanList);
            gridView.setAdapter(mCenterAdapter);

        }
    }

    private class CenterAdapter extends BaseAdapter {
        private Context mContext;
        private List<BindBean> mList;

        public CenterAdapter(Context context, List<BindBean> list) {
            this.mContext = context;
            this.mList = list;
        }

        @Override
        public int getCount() {
            // One extra cell for the add button. For example, 3 bindings give 4 cells: positions
            // 0–2 are bindings and position 3 is the add cell.
            return mList.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new view on every call and ignores convertView, so cells are never
            // recycled.
            View mView = View.inflate(MyApp.getContext(), R.layout.item_menu_center, null);
            ImageView ivIcon = (ImageView) mView.findViewById(R.id.id_icon);
            TextView tvName = (TextView) mView.findViewById(R.id.id_name);
            LinearLayout btMain = (LinearLayout) mView.findViewById(R.id.bt_main);
            ImageView btAdd = (ImageView) mView.findViewById(R.id.bt_add);
            // Only the last position, equal to the list size, becomes the add cell.
            if (position == mList.size()) {
                //最后一个增加按钮另作处理
                btMain.setVisibility(View.GONE);
                btAdd.setVisibility(View.VISIBLE);
                mView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                        Intent i = new Intent(MyApp.getContext(), ChoseActionActivity.class);
                        if (mContext instanceof MyApp) {
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        mContext.startActivity(i);
                    }
                });
            } else {
                btMain.setVisibility(View.VISIBLE);
                btAdd.setVisibility(View.GONE);
                BindBean bindBean = mList.get(position);
                tvName.setText(bindBean.getBindName());
                ActionEnum actionEnum = bindBean.getActionEnum();
                // App bindings show the icon of the bound package, looked up through getAppInfo.
                // Every other action shows its enum drawable.
                if (actionEnum.equals(ActionEnum.APP_OPEN)) {
                    String pkName = bindBean.getDetailBean().getPack_name();
                    Drawable appInfo = getAppInfo(mContext, pkName);
                    Glide.with(mContext).load(appInfo).into(ivIcon);
                } else {
                    Glide.with(mContext).load(actionEnum.getActionImg()).into(ivIcon);
                }

                mView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes the menu first, then runs the binding with the adapter's context,
                        // which is the one that opened the menu.
                        mDialog.dismiss();
                        ActionSDK.getInstance().doAction(mContext, bindBean);
                    }
                });
            }

            return mView;
        }
    }
}
