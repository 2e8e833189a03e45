/*
 * Shows a grid of action types that the user can pick from to create a new automation.
 * showGridView fills mActionEnumList, and the inner MyAdapter turns each entry into a tappable
 * icon-and-label cell. Tapping a cell passes that type to EditAction.getInstance().choseActionType
 * together with a listener. When that listener's result fires, saveData wraps the type and the
 * returned DetailBean in an ActionBean, then in a single-action AutoBean. It stores the AutoBean
 * through AutoBeanSqlUtil, shows a toast and closes the activity.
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

public class AppDeving06 extends BaseActivity {


    /**
     * Both views stay null until initView binds them from activity_addz_tool, so any use before
     * initView() in onCreate would throw.
     */
    TitleBarView mIdTitleBar;
    GridView mIdGridview;
    /**
     * Holds the types shown in the grid, in display order. It is created by showGridView and read
     * by MyAdapter for the count and for each cell.
     */
    private List<ActionEnum> mActionEnumList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addz_tool);
        // initView must run first because the status-bar padding, the title-bar listener and
        // showGridView all touch the fields it binds.
        initView();
        StateBarUtil.immersive(this);
        StateBarUtil.setPadding(this, mIdTitleBar);
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onTitleClick(View v) {

            }

            // Only the back button has behaviour here: it finishes the activity. Title and menu
            // clicks are ignored.
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {

            }
        });

        // Called last, after the views are bound, because it attaches the adapter to mIdGridview.
        showGridView();
    }

    private void showGridView() {
        // Each call builds a fresh list, so the grid order is exactly the order of the add calls
        // below.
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

        // Attached only after all 63 entries are added, because getCount reads the list size as
        // soon as the grid lays out.
        mIdGridview.setAdapter(new MyAdapter());

    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdGridview = (GridView) findViewById(R.id.id_gridview);
    }


    /**
     * Adapter over mActionEnumList; getCount and getView are the methods the grid uses to build
     * its cells.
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
            // A new row is inflated on every call, and the incoming convertView is replaced. The
            // row is then filled from scratch.
            convertView = View.inflate(AppDeving06.this, R.layout.item_add_zxing, null);
            ImageView mImageView = (ImageView) convertView.findViewById(R.id.id_img);
            TextView mTextView = (TextView) convertView.findViewById(R.id.id_name);
            // Declared final so the click listener below can capture the type belonging to this
            // position.
            final ActionEnum actionEnum = mActionEnumList.get(position);
            Glide.with(AppDeving06.this).load(actionEnum.getActionImg()).into(mImageView);
            mTextView.setText(actionEnum.getActionName());
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The activity is the context, and the type is the one for this cell. The
                    // other two arguments are passed as null.
                    EditAction.getInstance().choseActionType(AppDeving06.this,actionEnum, null, new OnDetailBeanListener() {
                        @Override
                        public void result(boolean success, DetailBean detailBean) {
                            // The success flag is not checked, so saveData runs on every result
                            // callback, including when detailBean is null.
                            saveData(actionEnum, detailBean);
                        }
                    },null);
                }
            });
            return convertView;
        }
    }

    /**
     * Persists one new automation built from the chosen type and its details, then closes the
     * screen.
     */
    private void saveData(ActionEnum actionEnum, DetailBean detailBean) {
        String name = actionEnum.getActionName();
        // Display name rule: use the DetailBean name if present. For example, with detailBean null
        // or an empty name, the enum's action name is kept; with a name of "Open web", that text
        // is used instead.
        if (detailBean != null && !TextUtils.isEmpty(detailBean.getName())) {
            name = detailBean.getName();
        }
        // The ActionBean always takes the enum's own action name and actionEnum.toString(), never
        // the overridden name, which goes only to the AutoBean.
        ActionBean actionBean = new ActionBean(TimeUtils.createActionID(), actionEnum.toString(), actionEnum.getActionName(), "", DataUtil.getNormalDelayTime(MyApp.getContext()),
                false, 0, TimeUtils.getCurrentTime(), true, false, detailBean, "");

        int drawable = actionEnum.getActionImg();
        // The automation's icon comes from the type's drawable resource. It is decoded, passed to
        // ImgUtil.zoomImgWidth with 100, and turned into a string for storage.
        Bitmap normalImg = BitmapFactory.decodeResource(MyApp.getContext().getResources(), drawable);
        Bitmap zoomImg = ImgUtil.zoomImgWidth(normalImg, 100);
        String imgStr = ImgUtil.bitmapToString(zoomImg);


        // The automation holds exactly one action, the one just built.
        List<ActionBean> mActionBeanList = new ArrayList<>();
        mActionBeanList.add(actionBean);
        //先新增
        AutoBean autoBeanAdd = new AutoBean(null, TimeUtils.createAutoID(), "", name, imgStr, "", "666", "",
                1, actionBean.isAs(), true, false,
                TimeUtils.getCurrentTime(), PhoneUtil.getIMEI(MyApp.getContext()), "", -1, null, null,
                mActionBeanList, true, "");
        // The record is stored before the toast and finish, so the data is written even though the
        // screen closes right after.
        AutoBeanSqlUtil.getInstance().add(autoBeanAdd);

        ToastUtil.success("保存成功！");
        finish();
    }
}
