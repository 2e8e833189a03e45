/*
 * Builds two bottom-sheet editors that turn user input into a new DetailBean and hand it to an
 * OnDetailBeanListener. One edits a repeat loop: a repeat count, an action list and an optional
 * break condition made of two VibraryBean operands and a comparison sign. The other edits a color
 * step: a list of picked colors, an optional limit by screen rect or by index, an optional
 * timeout, and if/else action lists. Both keep the current picks in view tags (TextView tags hold
 * beans and rects, the NumberPicker tag holds the sign) and read them back only when the sure
 * button is pressed. Whenever a screen-level pick runs (variable list, color picker, rect
 * selector), the dialog is dismissed and then shown again from that pick's callback.
 */
package com.zenmeza.ycjiejin.AutoUtils;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;
import com.zenmeza.ycjiejin.Adapter.ActionAdapter;
import com.zenmeza.ycjiejin.Adapter.ColorAdapter;
import com.zenmeza.ycjiejin.App.MyApp;
import com.zenmeza.ycjiejin.AutoUtils.Bean.DetailBean;
import com.zenmeza.ycjiejin.Bean.SQL.VibraryBean;
import com.zenmeza.ycjiejin.Bean.SQL.VibraryBeanSqlUtil;
import com.zenmeza.ycjiejin.FloatView.FloatEnum;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.UI.View.MyButtomView;
import com.zenmeza.ycjiejin.UI.View.MyListView;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;
import com.zenmeza.ycjiejin.inteface.OnDetailBeanListener;
import com.brabevel.yyscreencutlibrary.SDK.YYScreenCutSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no state between calls except the two sign tables and one Handler, so each call builds its
 * own dialog with its own local views and listeners.
 */
public class ActionDialog {

    /**
     * 循环Action编辑
     */
    private String[] signArray = {">", "=", "<", ">=", "<=", "!="};
    /**
     * Holds the signs offered for string and boolean operands, while signArray holds those for int
     * and float ones. A NumberPicker value is used directly as an index into whichever array is on
     * show, so the picker's range must always match the array it displays.
     */
    private String[] signString = {"=", "!="};

