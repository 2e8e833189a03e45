/*
 * Opens the input dialog that matches a chosen action and reports the user's setting back as a
 * fresh DetailBean with a readable summary. bindAction is the single entry point. It routes to a
 * phone or text editor, a 0–100 seek-bar sheet, or the external app picker, and it calls
 * OnDetailBeanListener only when the user confirms. The other ActionEnum values return without
 * showing anything or calling back.
 */
package com.zenmeza.ycjiejin.BallSDK;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.imp.OnBasicListener;
import com.zenmeza.ycjiejin.ActionSDK.Bean.DetailBean;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.zenmeza.ycjiejin.Util.EditDialogUtil;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;
import com.brabevel.yyviewsdklibrary.Bean.AppBean;
import com.zenmeza.ycjiejin.View.MyButtomView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

public class FloatActionEditSDK {

    private FloatActionEditSDK() {
    }

    /**
     * Eager singleton. The class holds no state, so the one instance is shared freely.
     */
    private static final FloatActionEditSDK ourInstance = new FloatActionEditSDK();

    public static FloatActionEditSDK getInstance() {
        return ourInstance;
    }

    /**
     * The detailBean argument is used only to pre-fill the phone or web field. Each result is a
     * new DetailBean with just one field set, never the bean that was passed in.
     */
    public void bindAction(final Context context, final ActionEnum actionEnum, DetailBean detailBean, final OnDetailBeanListener onDetailBeanListener) {
        String value = "";
        switch (actionEnum) {
            case SYSTEM_VOLUME_NUM:
            case SYSTEM_SCREEN_NUM:
                String topTitle = "设置音量大小";
                // The SYSTEM_SCREEN_NUM case has no break and falls into the volume case. Both
                // actions therefore get the "%" unit, and only the title differs.
                switch (actionEnum) {
                    case SYSTEM_SCREEN_NUM:
                        topTitle = "设置屏幕亮度";
                    case SYSTEM_VOLUME_NUM:
                        value = "%";
                        break;
                    default:
                        break;
                }
                buttomProgress(context, topTitle, value, new OnProgressListener() {
                    @Override
                    public void result(boolean isSuccess, int i) {
                        if (isSuccess) {
                            DetailBean detailBean = new DetailBean();
                            detailBean.setProgress(i);
                            // The summary is the label followed by the value and a percent sign.
                            // For example, a volume setting of 30 gives the volume label plus
                            // "30%".
                            String msg = actionEnum.equals(ActionEnum.SYSTEM_VOLUME_NUM) ? "音量" : "亮度";
                            if (onDetailBeanListener != null)
                                onDetailBeanListener.result(true, msg + i + "%", detailBean);
                        }
                    }
                });
                break;
            case TOOL_CALL:
                value = "";
                if (detailBean != null) {
                    value = detailBean.getPhone();
                }
                // Passes the phone input class so the editor shows a phone keypad. A null phone in
                // the existing bean is handed through unchanged as the pre-filled value.
                buttomToolText(context, actionEnum.getActionName(), InputType.TYPE_CLASS_PHONE, "请输入手机号码", value, new OnBasicListener() {
                    @Override
                    public void result(boolean isSuccess, String msg) {
                        if (isSuccess) {
                            DetailBean detailBean = new DetailBean();
                            detailBean.setPhone(msg);
                            if (onDetailBeanListener != null)
                                onDetailBeanListener.result(true, "拨打" + msg, detailBean);
                        }
                    }
                });
                break;
            case TOOL_WEB:
                value = "";
                if (detailBean != null) {
                    value = detailBean.getWeb();
                }
                // The literal 1 is the value of InputType.TYPE_CLASS_TEXT, so the web address
                // field takes plain text.
                buttomToolText(context, actionEnum.getActionName(), 1, "请输入要打开的网页", value, new OnBasicListener() {
                    @Override
                    public void result(boolean isSuccess, String msg) {
                        if (isSuccess) {
                            DetailBean detailBean = new DetailBean();
                            detailBean.setWeb(msg);
                            if (onDetailBeanListener != null)
                                onDetailBeanListener.result(true, "打开" + msg, detailBean);
                        }
                    }
                });
                break;
            case APP_OPEN:
                // When the stored flag reads true, the method goes straight to the app picker.
                // Otherwise it asks for confirmation first, and on confirm it sets the flag before
                // opening the picker, so later calls that read it as true skip the prompt.
                if (DataUtil.getHasPer(MyApp.getContext())) {
                    YYSDK.getInstance().choseAPP(context, "请选一个应用", new YYSDK.OnAppChoseListener() {
                        @Override
                        public void result(boolean isSuccess, AppBean appBean) {
                            if (isSuccess) {
                                DetailBean detailBean = new DetailBean();
                                // Only the package name is stored in the bean. The app's display
                                // name is used as the summary message.
                                detailBean.setPack_name(appBean.getPackageName());
                                if (onDetailBeanListener != null)
                                    onDetailBeanListener.result(true, appBean.getAppName(), detailBean);
                            }
                        }
                    });
                } else {
                    LayoutDialogUtil.showSureDialog(context, true, "温馨提示", "选择打开应用需要先读取应用列表哦", true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                        @Override
                        public void result(boolean isOK) {
                            if (isOK) {
                                DataUtil.setHasPer(MyApp.getContext(), true);
                                YYSDK.getInstance().choseAPP(context, "请选一个应用", new YYSDK.OnAppChoseListener() {
                                    @Override
                                    public void result(boolean isSuccess, AppBean appBean) {
                                        if (isSuccess) {
                                            DetailBean detailBean = new DetailBean();
                                            detailBean.setPack_name(appBean.getPackageName());
                                            if (onDetailBeanListener != null)
                                                onDetailBeanListener.result(true, appBean.getAppName(), detailBean);
                                        }
                                    }
                                });
                            }
                        }
                    });
                }

                break;
            // Actions without a detail dialog do nothing here, and the listener is never called.
            default:
                break;
        }

    }

    /**
     * The edit callback always reports success with whatever text was entered. A cancel in the
     * editor produces no call at all.
     */
    private void buttomToolText(Context context, String title, int inputType, String hint, String nowValue, final OnBasicListener onBasicListener) {
        EditDialogUtil.getInstance().edit(context,inputType, title, "", hint, nowValue, new EditDialogUtil.EditMethod() {
            @Override
            public void edit(String content) {
                onBasicListener.result(true, content);
            }
        });
    }

    /**
     * Shows a two-item bottom menu. Tapping the first item reports true and the second reports
     * false, and any other position is ignored.
     */
    private void buttomSwitch(Context context, String topTitle, String buttomTitle, final OnOpenListener onBasicListener) {
        List<LayoutDialogUtil.MenuBean> list = new ArrayList<>();
        list.add(new LayoutDialogUtil.MenuBean(0, topTitle, null));
        list.add(new LayoutDialogUtil.MenuBean(0, buttomTitle, null));
        LayoutDialogUtil.getInstance().buttomMenuListDialog(context, true, list, new LayoutDialogUtil.OnMenuClickListener() {
            @Override
            public void click(int position) {
                switch (position) {
                    case 0:
                        onBasicListener.result(true, true);
                        break;
                    case 1:
                        onBasicListener.result(true, false);
                        break;
                }
            }
        }, false);
    }


    /**
     * 上浮dailog-SeabarProgress
     */
    private void buttomProgress(final Context context, String topTitle, final String unit, final OnProgressListener onBasicListener) {
        // Starts at 50, so confirming without moving the bar reports 50. The initial text is
        // hard-coded with "%", and the unit is applied only once the bar moves.
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(context, R.layout.ddd_buttom_edit_progress);
        final TextView tvValue = (TextView) dialog.findViewById(R.id.id_value);
        SeekBar mSeekBar = (SeekBar) dialog.findViewById(R.id.id_seekbar);
        tvValue.setText(50 + "%");
        tvValue.setTag(50);
        mSeekBar.setProgress(50);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                tvValue.setText(i + unit);
                // The tag keeps the raw int that onSureClick reads back. The text view therefore
                // doubles as the holder of the current value.
                tvValue.setTag(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        MyButtomView mMyButtomView = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);
        mMyButtomView.setTitle(topTitle);
        mMyButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View v) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View v) {
                // The dialog is dismissed before the callback runs. Unboxing the tag is safe
                // because it is only ever set to an int.
                dialog.dismiss();
                int i = (int) tvValue.getTag();
                onBasicListener.result(true, i);
            }
        });
    }

    /**
     * 最终数据结果回调 - detail
     */
    public interface OnDetailBeanListener {
        void result(boolean isSuccess, String msg, DetailBean detailBean);
    }

    /**
     * Carries the seek-bar value, which is in the SeekBar's range (0 to its max) or 50 if the bar
     * was never moved.
     */
    public interface OnProgressListener {
        void result(boolean isSuccess, int i);
    }

    /**
     * whichClick is true for the first menu item and false for the second.
     */
    public interface OnOpenListener {
        void result(boolean isSuccess, boolean whichClick);
    }
}
