/*
 * Screen that turns a floating button on and off and lists the five gestures it can bind, each
 * with its stored action. onCreateView inflates and binds the layout and registers for EventBus;
 * onResume then re-syncs the switch from DataUtil, shows the permission banner when
 * YYPerUtils.hasOp is false, and rebuilds the list. Each row reads a JSON action stored under its
 * BindEnum name. A tap on a row opens FloatEditActivity with that name, and the row's clear button
 * writes an empty string under the same key. A ClickNoticBean event re-reads the stored flag into
 * the switch.
 */
package com.zenmeza.ycjiejin.UI.Fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.limot.mylibrary.ArrayGson;
import com.lmiot.floatviewsdklibrary.SDK.YYFloatButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.ActionSDK.AutoUtils;
import com.zenmeza.ycjiejin.ActionSDK.Enum.ActionEnum;
import com.zenmeza.ycjiejin.AutoUtils.Enum.BindEnum;
import com.zenmeza.ycjiejin.Bean.ClickNoticBean;
import com.zenmeza.ycjiejin.Bean.SQL.ActionBean;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.UI.Activity.FloatEditActivity;
import com.zenmeza.ycjiejin.UI.Activity.FloatSettingActivity;
import com.zenmeza.ycjiejin.View.MyButtomView;
import com.zenmeza.ycjiejin.UI.View.MyListView;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The context-taking constructor is what sets mContext; with the no-argument one it is taken from
 * the host activity in onCreateView, and every DataUtil, dialog and adapter call here reads it.
 */
@SuppressLint("ValidFragment")
public class FloatFragment extends Fragment {

    @Bind(R.id.img_user_logo)
    RoundedImageView mImgUserLogo;
    @Bind(R.id.id_permission_dialog_layout)
    LinearLayout mIdPermissionDialogLayout;
    @Bind(R.id.id_float_switch)
    SwitchCompat mIdFloatSwitch;
    @Bind(R.id.id_float_layout)
    LinearLayout mIdFloatLayout;
    @Bind(R.id.id_float_listview)
    MyListView mIdFloatListview;
    @Bind(R.id.id_float_setting)
    ImageView mIdFloatSetting;
    private Context mContext;
    /**
     * Reused for each navigation; every click builds a new Intent and overwrites it.
     */
    private Intent mIntent;
    private List<BindEnum> mBindEnums_Float;
    private Dialog mDialog;

    public FloatFragment(Context context) {
        this.mContext = context;
    }

