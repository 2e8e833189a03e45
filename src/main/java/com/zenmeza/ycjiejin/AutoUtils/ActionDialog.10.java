/*
 * Builds bottom-sheet dialogs that edit the settings of one automation step: start and end times
 * with a timeout, a tip text, a slider value, a message with a level, and text-match conditions
 * with an optional screen region and OCR. Each method prefills its widgets from the DetailBean it
 * receives, or uses defaults when that bean is null. On confirm it validates with checkEmpty,
 * dismisses, builds a new DetailBean holding only the fields that dialog edits, and passes it to
 * listener.result(true, ...). Cancel only dismisses, so the listener never hears about it. The
 * region picker hides the dialog, calls YYScreenCutSDK, and reshows the dialog in the callback.
 */
package com.zenmeza.ycjiejin.AutoUtils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import com.zenmeza.ycjiejin.Adapter.ActionAdapter;
import com.zenmeza.ycjiejin.App.MyApp;
import com.zenmeza.ycjiejin.AutoUtils.Bean.DetailBean;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.UI.View.MyButtomView;
import com.zenmeza.ycjiejin.UI.View.MyTitleView;
import com.zenmeza.ycjiejin.UI.View.TextConfigNumberPicker;
import com.zenmeza.ycjiejin.Util.KeyBordUtils;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;
import com.zenmeza.ycjiejin.Util.TimeUtils;
import com.zenmeza.ycjiejin.inteface.OnDetailBeanListener;
import com.brabevel.yyscreencutlibrary.SDK.YYScreenCutSDK;

/**
 * The methods shown keep all dialog state in local views and in the anonymous listeners that
 * capture them, not in fields.
 */
