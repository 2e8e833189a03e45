/*
 * Shows a grid of action types in the order built in showGridView, lets the user configure the
 * tapped one through EditAction, and saves it as an AutoBean that holds just that one action.
 * onCreate binds the views, pads the title bar under the status bar and fills the grid. MyAdapter
 * reads mActionEnumList, so that list must be filled before the adapter is set. A tap hands the
 * enum to EditAction.choseActionType, and its result listener calls saveData, which builds the
 * ActionBean and AutoBean, stores them through AutoBeanSqlUtil and closes the screen.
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

public class AppDeving08 extends BaseActivity {

    /**
     * Both views stay null until initView runs, and every later use in onCreate depends on that
     * call coming first.
     */
    TitleBarView mIdTitleBar;
    GridView mIdGridview;
    /**
     * Sets the fixed order of the grid cells: an adapter position is an index into this list, so
     * reordering the adds below reorders the grid.
     */
    private List<ActionEnum> mActionEnumList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addz_tool);

        // Must run before the status bar padding and the listener setup, which would otherwise
        // dereference null fields.
        initView();
        StateBarUtil.immersive(this);
        StateBarUtil.setPadding(this, mIdTitleBar);


        // Only the back button does anything; menu and title taps are ignored.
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
        // A new list is built on each call, replacing any earlier one, and the adapter reads this
        // field directly, so setAdapter must come after all the adds.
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
        mIdGridview.setAdapter(new MyAdapter());
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdGridview = (GridView) findViewById(R.id.id_gridview);
    }

    /**
     * getItem and getItemId return fixed values, so a click works only through the enum captured
     * in getView, not through the GridView's item lookup.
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call and convertView is not reused, so each cell
            // gets its own click listener bound to its own enum.
            View mInflate = View.inflate(AppDeving08.this, R.layout.item_add_zxing, null);
            ImageView mIdImg = (ImageView) mInflate.findViewById(R.id.id_img);
            TextView mIdName = (TextView) mInflate.findViewById(R.id.id_name);

            // Final so the click listener below can capture the enum for this position; for
            // example, position 0 captures ACTION_BACK.
            final ActionEnum mActionEnum = mActionEnumList.get(position);
            Glide.with(AppDeving08.this).load(mActionEnum.getActionImg()).into(mIdImg);
            mIdName.setText(mActionEnum.getActionName());
            mInflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The change flag is never checked, so saveData runs on every result callback,
                    // and saveData also handles a null detailBean.
                    EditAction.getInstance().choseActionType(AppDeving08.this, mActionEnum, null, new OnDetailBeanListener() {
                        @Override
                        public void result(boolean change, DetailBean detailBean) {
                            saveData(mActionEnum, detailBean);
                        }
                    }, null);
                }
            });
            return mInflate;
        }
    }

    /**
     * Persists one action as a new AutoBean and closes the activity; each call builds new beans
     * with IDs from TimeUtils.createActionID and createAutoID.
     */
    private void saveData(ActionEnum actionEnum, DetailBean detailBean) {
        String name = actionEnum.getActionName();
        // The name set in EditAction is used only if it is non-empty; for example, a null
        // detailBean or an empty name keeps the enum's name. This name goes only on the AutoBean;
        // the ActionBean below still gets the enum's name.
        if (detailBean != null && !TextUtils.isEmpty(detailBean.getName())) {
            name = detailBean.getName();
        }

        // The enum's toString is stored as the action type, the delay comes from DataUtil's normal
        // delay setting, and detailBean is passed on as is, possibly null.
        ActionBean actionBean = new ActionBean(TimeUtils.createActionID(), actionEnum.toString(), actionEnum.getActionName(), "",
                DataUtil.getNormalDelayTime(MyApp.getContext()), false, 0, TimeUtils.getCurrentTime(), true, false, detailBean, "");

        int actionImg = actionEnum.getActionImg();
        // The enum's image resource is decoded, scaled with ImgUtil.zoomImgWidth at 100, and
        // turned into a string, so the picture is stored inside the AutoBean rather than as a
        // resource ID.
        Bitmap bitmap = BitmapFactory.decodeResource(MyApp.getContext().getResources(), actionImg);
        Bitmap bitmap1 = ImgUtil.zoomImgWidth(bitmap, 100);
        String trigetImgString = ImgUtil.bitmapToString(bitmap1);

        // The AutoBean gets a one-element action list, and actionBean.isAs() is copied into it, so
        // the saved entry carries exactly this action.
        List<ActionBean> mActionBeanList = new ArrayList<>();
        mActionBeanList.add(actionBean);
        AutoBean saveBean = new AutoBean(null, TimeUtils.createAutoID(), "", name, trigetImgString,
                "", "666", "", 1, actionBean.isAs(), true, false, TimeUtils.getCurrentTime(),
                PhoneUtil.getIMEI(MyApp.getContext()), "", -1, null, null, mActionBeanList, true, "");
        // An exception from add skips the toast and finish, leaving the screen open; only a
        // completed insert closes it.
        AutoBeanSqlUtil.getInstance().add(saveBean);

        ToastUtil.success("保存成功！");
        finish();
    }
}
