/*
 * Lists every ZxingUrlScheme constant in a grid and saves a tapped tile as one stored automation,
 * then closes the screen. There is no add button, so tapping a tile is the only way to save. Tiles
 * whose isHasDetail is true go to saveData with a DetailBean holding only the URL scheme text and
 * the name. Other tiles go to addAction, which stores an action with no detail bean and uses the
 * ActionEnum's image. Each path wraps the single ActionBean in a new AutoBean, stores it with
 * AutoBeanSqlUtil, shows a success toast and calls finish.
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
import com.zenmeza.ycjiejin.ActionSDK.Core.ZxingUrlScheme;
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
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加二维码节点
 */
public class AddZxingActivity extends BaseActivity {

    TitleBarView mIdTitleBar;
    GridView mIdGridview;
    /**
     * Filled by showGridView before the adapter is set; getCount and getView index into it.
     */
    private ZxingUrlScheme[] mZxingUrlSchemes;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addz_zxing);
        // Binds mIdTitleBar and mIdGridview, which the status-bar padding, the listener and
        // showGridView all need to be non-null.
        initView();
        StateBarUtil.immersive(this);
        StateBarUtil.setPadding(this, mIdTitleBar);
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {

            }
        });
        showGridView();
    }

    /**
     * 显示列表数据
     */
    private void showGridView() {
        // The grid size follows the enum, so a new ZxingUrlScheme constant adds a tile with no
        // other change.
        this.mZxingUrlSchemes = ZxingUrlScheme.values();
        mIdGridview.setAdapter(new MyAdapter());
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdGridview = (GridView) findViewById(R.id.id_gridview);
    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mZxingUrlSchemes.length;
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
            View view = View.inflate(AddZxingActivity.this, R.layout.item_add_zxing, null);
            ImageView mIdImg = (ImageView) view.findViewById(R.id.id_img);
            TextView mIdName = (TextView) view.findViewById(R.id.id_name);
            // Valid for positions 0 to getCount() - 1, because the count is this array's length.
            final ZxingUrlScheme wxUrlScheme = mZxingUrlSchemes[position];

            Glide.with(AddZxingActivity.this)
                    .load(wxUrlScheme.getImg())
                    .into(mIdImg);
            mIdName.setText(wxUrlScheme.getName());

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean hasDetail = wxUrlScheme.isHasDetail();
                    // Unlike the other screen, detail tiles here set no package or app name, only
                    // the URL scheme text and the name that saveData then uses as the title.
                    if (hasDetail) {
                        DetailBean detailBean = new DetailBean();
                        detailBean.setText(wxUrlScheme.getUrlScheme());
                        detailBean.setName(wxUrlScheme.getName());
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
     * Passes null as the action's DetailBean, so the stored action has no URL scheme text. Its
     * title is urlScheme.getName(), and its icon is disBtnAction.getActionImg(), not the scheme's
     * own image.
     */
    private void addAction(ZxingUrlScheme urlScheme) {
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
                null,
                "");

        //创建自动
        int actionImg = disBtnAction.getActionImg();
        // Decodes the enum's drawable, scales it to a width of 100 and turns it into a String, so
        // the icon is kept in the AutoBean as text.
        Bitmap bitmapRes = BitmapFactory.decodeResource(MyApp.getContext().getResources(), actionImg);
        Bitmap bitmapSize = ImgUtil.zoomImgWidth(bitmapRes, 100);
        String img = ImgUtil.bitmapToString(bitmapSize);
        List<ActionBean> action = new ArrayList<>();
        action.add(actionBean);

        // The automation copies the isAs value of its one action and holds a list with exactly
        // that action.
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

        // The toast and finish follow the add call, so the screen closes only after the record is
        // handed to storage.
        AutoBeanSqlUtil.getInstance().add(autoBean);
        ToastUtil.success("保存成功！");
        finish();

    }


    /**
     * 保存地址
     */
    private void saveData(ActionEnum actionEnum, DetailBean detailBean) {
        // The title defaults to actionEnum.getActionName(). A non-null detailBean with a non-empty
        // name replaces it, so a detail tile is titled with its scheme name.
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
        // The icon comes from the ActionEnum whichever tile was tapped, scaled to width 100 before
        // it is turned into a String.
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

        // Each call stores one new AutoBean and ends the activity, so one tap saves one record at
        // most.
        AutoBeanSqlUtil.getInstance().add(autoBean);
        ToastUtil.success("保存成功！");
        finish();

    }

}
