/*
 * Lets the user pick one action type from a grid and saves it as a new one-action automation.
 * showGridView builds the ordered list of ActionEnum values, and MyAdapter renders one
 * icon-and-name cell per entry with a click handler. The click hands the type to
 * EditAction.getInstance().choseActionType along with an OnDetailBeanListener. Its result callback
 * drives saveData, which builds an ActionBean, wraps it in an AutoBean with a scaled icon string,
 * and adds it via AutoBeanSqlUtil. After saving, the activity shows a success toast and finishes.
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

public class AppDeving07 extends BaseActivity {
    
    
    /**
     * Bound in initView; they are null before that, so every step in onCreate that uses them has
     * to come after it.
     */
    TitleBarView mIdTitleBar;
    GridView mIdGridview;
    /**
     * Ordered list of types behind the grid. MyAdapter uses its size as the cell count and its
     * entries to fill each cell, so it must exist before the adapter is set.
     */
    private List<ActionEnum> mActionEnumList;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addz_tool);
        // Runs before StateBarUtil.setPadding and setOnItemClickListener, which both dereference
        // mIdTitleBar.
        initView();
        StateBarUtil.immersive(this);
        StateBarUtil.setPadding(this, mIdTitleBar);
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onTitleClick(View v) {
                
            }
            
            // Back closes this screen without saving anything; the title and menu callbacks are
            // left empty.
            @Override
            public void onBackClick(View v) {
                finish();
            }
            
            @Override
            public void onMenuClick(View v) {
                
            }
        });
        
        // Runs after initView because it needs mIdGridview to attach the adapter.
        showGridView();
    }
    
    private void showGridView() {
        // Rebuilt from scratch each time, so reordering the add calls below reorders the grid
        // cells.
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
        
        // The adapter is set only once all 63 types are in the list, since the grid asks getCount
        // for the size as it lays out.
        mIdGridview.setAdapter(new MyAdapter());
        
    }
    
    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdGridview = (GridView) findViewById(R.id.id_gridview);
    }
    
    
    /**
     * Inner adapter that reads mActionEnumList from the enclosing activity. Each cell shows the
     * type's image, loaded through Glide, and its action name.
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
            // Every call inflates item_add_zxing anew, discarding the recycled convertView, and
            // then fills it.
            convertView = View.inflate(AppDeving07.this, R.layout.item_add_zxing, null);
            ImageView mImageView = (ImageView) convertView.findViewById(R.id.id_img);
            TextView mTextView = (TextView) convertView.findViewById(R.id.id_name);
            // Final so the anonymous click listener keeps the type for this exact position.
            final ActionEnum actionEnum = mActionEnumList.get(position);
            Glide.with(AppDeving07.this).load(actionEnum.getActionImg()).into(mImageView);
            mTextView.setText(actionEnum.getActionName());
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hands the type to the action editor with this activity as context and null
                    // for both other arguments. The chosen details come back through the listener.
                    EditAction.getInstance().choseActionType(AppDeving07.this, actionEnum, null, new OnDetailBeanListener() {
                        @Override
                        public void result(boolean success, DetailBean detailBean) {
                            // Called whatever the success flag says. saveData itself copes with a
                            // null detailBean by falling back to the enum name.
                            saveData(actionEnum, detailBean);
                        }
                    },null);
                }
            });
            return convertView;
        }
    }
    
    /**
     * Builds and stores a one-action automation from the picked type and the editor's details,
     * then shows a toast and closes the activity.
     */
    private void saveData(ActionEnum actionEnum, DetailBean detailBean) {
        String name = actionEnum.getActionName();
        // Name choice: a non-empty DetailBean name wins. With a null bean, or a bean whose name is
        // "", the type's action name from the enum is used.
        if (detailBean != null && !TextUtils.isEmpty(detailBean.getName())) {
            name = detailBean.getName();
        }
        // This ActionBean keeps the enum's action name and toString() as fixed fields. The
        // user-facing name chosen above is used only for the AutoBean.
        ActionBean actionBean = new ActionBean(TimeUtils.createActionID(), actionEnum.toString(), actionEnum.getActionName(), "", DataUtil.getNormalDelayTime(MyApp.getContext()),
                false, 0, TimeUtils.getCurrentTime(), true, false, detailBean, "");
        
        int drawable = actionEnum.getActionImg();
        // The icon string comes from the type's drawable. It is decoded from resources, scaled
        // with ImgUtil.zoomImgWidth using 100, and converted by ImgUtil.bitmapToString.
        Bitmap normalImg = BitmapFactory.decodeResource(MyApp.getContext().getResources(), drawable);
        Bitmap zoomImg = ImgUtil.zoomImgWidth(normalImg, 100);
        String imgStr = ImgUtil.bitmapToString(zoomImg);
        
        
        // A one-element list, so each saved automation contains only the action just configured.
        List<ActionBean> mActionBeanList = new ArrayList<>();
        mActionBeanList.add(actionBean);
        //先新增
        AutoBean autoBeanAdd = new AutoBean(null, TimeUtils.createAutoID(), "", name, imgStr, "", "666", "",
                1, actionBean.isAs(), true, false,
                TimeUtils.getCurrentTime(), PhoneUtil.getIMEI(MyApp.getContext()), "", -1, null, null,
                mActionBeanList, true, "");
        // Writes the new automation before the toast and finish, so closing the screen does not
        // skip the save.
        AutoBeanSqlUtil.getInstance().add(autoBeanAdd);
        
        ToastUtil.success("保存成功！");
        // Closes the picker once the automation is saved, returning to whichever screen opened it.
        finish();
    }
}
