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

/**
 * Screen that lists a fixed set of actions in a grid; tapping one opens the action editor and,
 * once it returns, stores that single action as a new saved automation and closes this screen.
 */
public class AppDeving01 extends BaseActivity {
    GridView mIdGridview;
    TitleBarView mIdTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain id_title_bar and id_gridview, since initView looks both up and
        // later calls dereference them without a null check.
        setContentView(R.layout.activity_addz_tool);
        initView();
        // Runs after initView because setPadding needs the title bar view already found; calling
        // it earlier would pass a null view.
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

        // Must come after initView, because showGridView sets the adapter on mIdGridview.
        showGridView();
    }

    /**
     * Holds the entries in display order; the adapter reads positions from it directly, so it must
     * be filled before the adapter is attached.
     */
    private List<ActionEnum> mActionEnumList;

    private void showGridView() {
        // A new list is built on every call, so calling this again replaces the grid contents
        // rather than adding to them.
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

        // Attached only after the list is complete; the adapter keeps no copy and reads
        // mActionEnumList on each call.
        mIdGridview.setAdapter(new MyAdapter());
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdGridview = (GridView) findViewById(R.id.id_gridview);
    }

    /**
     * 保存数据到数据库
     */
    private void saveData(ActionEnum actionEnum, DetailBean detailBean) {
        String defaultName = actionEnum.getActionName();
        // Uses the name from the editor result when it is non-empty, otherwise the action's
        // default name, so a null detailBean still gives a name.
        String name = (detailBean == null || TextUtils.isEmpty(detailBean.getName())) ? defaultName : detailBean.getName();
        // The action's own name field is always the enum's default name, even when the user
        // entered a custom name in the editor.
        ActionBean actionBean = new ActionBean(TimeUtils.createActionID(),
                actionEnum.toString(),
                actionEnum.getActionName(),
                "", DataUtil.getNormalDelayTime(MyApp.getContext()), false, 0, TimeUtils.getCurrentTime(), true, false,
                detailBean, "");

        int actionImg = actionEnum.getActionImg();
        // Decodes the action icon from resources, scales it to a width of 100 and turns it into a
        // string, so the saved record carries its own icon.
        Bitmap bitmap = BitmapFactory.decodeResource(MyApp.getContext().getResources(), actionImg);
        Bitmap bitmapNew = ImgUtil.zoomImgWidth(bitmap, 100);
        String img = ImgUtil.bitmapToString(bitmapNew);
        List<ActionBean> actionBeans = new ArrayList<>();
        actionBeans.add(actionBean);
        // Wraps the one action in a one-element list, so each saved automation from this screen
        // contains exactly one action.
        AutoBean autoBean = new AutoBean(null, TimeUtils.createAutoID(),
                "", name, img, "", "666", "", 1, actionBean.isAs(), true, false,
                TimeUtils.getCurrentTime(), PhoneUtil.getIMEI(MyApp.getContext()), "", -1, null, null, actionBeans,
                true, "");
        // Writes first, then shows success and closes; every tap that reaches here adds a new row,
        // so tapping the same action twice saves it twice.
        AutoBeanSqlUtil.getInstance().add(autoBean);
        ToastUtil.success("保存成功！");
        finish();
    }

    /**
     * Adapter over mActionEnumList; getItem and getItemId return fixed values, so callers must
     * read entries by position instead.
     */
    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mActionEnumList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Inflates a new row on every call and ignores the recycled view, so each scroll
            // rebuilds the cell.
            View contentView = View.inflate(AppDeving01.this, R.layout.item_add_zxing, null);
            ImageView mIdImg = (ImageView) contentView.findViewById(R.id.id_img);
            TextView mIdName = (TextView) contentView.findViewById(R.id.id_name);
            // The enum is captured by the click listener, so the saved action matches the tapped
            // cell.
            ActionEnum actionEnum = mActionEnumList.get(i);
            Glide.with(AppDeving01.this).load(actionEnum.getActionImg()).into(mIdImg);
            mIdName.setText(actionEnum.getActionName());
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The result callback saves regardless of the success flag, so saveData can
                    // receive a null detailBean.
                    if (!actionEnum.isHasDetail()) {
                        saveData(actionEnum, null);
                        return;
                    }
                    EditAction.getInstance().choseActionType(AppDeving01.this, actionEnum, null, new OnDetailBeanListener() {
                        @Override
                        public void result(boolean isSucceess, DetailBean detailBean) {
                            //保存数据到数据库
                            saveData(actionEnum, detailBean);
                        }
                    }, null);
                }
            });
            return contentView;
        }
    }
}
