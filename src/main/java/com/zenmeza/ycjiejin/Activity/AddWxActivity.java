/*
 * Offers every WxUrlScheme constant as a grid cell, plus an add button, and turns the chosen entry
 * into a new stored group holding one action. A cell whose scheme has detail is saved through
 * saveData with a DetailBean carrying the scheme's URL text and name. Any other cell goes through
 * addAction, which uses the scheme's own name and image and no detail. The add button opens the
 * EditAction editor for TOOL_WX_XIAO and saves only on a successful result.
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
import com.zenmeza.ycjiejin.ActionSDK.Core.WxUrlScheme;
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

public class AddWxActivity extends BaseActivity implements View.OnClickListener {

    TitleBarView mIdTitleBar;
    GridView mIdGridview;
    LinearLayout mLayoutAdd;
    /**
     * Filled by showGridView from WxUrlScheme.values(), so the grid follows the enum's declaration
     * order.
     */
    private WxUrlScheme[] mWxXiaos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_wx);

        // Must precede the status bar padding and showGridView, which use the views it binds and
        // the click listener it registers.
        initView();
        StateBarUtil.immersive(this);
        StateBarUtil.setPadding(this, mIdTitleBar);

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
        mWxXiaos = WxUrlScheme.values();

        mIdGridview.setAdapter(new MyAdapter());
    }


    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdGridview = findViewById(R.id.id_gridview);
        mLayoutAdd = findViewById(R.id.layout_add);
        // The activity itself is the listener; onClick tells sources apart by view id.
        mLayoutAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Only the add layout is registered here, so other ids fall through with no action.
        if (i == R.id.layout_add) {
            EditAction.getInstance().choseActionType(this, ActionEnum.TOOL_WX_XIAO, null, new OnDetailBeanListener() {
                @Override
                public void result(boolean success, DetailBean detailBean) {
                    // When success is false nothing is saved, unlike a grid tap.
                    if (success) {
                        saveData(ActionEnum.TOOL_WX_XIAO, detailBean);
                    }
                }
            }, null);
        }
    }


    /**
     * getItem and getItemId return null and 0; getCount and getView read mWxXiaos directly.
     */
    private class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mWxXiaos.length;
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
            // A new cell is inflated on every call, and convertView is not reused.
            View view = View.inflate(AddWxActivity.this, R.layout.item_add_wx, null);
            ImageView img = view.findViewById(R.id.id_img);
            TextView name = view.findViewById(R.id.id_name);

            WxUrlScheme wxUrlScheme = mWxXiaos[position];
            Glide.with(AddWxActivity.this).load(wxUrlScheme.getImg()).into(img);
            name.setText(wxUrlScheme.getName());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With detail, the scheme's URL text becomes the saved detail text and its
                    // name becomes the label, stored under the scheme's mapped ActionEnum.
                    if (wxUrlScheme.isHasDetail()) {
                        DetailBean detailBean = new DetailBean();
                        detailBean.setText(wxUrlScheme.getUrlScheme());
                        detailBean.setName(wxUrlScheme.getName());
                        saveData(wxUrlScheme.getActionEnum(), detailBean);
                    } else {
                        // Without detail, the scheme is stored with no DetailBean but keeps its
                        // own icon.
                        addAction(wxUrlScheme);
                    }
                }
            });
            return view;
        }
    }

    /**
     * Builds and stores a one-action group directly from the scheme. The action type is the name
     * of the scheme's ActionEnum constant, the label is the scheme's name, and the detail is null.
     */
    private void addAction(WxUrlScheme wxUrlScheme) {
        ActionEnum actionEnum = wxUrlScheme.getActionEnum();
        ActionBean actionBean = new ActionBean(
                TimeUtils.createActionID(),
                actionEnum.toString(), wxUrlScheme.getName(), "",
                DataUtil.getNormalDelayTime(MyApp.getContext()),
                false,
                0,
                TimeUtils.getCurrentTime(),
                true,
                false,
                null, "");

        // The icon comes from the scheme's image rather than the ActionEnum's, so schemes sharing
        // one ActionEnum can still get their own group icons.
        int actionImg = wxUrlScheme.getImg();
        Bitmap bitmap = BitmapFactory.decodeResource(MyApp.getContext().getResources(), actionImg);
        // Scaled to width 100 before being turned into a string, as in saveData.
        Bitmap smallBitmap = ImgUtil.zoomImgWidth(bitmap, 100);
        String img64 = ImgUtil.bitmapToString(smallBitmap);
        List<ActionBean> actionBeanList = new ArrayList<>();
        actionBeanList.add(actionBean);
        AutoBean auto = new AutoBean(
                null,//数据库自增ID
                TimeUtils.createAutoID(),
                "",
                wxUrlScheme.getName(),//动作组名字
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
        AutoBeanSqlUtil.getInstance().add(auto);

        ToastUtil.success("保存成功！");
        finish();
    }




    /**************************************************************************************************
     *
     * Function  保存数据到数据库
     */


    private void saveData(ActionEnum ae, DetailBean detailBean) {
        // The label falls back to the enum's action name when the detail is null or unnamed. From
        // a grid tap the detail always carries the scheme name, so that name is used unless it is
        // empty.
        String name = ae.getActionName();

        if (detailBean != null && !TextUtils.isEmpty(detailBean.getName())) {
            name = detailBean.getName();
        }

        // Stores the constant name from ae.toString() as the type and keeps the given detailBean,
        // so the URL text set in the grid tap travels with the action.
        ActionBean actionBean = new ActionBean(
                TimeUtils.createActionID(),
                ae.toString(), name, "",
                DataUtil.getNormalDelayTime(MyApp.getContext()),
                false,
                0,
                TimeUtils.getCurrentTime(),
                true,
                false,
                detailBean, "");

        // Here the icon is the ActionEnum's image, not the scheme's, so grid entries saved through
        // this path share their action type's icon.
        int actionImg = ae.getActionImg();
        Bitmap bitmap = BitmapFactory.decodeResource(MyApp.getContext().getResources(), actionImg);
        Bitmap smallBitmap = ImgUtil.zoomImgWidth(bitmap, 100);
        String img64 = ImgUtil.bitmapToString(smallBitmap);

        List<ActionBean> actionBeanList = new ArrayList<>();
        actionBeanList.add(actionBean);
        // The group reuses the action's name and its isAs value and holds just this one action.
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
        // Insert, toast and finish happen in that order, so the confirmation shows after the write
        // call returns.
        AutoBeanSqlUtil.getInstance().add(auto);

        ToastUtil.success("保存成功！");

        finish();

    }
}
