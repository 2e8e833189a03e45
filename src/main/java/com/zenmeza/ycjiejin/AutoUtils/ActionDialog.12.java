/*
 * Builds and runs one configurable bottom edit dialog for an automation step. The caller's flags
 * choose which sections appear: view lookup with its limit, tap repeat/press/offset, text input,
 * on/off state, timeout, and two nested action lists. An existing DetailBean, when given,
 * pre-fills the visible sections. Several controls dismiss the same Dialog instance to hand the
 * screen to an external picker, then show it again from the picker's callback, so typed values
 * survive the round trip. The chosen region is carried as the tag of rect_value rather than in a
 * field. Sure validates the visible sections and then passes a freshly built DetailBean to the
 * listener, while cancel only dismisses.
 */
package com.zenmeza.ycjiejin.AutoUtils;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import com.xiaoyi.intentsdklibrary.Bean.ViewBean;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.xiaoyi.intentsdklibrary.SDK.FloatView.NoteInfoViewSDK;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.zenmeza.ycjiejin.Adapter.ActionAdapter;
import com.zenmeza.ycjiejin.App.MyApp;
import com.zenmeza.ycjiejin.AutoUtils.Bean.DetailBean;
import com.zenmeza.ycjiejin.Bean.SQL.ActionBean;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.UI.View.MyButtomView;
import com.zenmeza.ycjiejin.UI.View.MyTitleView;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;
import com.zenmeza.ycjiejin.Util.ToastUtil;
import com.zenmeza.ycjiejin.inteface.OnActionBeanListener;
import com.zenmeza.ycjiejin.inteface.OnDetailBeanListener;
import com.brabevel.yyscreencutlibrary.SDK.YYScreenCutSDK;
import com.brabevel.yyviewsdklibrary.Bean.AppBean;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

public class ActionDialog {
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds this object. The delayed runnables below show the dialog and set text, so that thread
     * must be the UI thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Nesting depth of this dialog. Nested action choosers are opened with mNowLevel + 1, so from
     * the initial 1 they get level 2. Nothing shown here changes this value.
     */
    private int mNowLevel = 1;

