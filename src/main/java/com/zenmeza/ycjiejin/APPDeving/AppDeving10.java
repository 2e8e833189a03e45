/*
 * Shows a grid of a fixed set of action types, and saves a one-action shortcut for whichever type
 * the user taps. onCreate binds the views, styles the title bar, and fills the grid through
 * showGridView. MyAdapter draws one cell for each entry in mActionEnumList. A tap hands that enum
 * to EditAction, whose result callback passes the enum and the returned DetailBean to saveData.
 * saveData builds an ActionBean, wraps it in an AutoBean with an icon taken from the enum's
 * drawable, stores it through AutoBeanSqlUtil, shows a toast and closes the screen.
 */
package com.zenmeza.ycjiejin.APPDeving;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenmeza.ycjiejin.ActionSDK.Bean.DetailBean;
import com.zenmeza.ycjiejin.ActionSDK.EditAction;
import com.zenmeza.ycjiejin.ActionSDK.Enum.ActionEnum;
import com.zenmeza.ycjiejin.Activity.BaseActivity;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.Bean.SQL.ActionBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBeanSqlUtil;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.zenmeza.ycjiejin.Util.ImgUtil;
import com.zenmeza.ycjiejin.Util.PhoneUtil;
import com.zenmeza.ycjiejin.Util.StateBarUtil;
import com.zenmeza.ycjiejin.Util.TimeUtils;
import com.zenmeza.ycjiejin.imp.OnDetailBeanListener;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class AppDeving10 extends BaseActivity {

    /**
     * Both views are looked up in initView and stay null until it runs.
     */
    TitleBarView mIdTitleBar;
    GridView mIdGridview;

    /**
     * Backs the grid, and its order is the on-screen order of the cells. It is filled in
     * showGridView before the adapter is attached.
     */
    private List<ActionEnum> mActionEnumList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addz_tool);
        // Must run before the next lines, because they use mIdTitleBar and would throw on a null
        // field otherwise.
        initView();
        StateBarUtil.immersive(this);
        // After immersive mode lets content draw under the status bar, this pads the title bar so
        // it sits below it.
        StateBarUtil.setPadding(this, mIdTitleBar);
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                // Back only closes the screen; nothing is saved.
                finish();
            }

            @Override
            public void onMenuClick(View view) {
            }

            @Override
            public void onTitleClick(View view) {
            }
        });
        showGridView();
    }

    private void showGridView() {
        // A new list on every call, so calling this again rebuilds the grid from scratch rather
        // than appending duplicates.
        mActionEnumList = new ArrayList<>();
        mActionEnumList.add(ActionEnum.ACTION_BACK);
        mActionEnumList.add(ActionEnum.ACTION_HOME);
        mActionEnumList.add(ActionEnum.ACTION_RECENT);
        mActionEnumList.add(ActionEnum.ACTION_POWER);
        mActionEnumList.add(ActionEnum.ACTION_NOTIC_DOWN);
        mActionEnumList.add(ActionEnum.ACTION_NOTIC_UP);
        mActionEnumList.add(ActionEnum.ACTION_CLEAR);
        mActionEnumList.add(ActionEnum.TOOL_VIEW);
        mActionEnumList.add(ActionEnum.TOOL_SHORTCUT_APP);
        mActionEnumList.add(ActionEnum.TOOL_SHORTCUT_APP_SHARE);
        mActionEnumList.add(ActionEnum.TOOL_SHORTCUT_RECT_SHARE);
        mActionEnumList.add(ActionEnum.TOOL_COPY_RECT_ONE);
        mActionEnumList.add(ActionEnum.TOOL_COPY_RECT_RAMDON);
        mActionEnumList.add(ActionEnum.TOOL_COPY_FULL);
        mActionEnumList.add(ActionEnum.TOOL_GIF);
        mActionEnumList.add(ActionEnum.TOOL_OCR);
        mActionEnumList.add(ActionEnum.TOOL_WEB);
        mActionEnumList.add(ActionEnum.TOOL_QQ);
        mActionEnumList.add(ActionEnum.TOOL_CALL);
        mActionEnumList.add(ActionEnum.TOOL_SYS_INTENT);
        mActionEnumList.add(ActionEnum.TOOL_URL_SCHEME);
        mActionEnumList.add(ActionEnum.TOOL_ZXING_RESLOVE);
        mActionEnumList.add(ActionEnum.TOOL_WX_SAO);
        mActionEnumList.add(ActionEnum.TOOL_WX_FU);
        mActionEnumList.add(ActionEnum.TOOL_WX_SHOU);
        mActionEnumList.add(ActionEnum.TOOL_WX_SEARCH);
        mActionEnumList.add(ActionEnum.TOOL_WX_CODE);
        mActionEnumList.add(ActionEnum.TOOL_WX_VIDEO);
        mActionEnumList.add(ActionEnum.TOOL_WX_AUDIO);
        mActionEnumList.add(ActionEnum.TOOL_WX_XIAO);
        mActionEnumList.add(ActionEnum.TOOL_ZFB_XIAO);
        mActionEnumList.add(ActionEnum.TOOL_ZFB_SAO);
        mActionEnumList.add(ActionEnum.TOOL_ZFB_SHOU);
        mActionEnumList.add(ActionEnum.TOOL_ZFB_FU);
        mActionEnumList.add(ActionEnum.TOOL_MUSIC_PLAY);
        mActionEnumList.add(ActionEnum.TOOL_MUSIC_PAUSE);
        mActionEnumList.add(ActionEnum.TOOL_MUSIC_PRE);
        mActionEnumList.add(ActionEnum.TOOL_MUSIC_NEXT);
        mActionEnumList.add(ActionEnum.SYSTEM_WIFI);
        mActionEnumList.add(ActionEnum.SYSTEM_BLUE);
        mActionEnumList.add(ActionEnum.SYSTEM_LIGHT);
        mActionEnumList.add(ActionEnum.SYSTEM_GPS);
        mActionEnumList.add(ActionEnum.SYSTEM_GPRS);
        mActionEnumList.add(ActionEnum.SYSTEM_FLY);
        mActionEnumList.add(ActionEnum.SYSTEM_NFC);
        mActionEnumList.add(ActionEnum.SYSTEM_NOTC);
        mActionEnumList.add(ActionEnum.SYSTEM_VOLUME_NUM);
        mActionEnumList.add(ActionEnum.SYSTEM_SCREEN_NUM);
        mActionEnumList.add(ActionEnum.SYSTEM_MODEL_QUEIT);
        mActionEnumList.add(ActionEnum.SYSTEM_MODEL_VIBRARY);
        mActionEnumList.add(ActionEnum.SYSTEM_MODEL_STANDER);
        mActionEnumList.add(ActionEnum.SYSTEM_GOTO_SETTING);
        mActionEnumList.add(ActionEnum.SYSTEM_GOTO_WIFI);
        mActionEnumList.add(ActionEnum.SYSTEM_GOTO_FLY);
        mActionEnumList.add(ActionEnum.SYSTEM_GOTO_DEV);
        mActionEnumList.add(ActionEnum.SYSTEM_GOTO_TF);
        mActionEnumList.add(ActionEnum.SYSTEM_GOTO_APP);
        mActionEnumList.add(ActionEnum.SYSTEM_GOTO_AS);
        mActionEnumList.add(ActionEnum.TIP_TOAST);
        mActionEnumList.add(ActionEnum.TIP_DIALOG_IMG_ONE);
        mActionEnumList.add(ActionEnum.TIP_SPEAK);
        mActionEnumList.add(ActionEnum.TIP_VIBRARY);
        mActionEnumList.add(ActionEnum.TIP_MUSIC);
        // The adapter reads mActionEnumList on each getCount and getView, so the list must be
        // complete before this line.
        mIdGridview.setAdapter(new MyAdapter());
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdGridview = (GridView) findViewById(R.id.id_gridview);
    }

    private class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mActionEnumList.size();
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
            // Each call inflates its own cell from item_add_zxing; convertView is not used.
            View view = View.inflate(AppDeving10.this, R.layout.item_add_zxing, null);
            ImageView img = (ImageView) view.findViewById(R.id.id_img);
            TextView name = (TextView) view.findViewById(R.id.id_name);
            // Declared final so the click listener below keeps the enum for this cell's position.
            final ActionEnum actionEnum = mActionEnumList.get(position);
            Glide.with(AppDeving10.this).load(actionEnum.getActionImg()).into(img);
            name.setText(actionEnum.getActionName());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the editor for this action type. Its result callback calls saveData
                    // whether or not isChange is true, with the DetailBean it received, which may
                    // be null.
                    EditAction.getInstance().choseActionType(AppDeving10.this, actionEnum, null, new OnDetailBeanListener() {
                        @Override
                        public void result(boolean isChange, DetailBean bean) {
                            saveData(actionEnum, bean);
                        }
                    }, null);
                }
            });
            return view;
        }
    }

    private void saveData(ActionEnum actionEnum, DetailBean detailBean) {
        // The shortcut title defaults to the enum's name and is replaced by the detail's name only
        // when that name is non-empty. For example, a null detailBean or an empty name keeps the
        // enum name.
        String title = actionEnum.getActionName();
        if (detailBean != null && !TextUtils.isEmpty(detailBean.getName())) {
            title = detailBean.getName();
        }

        // The action itself always keeps the enum's name, even when the shortcut title above was
        // overridden. Its delay comes from DataUtil's normal delay, and the detail is attached as
        // the action's data.
        ActionBean bean = new ActionBean(TimeUtils.createActionID(),
                actionEnum.toString(), actionEnum.getActionName(), "", DataUtil.getNormalDelayTime(MyApp.getContext()), false,
                0, TimeUtils.getCurrentTime(), true, false, detailBean, "");
        // The shortcut icon comes from the enum's drawable resource. It is scaled to a width of
        // 100 and turned into a string so it can be stored on the AutoBean.
        int drawable = actionEnum.getActionImg();
        Bitmap bitmap = BitmapFactory.decodeResource(MyApp.getContext().getResources(), drawable);
        bitmap = ImgUtil.zoomImgWidth(bitmap, 100);
        String bitmapString = ImgUtil.bitmapToString(bitmap);

        List<ActionBean> actionBeanList = new ArrayList<>();
        actionBeanList.add(bean);
        // A single-action shortcut with a repeat count of 1, no execute bean, and the
        // accessibility flag copied from the action's isAs().
        AutoBean autoBean = new AutoBean(null, TimeUtils.createAutoID(), "", title, bitmapString, "", "666", "", 1, bean.isAs(), true, false, TimeUtils.getCurrentTime(), PhoneUtil.getIMEI(MyApp.getContext()), "", -1, null, null, actionBeanList, true, "");
        AutoBeanSqlUtil.getInstance().add(autoBean);

        // Shows a "saved successfully" toast, then finish closes the screen.
        ToastUtil.success("保存成功！");

        finish();
    }
}
