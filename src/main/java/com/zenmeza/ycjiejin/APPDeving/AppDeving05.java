/*
 * Lets the user pick one action from a grid and saves it as a new entry that holds just that
 * action. onCreate sets up the status bar and the back button, then calls showGridView.
 * showGridView fills mActionEnumList in a fixed order and attaches MyAdapter. Tapping a cell
 * passes its ActionEnum to EditAction.choseActionType. Its callback hands the result to saveData,
 * which wraps the action in an ActionBean, puts it in an AutoBean along with an icon string,
 * stores it through AutoBeanSqlUtil, and closes the screen.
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

public class AppDeving05 extends BaseActivity {

    TitleBarView mIdTitleBar;
    GridView mIdGridview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addz_tool);
        // initView must come before the StateBarUtil and listener calls, which use mIdTitleBar.
        initView();
        StateBarUtil.immersive(this);
        StateBarUtil.setPadding(this, mIdTitleBar);
        mIdTitleBar.setOnItemClickListener(new TitleBarView
                .onItemClickListener() {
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
        // The grid is filled last, after the view lookups it depends on.
        showGridView();
    }

    private void showGridView() {
        // The list is rebuilt from scratch. The order of the adds below is the grid order:
        // position i shows element i. In total there are 63 entries: 7 actions, 31 tools, 20
        // system items and 5 feedback items.
        mActionEnumList = new ArrayList<>();
        mActionEnumList.add(ActionEnum.ACTION_BACK);
        mActionEnumList.add(ActionEnum.ACTION_HOME);
        mActionEnumList.add(ActionEnum.ACTION_RECENT);
        mActionEnumList.add(ActionEnum.ACTION_POWER);
        mActionEnumList.add(ActionEnum.ACTION_NOTIC_DOWN);
        mActionEnumList.add(ActionEnum.ACTION_NOTIC_UP);
        mActionEnumList.add(ActionEnum.ACTION_CLEAR);
        //工具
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
        //系统行为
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
        //反馈
        mActionEnumList.add(ActionEnum.TIP_TOAST);
        mActionEnumList.add(ActionEnum.TIP_DIALOG_IMG_ONE);
        mActionEnumList.add(ActionEnum.TIP_SPEAK);
        mActionEnumList.add(ActionEnum.TIP_VIBRARY);
        mActionEnumList.add(ActionEnum.TIP_MUSIC);
        // The adapter is attached only after the list is filled, because getCount reads
        // mActionEnumList.size() and would throw on a null list.
        mIdGridview.setAdapter(new MyAdapter());
    }


    /**
     * Stays null until showGridView runs; it backs every position in MyAdapter.
     */
    private List<ActionEnum> mActionEnumList;

    private class MyAdapter extends BaseAdapter {

        /**
         * The grid size always matches the list, so with the list as built here it shows 63 cells.
         */
        @Override
        public int getCount() {
            return mActionEnumList.size();
        }

        /**
         * getItem and getItemId return fixed values; getView reads mActionEnumList directly, so
         * neither is needed for the cells shown here.
         */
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
            // A new cell is inflated on every call, and convertView is not reused.
            View view = View.inflate(AppDeving05.this, R.layout
                    .item_add_zxing, null);
            ImageView mIdImg = (ImageView) view.findViewById(R.id.id_img);
            TextView mIdName = (TextView) view.findViewById(R.id.id_name);
            // The final local lets the click listener below capture the action for this position.
            final ActionEnum actionEnum = mActionEnumList
                    .get(position);
            // The same drawable resource id from getActionImg is loaded here by Glide and decoded
            // again in saveData to build the stored icon.
            Glide.with(AppDeving05.this).load(actionEnum
                    .getActionImg()).into(mIdImg);
            mIdName.setText(actionEnum.getActionName());
            view.setOnClickListener(new View
                    .OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands the chosen action to EditAction with this activity as context; both
                    // null arguments are passed through as they stand.
                    EditAction.getInstance()
                            .choseActionType(AppDeving05.this,
                                    actionEnum, null,
                                    new OnDetailBeanListener() {

                                        @Override
                                        public void result
                                                (
                                                        boolean
                                                                isSuccess,
                                                        DetailBean
                                                                mDetailBean) {
                                            // isSuccess is not read. saveData runs with whatever
                                            // bean comes back, null included, and it checks for
                                            // null itself.
                                            saveData(actionEnum,
                                                    mDetailBean);
                                        }
                                    }, null);
                }
            });
            return view;
        }
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdGridview = (GridView) findViewById(R.id.id_gridview);
    }

    private void saveData(ActionEnum actionEnum, DetailBean
            detailBean) {
        // Works out the display name. For example, a detail bean named "Morning" gives alias
        // "Morning", while a null bean or an empty name keeps actionEnum.getActionName().
        String alias = actionEnum.getActionName();
        if (detailBean != null && !TextUtils.isEmpty(detailBean
                .getName())) {
            alias = detailBean.getName();
        }
        // The ActionBean stores actionEnum.toString() and the plain action name, not the alias. It
        // also gets a new id from TimeUtils, the default delay from DataUtil, the current time,
        // and detailBean as it is.
        ActionBean actionBean = new ActionBean(TimeUtils
                .createActionID(), actionEnum.toString(),
                actionEnum.getActionName(), "", DataUtil
                .getNormalDelayTime(MyApp.getContext()),
                false, 0, TimeUtils
                .getCurrentTime(), true,
                false, detailBean, "");
        // The icon is stored inline as text. It is decoded from the enum's drawable resource,
        // passed through ImgUtil.zoomImgWidth with 100, then converted by ImgUtil.bitmapToString.
        int actionImg = actionEnum.getActionImg();
        Bitmap bitmap = BitmapFactory.decodeResource
                (MyApp.getContext().getResources(),
                        actionImg);
        Bitmap resizeBimap = ImgUtil.zoomImgWidth(bitmap, 100);
        String base64Img = ImgUtil.bitmapToString
                (resizeBimap);
        // The saved entry holds exactly one action: the one just built.
        List<ActionBean> actionData = new ArrayList<>();
        actionData.add(actionBean);
        // The AutoBean takes the alias as its name, the icon string, a new id, the current time,
        // actionBean.isAs(), the device IMEI from PhoneUtil, and the one-item action list. The
        // other literal arguments are passed as they stand.
        AutoBean autoBean = new AutoBean(null, TimeUtils
                .createAutoID(), "", alias, base64Img, "",
                "666", "", 1, actionBean
                .isAs(), true, false, TimeUtils
                .getCurrentTime(),
                PhoneUtil.getIMEI(MyApp.getContext()), "",
                -1, null, null, actionData, true, "");
        // The entry is stored, a "保存成功！" (saved) toast is shown, and finish closes the picker, so
        // each tap that reaches here stores one entry and leaves the screen.
        AutoBeanSqlUtil.getInstance().add(autoBean);
        ToastUtil.success("保存成功！");
        finish();
    }

}