    /**
     * 点击选择事件之后的页面显示
     *
     * @param detailBean00         参数Bean，如果是第一次进来为null
     * @param showFindVieLayout    是否显示控件相关
     * @param showLimitLayout      是否显示限制类型相关栏目
     * @param findViewType         查找控件的类型
     * @param pressValue           默认按下数值
     * @param showPointLayout      是否显示点击事件的操作栏
     * @param showInputLayout      是否显示输入文字栏目
     * @param inputTitle           输入文字的栏目名称
     * @param inputHint            输入文字的提示
     * @param inputType            输入类型
     * @param showStateLayout      是否显示打开或关闭状态
     * @param showTimeoutLayout    是否显示超时
     * @param showIfAction         是否显示条件/目标列表
     * @param ifTitle              目标列表名
     * @param showElseAction       是否显示结果/目标列表
     * @param elseTitle            结果列表名
     * @param inputBtString        输入栏目右边按钮状态
     * @param onDetailBeanListener 点击确定后的结果
     */
    public void buttomViewClickID(final DetailBean detailBean00, boolean showFindVieLayout, boolean showLimitLayout, NoteInfoViewSDK.FindViewType findViewType, int pressValue, boolean showPointLayout, boolean showInputLayout, String inputTitle, String inputHint, int inputType, boolean showStateLayout, boolean showTimeoutLayout, boolean showIfAction, String ifTitle, boolean showElseAction, String elseTitle, final String inputBtString, final OnDetailBeanListener onDetailBeanListener) {
        // A new dialog is created per call. Every listener below closes over this instance, and
        // the dismiss()/show() pairs reuse it, so the fields keep their contents while a picker is
        // on screen.
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(), R.layout.dialog_buttom_edit_view, true);
        LinearLayout layout_find_info = (LinearLayout) dialog.findViewById(R.id.id_view_layout_find);
        // Visibility flags only hide sections. Fields in hidden sections are still looked up and
        // partly wired, but onSureClick validates and reads only the sections whose flag is true.
        layout_find_info.setVisibility(showFindVieLayout ? View.VISIBLE : View.GONE);
        LinearLayout id_limit_layout = (LinearLayout) dialog.findViewById(R.id.id_limit_layout);
        id_limit_layout.setVisibility(showLimitLayout ? View.VISIBLE : View.GONE);
        final EditText editId = (EditText) dialog.findViewById(R.id.view_id);
        final TextView id_edit = (TextView) dialog.findViewById(R.id.view_id_edit);
        final Spinner limit_spinner = (Spinner) dialog.findViewById(R.id.limit_spinner);
        final LinearLayout value_layout = (LinearLayout) dialog.findViewById(R.id.id_limit_value_layout);
        final EditText limit_edit = (EditText) dialog.findViewById(R.id.limit_edit);
        final TextView rect_value = (TextView) dialog.findViewById(R.id.limit_rect_value);
        final TextView rect_edit = (TextView) dialog.findViewById(R.id.limit_rect_edit);
        id_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The dialog is dismissed before the chooser starts, and the chooser searches
                // using the caller's findViewType.
                NoteInfoViewSDK.getInstance().chose(MyApp.getContext(), findViewType, new NoteInfoViewSDK.OnChoseViewListener() {
                    @Override
                    public void result(final ViewBean actionBean, String s) {
                        // If no view was picked, a warning is shown and the dialog returns only
                        // after 2000 ms, with editId unchanged. Otherwise it returns at once with
                        // the picked view's ID filled in.
                        if (actionBean==null){
                            ToastUtil.warning("目标控件为0！");
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dialog.show();
                                }
                            },2000);
                        }else {
                            dialog.show();
                            editId.setText(actionBean.getViewID());
                        }
                    }
                });
            }
        });

        rect_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // hideAll() here is paired with showAll() at the start of the cutter's result
                // callback, which runs before the result is inspected.
                hideAll();
                dialog.dismiss();
                Rect rect;
                // The starting rectangle is the saved bean's rect whenever a bean was passed in.
                // Otherwise it is the current tag, which is null until a region has been chosen.
                if (detailBean00 != null) {
                    rect = detailBean00.getRect();
                } else {
                    rect = (Rect) rect_value.getTag();
                }
                YYScreenCutSDK.getInstance().getRectData(MyApp.getContext(), rect, new YYScreenCutSDK.OnRectListener() {
                    @Override
                    public void result(boolean status, Rect resultRect) {
                        showAll();
                        dialog.show();
                        // A non-null result is shown as (left,top,right,bottom), for example
                        // (0,100,540,960), and stored as the tag that onSureClick saves. A null
                        // result clears the tag, so a later sure stores a null Rect.
                        if (resultRect != null) {
                            rect_value.setText("(" + resultRect.left + "," + resultRect.top + "," + resultRect.right + "," + resultRect.bottom + ")");
                            rect_edit.setText("重选");
                            rect_value.setTag(resultRect);
                        } else {
                            rect_value.setText("您还没选择区域哦");
                            rect_edit.setText("选择");
                            rect_value.setTag(null);
                        }
                    }
                });
            }
        });

        limit_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Positions follow the spinner's entries: 0 hides the value row, 1 asks for view
                // text, 2 switches to region selection, and 3 asks for a view index. The same
                // position is saved as viewLimitType, so this switch and the stored type values
                // must stay aligned.
                switch (i) {
                    case 0:
                        value_layout.setVisibility(View.GONE);
                        break;
                    case 1:
                        value_layout.setVisibility(View.VISIBLE);
                        limit_edit.setVisibility(View.VISIBLE);
                        rect_value.setVisibility(View.GONE);
                        rect_edit.setVisibility(View.GONE);
                        limit_edit.setHint("请输入控件文字");
                        limit_edit.setInputType(InputType.TYPE_CLASS_TEXT);
                        break;
                    case 2:
                        value_layout.setVisibility(View.VISIBLE);
                        limit_edit.setVisibility(View.GONE);
                        rect_value.setVisibility(View.VISIBLE);
                        rect_edit.setVisibility(View.VISIBLE);
                        // The label is rebuilt from the tag, so switching away from region mode
                        // and back still shows the rectangle already chosen.
                        Rect rect = (Rect) rect_value.getTag();
                        if (rect != null) {
                            rect_value.setText("(" + rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom + ")");
                            rect_edit.setText("重选");
                        } else {
                            rect_value.setText("您还没选择区域哦");
                            rect_edit.setText("选择");
                        }
                        break;
                    case 3:
                        value_layout.setVisibility(View.VISIBLE);
                        limit_edit.setVisibility(View.VISIBLE);
                        rect_value.setVisibility(View.GONE);
                        rect_edit.setVisibility(View.GONE);
                        limit_edit.setHint("请输入为第几个控件");
                        limit_edit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Pre-filling happens only when editing and only for a visible section. Values are turned
        // into text by string concatenation, so a stored int 3 becomes "3".
        if (detailBean00 != null && showFindVieLayout) {
            String viewLimiValue = detailBean00.getViewLimitValue() + "";
            fillValue(limit_edit, viewLimiValue);

            fillValue(editId, detailBean00.getViewID() + "");
            int type = detailBean00.getViewLimitType();
            Rect rect = detailBean00.getRect();
            if (rect != null) {
                // The saved rect goes into the tag so that sure keeps it even if the cutter is
                // never opened again.
                rect_value.setTag(rect);
                rect_value.setText("(" + rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom + ")");
                rect_edit.setText("重选");
            } else {
                rect_value.setText("您还没选择区域哦");
                rect_edit.setText("选择");
            }
            // This runs after the listener is registered, so the stored type drives the same
            // visibility switch as a user's choice. The tag is set first so that position 2 can
            // render the rectangle.
            limit_spinner.setSelection(type);
        }


        LinearLayout id_view_layout_point = (LinearLayout) dialog.findViewById(R.id.id_view_layout_point);
        id_view_layout_point.setVisibility(showPointLayout ? View.VISIBLE : View.GONE);
        final EditText repeat_edit = (EditText) dialog.findViewById(R.id.edit_repeat);
        final EditText press_edit = (EditText) dialog.findViewById(R.id.edit_press);
        // This is the caller's default press value. It is overwritten by the saved duration below
        // when an existing bean is being edited.
        press_edit.setText(pressValue + "");//默认值
        final EditText offset_x = (EditText) dialog.findViewById(R.id.offset_x);
        final EditText offset_y = (EditText) dialog.findViewById(R.id.offset_y);

        if (detailBean00 != null && showPointLayout) {
            fillValue(repeat_edit, detailBean00.getRepeat() + "");
            fillValue(press_edit, detailBean00.getDruation() + "");
            fillValue(offset_x, detailBean00.getOffsetX() + "");
            fillValue(offset_y, detailBean00.getOffsetY() + "");
        }
        LinearLayout id_view_layout_input = (LinearLayout) dialog.findViewById(R.id.id_view_layout_input);
        id_view_layout_input.setVisibility(showInputLayout ? View.VISIBLE : View.GONE);
        MyTitleView id_view_layout_input_title = (MyTitleView) dialog.findViewById(R.id.id_view_layout_input_title);
        final EditText editInput = (EditText) dialog.findViewById(R.id.view_input_edit);
        final TextView input_bt = (TextView) dialog.findViewById(R.id.input_bt);
        id_view_layout_input_title.setTitle(inputTitle);
        editInput.setHint(inputHint);
        editInput.setInputType(inputType);
        // The button is shown only for a non-empty label. The label also selects the button's
        // action in the click handler, where only the two labels tested there do anything.
        if (!TextUtils.isEmpty(inputBtString)) {
            input_bt.setVisibility(View.VISIBLE);
            input_bt.setText(inputBtString);
        } else {
            input_bt.setVisibility(View.GONE);
            input_bt.setText("");
        }
        input_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(inputBtString)) {
                    if (inputBtString.equals("选择")) {
                        dialog.dismiss();
                        // The dialog is reshown from the callback in every case. The package name
                        // is written only when status is true, so a cancelled pick keeps the
                        // previous text.
                        YYSDK.getInstance().choseAPP(MyApp.getContext(), "请选择一个应用", new YYSDK.OnAppChoseListener() {
                            @Override
                            public void result(boolean status, AppBean appBean) {
                                dialog.show();
                                if (status) {
                                    editInput.setText(appBean.getPackageName());
                                }
                            }
                        });
                    } else if (inputBtString.equals("获取")) {
                        dialog.dismiss();
                        // The foreground activity name is read 1000 ms after the dialog is
                        // dismissed. The dialog is then shown again and the name written into the
                        // input field.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                String name = ActionNormalSDK.getInstance().getNowActivityName(MyApp.getContext());
                                dialog.show();
                                editInput.setText(name);
                            }
                        }, 1000);

                    }
                }
            }
        });
        if (detailBean00 != null && showInputLayout) {
            fillValue(editInput, detailBean00.getText());
        }


        LinearLayout id_view_layout_state = (LinearLayout) dialog.findViewById(R.id.id_view_layout_state);
        id_view_layout_state.setVisibility(showStateLayout ? View.VISIBLE : View.GONE);
        final RadioButton id_bt_open = (RadioButton) dialog.findViewById(R.id.id_bt_open);
        final RadioButton id_bt_close = (RadioButton) dialog.findViewById(R.id.id_bt_close);
        // With a bean, isChecked picks which radio button starts checked. Without a bean neither
        // is set here, and sure then stores false unless open gets checked.
        if (detailBean00 != null && showStateLayout) {
            if (detailBean00.isChecked()) {
                id_bt_open.setChecked(true);
            } else {
                id_bt_close.setChecked(true);
            }
        }

        // The timeout section has only one field. Its value is saved as an int when the section is
        // visible.
        LinearLayout id_view_layout_timeout = (LinearLayout) dialog.findViewById(R.id.id_view_layout_timeout);
        id_view_layout_timeout.setVisibility(showTimeoutLayout ? View.VISIBLE : View.GONE);
        final EditText editTimeout = (EditText) dialog.findViewById(R.id.view_timeout_edit);
        id_view_layout_input_title.setTitle(inputTitle);
        if (detailBean00 != null && showTimeoutLayout) {
            fillValue(editTimeout, detailBean00.getTimeout() + "");
        }

        /**
         * 目标事件列表
         */
        LinearLayout id_view_layout_if_action = (LinearLayout) dialog.findViewById(R.id.id_view_layout_if_action);
        id_view_layout_if_action.setVisibility(showIfAction ? View.VISIBLE : View.GONE);
        MyTitleView id_view_layout_if_action_title = (MyTitleView) dialog.findViewById(R.id.id_view_layout_if_action_title);


        SwipeMenuRecyclerView id_if_listview = (SwipeMenuRecyclerView) dialog.findViewById(R.id.id_if_listview);
        TextView id_add_if = (TextView) dialog.findViewById(R.id.id_add_if);
        id_view_layout_if_action_title.setTitle(ifTitle);
        // Starts as an empty list for a new step. When editing, the adapter is given the list
        // object returned by the bean.
        List<ActionBean> ifActionList = new ArrayList<>();
        if (detailBean00 != null && showIfAction) {
            ifActionList = detailBean00.getActionBeanList();
        }
        final ActionAdapter ifActionAdapter = new ActionAdapter(id_if_listview, ifActionList);
        id_if_listview.setAdapter(ifActionAdapter);

        id_add_if.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The nested chooser opens one level deeper, and this dialog stays hidden until
                // the chooser reports back.
                choseAction(MyApp.getContext(), mNowLevel + 1, new OnActionBeanListener() {
                    @Override
                    public void result(ActionBean actionBean) {
                        // A chosen action is appended, and the dialog reappears only when the
                        // auto-back-edit setting is on. A null result always brings the dialog
                        // back, since it was dismissed before the chooser opened.
                        if (actionBean != null) {
                            ifActionAdapter.addBean(actionBean);
                            if (DataUtil.getAutoBackEdit(MyApp.getContext())) {
                                dialog.show();
                            }
                        } else {
                            dialog.show();
                        }
                    }
                });
            }
        });
        /**
         * 结果事件列表
         */
        LinearLayout id_view_layout_else_action = (LinearLayout) dialog.findViewById(R.id.id_view_layout_else_action);
        id_view_layout_else_action.setVisibility(showElseAction ? View.VISIBLE : View.GONE);
        MyTitleView id_view_layout_else_action_title = (MyTitleView) dialog.findViewById(R.id.id_view_layout_else_action_title);


        SwipeMenuRecyclerView id_else_listview = (SwipeMenuRecyclerView) dialog.findViewById(R.id.id_else_listview);
        TextView id_add_else = (TextView) dialog.findViewById(R.id.id_add_else);
        id_view_layout_else_action_title.setTitle(elseTitle);
        // The result list follows the same rules as the target list above. It is filled from the
        // bean's else list and saved through the else adapter.
        List<ActionBean> elseActionList = new ArrayList<>();
        if (detailBean00 != null && showElseAction) {
            elseActionList = detailBean00.getElseActionBeanList();
        }
        final ActionAdapter elseActionAdapter = new ActionAdapter(id_else_listview, elseActionList);
        id_else_listview.setAdapter(elseActionAdapter);

        id_add_else.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Same flow as the target list's add button: it opens at level mNowLevel + 1 and
                // reshows the dialog under the same conditions.
                choseAction(MyApp.getContext(), mNowLevel + 1, new OnActionBeanListener() {
                    @Override
                    public void result(ActionBean actionBean) {
                        if (actionBean != null) {
                            elseActionAdapter.addBean(actionBean);
                            if (DataUtil.getAutoBackEdit(MyApp.getContext())) {
                                dialog.show();
                            }
                        } else {
                            dialog.show();
                        }
                    }
                });
            }
        });


        MyButtomView id_my_buttomview = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);
        id_my_buttomview.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View view) {
                // Cancel only dismisses. The listener is never called, so the caller gets no
                // result for a cancelled edit.
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View view) {
                // Checks run section by section in this order and stop at the first group that
                // checkEmpty reports. Dismiss comes only after all checks pass, so on a failed
                // check the dialog stays open for correction.
                if (showFindVieLayout) {
                    if (checkEmpty(editId)) {
                        return;
                    }
                }
                if (showPointLayout) {
                    if (checkEmpty(repeat_edit, offset_x, offset_y, press_edit))
                        return;
                }
                if (showInputLayout) {
                    if (checkEmpty(editInput)) {
                        return;
                    }
                }
                if (showTimeoutLayout) {
                    if (checkEmpty(editTimeout))
                        return;
                }
                dialog.dismiss();
                // A new bean is built rather than changing detailBean00. Fields of hidden sections
                // keep whatever DetailBean starts with.
                DetailBean detailBean = new DetailBean();
                if (showFindVieLayout) {
                    detailBean.setViewID(getStrValue(editId));
                    // The limit value and rect are saved whatever type is selected. For example,
                    // type 1 (text) still carries any rect left in the tag.
                    detailBean.setViewLimitType(limit_spinner.getSelectedItemPosition());
                    detailBean.setViewLimitValue(limit_edit.getText().toString().trim() + "");
                    detailBean.setRect((Rect) rect_value.getTag());
                }
                if (showPointLayout) {
                    // These are parsed through getIntValue after checkEmpty has passed for all
                    // four fields.
                    detailBean.setRepeat(getIntValue(repeat_edit));
                    detailBean.setDruation(getIntValue(press_edit));
                    detailBean.setOffsetX(getIntValue(offset_x));
                    detailBean.setOffsetY(getIntValue(offset_y));
                }
                if (showInputLayout) {
                    detailBean.setText(getStrValue(editInput));
                }
                if (showTimeoutLayout) {
                    detailBean.setTimeout(getIntValue(editTimeout));
                }
                if (showIfAction) {
                    // The adapter's current data is saved, including the starting items and any
                    // actions added in this session.
                    detailBean.setActionBeanList(ifActionAdapter.getData());
                }
                if (showElseAction) {
                    detailBean.setElseActionBeanList(elseActionAdapter.getData());
                }
                if (showStateLayout) {
                    // Only the open button is tested: checked means true, anything else means
                    // false.
                    if (id_bt_open.isChecked()) {
                        detailBean.setChecked(true);
                    } else {
                        detailBean.setChecked(false);
                    }
                }
                // This is reached only after validation, so the status passed is always true.
                onDetailBeanListener.result(true, detailBean);
            }
        });
    }
}
