/*
 * Builds bottom-sheet editors for three kinds of automation step: a comparison of two variables
 * with if and else action lists, a remote-device action, and a confirmation dialog with its own if
 * and else action lists. Each result reaches the caller as a new DetailBean through
 * OnDetailBeanListener. Each method inflates its layout with LayoutDialogUtil and fills the views
 * from an existing DetailBean when one is given. The user's choices are kept on the views
 * themselves, in view tags and list adapters, until the confirm button reads them back. Choosers
 * that open another list dismiss the sheet first and show it again from their callback. The
 * listener is called only after the shown checks pass, and always with true.
 */
package com.zenmeza.ycjiejin.AutoUtils;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import com.zenmeza.ycjiejin.Adapter.ActionAdapter;
import com.zenmeza.ycjiejin.App.MyApp;
import com.zenmeza.ycjiejin.AutoUtils.Bean.DetailBean;
import com.zenmeza.ycjiejin.Bean.DialogBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBeanSqlUtil;
import com.zenmeza.ycjiejin.Bean.SQL.RemoteDevBean;
import com.zenmeza.ycjiejin.Bean.SQL.VibraryBean;
import com.zenmeza.ycjiejin.Bean.SQL.VibraryBeanSqlUtil;
import com.zenmeza.ycjiejin.Friend.AllFriendActivity;
import com.zenmeza.ycjiejin.Friend.RemoteItemAdapter;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.UI.View.MyButtomView;
import com.zenmeza.ycjiejin.UI.View.MyListView;
import com.zenmeza.ycjiejin.Util.ActivityUtil;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;
import com.zenmeza.ycjiejin.Util.ToastUtil;
import com.zenmeza.ycjiejin.inteface.OnDetailBeanListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Its only state across calls is the two sign tables and mRemoteItemAdapter. buttomRemoteDev
 * overwrites mRemoteItemAdapter on every call, so a second call on the same instance replaces the
 * adapter that an earlier sheet's confirm button reads.
 */
public class ActionDialog {

    // comparison signs for numeric variables
    private String[] signArray = {">", "=", "<", ">=", "<=", "!="};
    // comparison signs for string and boolean variables
    private String[] signString = {"=", "!="};



    /**
     * 逻辑判断
     */
    public void buttomLogicIf(DetailBean data,String title,OnDetailBeanListener onDetailBeanListener){
        // The two variable slots and the sign picker carry the current choice in their tags.
        // vibrary01 and vibrary02 hold a VibraryBean and picker holds the sign string, and
        // onSureClick reads only these tags.
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(), R.layout.dialog_buttom_edit_logic_if,true);
        final TextView vibrary01 = (TextView) dialog.findViewById(R.id.id_vibrary01);
        final TextView chose01 = (TextView) dialog.findViewById(R.id.id_chose01);
        final TextView vibrary02 = (TextView) dialog.findViewById(R.id.id_vibrary02);
        final TextView chose02 = (TextView) dialog.findViewById(R.id.id_chose02);
        final NumberPicker picker = (NumberPicker) dialog.findViewById(R.id.id_picker_num);

