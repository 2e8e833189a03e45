/*
 * Lists every ZfbUrlScheme constant as a tile in a grid, turns a tapped tile or the add button
 * into one stored automation record, and then closes the screen. A tile whose isHasDetail is true
 * becomes a DetailBean holding its URL scheme, name, package and app name, and goes to saveData.
 * Any other tile goes to addAction, which builds the records from the scheme's own name and image.
 * The add button opens EditAction's chooser for TOOL_ZFB_XIAO, and its saved result also ends in
 * saveData. Each save path wraps one ActionBean in a one-element list inside a new AutoBean,
 * stores it through AutoBeanSqlUtil, shows a success toast and calls finish.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenmeza.ycjiejin.ActionSDK.Bean.DetailBean;
import com.zenmeza.ycjiejin.ActionSDK.Core.ZfbUrlScheme;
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

/**
 * 添加支付宝节点
 */
public class AddZfbActivity extends BaseActivity implements View.OnClickListener {

    TitleBarView mIdTitleBar;
    GridView mIdGridview;
    LinearLayout mLayoutAdd;
    /**
     * Assigned in showGridView before the adapter is attached; MyAdapter reads it for its count
     * and for each position, so it must be set before the grid asks the adapter for anything.
     */
    private ZfbUrlScheme[] mZfbUrlSchemes;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addz_zfb);
        // Must come before the status-bar padding and listener calls below, because mIdTitleBar
        // stays null until initView binds it with findViewById.
        initView();
        StateBarUtil.immersive(this);
        StateBarUtil.setPadding(this, mIdTitleBar);
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                // Going back closes the screen without storing anything.
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {

            }
        });
        // Runs last, so the grid view is already bound when the adapter is set on it.
        showGridView();
    }

    /**
     * 显示列表数据
     */
    private void showGridView() {
        this.mZfbUrlSchemes = ZfbUrlScheme.values();
        mIdGridview.setAdapter(new MyAdapter());
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdGridview = (GridView) findViewById(R.id.id_gridview);
        mLayoutAdd = (LinearLayout) findViewById(R.id.layout_add);
        // Only the add layout gets this activity as its click listener; grid tiles install their
        // own listeners in getView.
        mLayoutAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_add:
                // If the callback gets isSave false, nothing is written and the screen stays open.
                // If it is true, a fixed package name and app name overwrite the bean's values
                // before it is saved under TOOL_ZFB_XIAO.
                EditAction.getInstance().choseActionType(AddZfbActivity.this, ActionEnum.TOOL_ZFB_XIAO, null, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean isSave, DetailBean detailBean) {
                        if (isSave) {
                            detailBean.setPackName("com.eg.android.AlipayGphone");
                            detailBean.setAppName("支付宝！");
                            saveData(ActionEnum.TOOL_ZFB_XIAO, detailBean);
                        }
                    }
                }, null);
                break;
        }
    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The tile count equals the number of enum constants, so a constant added to
            // ZfbUrlScheme shows up here with no other change.
            return mZfbUrlSchemes.length;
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
            View view = View.inflate(AddZfbActivity.this, R.layout.item_add_zfb, null);
            ImageView mIdImg = (ImageView) view.findViewById(R.id.id_img);
            TextView mIdName = (TextView) view.findViewById(R.id.id_name);
            // The position indexes the enum array directly, which holds for 0 to getCount() - 1.
            final ZfbUrlScheme wxUrlScheme = mZfbUrlSchemes[position];

            Glide.with(AddZfbActivity.this)
                    .load(wxUrlScheme.getImg())
                    .into(mIdImg);
            mIdName.setText(wxUrlScheme.getName());

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Detail tiles put the scheme name into the DetailBean, so saveData titles the
                    // action with that name instead of the enum's action name. Their icon comes
                    // from the ActionEnum, not from the scheme's own image.
                    boolean hasDetail = wxUrlScheme.isHasDetail();
                    if (hasDetail) {
                        DetailBean detailBean = new DetailBean();
                        detailBean.setText(wxUrlScheme.getUrlScheme());
                        detailBean.setName(wxUrlScheme.getName());
                        detailBean.setPackName(wxUrlScheme.getApkName());
                        detailBean.setAppName(wxUrlScheme.getAppName());
                        saveData(wxUrlScheme.getActionEnum(), detailBean);
                    } else {
                        addAction(wxUrlScheme);
                    }
                }
            });
            return view;
        }
    }

    /**
     * Sets no name on the DetailBean. Both the action and the automation are titled with
     * urlScheme.getName(), and the stored icon is the scheme's own image instead of the
     * ActionEnum's.
     */
    private void addAction(ZfbUrlScheme urlScheme) {
        DetailBean detailBean = new DetailBean();
        detailBean.setText(urlScheme.getUrlScheme());
        detailBean.setPackName(urlScheme.getApkName());
        detailBean.setAppName(urlScheme.getAppName());
        ActionEnum disBtnAction = urlScheme.getActionEnum();
        //创建动作
        ActionBean actionBean = new ActionBean(
                TimeUtils.createActionID(),
                disBtnAction.toString(),
                urlScheme.getName(),
                "",
                DataUtil.getNormalDelayTime(MyApp.getContext()),
                false,
                0,
                TimeUtils.getCurrentTime(),
                true,
                false,
                detailBean,
                "");

        //创建自动
        int actionImg = urlScheme.getImg();
        // Decodes the drawable, scales it to a width of 100 with ImgUtil.zoomImgWidth, and turns
        // it into a String, so the icon is kept in the AutoBean as text.
        Bitmap bitmapRes = BitmapFactory.decodeResource(MyApp.getContext().getResources(), actionImg);
        Bitmap bitmapSize = ImgUtil.zoomImgWidth(bitmapRes, 100);
        String img = ImgUtil.bitmapToString(bitmapSize);
        List<ActionBean> action = new ArrayList<>();
        action.add(actionBean);

        // The automation takes the isAs value of its single action.
        AutoBean autoBean = new AutoBean(
                null,
                TimeUtils.createAutoID(),
                "",
                urlScheme.getName(),
                img,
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
                action,
                true,
                ""
        );

        // The success toast and finish come only after add returns, so the screen closes after the
        // record is handed to storage.
        AutoBeanSqlUtil.getInstance().add(autoBean);
        ToastUtil.success("保存成功！");
        finish();

    }


    /**
     * 保存地址
     */
    private void saveData(ActionEnum actionEnum, DetailBean detailBean) {
        String actionName = actionEnum.getActionName();
        if (detailBean != null && !TextUtils.isEmpty(detailBean.getName())) {
            actionName = detailBean.getName();
        }


        //创建动作
        ActionBean actionBean = new ActionBean(
                TimeUtils.createActionID(),
                actionEnum.toString(),
                actionName,
                "",
                DataUtil.getNormalDelayTime(MyApp.getContext()),
                false,
                0,
                TimeUtils.getCurrentTime(),
                true,
                false,
                detailBean,
                "");

        //创建自动
        int actionImg = actionEnum.getActionImg();
        // Same image pipeline as addAction: decode the resource, scale to width 100, then store it
        // as a String.
        Bitmap bitmapRes = BitmapFactory.decodeResource(MyApp.getContext().getResources(), actionImg);
        Bitmap bitmapSize = ImgUtil.zoomImgWidth(bitmapRes, 100);
        String img = ImgUtil.bitmapToString(bitmapSize);
        List<ActionBean> action = new ArrayList<>();
        action.add(actionBean);

        AutoBean autoBean = new AutoBean(
                null,
                TimeUtils.createAutoID(),
                "",
                actionName,
                img,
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
                action,
                true,
                ""
        );

        // Stores, confirms and closes in that order, so each successful save ends this screen.
        AutoBeanSqlUtil.getInstance().add(autoBean);
        ToastUtil.success("保存成功！");
        finish();

    }
}
