/*
 * Builds the bottom-sheet editors for the logic steps of an action list: user text input, user
 * choice list, goto target, variable switch and variable while loop. Each editor inflates its
 * layout through LayoutDialogUtil and pre-fills its widgets from an optional existing DetailBean.
 * Picked VibraryBean variables are kept in TextView tags rather than in fields. Picking a variable
 * hides the sheet and opens a chooser over rows from VibraryBeanSqlUtil; the sheet is shown again
 * when the chooser answers. On confirm the editor validates its input, builds a new DetailBean and
 * passes it to the OnDetailBeanListener with true, while cancel only dismisses and never calls the
 * listener.
 */
package com.zenmeza.ycjiejin.AutoUtils;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;
import com.zenmeza.ycjiejin.Adapter.ActionAdapter;
import com.zenmeza.ycjiejin.Adapter.ChoseGotoActionAdapter;
import com.zenmeza.ycjiejin.Adapter.SwitchActionAdapter;
import com.zenmeza.ycjiejin.Adapter.UserChoseAdapter;
import com.zenmeza.ycjiejin.App.MyApp;
import com.zenmeza.ycjiejin.AutoUtils.Bean.DetailBean;
import com.zenmeza.ycjiejin.Bean.DialogBean;
import com.zenmeza.ycjiejin.Bean.SQL.ActionBean;
import com.zenmeza.ycjiejin.Bean.SQL.VibraryBean;
import com.zenmeza.ycjiejin.Bean.SQL.VibraryBeanSqlUtil;
import com.zenmeza.ycjiejin.Bean.SendMsgGetActionListBean;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.UI.View.MyButtomView;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;
import com.zenmeza.ycjiejin.Util.LogUtil;
import com.zenmeza.ycjiejin.inteface.OnDetailBeanListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds no per-dialog state except the static listener and the two sign tables. Each public method
 * wires its widgets through local finals captured by its own listeners, so several editors never
 * share views.
 */
public class ActionDialog
{
    //侦听器接口，得到结果
    public static OnActionListenerRes mOnActionListenerRes;

    //判断 > = <
    private String[] signArray = {">", "=", "<", ">=", "<=", "!="};
    /**
     * These are the comparison signs a while condition can use. Numeric variables (int, float) get
     * all six signs from signArray, while string and boolean variables get only equality and
     * inequality from signString. A picker position is used directly as an index, so position 3 on
     * a numeric variable tags ">=". Reordering either array changes which sign appears first and
     * which default sign is tagged when a variable is picked.
     */
    private String[] signString = {"=", "!="};

    /**
     * Delivers the selectable action list to the goto editor. buttomLogicGoto stores one instance
     * in the static mOnActionListenerRes, so it is shared by the whole process and each new goto
     * dialog replaces the previous one's listener.
     */
    public interface OnActionListenerRes
    {
        /**
         * Receives the actions the goto target may be chosen from; buttomLogicGoto's
         * implementation hands the list straight to its adapter's setData.
         */
        void result(List<ActionBean> actionBeanList);
    }

    //用户输入对话框
    public void buttomDialogInput(final DetailBean detailBean, final OnDetailBeanListener onDetailBeanListener)
    {
        //功能：弹出简单对话框
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(), R.layout.dialog_buttom_user_input_to_vibrary, true);

        // The input editor collects a title, a content text and one target variable. A null
        // detailBean opens it blank. A non-null one may lack a DialogBean, since that is
        // null-checked, but vibrary01 is read from it without a check, so it is expected to hold
        // one.
        final EditText tv_title = (EditText) dialog.findViewById(R.id.tv_title_edit);
        final EditText tv_content = (EditText) dialog.findViewById(R.id.id_content_edit);

        if (detailBean != null)
        {
            DialogBean dialogBean = detailBean.getDialogBean();
            if (dialogBean != null)
            {
                tv_title.setText(dialogBean.getTitle());
                tv_content.setText(dialogBean.getContent());
            }
        }

