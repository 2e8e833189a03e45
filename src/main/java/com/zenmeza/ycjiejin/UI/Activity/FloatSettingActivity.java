/*
 * A settings screen for the floating button that shows the stored jump flag, float mode, size and
 * color, and writes each change straight back through DataUtil or YYFloatButton with no separate
 * save step. onCreate binds the views, wires the title bar and controls, then registers with
 * EventBus; showSetData copies stored values into the widgets on every onResume and on each
 * ClickNoticBean event. The color dialog keeps a pending choice in mFloatColorNum, which the grid
 * adapter both reads to tick a cell and writes on tap, and only the dialog's confirm button stores
 * it.
 */
package com.zenmeza.ycjiejin.UI.Activity;

import com.zenmeza.ycjiejin.Activity.BaseActivity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lmiot.floatviewsdklibrary.SDK.YYFloatButton;
import com.lmiot.tiblebarlibrary.LmiotTitleBar;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.Bean.ClickNoticBean;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.View.MyButtomView;
import com.zenmeza.ycjiejin.View.MyGridView;
import com.zenmeza.ycjiejin.View.MyNameDetailView;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FloatSettingActivity extends BaseActivity {

    @Bind(R.id.id_yideng168_title_bar)
    LmiotTitleBar mIdYideng168TitleBar;
    @Bind(R.id.id_jump_layout)
    MyNameDetailView mIdJumpLayout;
    @Bind(R.id.id_old_layout)
    MyNameDetailView mIdOldLayout;
    @Bind(R.id.id_float_color_layout)
    MyNameDetailView mIdFloatColorLayout;
    @Bind(R.id.id_floatmenu_img)
    ImageView mIdFloatmenuImg;
    @Bind(R.id.id_floatmenu_seekbar)
    SeekBar mIdFloatmenuSeekbar;

    /**
     * Pending color number, 1 to 8, equal to grid position plus one and to the cases in showColor;
     * reloaded from storage each time the dialog opens, so a cancelled pick does not carry over.
     */
    private int mFloatColorNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_float_setting);
        // Binding must come before initView and setSeekBar, since both dereference the bound
        // fields.
        ButterKnife.bind(this);
        initView();
        setSeekBar();

        // Registration makes onMessageEvent receive events; it is paired with unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Wires all four controls, not only the seek bar, and every listener applies its change at
     * once.
     */
    private void setSeekBar() {
        mIdJumpLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {

            }

            @Override
            public void onChecked(boolean b) {
                // The jump flag is persisted as soon as the switch changes.
                DataUtil.setFloatJump(MyApp.getContext(), b);
            }
        });
        mIdOldLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {

            }

            @Override
            public void onChecked(boolean b) {
                YYFloatButton.setFloatMode(MyApp.getContext(), b);
            }
        });
        mIdFloatmenuSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This also runs when showSetData's setProgress changes the value, with fromUser
                // false, so the stored size is written back unchanged.
                YYFloatButton.updateSize(MyApp.getContext(), progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mIdFloatColorLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                // The color row ignores onChecked and only opens the picker dialog.
                chosColorDialog();
            }

            @Override
            public void onChecked(boolean b) {

            }
        });
    }

    /**
     * Runs on the main thread because showSetData touches views; any ClickNoticBean refreshes
     * every control.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ClickNoticBean event) {
        showSetData();
    }

    private void initView() {
        mIdYideng168TitleBar.setOnItemClickListener(new LmiotTitleBar.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                // Only the back button acts; title and menu clicks are ignored.
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading on every resume shows changes made while the screen was hidden.
        showSetData();

    }

    /**
     * Reads the stored color, jump flag, float mode and size into the widgets.
     */
    private void showSetData() {
        showColor();
        mIdJumpLayout.setChecked(DataUtil.getFloatJump(this));
        mIdOldLayout.setChecked(YYFloatButton.getFloatMode(this));
        int floatViewSize = YYFloatButton.getFloatViewSize(MyApp.getContext());
        mIdFloatmenuSeekbar.setProgress(floatViewSize);
    }

    /**
     * Maps stored color numbers 1 to 7 to fcolor1 to fcolor7 and 8 to R.color.translate; any other
     * number leaves the current tint in place.
     */
    private void showColor() {
        switch (YYFloatButton.getFloatViewColor(MyApp.getContext())) {
            case 1:
                mIdFloatmenuImg.setColorFilter(getResources().getColor(R.color.fcolor1));
                break;
            case 2:
                mIdFloatmenuImg.setColorFilter(getResources().getColor(R.color.fcolor2));
                break;
            case 3:
                mIdFloatmenuImg.setColorFilter(getResources().getColor(R.color.fcolor3));
                break;
            case 4:
                mIdFloatmenuImg.setColorFilter(getResources().getColor(R.color.fcolor4));
                break;
            case 5:
                mIdFloatmenuImg.setColorFilter(getResources().getColor(R.color.fcolor5));
                break;
            case 6:
                mIdFloatmenuImg.setColorFilter(getResources().getColor(R.color.fcolor6));
                break;
            case 7:
                mIdFloatmenuImg.setColorFilter(getResources().getColor(R.color.fcolor7));
                break;
            case 8:
                mIdFloatmenuImg.setColorFilter(getResources().getColor(R.color.translate));
                break;
        }
    }

    private void chosColorDialog() {
        // Starts from the stored color, so a stored 3 ticks grid position 2 when the dialog opens.
        mFloatColorNum = YYFloatButton.getFloatViewColor(MyApp.getContext());
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(this, R.layout.dialog_change_color);
        dialog.setCancelable(true);
        MyGridView id_gridview = (MyGridView) dialog.findViewById(R.id.id_gridview);
        // The adapter reads and writes mFloatColorNum, so it must be set before the grid draws.
        id_gridview.setAdapter(new ColorAdapter());
        //按确定按钮
        MyButtomView myButtomView = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onSureClick(View v) {
                dialog.dismiss();
                // Only confirm stores the pending number; cancel just dismisses and discards it.
                YYFloatButton.changeColor(MyApp.getContext(), mFloatColorNum);
                // Retints the preview image with the newly stored color.
                showColor();
            }

            @Override
            public void onCancelClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /**
     * Eight fixed color cells carrying no data objects: getItem returns null and every ID is 0, so
     * position alone identifies a color.
     */
    private class ColorAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return 8;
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
            // A fresh cell is inflated on every call and convertView is not reused.
            View inflate = View.inflate(FloatSettingActivity.this, R.layout.item_color, null);
            ImageView id_img_color = (ImageView) inflate.findViewById(R.id.id_img_color);
            ImageView id_img_chose = (ImageView) inflate.findViewById(R.id.id_img_chose);
            switch (position) {
                case 0:
                    id_img_color.setImageResource(R.drawable.chosecolor1);
                    break;
                case 1:
                    id_img_color.setImageResource(R.drawable.chosecolor2);
                    break;
                case 2:
                    id_img_color.setImageResource(R.drawable.chosecolor3);
                    break;
                case 3:
                    id_img_color.setImageResource(R.drawable.chosecolor4);
                    break;
                case 4:
                    id_img_color.setImageResource(R.drawable.chosecolor5);
                    break;
                case 5:
                    id_img_color.setImageResource(R.drawable.chosecolor6);
                    break;
                case 6:
                    id_img_color.setImageResource(R.drawable.chosecolor7);
                    break;
                // Default covers position 7, the eighth cell.
                default:
                    id_img_color.setImageResource(R.drawable.chosecolor8);
                    break;
            }
            // Position p is ticked when the pending number is p + 1, for example number 5 ticks
            // position 4.
            if (mFloatColorNum == position + 1) {
                id_img_chose.setVisibility(View.VISIBLE);
            } else {
                id_img_chose.setVisibility(View.GONE);
            }
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping only records the pending choice; nothing is stored until confirm.
                    mFloatColorNum = position + 1;
                    // Redrawing every cell moves the tick to the tapped color.
                    notifyDataSetChanged();
                }
            });

            return inflate;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
