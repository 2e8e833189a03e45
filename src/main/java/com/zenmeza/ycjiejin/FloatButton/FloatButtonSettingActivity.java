/*
 * Settings screen for the floating menu button, letting the user pick its movement mode and adjust
 * its size and transparency. Every change is written to DataUtil first and then pushed straight to
 * the live float view, either through YYFloatViewSDK updates keyed by the menu's enum name or by
 * destroying and reshowing it. onCreate must bind views before the listeners are attached, and
 * onResume reloads the stored values into the controls each time the screen returns.
 */
package com.zenmeza.ycjiejin.FloatButton;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.SeekBar;

import com.example.yyfloatviewlibrary.YYFloatViewSDK;
import com.zenmeza.ycjiejin.Base.FloatEnum;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.Activity.BaseActivity;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.zenmeza.ycjiejin.Util.DpUtil;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.View.roundedimageview.RoundedImageView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FloatButtonSettingActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "AppSettingActivity";
    private RadioButton mBtMove;
    private RadioButton mBtSlide;
    private RadioButton mBtStop;
    private TitleBarView mIdTitleBar;
    private SeekBar mIdFloatmenuSeekbarSize;
    private SeekBar mIdFloatmenuSeekbarAlpha;
    private RoundedImageView mIdImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_float_button_setting);
        // Views have to be looked up before init and setSeekBar, which dereference the title bar
        // and seek bars.
        initView();
        init();
        setSeekBar();
    }

    private void setSeekBar() {
        mIdFloatmenuSeekbarSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is taken as a dp value, converted to pixels for the current screen
                // density, and applied to both width and height, so the button stays square.
                DataUtil.setFloatButtonSize(MyApp.getContext(), progress);
                int size = DpUtil.dip2px(MyApp.getContext(), progress);
                YYFloatViewSDK.getInstance().updateSizeAndshow(FloatEnum.menu.toString(), size, size);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mIdFloatmenuSeekbarAlpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                try {
                    DataUtil.setFloatButtonAlpha(MyApp.getContext(), progress);
                    // US symbols force a dot as decimal separator; with a comma locale the
                    // formatted string would make Float.parseFloat throw.
                    DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));//格式化小数，不足的补0
                    // Reads the value just saved and scales it to 0–1 with one decimal, e.g.
                    // progress 57 gives 0.57, formatted as "0.6", so alpha moves in steps of 0.1.
                    String filesize = df.format((float) DataUtil.getFloatButtonAlpha(MyApp.getContext()) / 100);// 返回的是String类型
                    Log.d("RoundFloatSetting00", filesize);
                    YYFloatViewSDK.getInstance().updateAlphaAndshow(FloatEnum.menu.toString(), Float.parseFloat(filesize));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void init() {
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
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the controls show values that may have changed
        // elsewhere while it was hidden.
        showAllData();
    }

    private void showAllData() {
        int mode = DataUtil.getFloatButtonMode(MyApp.getContext());
        // Mode 0 is move, 1 slide, 2 stop; any other stored value leaves every radio button
        // unchecked.
        switch (mode) {
            case 0:
                mBtMove.setChecked(true);
                break;
            case 1:
                mBtSlide.setChecked(true);
                break;
            case 2:
                mBtStop.setChecked(true);
                break;
        }
        // setProgress fires onProgressChanged when the value differs from the bar's current one,
        // so restoring also re-saves it and reapplies size and alpha to the float view.
        mIdFloatmenuSeekbarSize.setProgress(DataUtil.getFloatButtonSize(MyApp.getContext()));
        mIdFloatmenuSeekbarAlpha.setProgress(DataUtil.getFloatButtonAlpha(MyApp.getContext()));
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mBtMove = (RadioButton) findViewById(R.id.bt_move);
        mBtSlide = (RadioButton) findViewById(R.id.bt_slide);
        mBtStop = (RadioButton) findViewById(R.id.bt_stop);
        mIdFloatmenuSeekbarSize = (SeekBar) findViewById(R.id.id_floatmenu_seekbar_size);
        mIdFloatmenuSeekbarAlpha = (SeekBar) findViewById(R.id.id_floatmenu_seekbar_alpha);
        mBtMove.setOnClickListener(this);
        mBtSlide.setOnClickListener(this);
        mBtStop.setOnClickListener(this);
        mIdImg = (RoundedImageView) findViewById(R.id.id_img);
        mIdImg.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Each case saves the chosen mode and then destroys and reshows the menu float so it
            // is rebuilt with the new mode; without the destroy the visible button would keep its
            // old behaviour.
            case R.id.bt_move:
                DataUtil.setFloatButtonMode(MyApp.getContext(), 0);
                FloatEnum.destroy(FloatEnum.menu);
                FloatEnum.show(FloatEnum.menu);
                break;
            case R.id.bt_slide:
                DataUtil.setFloatButtonMode(MyApp.getContext(), 1);
                FloatEnum.destroy(FloatEnum.menu);
                FloatEnum.show(FloatEnum.menu);
                break;
            case R.id.bt_stop:
                DataUtil.setFloatButtonMode(MyApp.getContext(), 2);
                FloatEnum.destroy(FloatEnum.menu);
                FloatEnum.show(FloatEnum.menu);
                break;
        }
    }
}