        // With no prior data the picker gets no displayed values and no tag. A sign then exists
        // only after a variable is picked through chose01 or chose02.
        if (data != null){
            VibraryBean vibraryBean01 = data.getVibrary01();
            VibraryBean vibraryBean02 = data.getVibrary02();
            final String sign = data.getVibrarySign();

            vibrary01.setText(vibraryBean01.getVibraryName());
            vibrary01.setTag(vibraryBean01);
            vibrary02.setText(vibraryBean02.getVibraryName());
            vibrary02.setTag(vibraryBean02);

            // The sign list follows the first variable's type. A type other than the four handled
            // leaves the picker unconfigured and its tag null.
            switch (vibraryBean01.getVibraryType()){
                case "int":
                case "float":
                    picker.setDisplayedValues(signArray);
                    picker.setMaxValue(signArray.length - 1);
                    picker.setMinValue(0);
                    picker.setWrapSelectorWheel(false);
                    picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                    // Restores the saved sign by matching its text. For example, an int comparison
                    // saved with ">=" matches index 3, so the wheel shows ">=" and the tag is
                    // ">=". A saved sign not in the array leaves the tag null, and onSureClick
                    // then refuses to confirm.
                    for (int i = 0;i < signArray.length;i++){
                        if (signArray[i].equals(sign)){
                            picker.setValue(i);
                            picker.setTag(signArray[i]);
                        }
                    }
                    // onSureClick reads the tag, not getValue, so every wheel change must copy the
                    // chosen sign into the tag.
                    picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                        @Override
                        public void onValueChange(NumberPicker picker01, int oldVal, int newVal) {
                            picker.setTag(signArray[newVal]);
                        }
                    });
                    break;
                case "string":
                case "boolean":
                    // Strings and booleans offer only "=" and "!=", so a saved ">" on a string
                    // variable finds no match and leaves the tag unset.
                    picker.setDisplayedValues(signString);
                    picker.setMaxValue(signString.length - 1);
                    picker.setMinValue(0);
                    picker.setWrapSelectorWheel(false);
                    picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                    for (int i = 0;i < signString.length;i++){
                        if (signString[i].equals(sign)){
                            picker.setValue(i);
                            picker.setTag(signString[i]);
                        }
                    }
                    picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                        @Override
                        public void onValueChange(NumberPicker picker01, int oldVal, int newVal) {
                            picker.setTag(signString[newVal]);
                        }
                    });
                    break;
            }
        }

        // Picking variable 1 hides the sheet while the chooser is open. The callback shows the
        // sheet again whether or not a variable was chosen.
        chose01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                VibraryBean vibraryBean = (VibraryBean) vibrary02.getTag();

                List<VibraryBean> vibraryBeanList = VibraryBeanSqlUtil.getInstance().searchAll();

                // When variable 2 is already set, candidates come from searchByChoseID with its ID
                // instead of from all variables.
                if (vibraryBean != null){
                    vibraryBeanList = VibraryBeanSqlUtil.getInstance().searchByChoseID(vibraryBean.getVibraryID());
                }

                // With no candidates the sheet stays dismissed and gotoSetVibrary takes over.
                if (vibraryBeanList.size() == 0){
                    gotoSetVibrary();
                    return;
                }

                LayoutDialogUtil.getInstance().choseVibrary(MyApp.getContext(),vibraryBeanList,new LayoutDialogUtil.OnVibraryListener() {
                    @Override
                    public void result(boolean b, VibraryBean vibraryBean) {
                        dialog.show();
                        if (b){
                            vibrary01.setText(vibraryBean.getVibraryName());
                            vibrary01.setTag(vibraryBean);

                            // The value is reset to 0, an index valid in both sign arrays. The tag
                            // then becomes the first sign of the new list, so a sign chosen for
                            // the previous type is dropped.
                            picker.setValue(0);

                            // Reconfigures the picker for the newly picked variable's type. The
                            // sign list therefore follows the most recently picked variable of
                            // either slot, not always variable 1.
                            switch (vibraryBean.getVibraryType()){
                                case "int":
                                case "float":
                                    picker.setDisplayedValues(signArray);
                                    picker.setMaxValue(signArray.length - 1);
                                    picker.setMinValue(0);
                                    picker.setWrapSelectorWheel(false);
                                    picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                                    picker.setValue(0);
                                    picker.setTag(signArray[0]);
                                    picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                                        @Override
                                        public void onValueChange(NumberPicker picker01, int oldVal, int newVal) {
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
                                    picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

                                    picker.setValue(0);
                                    picker.setTag(signString[0]);
                                    picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                                        @Override
                                        public void onValueChange(NumberPicker picker01, int oldVal, int newVal) {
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

        // Works like chose01 but for variable 2, filtering candidates by variable 1's ID when
        // variable 1 is set.
        chose02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                VibraryBean vibraryBean = (VibraryBean) vibrary01.getTag();

                List<VibraryBean> vibraryBeanList = VibraryBeanSqlUtil.getInstance().searchAll();

                if (vibraryBean != null){
                    vibraryBeanList = VibraryBeanSqlUtil.getInstance().searchByChoseID(vibraryBean.getVibraryID());
                }

                if (vibraryBeanList.size() == 0){
                    gotoSetVibrary();
                    return;
                }

                LayoutDialogUtil.getInstance().choseVibrary(MyApp.getContext(), vibraryBeanList, new LayoutDialogUtil.OnVibraryListener() {
                    @Override
                    public void result(boolean b, VibraryBean vibraryBean) {
                        dialog.show();
                        if (b){
                            vibrary02.setText(vibraryBean.getVibraryName());
                            vibrary02.setTag(vibraryBean);

                            picker.setValue(0);

                            switch (vibraryBean.getVibraryType()){
                                case "int":
                                case "float":
                                    picker.setDisplayedValues(signArray);
                                    picker.setMaxValue(signArray.length - 1);
                                    picker.setMinValue(0);
                                    picker.setWrapSelectorWheel(false);
                                    picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                                    picker.setValue(0);
                                    picker.setTag(signArray[0]);
                                    picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                                        @Override
                                        public void onValueChange(NumberPicker picker01, int oldVal, int newVal) {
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
                                    picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

                                    picker.setValue(0);
                                    picker.setTag(signString[0]);
                                    picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                                        @Override
                                        public void onValueChange(NumberPicker picker01, int oldVal, int newVal) {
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


        // These adapters own the if and else action lists. Their getData results become the step's
        // two branch lists on confirm.
        ActionAdapter actionAdapterIf = setIfList(dialog, R.id.id_if_listview, R.id.id_add_if,data);
        ActionAdapter actionAdapterElse = setElseList(dialog, R.id.id_else_listview, R.id.id_add_else,data);

        final MyButtomView myButtomView = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);
        myButtomView.setTitle(title);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View v) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View v) {
                // Checks run in order: variable 1 present, variable 2 present, matching
                // vibraryType, then a sign. The first failure shows a warning and keeps the sheet
                // open. For example, an int variable compared with a string variable stops at the
                // type check.
                VibraryBean vibraryBean01 = (VibraryBean) vibrary01.getTag();
                VibraryBean vibraryBean02 = (VibraryBean) vibrary02.getTag();
                String sign = (String) picker.getTag();

                if (vibraryBean01 == null) {
                    LayoutDialogUtil.topToast(LayoutDialogUtil.MyToastType.warn, "变量1不能为空!");
                    return;
                }
                if (vibraryBean02 == null) {
                    LayoutDialogUtil.topToast(LayoutDialogUtil.MyToastType.warn, "变量2不能为空!");
                    return;
                }

                if (!vibraryBean01.getVibraryType().equals(vibraryBean02.getVibraryType())) {
                    LayoutDialogUtil.topToast(LayoutDialogUtil.MyToastType.warn, "变量1和变量2类型需要一致!");
                    return;
                }

                if (TextUtils.isEmpty(sign)) {
                    LayoutDialogUtil.topToast(LayoutDialogUtil.MyToastType.warn, "判断符号不能为空!");
                    return;
                }

                dialog.dismiss();

                // The result is a new DetailBean carrying both variables, the sign and the two
                // branch lists taken from the adapters at this moment.
                DetailBean detailBean = new DetailBean();
                detailBean.setVibrary01(vibraryBean01);
                detailBean.setVibrary02(vibraryBean02);
                detailBean.setVibrarySign(sign);
                detailBean.setActionBeanList(actionAdapterIf.getData());
                detailBean.setElseActionBeanList(actionAdapterElse.getData());

                onDetailBeanListener.result(true,detailBean);
            }
        });

    }


    /**
     * 远程设备动作
     */
    private RemoteItemAdapter mRemoteItemAdapter;
    /**
     * Starts from the step's saved device list, or an empty list for a new step, and shows it
     * through mRemoteItemAdapter. Confirm reads whatever list that field's adapter holds when it
     * is pressed.
     */
    public void buttomRemoteDev(DetailBean data,String title,boolean showActionLayout,OnDetailBeanListener onDetailBeanListener){
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(), R.layout.dialog_buttom_edit_remote,true);

        List<RemoteDevBean> list = new ArrayList<>();
        if (data != null){
            list = data.getRemoteDevBeanList();
        }

        final MyListView listView = (MyListView) dialog.findViewById(R.id.id_dev_listview);
        TextView add = (TextView) dialog.findViewById(R.id.id_add_dev);

        mRemoteItemAdapter = new RemoteItemAdapter(MyApp.getContext(), list);
        listView.setAdapter(mRemoteItemAdapter);

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Importing replaces the device list rather than adding to it. A non-null result
                // re-shows the sheet with a new adapter. A null result warns, leaves the sheet
                // dismissed and opens AllFriendActivity instead.
                LayoutDialogUtil.getInstance().choseRemoteDevList(MyApp.getContext(), "请选择要导入的设备", null, 9999, new LayoutDialogUtil.onRemoveDevListListener() {
                    @Override
                    public void result(List<RemoteDevBean> list) {
                        if (list == null){
                            ToastUtil.warning("无设备可以导入,请先添加！");
                            ActivityUtil.skipActivity(MyApp.getContext(), AllFriendActivity.class);
                        }else {
                            dialog.show();
                            mRemoteItemAdapter = new RemoteItemAdapter(MyApp.getContext(), list);
                            listView.setAdapter(mRemoteItemAdapter);
                        }
                    }
                });
            }
        });

        LinearLayout choseAutoLayout = (LinearLayout) dialog.findViewById(R.id.chose_auto_layout);

        // The automation picker is shown only when showActionLayout is true. Otherwise no AutoBean
        // is read or attached on confirm.
        choseAutoLayout.setVisibility(showActionLayout ? View.VISIBLE : View.GONE);

        final TextView autoName = (TextView)dialog.findViewById(R.id.action_name);
        TextView actionChoseButton = (TextView)dialog.findViewById(R.id.action_chose);

        // An existing step's automation is kept in autoName's tag, the same place where a newly
        // picked one is stored.
        if (data != null){
            autoName.setTag(data.getRemoteAutoBean());
            autoName.setText(data.getRemoteAutoBean().getAutoName());
        }

        actionChoseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the device import, this chooser leaves the sheet open. It offers all
                // saved automations and uses only the first returned bean. An empty result keeps
                // the previous choice.
                LayoutDialogUtil.getInstance().choseAutoList(MyApp.getContext(), "请选择一个自动化", AutoBeanSqlUtil.getInstance().searchAll(), 1, new LayoutDialogUtil.onAutoListListener() {
                    @Override
                    public void result(List<AutoBean> autoBeanList) {
                        if (autoBeanList.size() > 0){
                            AutoBean autoBean = autoBeanList.get(0);
                            autoName.setTag(autoBean);
                            autoName.setText(autoBean.getAutoName());
                        }
                    }
                });
            }
        });

        final MyButtomView myButtomView = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);
        myButtomView.setTitle(title);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View v) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View v) {
                // At least one device must be in the current adapter's list before anything is
                // returned.
                List<RemoteDevBean> remoteDevBeanList = mRemoteItemAdapter.getList();

                if (remoteDevBeanList.size() == 0) {
                    LayoutDialogUtil.topToast(LayoutDialogUtil.MyToastType.warn,"请至少选择一个设备！");
                    return;
                }
                dialog.dismiss();
                DetailBean vibrary = new DetailBean();
                vibrary.setRemoteDevBeanList(remoteDevBeanList);

                // The automation is read from the tag only when its layout was shown, so a hidden
                // layout never blocks the result.
                if (showActionLayout){
                    AutoBean autoBean = (AutoBean) autoName.getTag();
                    if (autoBean == null){
                        LayoutDialogUtil.topToast(LayoutDialogUtil.MyToastType.warn, "请先选择一个自动化！");
                        return;
                    }
                    vibrary.setRemoteAutoBean(autoBean);
                }

                onDetailBeanListener.result(true, vibrary);
            }
        });
    }



    /**
     * 对话框
     */
    public void buttomDialogSure(DetailBean data,OnDetailBeanListener onDetailBeanListener){
        // Edits the four texts of a confirmation dialog together with if and else action lists
        // held by the same kind of adapters as the comparison editor.
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(), R.layout.dialog_buttom_user_dialog_sure,true);
        final EditText tv_title_edit = (EditText) dialog.findViewById(R.id.tv_title_edit);
        final EditText tv_content_edit = (EditText) dialog.findViewById(R.id.id_content_edit);
        final EditText tv_cancel_edit = (EditText) dialog.findViewById(R.id.tv_cancel_edit);
        final EditText tv_sure_edit = (EditText) dialog.findViewById(R.id.tv_sure_edit);

        // The fields are filled only when both data and its DialogBean exist. Otherwise they start
        // empty.
        if (data != null){
            DialogBean bean = data.getDialogBean();
            if (bean != null){
                tv_title_edit.setText(bean.getTitle());
                tv_content_edit.setText(bean.getContent());
                tv_cancel_edit.setText(bean.getCancel());
                tv_sure_edit.setText(bean.getSure());
            }
        }

        ActionAdapter actionAdapterIf = setIfList(dialog, R.id.id_if_listview, R.id.id_add_if,data);
        ActionAdapter actionAdapterElse = setElseList(dialog, R.id.id_else_listview, R.id.id_add_else,data);

        // Unlike the other two editors, no title is set on the button bar here.
        final MyButtomView myButtomView = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);

        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View v) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View v) {
                // checkEmpty receives all four fields. When it returns true the sheet stays open
                // and the listener is not called.
                if (checkEmpty(tv_title_edit,tv_content_edit,tv_cancel_edit,tv_sure_edit)) return;
                dialog.dismiss();
                // A new DetailBean and a new DialogBean are built from the current field texts,
                // read through getStrValue, together with the current if and else adapter data.
                DetailBean vibrary = new DetailBean();
                DialogBean bean = new DialogBean();
                bean.setTitle(getStrValue(tv_title_edit));
                bean.setContent(getStrValue(tv_content_edit));
                bean.setCancel(getStrValue(tv_cancel_edit));
                bean.setSure(getStrValue(tv_sure_edit));
                vibrary.setDialogBean(bean);
                vibrary.setActionBeanList(actionAdapterIf.getData());
                vibrary.setElseActionBeanList(actionAdapterElse.getData());
                onDetailBeanListener.result(true,vibrary);
            }
        });

    }



}