public class ActionDialog {
    /**
     * isShowTime, isShowEndTime and isShowRetryView each toggle one section. They also decide
     * whether that section's value is read back on confirm, so a hidden section leaves its field
     * unset in the result. startTitle labels the start-time block and title labels the bottom bar.
     */
    public void buttomTime(DetailBean detailBean, String title, boolean isShowTime, String startTitle, boolean isShowEndTime, boolean isShowRetryView, OnDetailBeanListener listener) {
        Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(), R.layout.dialog_buttom_edit_time_local, true);
        LinearLayout ll_time_start = dialog.findViewById(R.id.id_show_start_time);
        ll_time_start.setVisibility(isShowTime ? View.VISIBLE : View.GONE);
        MyTitleView start_title_view = dialog.findViewById(R.id.id_show_start_time_title);
        start_title_view.setTitle(startTitle);
        LinearLayout ll_time_end = dialog.findViewById(R.id.id_show_end_time);
        ll_time_end.setVisibility(isShowEndTime ? View.VISIBLE : View.GONE);
        final TextConfigNumberPicker hourTimeStart = dialog.findViewById(R.id.id_picker_hour_start);
        final TextConfigNumberPicker minTimeStart = dialog.findViewById(R.id.id_picker_min_start);
        final TextConfigNumberPicker secondTimeStart = dialog.findViewById(R.id.id_picker_second_start);
        final TextConfigNumberPicker hourTimeEnd = dialog.findViewById(R.id.id_picker_hour_end);
        final TextConfigNumberPicker minTimeEnd = dialog.findViewById(R.id.id_picker_min_end);
        final TextConfigNumberPicker secondTimeEnd = dialog.findViewById(R.id.id_picker_second_end);
        // Times are stored as "hour:min:second" text, and the split must yield at least three
        // parts. For example, "08:30:05" gives "08", "30" and "05" for the three pickers. With no
        // bean, TimeUtils.getCurrentHour seeds the pickers and must follow the same colon format.
        if (detailBean != null && isShowTime) {
            String strTimeStart = detailBean.getStartTime();
            String[] str = strTimeStart.split(":");
            hourTimeStart.showValue(str[0]);
            minTimeStart.showValue(str[1]);
            secondTimeStart.showValue(str[2]);
        } else if (isShowTime) {
            String strTime = TimeUtils.getCurrentHour();
            String[] str = strTime.split(":");
            hourTimeStart.showValue(str[0]);
            minTimeStart.showValue(str[1]);
            secondTimeStart.showValue(str[2]);
        }
        // The end time follows the same rule as the start time but is handled independently, so
        // either block can be shown without the other.
        if (detailBean != null && isShowEndTime) {
            String strTimeEnd = detailBean.getEndTime();
            String[] str = strTimeEnd.split(":");
            hourTimeEnd.showValue(str[0]);
            minTimeEnd.showValue(str[1]);
            secondTimeEnd.showValue(str[2]);
        } else if (isShowEndTime) {
            String strTime = TimeUtils.getCurrentHour();
            String[] str = strTime.split(":");
            hourTimeEnd.showValue(str[0]);
            minTimeEnd.showValue(str[1]);
            secondTimeEnd.showValue(str[2]);
        }
        LinearLayout timeout_layout = dialog.findViewById(R.id.id_view_layout_timeout);
        timeout_layout.setVisibility(isShowRetryView ? View.VISIBLE : View.GONE);
        EditText editTimeout = dialog.findViewById(R.id.view_timeout_edit);
        // The timeout is prefilled only when editing; for a new step the field starts with
        // whatever the layout provides.
        if (detailBean != null && isShowRetryView) {
            fillValue(editTimeout, detailBean.getTimeout() + "");
        }
        // Both branch lists start from the bean's saved actions. The adapters are read again on
        // confirm, so actions added or removed while the dialog is open end up in the result.
        ActionAdapter ifActionAdapter = setIfList(dialog, R.id.id_if_listview, R.id.id_add_if, detailBean);
        ActionAdapter elseActionAdapter = setElseList(dialog, R.id.id_else_listview, R.id.id_add_else, detailBean);
        MyButtomView buttomView = dialog.findViewById(R.id.id_my_buttomview);
        buttomView.setTitle(title);
        buttomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View view) {
                /* 判断文本框是否为空 */
                if (isShowRetryView && checkEmpty(editTimeout)) return;

                dialog.dismiss();
                // A new bean is built rather than changing the one passed in, so the caller's
                // original stays as it was. Any field this dialog does not edit keeps its
                // DetailBean default.
                DetailBean detailBean = new DetailBean();
                if (isShowRetryView) {
                    detailBean.setTimeout(getIntValue(editTimeout));
                }
                if (isShowTime)
                    detailBean.setStartTime(hourTimeStart.getNowValue() + ":" + minTimeStart.getNowValue() + ":" + secondTimeStart.getNowValue());
                if (isShowEndTime)
                    detailBean.setEndTime(hourTimeEnd.getNowValue() + ":" + minTimeEnd.getNowValue() + ":" + secondTimeEnd.getNowValue());
                detailBean.setActionBeanList(ifActionAdapter.getData());
                detailBean.setElseActionBeanList(elseActionAdapter.getData());
                listener.result(true, detailBean);
            }
        });
    }

    /**
     * Edits a single text value; the keyboard is opened right away so the user can type without
     * tapping the field first.
     */
    public void buttomTip(DetailBean detailBean, OnDetailBeanListener listener) {
        Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(), R.layout.dialog_buttom_edit_tip, true);
        EditText eText = dialog.findViewById(R.id.text);
        if (detailBean != null) {
            fillValue(eText, detailBean.getText() + "");
        }
        /* 打开软键盘 */
        KeyBordUtils.openKeybord(MyApp.getContext(), eText);
        MyButtomView buttomView = dialog.findViewById(R.id.id_my_buttomview);
        buttomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View view) {
                /* 隐藏软键盘 */
                InputMethodManager imm = (InputMethodManager) MyApp.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hiding the keyboard comes before the empty check, so the keyboard closes even
                // when the check keeps the dialog open.
                imm.hideSoftInputFromWindow(eText.getWindowToken(), 0);

                /* 判断是否为空 */
                if (checkEmpty(eText)) return;

                dialog.dismiss();
                DetailBean detailBean = new DetailBean();
                detailBean.setText(getStrValue(eText));
                listener.result(true, detailBean);
            }
        });
    }

    /**
     * The seek bar value is shown as the progress followed by unit. For example, 75 with "%"
     * displays "75%".
     */
    public void buttomProgress(DetailBean detailBean, String title, final String unit, OnDetailBeanListener listener) {
        Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(), R.layout.dialog_buttom_edit_progress, true);
        final TextView tvValue = dialog.findViewById(R.id.id_value);
        SeekBar bar = dialog.findViewById(R.id.id_seekbar);
        // 50 is the starting value when no bean is given.
        int progress = 50;
        if (detailBean != null) {
            progress = detailBean.getProgress();
        }
        tvValue.setText(progress + unit);
        // The raw int is kept in the text view's tag because the shown text has the unit attached
        // and cannot be read back as a number. The tag always holds an Integer, which the confirm
        // handler unboxes.
        tvValue.setTag(progress);
        bar.setProgress(progress);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvValue.setText(progress + unit);
                tvValue.setTag(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        MyButtomView buttomView = dialog.findViewById(R.id.id_my_buttomview);
        buttomView.setTitle(title);
        buttomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View view) {
                // No validation is needed here, because the tag always holds a value set at
                // creation or by the last change.
                dialog.dismiss();
                DetailBean detailBean = new DetailBean();
                detailBean.setProgress((int) tvValue.getTag());
                listener.result(true, detailBean);
            }
        });
    }

    /**
     * The four radio buttons are labelled with the caller's v, w, e and s strings and map to
     * levels 0 to 3 in that order. Title and hint are also supplied by the caller.
     */
    public void buttomLogAndToast(DetailBean detailBean, final String title, String hint, final String v, final String w, final String e, final String s, OnDetailBeanListener listener) {
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(), R.layout.dialog_buttom_edit_log, true);
        final EditText text = dialog.findViewById(R.id.id_edit);
        text.setHint(hint);
        final RadioButton btV = dialog.findViewById(R.id.id_log_v);
        final RadioButton btW = dialog.findViewById(R.id.id_log_w);
        final RadioButton btE = dialog.findViewById(R.id.id_log_e);
        final RadioButton btS = dialog.findViewById(R.id.id_log_s);
        btV.setText(v);
        btW.setText(w);
        btE.setText(e);
        btS.setText(s);
        if (detailBean != null) {
            text.setText(detailBean.getText() + "");
            /* 获取光标位置 */
            int index = detailBean.getText().length();
            // The cursor is placed after the last character so further typing appends to the saved
            // text.
            text.setSelection(index);
            // A saved level outside 0 to 3 leaves every button unchecked.
            switch (detailBean.getLogLevel()) {
                case 0:
                    btV.setChecked(true);
                    break;
                case 1:
                    btW.setChecked(true);
                    break;
                case 2:
                    btE.setChecked(true);
                    break;
                case 3:
                    btS.setChecked(true);
                    break;
            }
        }
        MyButtomView buttomView = dialog.findViewById(R.id.id_my_buttomview);
        buttomView.setTitle(title);
        final EditText finalText = text;
        buttomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View view) {
                if (checkEmpty(finalText)) return;

                dialog.dismiss();
                // Level 0 is the fallback when no button is checked. Each later check overrides
                // the earlier ones; for example, with the third button checked the result is 2.
                int index = 0;
                if (btV.isChecked()) {
                    index = 0;
                }
                if (btW.isChecked()) {
                    index = 1;
                }
                if (btE.isChecked()) {
                    index = 2;
                }
                if (btS.isChecked()) {
                    index = 3;
                }
                DetailBean detailBean = new DetailBean();
                detailBean.setText(getStrValue(finalText));
                detailBean.setLogLevel(index);
                listener.result(true, detailBean);
            }
        });
    }

    /**
     * Edits a text condition: the text to look for, an OCR checkbox, a limit type from the
     * spinner, a screen rectangle, and actions for the matched and unmatched branches. The chosen
     * rectangle lives in limit_rect_value's tag, which the picker callback, the spinner listener
     * and the confirm handler all read or write.
     */
    public void buttomJudgeText(DetailBean detailBean, OnDetailBeanListener listener) {
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(), R.layout.dialog_buttom_edit_text_judge, true);
        final EditText text = dialog.findViewById(R.id.text);
        final CheckBox cb = dialog.findViewById(R.id.text_ocr_checkbox);
        final LinearLayout limit_value_layout = dialog.findViewById(R.id.id_limit_value_layout);
        final Spinner spinner = dialog.findViewById(R.id.limit_spinner);
        final EditText limit_value_edit = dialog.findViewById(R.id.limit_edit);
        final TextView limit_rect_value = dialog.findViewById(R.id.limit_rect_value);
        final TextView rect_textview = dialog.findViewById(R.id.limit_rect_edit);
        // Opening the region picker calls hideAll and dismisses this dialog so the screen is free
        // for selection; the callback calls showAll and shows the dialog again.
        rect_textview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /* 隐藏自己弹出框 */
                hideAll();
                dialog.dismiss();
                Rect lastRect;
                // When editing, the picker starts from the bean's saved rectangle. For a new step
                // it starts from whatever the tag holds, which is null until a region has been
                // picked.
                if (detailBean != null) {
                    lastRect = detailBean.getRect();
                } else {
                    lastRect = (Rect) limit_rect_value.getTag();
                }
                YYScreenCutSDK.getInstance().getRectData(MyApp.getContext(), lastRect, new YYScreenCutSDK.OnRectListener() {
                    @Override
                    public void result(boolean state, Rect rect) {
                        /* 显示自己弹出框 */
                        showAll();
                        // The same Dialog object is shown again, so its views and their tags keep
                        // the state they had before the picker opened.
                        dialog.show();
                        // A null rectangle clears the tag, so confirm saves no region and the
                        // button label returns to the select wording.
                        if (rect != null) {
                            limit_rect_value.setText("(" + rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom + ")");
                            rect_textview.setText("重选");
                            limit_rect_value.setTag(rect);
                        } else {
                            limit_rect_value.setText("您还没选择区域哦");
                            rect_textview.setText("选择");
                            limit_rect_value.setTag(null);
                        }
                    }
                });
            }
        });
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 hides the whole limit section. Position 1 shows the region label and
                // picker button but hides the value field. Other positions change nothing here.
                switch (position) {
                    case 0:
                        limit_value_layout.setVisibility(View.GONE);
                        break;
                    case 1:
                        limit_value_layout.setVisibility(View.VISIBLE);
                        limit_value_edit.setVisibility(View.GONE);
                        limit_rect_value.setVisibility(View.VISIBLE);
                        rect_textview.setVisibility(View.VISIBLE);
                        // The label is rebuilt from the tag each time, so it matches the latest
                        // pick after switching back to this option.
                        Rect rect = (Rect) limit_rect_value.getTag();
                        if (rect != null) {
                            limit_rect_value.setText("(" + rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom + ")");
                            rect_textview.setText("重选");
                        } else {
                            limit_rect_value.setText("您还没选择区域哦");
                            rect_textview.setText("选择");
                        }
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        /* 检查是否是VIP */
        checkOcrVIP(dialog, cb);
        // The rectangle is put into the tag before setSelection, so when the spinner reports
        // position 1 its listener finds the saved region.
        if (detailBean != null) {
            fillValue(limit_value_edit, detailBean.getViewLimitValue() + "");
            int limit_type = detailBean.getViewLimitType();
            Rect rect = detailBean.getRect();
            if (rect != null) {
                limit_rect_value.setTag(rect);
                limit_rect_value.setText("(" + rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom + ")");
                rect_textview.setText("重选");
            } else {
                limit_rect_value.setText("您还没选择区域哦");
                rect_textview.setText("选择");
            }
            // The saved limit type is used directly as a spinner position, so it must be a valid
            // index into the spinner's entries.
            spinner.setSelection(limit_type);
            fillValue(text, detailBean.getText() + "");
            // The saved OCR flag is applied after checkOcrVIP has run, so it is the last value set
            // on the checkbox during setup.
            cb.setChecked(detailBean.isOCR());
        }
        /* 打开软键盘 */
        KeyBordUtils.openKeybord(MyApp.getContext(), text);

        // As in buttomTime, these adapters are read again on confirm to collect the branch
        // actions.
        ActionAdapter ifActionAdapter = setIfList(dialog, R.id.id_if_listview, R.id.id_add_if, detailBean);
        ActionAdapter elseActionAdapter = setElseList(dialog, R.id.id_else_listview, R.id.id_add_else, detailBean);

        MyButtomView buttomView = dialog.findViewById(R.id.id_my_buttomview);
        final EditText finalText = text;
        buttomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View view) {
                /* 隐藏软键盘 */
                InputMethodManager imm = (InputMethodManager) MyApp.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(finalText.getWindowToken(), 0);

                /* 判断是否为空 */
                if (checkEmpty(finalText)) return;

                // Only the search text is required; the limit value and the region may be empty or
                // null.
                dialog.dismiss();
                DetailBean detailBean = new DetailBean();
                // The spinner position is stored as the limit type, so reordering the spinner
                // entries changes the meaning of saved steps.
                detailBean.setViewLimitType(spinner.getSelectedItemPosition());
                // The limit value is saved even when its field is hidden.
                detailBean.setViewLimitValue(limit_value_edit.getText().toString().trim() + "");
                // The region is saved from the tag whatever limit type is selected.
                detailBean.setRect((Rect) limit_rect_value.getTag());
                detailBean.setText(getStrValue(finalText));
                detailBean.setOCR(cb.isChecked());
                detailBean.setActionBeanList(ifActionAdapter.getData());
                detailBean.setElseActionBeanList(elseActionAdapter.getData());
                listener.result(true, detailBean);
            }
        });
    }

    /**
     * Has the same structure as buttomJudgeText, plus a timeout field that is always shown and
     * always required.
     */
    public void buttomWaitext(DetailBean detailBean, OnDetailBeanListener listener) {
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(), R.layout.dialog_buttom_edit_text_wait, true);
        final EditText text = dialog.findViewById(R.id.text);
        final CheckBox cb = dialog.findViewById(R.id.text_ocr_checkbox);
        final LinearLayout limit_value_layout = dialog.findViewById(R.id.id_limit_value_layout);
        final Spinner spinner = dialog.findViewById(R.id.limit_spinner);
        final EditText limit_value_edit = dialog.findViewById(R.id.limit_edit);
        final TextView limit_rect_value = dialog.findViewById(R.id.limit_rect_value);
        final TextView rect_textview = dialog.findViewById(R.id.limit_rect_edit);
        rect_textview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /* 隐藏自己弹出框 */
                hideAll();
                dialog.dismiss();
                Rect lastRect;
                // Uses the same starting-rectangle rule as buttomJudgeText: the bean's rectangle
                // when editing, otherwise the tag.
                if (detailBean != null) {
                    lastRect = detailBean.getRect();
                } else {
                    lastRect = (Rect) limit_rect_value.getTag();
                }
                YYScreenCutSDK.getInstance().getRectData(MyApp.getContext(), lastRect, new YYScreenCutSDK.OnRectListener() {
                    @Override
                    public void result(boolean state, Rect rect) {
                        /* 显示自己弹出框 */
                        showAll();
                        dialog.show();
                        if (rect != null) {
                            limit_rect_value.setText("(" + rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom + ")");
                            rect_textview.setText("重选");
                            limit_rect_value.setTag(rect);
                        } else {
                            limit_rect_value.setText("您还没选择区域哦");
                            rect_textview.setText("选择");
                            limit_rect_value.setTag(null);
                        }
                    }
                });
            }
        });
        // Uses the same position rules as buttomJudgeText: 0 hides the limit section and 1 shows
        // the region controls.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        limit_value_layout.setVisibility(View.GONE);
                        break;
                    case 1:
                        limit_value_layout.setVisibility(View.VISIBLE);
                        limit_value_edit.setVisibility(View.GONE);
                        limit_rect_value.setVisibility(View.VISIBLE);
                        rect_textview.setVisibility(View.VISIBLE);
                        Rect rect = (Rect) limit_rect_value.getTag();
                        if (rect != null) {
                            limit_rect_value.setText("(" + rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom + ")");
                            rect_textview.setText("重选");
                        } else {
                            limit_rect_value.setText("您还没选择区域哦");
                            rect_textview.setText("选择");
                        }
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        /* 检查是否是VIP */
        checkOcrVIP(dialog, cb);
        // The rectangle is again stored in the tag before setSelection, so the spinner listener
        // can read it.
        if (detailBean != null) {
            fillValue(limit_value_edit, detailBean.getViewLimitValue() + "");
            int limit_type = detailBean.getViewLimitType();
            Rect rect = detailBean.getRect();
            if (rect != null) {
                limit_rect_value.setTag(rect);
                limit_rect_value.setText("(" + rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom + ")");
                rect_textview.setText("重选");
            } else {
                limit_rect_value.setText("您还没选择区域哦");
                rect_textview.setText("选择");
            }
            spinner.setSelection(limit_type);
            fillValue(text, detailBean.getText() + "");
            cb.setChecked(detailBean.isOCR());
        }
        /* 打开软键盘 */
        KeyBordUtils.openKeybord(MyApp.getContext(), text);

        // The timeout is prefilled only when editing, unlike in buttomTime, where it also depends
        // on a visibility flag.
        EditText editTimeout = dialog.findViewById(R.id.view_timeout_edit);
        if (detailBean != null) {
            fillValue(editTimeout, detailBean.getTimeout() + "");
        }

        ActionAdapter ifActionAdapter = setIfList(dialog, R.id.id_if_listview, R.id.id_add_if, detailBean);
        ActionAdapter elseActionAdapter = setElseList(dialog, R.id.id_else_listview, R.id.id_add_else, detailBean);

        MyButtomView buttomView = dialog.findViewById(R.id.id_my_buttomview);
        final EditText finalText = text;
        buttomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View view) {
                /* 隐藏软键盘 */
                InputMethodManager imm = (InputMethodManager) MyApp.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(finalText.getWindowToken(), 0);

                /* 判断是否为空 */
                if (checkEmpty(finalText, editTimeout)) return;

                // Reached only when both the search text and the timeout are filled in; otherwise
                // the dialog stays open.
                dialog.dismiss();
                DetailBean detailBean = new DetailBean();
                // The timeout text is converted by getIntValue and saved together with the limit,
                // region, text, OCR and branch fields.
                detailBean.setTimeout(getIntValue(editTimeout));
                detailBean.setViewLimitType(spinner.getSelectedItemPosition());
                detailBean.setViewLimitValue(limit_value_edit.getText().toString().trim() + "");
                detailBean.setRect((Rect) limit_rect_value.getTag());
                detailBean.setText(getStrValue(finalText));
                detailBean.setOCR(cb.isChecked());
                detailBean.setActionBeanList(ifActionAdapter.getData());
                detailBean.setElseActionBeanList(elseActionAdapter.getData());
                listener.result(true, detailBean);
            }
        });
    }
}
