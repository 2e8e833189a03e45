/*
 * Shows a grid of a fixed selection of actions and turns a tapped one into a new stored action
 * group that holds just that action. onCreate binds the views, styles the status bar and wires the
 * back button, then showGridView fills mActionEnumList before attaching the adapter that reads it.
 * A tap either saves at once or first opens the EditAction detail editor and saves from its
 * callback. saveData builds one ActionBean, wraps it in an AutoBean with a scaled icon, writes it
 * through AutoBeanSqlUtil and closes the screen.
 */
package com.zenmeza.ycjiejin.Activity;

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

public class AddToolActivity extends BaseActivity {

    /**
     * Bound by initView; null until onCreate has called it.
     */
    GridView mIdGridview;
    TitleBarView mIdTitleBar;
    /**
     * Entries in display order; the adapter's count and cell contents come straight from this
     * list.
     */
    private List<ActionEnum> mActionEnumList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addz_tool);

        // Must run before the StateBarUtil calls and showGridView, because both use the views it
        // looks up.
        initView();
        StateBarUtil.immersive(this);
        StateBarUtil.setPadding(this, mIdTitleBar);

        // Only the back arrow acts; menu and title taps are ignored.
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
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
        // A fresh list is built on each call, so calling this again replaces the grid contents
        // rather than appending to them.
        mActionEnumList = new ArrayList<>();
        // The order of these adds is the order of cells on screen, filled row by row.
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
        mActionEnumList.add(ActionEnum.SYSTEM_MODEL_VIBRARY);//震动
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



        // Set only after the list is complete, since getCount reads its size.
        mIdGridview.setAdapter(new MyAdapter());

    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdGridview = findViewById(R.id.id_gridview);
    }

    /**
     * getItem returns null and getItemId returns 0, so only getCount and getView carry data.
     */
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
            // Inflates a new cell on every call and ignores convertView, so no recycled view can
            // carry an earlier image or click listener.
            View view = View.inflate(AddToolActivity.this,R.layout.item_add_zxing,null);
            ImageView img = view.findViewById(R.id.id_img);
            TextView name = view.findViewById(R.id.id_name);

            ActionEnum actionEnum = mActionEnumList.get(position);
            // Glide loads the drawable resource id held by the enum into the cell icon.
            Glide.with(AddToolActivity.this).load(actionEnum.getActionImg()).into(img);
            name.setText(actionEnum.getActionName());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Actions without detail need no configuration and are saved at once with a
                    // null detail.
                    if (!actionEnum.isHasDetail()) {
                        saveData(actionEnum, null);
                        return;
                    }
                    // Otherwise the editor for this action type opens. Every callback leads to a
                    // save whatever success holds, and saveData falls back to the action's own
                    // name when detailBean is null or unnamed.
                    EditAction.getInstance().choseActionType(AddToolActivity.this,actionEnum,null, new OnDetailBeanListener() {
                        @Override
                        public void result(boolean success, DetailBean detailBean) {
                            saveData(actionEnum,detailBean);
                        }
                    },null);

                }
            });
            return view;
        }
    }


    /**************************************************************************************************
     *
     * Function  保存数据到数据库
     */

    private void saveData(ActionEnum ae, DetailBean detailBean) {
        // The default label is the enum's action name. A detail named "My OCR" replaces it, while
        // a null detail or an empty name keeps the default.
        String name = ae.getActionName();

        if(detailBean != null && !TextUtils.isEmpty(detailBean.getName())){
            name = detailBean.getName();
        }

        // The type field stores the constant name from ae.toString(), such as "TOOL_OCR", and the
        // delay comes from DataUtil.getNormalDelayTime.
        ActionBean actionBean = new ActionBean(
                TimeUtils.createActionID(),
                ae.toString(),name,"",
                DataUtil.getNormalDelayTime(MyApp.getContext()),
                false,
                0,
                TimeUtils.getCurrentTime(),
                true,
                false,
                detailBean,"");

        // The group icon is derived from the action's drawable: it is decoded to a Bitmap, scaled
        // by ImgUtil.zoomImgWidth to a width of 100, then converted to a string for storage in the
        // AutoBean.
        int actionImg = ae.getActionImg();
        Bitmap bitmap = BitmapFactory.decodeResource(MyApp.getContext().getResources(), actionImg);
        Bitmap smallBitmap = ImgUtil.zoomImgWidth(bitmap,100);
        String img64 = ImgUtil.bitmapToString(smallBitmap);

        // The group holds exactly one action, the one just built.
        List<ActionBean> actionBeanList = new ArrayList<>();
        actionBeanList.add(actionBean);
        // The group takes the same name as its single action and copies that action's isAs value,
        // so group and action agree on that flag.
        AutoBean auto = new AutoBean(
                null,//数据库自增ID
                TimeUtils.createAutoID(),
                "",
                name,//动作组名字
                img64,//图标
                "",
                "666",
                "",
                1,
                actionBean.isAs(),
                true,
                false,
                TimeUtils.getCurrentTime(),
                PhoneUtil.getIMEI(MyApp.getContext()),
                "",
                -1,
                null,
                null,
                actionBeanList,
                true,
                "");
        // Each tap inserts a new row; tapping the same cell on a later visit adds another group.
        AutoBeanSqlUtil.getInstance().add(auto);

        ToastUtil.success("保存成功！");

        // Finishes after saving, returning to the previous screen.
        finish();

    }

}