        // The picked variable lives in this view's tag. onSureClick reads it back from there, so
        // the tag, not the visible text, is the value that gets saved.
        final TextView vibrary01 = (TextView) dialog.findViewById(R.id.id_vibrary01);
        TextView choseButton01 = (TextView) dialog.findViewById(R.id.id_chose01);

        if (detailBean != null)
        {
            VibraryBean f_vibraryBeanV1 = detailBean.getVibrary01();
            vibrary01.setText(f_vibraryBeanV1.getVibraryName());
            vibrary01.setTag(f_vibraryBeanV1);      //这里我保存了全局变量到Text中，减去了必须保持全局的麻烦
        }

        choseButton01.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The sheet stays hidden while the chooser is open and is re-shown only from the
                // chooser's callback. On the empty-list path below it is not re-shown at all.
                dialog.dismiss();
                List<VibraryBean> list = VibraryBeanSqlUtil.getInstance().searchAll();
                //1：判断是否有数据，数据是否为空
                if (list.size() == 0)
                {
                    // With no variables stored there is nothing to pick, so control passes to
                    // gotoSetVibrary and this editor stays closed.
                    gotoSetVibrary();
                    return;
                }
                //2：弹出选项选择变量
                LayoutDialogUtil.getInstance().choseVibrary(MyApp.getContext(), list, new LayoutDialogUtil.OnVibraryListener()
                {
                    @Override
                    public void result(boolean result, VibraryBean vibraryBean)
                    {
                        // Re-shown whether the user picked or cancelled. When result is false, the
                        // previous tag and text are kept.
                        dialog.show();
                        if (result)
                        {
                            vibrary01.setText(vibraryBean.getVibraryName());
                            vibrary01.setTag(vibraryBean);      //这里我保存了全局变量到Text中，减去了必须保持全局的麻烦
                        }
                    }
                });
            }
        });

        MyButtomView myButtomView = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener()
        {
            @Override
            public void onCancelClick(View v)
            {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View v)
            {
                //1:判断是否有空
                if (checkEmpty(tv_title, tv_content)) return;
                // Reached only when checkEmpty found nothing to reject, so an empty title or
                // content keeps the sheet open for correction.
                dialog.dismiss();

                //2：得到修改的结果
                //（1）对话框整体
                DetailBean detailBean = new DetailBean();
                // The result is a fresh DetailBean, because the local variable shadows the
                // parameter. The bean passed in is never written to; only the edited texts and the
                // tagged variable go into the result.
                DialogBean dialogBean = new DialogBean();
                dialogBean.setTitle(getStrValue(tv_title));
                dialogBean.setContent(getStrValue(tv_content));
                detailBean.setDialogBean(dialogBean);
                //（2）变量数据
                VibraryBean f_vibraryBeanV1 = (VibraryBean) vibrary01.getTag();
                // A blank editor with no variable picked still has a null tag, which is caught
                // here.
                if(f_vibraryBeanV1 == null)
                {
                    LayoutDialogUtil.topToast(LayoutDialogUtil.MyToastType.warn, "变量1不能为空!");
                    return;
                }
                detailBean.setVibrary01(f_vibraryBeanV1);

                // Always true here, because every rejection path returns before the listener is
                // reached.
                onDetailBeanListener.result(true, detailBean);
            }
        });
    }

    //用户选择对话框
    public void buttomDialogChose(final DetailBean detailBean, final OnDetailBeanListener onDetailBeanListener)
    {
        //功能：弹出集简单对话框
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(), R.layout.dialog_buttom_user_chose_list, true);

        // The choice editor edits a list of ActionBean options through the UserChoseAdapter that
        // setChoseList binds to the list view and its add button. The passed detailBean only seeds
        // that list.
        final UserChoseAdapter userChoseAdapter = setChoseList(dialog, R.id.id_if_listview, R.id.id_add_if, detailBean);

        MyButtomView myButtomView = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener()
        {
            @Override
            public void onCancelClick(View v)
            {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View v)
            {
                //1:得到修改的结果
                //（1）对话框整体
                DetailBean detailBean = new DetailBean();
                // Every option must have a non-empty caseValue; the first blank one aborts with a
                // toast and leaves the sheet open. Otherwise stringList mirrors the options in
                // order, so options with case values A and B give [A, B].
                List<ActionBean> actionBeanList = userChoseAdapter.getData();
                List<String> stringList = new ArrayList<>();
                for(ActionBean actionBean:actionBeanList)
                {
                    String actionStr = actionBean.getCaseValue();
                    if(TextUtils.isEmpty(actionStr))
                    {
                        LayoutDialogUtil.topToast(LayoutDialogUtil.MyToastType.warn, "左边菜单名称不能为空!");
                        return;
                    }

                    stringList.add(actionStr);
                }
                // Dismissed only after the whole list has passed, so a rejected list never closes
                // the sheet.
                dialog.dismiss();

                detailBean.setStringList(stringList);
                //（2）变量数据
                LogUtil.d("ActionDialog", "actionBeanList.size():" + actionBeanList.size());
                // The full ActionBean list is stored alongside the plain strings. At confirm time,
                // stringList.get(i) is the caseValue of actionBeanList.get(i).
                detailBean.setActionBeanList(actionBeanList);

                onDetailBeanListener.result(true, detailBean);
            }
        });
    }

    //打开界面，用户选择跳转的目的bean
    public void buttomLogicGoto(final DetailBean detailBean, final OnDetailBeanListener onDetailBeanListener)
    {
        //功能：弹出选项选择跳转动作
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(), R.layout.dialog_buttom_edit_logic_goto,  true);

        ListView ListView = (ListView) dialog.findViewById(R.id.id_listivew);

        // Only the previously chosen goto action is passed in, so it can be marked. The adapter
        // starts with null data and is filled later through mOnActionListenerRes.
        ActionBean check = detailBean != null?detailBean.getGotoAction():null;
        final ChoseGotoActionAdapter choseGotoActionAdapter = new ChoseGotoActionAdapter(null, check);
        ListView.setAdapter(choseGotoActionAdapter);

        // The static listener is installed before the EventBus post. A reply routed through
        // mOnActionListenerRes, even one delivered synchronously during post, therefore lands in
        // this dialog's adapter. Opening another goto editor replaces the listener, so only the
        // newest dialog receives lists.
        mOnActionListenerRes = new OnActionListenerRes()
        {
            @Override
            public void result(List<ActionBean> actionBeanList)
            {
                choseGotoActionAdapter.setData(actionBeanList);
            }
        };
        // Requests the current action list through an event. This method does not wait for it; the
        // list arrives through the listener above.
        EventBus.getDefault().post(new SendMsgGetActionListBean("sendToGetActionList"));

        MyButtomView myButtomView = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener()
        {
            @Override
            public void onCancelClick(View v)
            {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View v)
            {
                //1：得到操作对象的结果。
                ActionBean choseActionBean = choseGotoActionAdapter.getChoseActionBean();
                // Confirm needs a selected action. With none, the toast shows and the sheet stays
                // open.
                if(choseActionBean == null)
                {
                    LayoutDialogUtil.topToast(LayoutDialogUtil.MyToastType.warn, "请先选择一个动作！");
                    return;
                }
                dialog.dismiss();

                //2：存入bean中，返回对象
                DetailBean detailBean = new DetailBean();
                // Only the goto target is set on the new bean; every other field is left at
                // DetailBean's defaults.
                detailBean.setGotoAction(choseActionBean);

                onDetailBeanListener.result(true, detailBean);
            }
        });
    }

    //变量switch功能实现
    public void buttomLogicSwitch(DetailBean detailBean, final OnDetailBeanListener onDetailBeanListener)
    {
        //功能：弹出选项选择变量
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(), R.layout.dialog_buttom_edit_logic_switch , true);

        // The switch editor takes one variable plus two action lists. The if branch is edited
        // through a SwitchActionAdapter and the else branch through an ActionAdapter.
        final TextView vibrary01 = (TextView) dialog.findViewById(R.id.id_vibrary01);                   //变量1
        TextView choseButton01 = (TextView) dialog.findViewById(R.id.id_chose01);                       //选择变量1

        // A non-null detailBean must hold vibrary01, because its name is read without a null
        // check.
        if (detailBean != null)
        {
            VibraryBean f_vibraryBeanV1 = detailBean.getVibrary01();
            vibrary01.setText(f_vibraryBeanV1.getVibraryName());
            vibrary01.setTag(f_vibraryBeanV1);      //这里我保存了全局变量到Text中，减去了必须保持全局的麻烦
        }

        choseButton01.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
                List<VibraryBean> list = VibraryBeanSqlUtil.getInstance().searchAll();
                //1：判断是否有数据，数据是否为空
                if (list.size() == 0)
                {
                    // Same empty-store path as the input editor: the sheet stays closed and
                    // gotoSetVibrary takes over.
                    gotoSetVibrary();
                    return;
                }
                //2：弹出选项选择变量
                LayoutDialogUtil.getInstance().choseVibrary(MyApp.getContext(), list, new LayoutDialogUtil.OnVibraryListener()
                {
                    @Override
                    public void result(boolean result, VibraryBean vibraryBean)
                    {
                        // Re-shown on both outcomes; only a positive result replaces the tagged
                        // variable.
                        dialog.show();
                        if (result)
                        {
                            vibrary01.setText(vibraryBean.getVibraryName());
                            vibrary01.setTag(vibraryBean);      //这里我保存了全局变量到Text中，减去了必须保持全局的麻烦
                        }
                    }
                });
            }
        });

        //选择if的
        SwitchActionAdapter ifActionAdapter = setIfListSwitch(dialog, R.id.id_if_listview, R.id.id_add_if, detailBean);

        //选择else的
        ActionAdapter elseActionAdapter = setElseList(dialog, R.id.id_else_listview, R.id.id_add_else, detailBean);


        MyButtomView myButtomView = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener()
        {
            @Override
            public void onCancelClick(View v)
            {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View v)
            {
                //1：判断是否有空

                //（1）变量1
                VibraryBean f_vibraryBeanV1 = (VibraryBean) vibrary01.getTag();
                // Only variable 1 is required. Empty if or else lists are accepted as they are.
                if(f_vibraryBeanV1 == null)
                {
                    LayoutDialogUtil.topToast(LayoutDialogUtil.MyToastType.warn, "变量1不能为空!");
                    return;
                }
                dialog.dismiss();

                //2：存入bean中，返回对象
                DetailBean  f_detailBean = new DetailBean();

                //（1）变量1
                f_detailBean.setVibrary01(f_vibraryBeanV1);
                //（2）If操作列表
                f_detailBean.setActionBeanList(ifActionAdapter.getData());
                //（3）else操作列表
                f_detailBean.setElseActionBeanList(elseActionAdapter.getData());

                // The adapters' getData lists go into the result as returned, with no copy made
                // here.
                onDetailBeanListener.result(true, f_detailBean);
            }
        });
    }

    //变量while界面
    public void buttomLogicWhile(DetailBean detailBean, final OnDetailBeanListener onDetailBeanListener)
    {
        //功能：弹出集简单对话框
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(), R.layout.dialog_buttom_edit_logic_while, true);

        // The while editor collects two variables, a comparison sign from the NumberPicker and the
        // loop-body actions. The sign is kept in the picker's tag, just as the variables are kept
        // in their TextViews' tags, and confirm reads only these tags.
        final TextView vibrary01 = (TextView) dialog.findViewById(R.id.id_vibrary01);                   //变量1
        TextView choseButton01 = (TextView) dialog.findViewById(R.id.id_chose01);                       //选择变量1
        final TextView vibrary02 = (TextView) dialog.findViewById(R.id.id_vibrary02);                   //变量2
        TextView choseButton02 = (TextView) dialog.findViewById(R.id.id_chose02);                       //选择变量2
        final NumberPicker numberPicker = (NumberPicker) dialog.findViewById(R.id.id_picker_num);       //判断符号

        // Pre-filling needs a non-null detailBean holding both variables. With none, the picker
        // stays unconfigured and untagged until a variable is picked.
        if (detailBean != null)
        {
            VibraryBean f_vibraryBeanV1 = detailBean.getVibrary01();
            final VibraryBean f_vibraryBeanV2 = detailBean.getVibrary02();
            String vibrarySign = detailBean.getVibrarySign();
            vibrary01.setText(f_vibraryBeanV1.getVibraryName());
            vibrary01.setTag(f_vibraryBeanV1);      //这里我保存了全局变量到Text中，减去了必须保持全局的麻烦
            vibrary02.setText(f_vibraryBeanV2.getVibraryName());
            vibrary02.setTag(f_vibraryBeanV2);

            //按变量类型设置可选的判断符号
            switch (f_vibraryBeanV1.getVibraryType())
            {
                // The sign set follows variable 1's type only. A type other than the four listed
                // leaves the picker unconfigured.
                case "int":
                case "float":
                    numberPicker.setDisplayedValues(signArray);
                    // Max is the array length minus one because picker positions double as array
                    // indices, here 0 to 5.
                    numberPicker.setMaxValue(signArray.length - 1);
                    numberPicker.setMinValue(0);
                    numberPicker.setWrapSelectorWheel(false);
                    numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                    // Finds the saved sign's position, so "<=" gives 4. If the sign is not in the
                    // array, no value or tag is set, and confirm rejects the dialog until the user
                    // moves the wheel.
                    for (int i = 0; i < signArray.length; i++)        //这里是为了赋初值
                    {
                        if (signArray[i].equals(vibrarySign))
                        {
                            numberPicker.setValue(i);
                            numberPicker.setTag(signArray[i]);
                        }
                    }
                    numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener()
                    {
                        @Override
                        public void onValueChange(final NumberPicker picker, int oldValue, final int newValue)
                        {
                            // Confirm reads the tag, not the picker value, so the tag is refreshed
                            // on every change.
                            numberPicker.setTag(signArray[newValue]);
                        }
                    });
                    break;
                case "string":
                case "boolean":
                    // Two-item wheel for string and boolean variables: position 0 is "=" and
                    // position 1 is "!=".
                    numberPicker.setDisplayedValues(signString);
                    numberPicker.setMaxValue(signString.length - 1);
                    numberPicker.setMinValue(0);
                    numberPicker.setWrapSelectorWheel(false);
                    numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                    for (int i = 0; i < signString.length; i++)        //这里是为了赋初值
                    {
                        if (signString[i].equals(vibrarySign))
                        {
                            numberPicker.setValue(i);
                            numberPicker.setTag(signString[i]);
                        }
                    }
                    numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener()
                    {
                        @Override
                        public void onValueChange(final NumberPicker picker, int oldValue, final int newValue)
                        {
                            numberPicker.setTag(signString[newValue]);
                        }
                    });
                    break;
            }
        }

        //选择变量1的
        choseButton01.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
                //按照条件查询出变量
                VibraryBean f_vibraryBeanV1 = (VibraryBean) vibrary02.getTag();
                // Despite its local name, the bean read above is variable 2. Once variable 2 is
                // set, the list for variable 1 comes from searchByChoseID with variable 2's ID
                // instead of the whole store. An empty result leads to gotoSetVibrary.
                List<VibraryBean> list = VibraryBeanSqlUtil.getInstance().searchAll();
                if (f_vibraryBeanV1 != null)
                    list = VibraryBeanSqlUtil.getInstance().searchByChoseID(f_vibraryBeanV1.getVibraryID());

                //1：判断是否有数据，数据是否为空
                if (list.size() == 0)
                {
                    gotoSetVibrary();
                    return;
                }
                //2：弹出选项选择变量
                LayoutDialogUtil.getInstance().choseVibrary(MyApp.getContext(), list, new LayoutDialogUtil.OnVibraryListener()
                {
                    @Override
                    public void result(boolean result, VibraryBean vibraryBean)
                    {
                        dialog.show();
                        if (result)
                        {
                            vibrary01.setText(vibraryBean.getVibraryName());
                            vibrary01.setTag(vibraryBean);      //这里我保存了全局变量到Text中，减去了必须保持全局的麻烦

                            //联动数字
                            numberPicker.setValue(0);
                            // The wheel is reset to position 0 before its displayed values change,
                            // so the current position is valid in both the six-sign and the
                            // two-sign array. The sign set is then rebuilt for the new variable's
                            // type, and the default ">" or "=" is tagged, replacing any earlier
                            // choice.
                            switch (vibraryBean.getVibraryType())
                            {
                                case "int":
                                case "float":
                                    numberPicker.setDisplayedValues(signArray);
                                    numberPicker.setMaxValue(signArray.length - 1);
                                    numberPicker.setMinValue(0);
                                    numberPicker.setWrapSelectorWheel(false);
                                    numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                                    numberPicker.setValue(0);
                                    numberPicker.setTag(signArray[0]);

                                    // This new listener replaces the earlier one, so the tag
                                    // always indexes the array now shown.
                                    numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener()
                                    {
                                        @Override
                                        public void onValueChange(final NumberPicker picker, int oldValue, final int newValue)
                                        {
                                            numberPicker.setTag(signArray[newValue]);
                                        }
                                    });
                                    break;
                                case "string":
                                case "boolean":
                                    numberPicker.setDisplayedValues(signString);
                                    numberPicker.setMaxValue(signString.length - 1);
                                    numberPicker.setMinValue(0);
                                    numberPicker.setWrapSelectorWheel(false);
                                    numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                                    numberPicker.setValue(0);
                                    numberPicker.setTag(signString[0]);
                                    numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener()
                                    {
                                        @Override
                                        public void onValueChange(final NumberPicker picker, int oldValue, final int newValue)
                                        {
                                            numberPicker.setTag(signString[newValue]);
                                        }
                                    });
                                    break;
                            }
                        }
                    }
                });
            }
        });

        //选择变量2的
        choseButton02.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
                //按照条件查询出变量
                VibraryBean vibraryBeanV1 = (VibraryBean) vibrary01.getTag();
                // Variable 2's choices are narrowed by variable 1's ID in the same way, so
                // whichever variable is picked first limits the list for the other.
                List<VibraryBean> list = VibraryBeanSqlUtil.getInstance().searchAll();
                if (vibraryBeanV1 != null)
                    list = VibraryBeanSqlUtil.getInstance().searchByChoseID(vibraryBeanV1.getVibraryID());

                //1：判断是否有数据，数据是否为空
                if (list.size() == 0)
                {
                    gotoSetVibrary();
                    return;
                }
                //2：弹出选项选择变量
                LayoutDialogUtil.getInstance().choseVibrary(MyApp.getContext(), list, new LayoutDialogUtil.OnVibraryListener()
                {
                    @Override
                    public void result(boolean result, VibraryBean vibraryBean)
                    {
                        dialog.show();
                        if (result)
                        {
                            vibrary02.setText(vibraryBean.getVibraryName());
                            vibrary02.setTag(vibraryBean);      //这里我保存了全局变量到Text中，减去了必须保持全局的麻烦

                            //联动数字
                            numberPicker.setValue(0);
                            // Picking variable 2 also resets the sign, this time from variable 2's
                            // type. Confirm later insists both types match, so the accepted sign
                            // set fits both variables.
                            switch (vibraryBean.getVibraryType())
                            {
                                case "int":
                                case "float":
                                    numberPicker.setDisplayedValues(signArray);
                                    numberPicker.setMaxValue(signArray.length - 1);
                                    numberPicker.setMinValue(0);
                                    numberPicker.setWrapSelectorWheel(false);
                                    numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                                    numberPicker.setValue(0);
                                    numberPicker.setTag(signArray[0]);
                                    numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener()
                                    {
                                        @Override
                                        public void onValueChange(final NumberPicker picker, int oldValue, final int newValue)
                                        {
                                            numberPicker.setTag(signArray[newValue]);
                                        }
                                    });
                                    break;
                                case "string":
                                case "boolean":
                                    numberPicker.setDisplayedValues(signString);
                                    numberPicker.setMaxValue(signString.length - 1);
                                    numberPicker.setMinValue(0);
                                    numberPicker.setWrapSelectorWheel(false);
                                    numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                                    numberPicker.setValue(0);
                                    numberPicker.setTag(signString[0]);
                                    numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener()
                                    {
                                        @Override
                                        public void onValueChange(final NumberPicker picker, int oldValue, final int newValue)
                                        {
                                            numberPicker.setTag(signString[newValue]);
                                        }
                                    });
                                    break;
                            }
                        }
                    }
                });
            }
        });

        //选择if的
        ActionAdapter ifActionAdapter = setIfList(dialog, R.id.id_if_listview, R.id.id_add_if, detailBean);

        MyButtomView myButtomView = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener()
        {
            @Override
            public void onCancelClick(View v)
            {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View v)
            {
                //1：判断是否有空
                //（1）变量1
                VibraryBean f_vibraryBeanV1 = (VibraryBean) vibrary01.getTag();
                // Checks run in order: variable 1, variable 2, equal types, then a sign. The first
                // failure shows a toast and keeps the sheet open.
                if(f_vibraryBeanV1 == null)
                {
                    LayoutDialogUtil.topToast(LayoutDialogUtil.MyToastType.warn, "变量1不能为空!");
                    return;
                }
                //（2）变量2
                VibraryBean f_vibraryBeanV2 = (VibraryBean) vibrary02.getTag();
                if(f_vibraryBeanV2 == null)
                {
                    LayoutDialogUtil.topToast(LayoutDialogUtil.MyToastType.warn, "变量2不能为空!");
                    return;
                }
                //（3）判断类型是否一样
                if(!f_vibraryBeanV1.getVibraryType().equals(f_vibraryBeanV2.getVibraryType()))
                {
                    // Types are compared as strings, so an int variable against a float variable
                    // is rejected even though both get the numeric sign set.
                    LayoutDialogUtil.topToast(LayoutDialogUtil.MyToastType.warn, "变量1和变量2类型需要一致!");
                    return;
                }
                //（4）判断是否有判断符号
                String f_vibrarySign = (String)numberPicker.getTag();
                // The tag is null until a variable has been picked or a saved sign matched, and
                // TextUtils.isEmpty treats null as empty.
                if(TextUtils.isEmpty(f_vibrarySign))
                {
                    LayoutDialogUtil.topToast(LayoutDialogUtil.MyToastType.warn, "判断符号不能为空!");
                    return;
                }

                // Dismissed only once every check has passed.
                dialog.dismiss();

                //2：存入bean中，返回对象
                DetailBean  f_detailBean = new DetailBean();

                //（1）变量1
                f_detailBean.setVibrary01(f_vibraryBeanV1);
                //（2）变量2
                f_detailBean.setVibrary02(f_vibraryBeanV2);
                //（3）判断符号
                f_detailBean.setVibrarySign(f_vibrarySign);
                //（4）if操作列表
                f_detailBean.setActionBeanList(ifActionAdapter.getData());

                // The result holds both variables, the sign string and the if list as getData
                // returned it. No else list is set for a while step.
                onDetailBeanListener.result(true, f_detailBean);
            }
        });


    }
}