    public FloatFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mContext == null) mContext = getActivity();
        // Passing null as the parent means the root's layout_ attributes are not resolved against
        // container.
        View view = inflater.inflate(R.layout.fragment_quicker, null);
        ButterKnife.bind(this, view);
        // The check keeps a second onCreateView from registering twice, which EventBus rejects;
        // onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Delivered on the main thread, so touching the switch is allowed; the null check returns when
     * the views are not bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ClickNoticBean bean) {
        if (mIdFloatSwitch == null) return;
        mIdFloatSwitch.setChecked(DataUtil.getShowFlow(mContext));
    }

    /**
     * Runs on every return to the screen, so changes made in FloatSettingActivity or
     * FloatEditActivity, or a permission granted elsewhere, show up without a restart.
     */
    @Override
    public void onResume() {
        super.onResume();
        mIdFloatSwitch.setChecked(DataUtil.getShowFlow(mContext));
        mIdPermissionDialogLayout.setVisibility(YYPerUtils.hasOp() ? View.GONE : View.VISIBLE);
        setListView();
    }

    /**
     * The rows follow this fixed order: click, left, right, up, down. A new adapter is built on
     * each call, so every row re-reads its stored action.
     */
    private void setListView() {
        mBindEnums_Float = new ArrayList<>();
        mBindEnums_Float.add(BindEnum.B_FLOAT_CLICK);
        mBindEnums_Float.add(BindEnum.B_FLOAT_LEFT);
        mBindEnums_Float.add(BindEnum.B_FLOAT_RIGHT);
        mBindEnums_Float.add(BindEnum.B_FLOAT_UP);
        mBindEnums_Float.add(BindEnum.B_FLOAT_DOWN);
        mIdFloatListview.setAdapter(new FlaotAdapter(mBindEnums_Float));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering comes before unbind, which nulls the bound fields.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.id_float_setting, R.id.id_float_layout, R.id.id_float_switch, R.id.id_permission_dialog_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_permission_dialog_layout:
                YYPerUtils.openOp();
                break;
            case R.id.id_float_setting:
                mIntent = new Intent(mContext, FloatSettingActivity.class);
                startActivity(mIntent);
                break;
            // Tapping the surrounding layout flips the switch in code. setChecked does not fire
            // the switch's click listener, so the stored flag and the floating button are updated
            // only here. For example, checked true becomes false, false is stored, and the button
            // is hidden.
            case R.id.id_float_layout:
                if (mIdFloatSwitch.isChecked()) {
                    mIdFloatSwitch.setChecked(false);
                    DataUtil.setShowFlow(mContext, false);
                    YYFloatButton.hide();
                } else {
                    mIdFloatSwitch.setChecked(true);
                    DataUtil.setShowFlow(mContext, true);
                    YYFloatButton.show(MyApp.getContext());
                }
                break;
            // By the time a click on the switch arrives, SwitchCompat has already toggled itself,
            // so isChecked is the new state. Ticking it on reads true, stores true and shows the
            // button.
            case R.id.id_float_switch:
                if (mIdFloatSwitch.isChecked()) {
                    DataUtil.setShowFlow(mContext, true);
                    YYFloatButton.show(MyApp.getContext());
                } else {
                    DataUtil.setShowFlow(mContext, false);
                    YYFloatButton.hide();
                }
                break;
        }
    }

    /**
     * Fills a bottom dialog with the title, help text and help image, where helpImg is a resource
     * id loaded through Glide. Both the sure and cancel buttons only dismiss it.
     */
    private void showHelp(String name, String helpText, int helpImg) {
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(mContext, R.layout.dialog_buttom_bind_help);
        MyButtomView myButtomView = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);
        ImageView image = (ImageView) dialog.findViewById(R.id.id_img);
        TextView mTvText = (TextView) dialog.findViewById(R.id.id_help_text);
        myButtomView.setTitle(name);
        mTvText.setText(helpText);
        Glide.with(mContext).load(Integer.valueOf(helpImg)).into(image);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onSureClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
            }
        });
    }


    /**
     * Shows one row per BindEnum in the order given. getView inflates a new row on each call.
     * getItem and getItemId return placeholder values.
     */
    private class FlaotAdapter extends BaseAdapter {
        private List<BindEnum> mBindEnums;

        public FlaotAdapter(List<BindEnum> bindEnums) {
            this.mBindEnums = bindEnums;
        }

        @Override
        public int getCount() {
            return mBindEnums.size();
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
            final View view = View.inflate(mContext, R.layout.item_float_edit, null);
            LinearLayout mIdPressMain = (LinearLayout) view.findViewById(R.id.id_press_main);
            ImageView mIdImg = (ImageView) view.findViewById(R.id.id_img);
            TextView mIdName = (TextView) view.findViewById(R.id.id_name);
            TextView mIdActionName = (TextView) view.findViewById(R.id.id_action_name);
            TextView mIdActionDetail = (TextView) view.findViewById(R.id.id_action_detail);
            ImageView mIdActionClear = (ImageView) view.findViewById(R.id.id_action_clear);
            ImageView mIdHelp = (ImageView) view.findViewById(R.id.id_help);

            final BindEnum bindEnum = mBindEnums.get(position);
            mIdName.setText(bindEnum.getBindName());
            mIdHelp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showHelp(bindEnum.getBindName(), bindEnum.getHelpText(), bindEnum.getHelpImg());
                }
            });
            // The stored value is keyed by the enum's name. Null or empty means nothing is bound:
            // the row shows not_edit in red, hides the detail and clear views, and shows help only
            // when the enum's isShowHelp is true.
            String bindString = DataUtil.getDirectData(mContext, bindEnum.toString());
            if (TextUtils.isEmpty(bindString)) {
                mIdActionName.setText(R.string.not_edit);
                mIdActionName.setTextColor(Color.RED);
                mIdActionDetail.setVisibility(View.GONE);
                mIdActionClear.setVisibility(View.GONE);
                if (bindEnum.isShowHelp()) {
                    mIdHelp.setVisibility(View.VISIBLE);
                } else {
                    mIdHelp.setVisibility(View.GONE);
                }
            } else {
                mIdHelp.setVisibility(View.GONE);
                mIdActionClear.setVisibility(View.VISIBLE);
                // Clearing writes an empty string, which the next getView reads as unbound.
                // notifyDataSetChanged redraws the rows so the change appears at once.
                mIdActionClear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DataUtil.setDirectData(mContext, bindEnum.toString(), "");
                        notifyDataSetChanged();
                        ToastUtil.success("删除成功！");
                    }
                });
                // The stored JSON becomes an ActionBean. Its action type must be an exact
                // ActionEnum constant name, since valueOf throws IllegalArgumentException on any
                // other string.
                ActionBean bean = new ArrayGson().fromJson(bindString, ActionBean.class);
                mIdActionName.setText(bean.getActionName());
                mIdActionName.setTextColor(getResources().getColor(R.color.colorAccent));
                ActionEnum actionEnum = ActionEnum.valueOf(bean.getActionType());
                // A second line is shown only for action types flagged isHasDetail, and its text
                // comes from AutoUtils.getRemark.
                if (actionEnum.isHasDetail()) {
                    mIdActionDetail.setVisibility(View.VISIBLE);
                    mIdActionDetail.setText(AutoUtils.getRemark(bean));
                } else {
                    mIdActionDetail.setVisibility(View.GONE);
                }
            }
            Glide.with(mContext).load(Integer.valueOf(bindEnum.getBindImg())).into(mIdImg);

            // Sends the enum name under "bindEnum", the same string used above as the DataUtil
            // key.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIntent = new Intent(mContext, FloatEditActivity.class);
                    mIntent.putExtra("title", bindEnum.getBindName());
                    mIntent.putExtra("bindEnum", bindEnum.toString());
                    startActivity(mIntent);
                }
            });
            return view;
        }
    }
}