    /**
     * Opens the loop editor prefilled from selectDetailBean when one is given. On sure it builds a
     * new bean carrying repeat, break data and actions, and passes it to listener.result(true,
     * bean). On cancel the listener is never called.
     */
    public void buttomLogicFor(final DetailBean selectDetailBean, final OnDetailBeanListener listener) {
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(), R.layout.dialog_buttom_edit_logic_for, true);
        final EditText editNum = (EditText) dialog.findViewById(R.id.edit_num);
        // With a null bean the count field keeps its layout default, and the break checkbox below
        // starts unchecked.
        if (selectDetailBean != null) {
            editNum.setText("" + selectDetailBean.getRepeat());
        }
        final CheckBox checkboxBreak = (CheckBox) dialog.findViewById(R.id.id_checkbox_break);
        final LinearLayout ifLayout = (LinearLayout) dialog.findViewById(R.id.id_break_layout);
        final TextView vibrary01 = (TextView) dialog.findViewById(R.id.id_vibrary01);
        final TextView chose01 = (TextView) dialog.findViewById(R.id.id_chose01);
        final TextView vibrary02 = (TextView) dialog.findViewById(R.id.id_vibrary02);
        final TextView chose02 = (TextView) dialog.findViewById(R.id.id_chose02);
        final NumberPicker picker = (NumberPicker) dialog.findViewById(R.id.id_picker_num);
        // Only shows or hides the condition layout. Clearing the box keeps the chosen operands in
        // their tags, but onSureClick ignores them unless the box is checked.
        checkboxBreak.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ifLayout.setVisibility(View.VISIBLE);
                } else {
                    ifLayout.setVisibility(View.GONE);
                }
            }
        });
        // A stored break is restored only when both operands exist. If either is null, the layout
        // is still shown but the picker is not set up and the tags stay empty, so sure then stops
        // at the empty-variable warning.
        if (selectDetailBean != null) {
            boolean hasBreak = selectDetailBean.isHasBreak();
            if (hasBreak) {
                checkboxBreak.setChecked(true);
                ifLayout.setVisibility(View.VISIBLE);

                VibraryBean vibraryBean01 = selectDetailBean.getVibrary01();
                VibraryBean vibraryBean02 = selectDetailBean.getVibrary02();
                if (vibraryBean01 != null && vibraryBean02 != null) {
                    String vibrarySign = selectDetailBean.getVibrarySign();

                    vibrary01.setText(vibraryBean01.getVibraryName());
                    vibrary01.setTag(vibraryBean01);
                    vibrary02.setText(vibraryBean02.getVibraryName());
                    vibrary02.setTag(vibraryBean02);//将bean放在tag中

                    String vibraryType = vibraryBean01.getVibraryType();
                    // Which signs are offered depends only on the first operand's type. A type
                    // outside int, float, string and boolean leaves the picker unset and its tag
                    // null.
                    switch (vibraryType) {
                        case "int":
                        case "float":
                            picker.setDisplayedValues(signArray);
                            picker.setMaxValue(signArray.length - 1);
                            picker.setMinValue(0);
                            picker.setWrapSelectorWheel(false);
                            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);//不能编辑
                            // Finds the stored sign's index. For example ">=" is found at i=3, so
                            // the picker shows it and the tag holds ">=". If the sign is in
                            // neither table, the tag stays null and sure later warns that the sign
                            // is empty.
                            for (int i = 0; i < signArray.length; i++) {
                                if (signArray[i].equals(vibrarySign)) {
                                    picker.setValue(i);
                                    picker.setTag(signArray[i]);
                                }
                            }
                            // The tag, not the picker value, is what onSureClick reads. This
                            // listener is what keeps the tag in step with scrolling, for example
                            // newVal=5 gives "!=".
                            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                                @Override
                                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                                    picker.setTag(signArray[newVal]);
                                }
                            });
                            break;
                        // Here the picker range is only 0..1, over "=" and "!=".
                        case "string":
                        case "boolean":
                            picker.setDisplayedValues(signString);
                            picker.setMaxValue(signString.length - 1);
                            picker.setMinValue(0);
                            picker.setWrapSelectorWheel(false);
                            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);//不能编辑
                            for (int i = 0; i < signString.length; i++) {
                                if (signString[i].equals(vibrarySign)) {
                                    picker.setValue(i);
                                    picker.setTag(signString[i]);
                                }
                            }
                            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                                @Override
                                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                                    picker.setTag(signString[newVal]);
                                }
                            });
                            break;
                    }

                }

            } else {
                checkboxBreak.setChecked(false);
                ifLayout.setVisibility(View.GONE);
            }
        } else {
            checkboxBreak.setChecked(false);
            ifLayout.setVisibility(View.GONE);
        }
        // Picks operand 1. The dialog is dismissed first so the choice list can take the screen,
        // and every result path of choseVibrary shows it again.
        chose01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                VibraryBean tag = (VibraryBean) vibrary02.getTag();
                // With operand 2 already chosen, the candidates are narrowed by searchByChoseID
                // using operand 2's ID. Otherwise every stored variable is offered.
                List<VibraryBean> list = VibraryBeanSqlUtil.getInstance().searchAll();
                if (tag != null) {
                    list = VibraryBeanSqlUtil.getInstance().searchByChoseID(tag.getVibraryID());
                }
                // With nothing to choose from, gotoSetVibrary is called and the dialog stays
                // dismissed, so edits made so far are not shown again.
                if (list.size() == 0) {
                    gotoSetVibrary();
                    return;
                }
                LayoutDialogUtil.getInstance().choseVibrary(MyApp.getContext(), list, new LayoutDialogUtil.OnVibraryListener() {
                    @Override
                    public void result(boolean isSuccess, VibraryBean bean) {
                        // The dialog is shown again whether or not a variable was picked. A failed
                        // pick leaves operand 1, the sign and the picker as they were.
                        dialog.show();
                        if (isSuccess) {
                            vibrary01.setText(bean.getVibraryName());
                            vibrary01.setTag(bean);//将bean放在tag中
                            // A new operand always resets the sign choice. The picker is moved to
                            // 0 and then rebuilt for the new type, so a previous ">=" for an int
                            // becomes ">" again, or "=" when the new operand is a string.
                            picker.setValue(0);
                            // The sign set follows the operand just picked, even if the other
                            // operand has a different type. Such a mismatch is only caught by the
                            // type check in onSureClick.
                            String vibraryType = bean.getVibraryType();
                            switch (vibraryType) {
                                case "int":
                                case "float":
                                    picker.setDisplayedValues(signArray);
                                    picker.setMaxValue(signArray.length - 1);
                                    picker.setMinValue(0);
                                    picker.setWrapSelectorWheel(false);
                                    picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);//不能编辑
                                    picker.setValue(0);
                                    // The tag is set by hand because setValue does not fire the
                                    // value-change listener. Without this the tag could keep a
                                    // sign from the other table.
                                    picker.setTag(signArray[0]);

                                    picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                                        @Override
                                        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                                            picker.setTag(signArray[newVal]);
                                        }
                                    });
                                    break;
                                case "string":
                                case "boolean":
                                    picker.setDisplayedValues(signString);
                                    picker.setMaxValue(signString.length - 1);
                                    picker.setMinValue(0);
                                    picker.setWrapSelectorWheel(false);
                                    picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);//不能编辑
                                    picker.setValue(0);
                                    picker.setTag(signString[0]);

                                    picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                                        @Override
                                        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                                            picker.setTag(signString[newVal]);
                                        }
                                    });
                                    break;
                            }
                        }
                    }
                });
            }
        });
        // Mirrors chose01 for operand 2: candidates are filtered by operand 1's ID, and picking
        // operand 2 also resets and retypes the shared sign picker.
        chose02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                VibraryBean tag = (VibraryBean) vibrary01.getTag();
                List<VibraryBean> list = VibraryBeanSqlUtil.getInstance().searchAll();
                if (tag != null) {
                    list = VibraryBeanSqlUtil.getInstance().searchByChoseID(tag.getVibraryID());
                }
                if (list.size() == 0) {
                    gotoSetVibrary();
                    return;
                }
                LayoutDialogUtil.getInstance().choseVibrary(MyApp.getContext(), list, new LayoutDialogUtil.OnVibraryListener() {
                    @Override
                    public void result(boolean isSuccess, VibraryBean bean) {
                        // The dialog is shown again on both outcomes, and only a successful pick
                        // changes operand 2 and the sign.
                        dialog.show();
                        if (isSuccess) {
                            vibrary02.setText(bean.getVibraryName());
                            vibrary02.setTag(bean);//将bean放在tag中
                            picker.setValue(0);
                            String vibraryType = bean.getVibraryType();
                            switch (vibraryType) {
                                case "int":
                                case "float":
                                    picker.setDisplayedValues(signArray);
                                    picker.setMaxValue(signArray.length - 1);
                                    picker.setMinValue(0);
                                    picker.setWrapSelectorWheel(false);
                                    picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);//不能编辑
                                    picker.setValue(0);
                                    picker.setTag(signArray[0]);

                                    picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                                        @Override
                                        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                                            picker.setTag(signArray[newVal]);
                                        }
                                    });
                                    break;
                                case "string":
                                case "boolean":
                                    picker.setDisplayedValues(signString);
                                    picker.setMaxValue(signString.length - 1);
                                    picker.setMinValue(0);
                                    picker.setWrapSelectorWheel(false);
                                    picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);//不能编辑
                                    picker.setValue(0);
                                    picker.setTag(signString[0]);

                                    picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                                        @Override
                                        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                                            picker.setTag(signString[newVal]);
                                        }
                                    });
                                    break;
                            }
                        }
                    }
                });
            }
        });

        // The action list is set up from selectDetailBean by setIfList. Its adapter data is read
        // only on sure, so edits stay local until then.
        final ActionAdapter ifAdapter = setIfList(dialog, R.id.id_if_listview, R.id.id_add_if, selectDetailBean);
        MyButtomView myButtomView = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onSureClick(View v) {
                // A new bean is built instead of changing selectDetailBean. A caller that cancels
                // therefore keeps its original bean untouched.
                DetailBean bean = new DetailBean();
                //跳出条件判断
                boolean isCheck = checkboxBreak.isChecked();
                // The checks run in a fixed order: operand 1, operand 2, matching types, then the
                // sign. Each failure shows a toast and returns before dismissing, so the user can
                // fix it in place and try again.
                if (isCheck) {
                    bean.setHasBreak(true);
                    VibraryBean vibrary01Bean = (VibraryBean) vibrary01.getTag();
                    VibraryBean vibrary02Bean = (VibraryBean) vibrary02.getTag();
                    String sign = (String) picker.getTag();
                    if (vibrary01Bean == null) {
                        LayoutDialogUtil.topToast(LayoutDialogUtil.MyToastType.warn, "变量1不能为空!");
                        return;
                    }
                    if (vibrary02Bean == null) {
                        LayoutDialogUtil.topToast(LayoutDialogUtil.MyToastType.warn, "变量2不能为空!");
                        return;
                    }
                    // Operand types must match exactly. For example an int against a float is
                    // refused even though both offer the same signs.
                    if (!vibrary01Bean.getVibraryType().equals(vibrary02Bean.getVibraryType())) {
                        LayoutDialogUtil.topToast(LayoutDialogUtil.MyToastType.warn, "变量1和变量2类型需要一致!");
                        return;
                    }
                    if (TextUtils.isEmpty(sign)) {
                        LayoutDialogUtil.topToast(LayoutDialogUtil.MyToastType.warn, "判断符号不能为空!");
                        return;
                    }
                    bean.setVibrary01(vibrary01Bean);
                    bean.setVibrary02(vibrary02Bean);
                    bean.setVibrarySign(sign);
                } else {
                    // With no break, the operands and sign are left unset on the new bean even if
                    // some were picked earlier.
                    bean.setHasBreak(false);
                }

                // The dialog is dismissed only after every check has passed.
                dialog.dismiss();
                // The count is read after validation. The break checks never look at the count
                // field.
                int repeat = getIntValue(editNum);
                bean.setRepeat(repeat);
                bean.setActionBeanList(ifAdapter.getData());
                listener.result(true, bean);
            }

            @Override
            public void onCancelClick(View v) {
                dialog.dismiss();
            }
        });


    }

    /**
     * 颜色编辑
     */
    private Handler mHandler = new Handler();

    /**
     * Opens the color editor. timeOutEnable both shows the timeout row and decides whether a
     * timeout is checked and saved. On sure a new bean is built from the color list, the limit
     * settings, the timeout and the if/else action lists.
     */
    public void buttomColor(final DetailBean selectDetailBean, boolean timeOutEnable, final OnDetailBeanListener listener) {
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(), R.layout.dialog_buttom_edit_color, true);
        ImageView imageView = (ImageView) dialog.findViewById(R.id.id_img);
        MyListView listView = (MyListView) dialog.findViewById(R.id.id_color_listview);

        // Without a bean the adapter starts from an empty list. With one it gets the bean's own
        // string list object as returned by getStringList.
        List<String> string_list = new ArrayList<>();
        if (selectDetailBean != null) {
            string_list = selectDetailBean.getStringList();
        }
        final ColorAdapter colorAdapter = new ColorAdapter(MyApp.getContext(), string_list);
        listView.setAdapter(colorAdapter);
        // Adding a color hides both the dialog and the floating action view, then waits 300 ms
        // before starting the picker. Both are restored in the picker callback whatever the
        // outcome.
        colorAdapter.setOnGetColorAction(new ColorAdapter.OnGetColorAction() {
            @Override
            public void result(boolean isAdd) {
                if (isAdd) {
                    dialog.dismiss();
                    FloatEnum.hide(FloatEnum.actionView);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            YYScreenCutSDK.getInstance().pickColor(MyApp.getContext(), new YYScreenCutSDK.OnColorPickListener() {
                                @Override
                                public void result(boolean isSuccess, int type, int axis, String color) {
                                    dialog.show();
                                    FloatEnum.show(FloatEnum.actionView);
                                    // Only a non-empty color string is added, so a cancelled or
                                    // failed pick adds no row.
                                    if (!TextUtils.isEmpty(color)) {
                                        colorAdapter.addText(color);
                                    }
                                }
                            });
                        }
                    }, 300);
                }
            }
        });
        /**
         * 限制控件选择
         */
        final LinearLayout layout = (LinearLayout) dialog.findViewById(R.id.id_limit_value_layout);
        // Spinner positions stand for limit types: 0 means no limit and hides the layout, 1 means
        // a rect limit, and 2 means an index typed into the edit field. The position itself is
        // stored as viewLimitType.
        final Spinner spinner = (Spinner) dialog.findViewById(R.id.limit_spinner);
        final EditText editText = (EditText) dialog.findViewById(R.id.limit_edit);

        final TextView textValue = (TextView) dialog.findViewById(R.id.limit_rect_value);
        final TextView textEdit = (TextView) dialog.findViewById(R.id.limit_rect_edit);

        // The limit value is always written into the edit field even when the type is not 2. That
        // way it survives if the user later switches the spinner to 2.
        if (selectDetailBean != null) {
            fillValue(editText, "" + selectDetailBean.getViewLimitValue());
            int viewLimitType = selectDetailBean.getViewLimitType();
            Rect selectRect = selectDetailBean.getRect();

            // The rect is kept in textValue's tag, which is the only place onSureClick reads it
            // from.
            if (selectRect != null) {
                textValue.setTag(selectRect);
                textValue.setText("(" + selectRect.left + "," + selectRect.top + "," + selectRect.right + "," + selectRect.bottom + ")");
                textEdit.setText("重选");
            } else {
                textValue.setText("您还没选择区域哦");
                textEdit.setText("选择");
            }

            // Restoring the selection also lets the spinner listener show or hide the fitting
            // views for the stored type.
            spinner.setSelection(viewLimitType);
        }

        textEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Everything is hidden and the dialog dismissed so the screen is free for
                // selecting an area. showAll and the show call in the callback undo this on every
                // result.
                hideAll();
                dialog.dismiss();
                Rect tagRect;
                // When editing an existing bean, the selector is seeded with that bean's stored
                // rect. Otherwise it gets whatever rect the tag currently holds, which may be
                // null.
                if (selectDetailBean != null) {
                    tagRect = selectDetailBean.getRect();
                } else {
                    tagRect = (Rect) textValue.getTag();
                }
                YYScreenCutSDK.getInstance().getRectData(MyApp.getContext(), tagRect, new YYScreenCutSDK.OnRectListener() {
                    @Override
                    public void result(boolean isSuccess, Rect data) {
                        showAll();
                        dialog.show();
                        // A null result clears the tag as well as the label, so pressing sure then
                        // saves a null rect.
                        if (data != null) {
                            textValue.setText("(" + data.left + "," + data.top + "," + data.right + "," + data.bottom + ")");
                            textEdit.setText("重选");
                            textValue.setTag(data);
                        } else {
                            textValue.setText("您还没选择区域哦");
                            textEdit.setText("选择");
                            textValue.setTag(null);
                        }
                    }
                });
            }
        });

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only the views' visibility and labels change here. Stored values in the edit
                // field and the tag are kept across switches.
                switch (position) {
                    case 0:
                        layout.setVisibility(View.GONE);
                        break;
                    case 1:
                        layout.setVisibility(View.VISIBLE);
                        editText.setVisibility(View.GONE);
                        textValue.setVisibility(View.VISIBLE);
                        textEdit.setVisibility(View.VISIBLE);
                        // The label is rebuilt from the tag on every selection, so it shows the
                        // latest rect picked in this dialog. For example a rect (10,20,300,400) is
                        // shown as "(10,20,300,400)".
                        Rect tagRect = (Rect) textValue.getTag();
                        if (tagRect != null) {
                            textValue.setText("(" + tagRect.left + "," + tagRect.top + "," + tagRect.right + "," + tagRect.bottom + ")");
                            textEdit.setText("重选");
                        } else {
                            textValue.setText("您还没选择区域哦");
                            textEdit.setText("选择");
                        }

                        break;
                    case 2:
                        layout.setVisibility(View.VISIBLE);
                        editText.setVisibility(View.VISIBLE);
                        textValue.setVisibility(View.GONE);
                        textEdit.setVisibility(View.GONE);
                        editText.setHint("请输入为第几个图片");
                        // The input type also allows a decimal point, although the hint asks for
                        // an image position.
                        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        /**
         * 超时
         */
        LinearLayout tineoutLayout = (LinearLayout) dialog.findViewById(R.id.id_view_layout_timeout);
        // The row is only hidden when the timeout is not needed, and its value is then never read
        // or saved.
        if (timeOutEnable) {
            tineoutLayout.setVisibility(View.VISIBLE);
        } else {
            tineoutLayout.setVisibility(View.GONE);//不需要超时
        }
        final EditText editTimeout = (EditText) dialog.findViewById(R.id.view_timeout_edit);
        // The stored timeout is prefilled only when the timeout is enabled.
        if (selectDetailBean != null && timeOutEnable) {
            fillValue(editTimeout, "" + selectDetailBean.getTimeout());
        }

        // Both action lists are set up from the same bean through setIfList and setElseList, each
        // bound to its own list view and add button.
        final ActionAdapter ifAdapter = setIfList(dialog, R.id.id_if_listview, R.id.id_add_if, selectDetailBean);
        final ActionAdapter elseAdapter = setElseList(dialog, R.id.id_else_listview, R.id.id_add_else, selectDetailBean);

        MyButtomView myButtomView = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onSureClick(View v) {
                // When checkEmpty reports the timeout field as empty, the method returns at once
                // and the dialog stays open for correction.
                if (timeOutEnable) {
                    if (checkEmpty(editTimeout)) {
                        return;
                    }
                }

                dialog.dismiss();
                DetailBean bean = new DetailBean();
                // Every limit field is saved no matter which type is selected. For example with
                // type 0 the typed value and any rect are still stored in the bean.
                int position = spinner.getSelectedItemPosition();
                bean.setViewLimitType(position);
                bean.setViewLimitValue("" + editText.getText().toString().trim());
                bean.setRect((Rect) textValue.getTag());

                // With the timeout disabled, setTimeout is skipped and the new bean keeps
                // DetailBean's default.
                if (timeOutEnable) {
                    int timeOut = getIntValue(editTimeout);
                    bean.setTimeout(timeOut);
                }

                // The color list and both action lists are read from their adapters at this
                // moment, so they include every change made while the dialog was open.
                bean.setStringList(colorAdapter.getList());
                bean.setActionBeanList(ifAdapter.getData());
                bean.setElseActionBeanList(elseAdapter.getData());
                listener.result(true, bean);
            }

            @Override
            public void onCancelClick(View v) {
                dialog.dismiss();
            }
        });
    }

}
