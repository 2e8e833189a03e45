/*
 * Builds the editing dialogs for automation action parameters. Each public method either inflates
 * a bottom dialog or hands off to a LayoutDialogUtil editor. When a saved DetailBean is passed in,
 * it fills the widgets from it. On confirm it builds a new DetailBean from the widgets and reports
 * it through the listener with true. The chosen variable and region live in view tags, not in
 * fields, and confirm reads them back from there. Any nested picker first dismisses the dialog and
 * shows it again from its own callback. Cancel only dismisses, and the listener is not called.
 */
package com.zenmeza.ycjiejin.AutoUtils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import com.zenmeza.ycjiejin.Adapter.FormAdapter;
import com.zenmeza.ycjiejin.App.MyApp;
import com.zenmeza.ycjiejin.AutoUtils.Bean.DetailBean;
import com.zenmeza.ycjiejin.AutoUtils.Enum.ActionEnum;
import com.zenmeza.ycjiejin.Bean.SQL.VibraryBean;
import com.zenmeza.ycjiejin.Bean.SQL.VibraryBeanSqlUtil;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.UI.View.MyButtomView;
import com.zenmeza.ycjiejin.UI.View.MyListView;
import com.zenmeza.ycjiejin.Util.FileUtils;
import com.zenmeza.ycjiejin.Util.KeyBordUtils;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;
import com.zenmeza.ycjiejin.Util.ToastUtil;
import com.zenmeza.ycjiejin.inteface.OnBasicListener;
import com.zenmeza.ycjiejin.inteface.OnDetailBeanListener;
import com.brabevel.yyfilepickerlibrary.SDK.YYPickSDK;
import com.brabevel.yyscreencutlibrary.SDK.YYScreenCutSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances hold no fields. All per-dialog state lives in the final locals captured by the
 * listeners and in view tags, so one instance can serve any number of dialogs.
 */
public class ActionDialog {

    /**
     * A null detailBean opens an empty dialog for a new action, and a non-null one is prefilled
     * for editing. withVibrary shows the variable row and also makes it mandatory on confirm. The
     * result carries the variable (only when withVibrary), the selected region (which may be null)
     * and the OCR flag.
     */
    public void buttomCopyText(DetailBean detailBean,boolean withVibrary, final OnDetailBeanListener onDetailBeanListener){
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(),R.layout.dialog_buttom_edit_text_copy,true);

        final CheckBox ocrCheckBox = (CheckBox) dialog.findViewById(R.id.text_ocr_checkbox);
        LinearLayout layout = (LinearLayout) dialog.findViewById(R.id.id_vibrary_layout);
        final TextView vibrary01 = (TextView) dialog.findViewById(R.id.id_vibrary01);

        // When withVibrary is false the whole row is GONE, and any tag it holds is ignored on
        // confirm.
        if(withVibrary){
            layout.setVisibility(View.VISIBLE);
            if(detailBean!=null){
                VibraryBean bean= detailBean.getVibrary01();
                vibrary01.setText(bean.getVibraryName());
                // The tag, not the displayed name, is what onSureClick reads back. A VibraryBean
                // must therefore always be stored here together with its name.
                vibrary01.setTag(bean);
            }
        }else{
            layout.setVisibility(View.GONE);
        }

        TextView chose01 = (TextView) dialog.findViewById(R.id.id_chose01);
        chose01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bottom dialog is dismissed so the picker appears alone. The picker callback
                // shows it again whether or not a variable was picked, so a cancelled pick keeps
                // the earlier choice.
                dialog.dismiss();
                List<VibraryBean> list = VibraryBeanSqlUtil.getInstance().searchAll();
                // With no saved variables, the code calls gotoSetVibrary and does not show this
                // dialog again, so the listener is not called on this path.
                if(list.size()==0){
                    gotoSetVibrary();
                }else{
                    LayoutDialogUtil.getInstance().choseVibrary(MyApp.getContext(), list, new LayoutDialogUtil.OnVibraryListener() {
                        @Override
                        public void result(boolean isOk, VibraryBean vibraryBean) {
                            dialog.show();
                            if(isOk){
                                vibrary01.setText(vibraryBean.getVibraryName());
                                vibrary01.setTag(vibraryBean);
                            }
                        }
                    });
                }
            }
        });

        final TextView rectValue = (TextView) dialog.findViewById(R.id.limit_rect_value);
        final TextView rectEdit = (TextView)dialog.findViewById(R.id.limit_rect_edit);
        rectEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // hideAll is paired with the showAll at the start of the region callback. Both the
                // success and the empty result go through that callback, so every region pick ends
                // with showAll and the dialog shown again.
                hideAll();
                dialog.dismiss();

                // While editing, the starting region always comes from detailBean. For a new
                // action it comes from the tag left by an earlier pick in this dialog, which is
                // null before the first pick.
                Rect r=detailBean!=null?detailBean.getRect():(Rect)rectValue.getTag();
                YYScreenCutSDK.getInstance().getRectData(MyApp.getContext(), r, new YYScreenCutSDK.OnRectListener() {
                    @Override
                    public void result(boolean ok, Rect rect) {
                        showAll();
                        dialog.show();
                        // A non-null rect is shown as its four edges, e.g. left 10, top 20, right
                        // 300, bottom 400 gives "(10,20,300,400)", and the button switches to
                        // "重选". A null rect clears the tag, so confirm then stores a null region.
                        if(rect!=null){
                            rectValue.setText("("+rect.left+","+rect.top+","+rect.right+","+rect.bottom+")");
                            rectEdit.setText("重选");
                            rectValue.setTag(rect);
                        }else{
                            rectValue.setText("您还没选择区域哦");
                            rectEdit.setText("选择");
                            rectValue.setTag(null);
                        }
                    }
                });

            }
        });

        // checkOcrVIP runs before the saved OCR flag is applied below. When editing, setChecked
        // from detailBean is therefore the last thing to touch the checkbox during setup.
        checkOcrVIP(dialog,ocrCheckBox);

        if(detailBean!=null){
            Rect r = detailBean.getRect();
            // In the else branch the tag is left unset (null), so an edited action with no saved
            // region still confirms with a null rect unless a region is picked.
            if(r!=null){
                rectValue.setTag(r);
                rectValue.setText("("+r.left+","+r.top+","+r.right+","+r.bottom+")");
                rectEdit.setText("重选");
            }else{
                rectValue.setText("您还没选择区域哦");
                rectEdit.setText("选择");
            }
            ocrCheckBox.setChecked(detailBean.isOCR());
        }

        MyButtomView myButtomView = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View view) {
                // The tag is read before the withVibrary check. With the row hidden, v01 is
                // neither validated nor copied into the result.
                VibraryBean v01=(VibraryBean)vibrary01.getTag();
                if(withVibrary){
                    if(v01==null){
                        // The warning toast is shown and the method returns before dismiss, so the
                        // dialog stays open for the user to pick a variable.
                        LayoutDialogUtil.topToast(LayoutDialogUtil.MyToastType.warn,"变量1不能为空!");
                        return;
                    }
                }

                dialog.dismiss();
                // The result is always a new bean, not the edited detailBean. Callers get only the
                // fields this dialog sets, and every other field keeps DetailBean's defaults.
                DetailBean bean =new DetailBean();
                if(withVibrary){
                    bean.setVibrary01(v01);
                }
                bean.setRect((Rect) rectValue.getTag());
                bean.setOCR(ocrCheckBox.isChecked());
                // The first argument is always true here. The cancel path never calls the
                // listener, so callers see only confirmed results.
                onDetailBeanListener.result(true,bean);
            }
        });
    }

    /**
     * Same variable selection and validation as buttomCopyText but without a region or OCR. With
     * withVibrary false, confirm reports a DetailBean with nothing set.
     */
    public void buttomCopyRedText(DetailBean detailBean,boolean withVibrary, final OnDetailBeanListener onDetailBeanListener){
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(),R.layout.dialog_buttom_edit_text_red_vibrary,true);

        LinearLayout layout = (LinearLayout) dialog.findViewById(R.id.id_vibrary_layout);
        final TextView vibrary01 = (TextView) dialog.findViewById(R.id.id_vibrary01);

        if(withVibrary){
            layout.setVisibility(View.VISIBLE);
            if(detailBean!=null){
                VibraryBean bean= detailBean.getVibrary01();
                vibrary01.setText(bean.getVibraryName());
                vibrary01.setTag(bean);
            }
        }else{
            layout.setVisibility(View.GONE);
        }

        TextView chose01 = (TextView) dialog.findViewById(R.id.id_chose01);
        chose01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismiss, picker and re-show follow the same order as in buttomCopyText. An empty
                // variable table again ends the flow in gotoSetVibrary without showing this dialog
                // again.
                dialog.dismiss();
                List<VibraryBean> list = VibraryBeanSqlUtil.getInstance().searchAll();
                if(list.size()==0){
                    gotoSetVibrary();
                }else{
                    LayoutDialogUtil.getInstance().choseVibrary(MyApp.getContext(), list, new LayoutDialogUtil.OnVibraryListener() {
                        @Override
                        public void result(boolean isOk, VibraryBean vibraryBean) {
                            dialog.show();
                            if(isOk){
                                vibrary01.setText(vibraryBean.getVibraryName());
                                vibrary01.setTag(vibraryBean);
                            }
                        }
                    });
                }
            }
        });

        MyButtomView myButtomView = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View view) {
                VibraryBean v01=(VibraryBean)vibrary01.getTag();
                if(withVibrary){
                    if(v01==null){
                        LayoutDialogUtil.topToast(LayoutDialogUtil.MyToastType.warn,"变量不能为空!");
                        return;
                    }
                }

                // This point is reached only after the variable check has passed when withVibrary
                // is true.
                dialog.dismiss();
                DetailBean bean =new DetailBean();
                if(withVibrary){
                    bean.setVibrary01(v01);
                }
                onDetailBeanListener.result(true,bean);
            }
        });
    }

    /**
     * Edits a text, a cover flag and a numeric value. The text is required, and the number is
     * parsed from inputNum on confirm.
     */
    public void buttomInput(DetailBean detailBean, final OnDetailBeanListener onDetailBeanListener){
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(),R.layout.dialog_buttom_edit_text_input,true);

        final EditText text = (EditText) dialog.findViewById(R.id.text);
        CheckBox checkBox = (CheckBox) dialog.findViewById(R.id.text_cover_checkbox);
        final EditText inputNum = (EditText) dialog.findViewById(R.id.input_num);

        if(detailBean!=null){
            // String concatenation turns getValue's number into text before filling, e.g. a stored
            // 3 becomes "3" in inputNum.
            fillValue(text,""+detailBean.getText());
            checkBox.setChecked(detailBean.isCover());
            fillValue(inputNum,""+detailBean.getValue());
        }

        // The keyboard is opened for the text field as soon as the dialog is built, so typing can
        // start at once.
        KeyBordUtils.openKeybord(MyApp.getContext(),text);

        MyButtomView myButtomView = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View view) {
                // The keyboard is hidden before validation. It therefore closes even when
                // checkEmpty keeps the dialog open.
                InputMethodManager imm = (InputMethodManager) MyApp.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(text.getWindowToken(), 0);

                // When checkEmpty returns true, confirm stops here: the dialog stays open and no
                // result is sent.
                if(checkEmpty(text))return;

                dialog.dismiss();
                DetailBean bean =new DetailBean();
                bean.setText(getStrValue(text));
                bean.setCover(checkBox.isChecked());
                // The value is read through getIntValue at confirm time, so whatever inputNum
                // holds then is what gets stored.
                bean.setValue(getIntValue(inputNum));
                onDetailBeanListener.result(true,bean);
            }
        });
    }

    /**
     * Like buttomInput, but a variable replaces the free text. The variable is always required,
     * since this method has no withVibrary switch.
     */
    public void buttomInputVibrary(DetailBean detailBean, final OnDetailBeanListener onDetailBeanListener){
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(),R.layout.dialog_buttom_edit_text_input_vibrary,true);

        CheckBox checkBox = (CheckBox) dialog.findViewById(R.id.text_cover_checkbox);
        final EditText inputNum = (EditText) dialog.findViewById(R.id.input_num);

        if(detailBean!=null){
            checkBox.setChecked(detailBean.isCover());
            fillValue(inputNum,""+detailBean.getValue());
        }

        final TextView vibrary01 = (TextView) dialog.findViewById(R.id.id_vibrary01);
        TextView chose01 = (TextView) dialog.findViewById(R.id.id_chose01);

        // Prefilling the variable is a separate null check after the cover and value fill. Both
        // need a non-null detailBean.
        if(detailBean!=null){
            VibraryBean bean = detailBean.getVibrary01();
            vibrary01.setText(bean.getVibraryName());
            vibrary01.setTag(bean);
        }
        chose01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as the other variable pickers: dismiss, query all variables, then
                // either gotoSetVibrary or the chooser, which shows this dialog again in its
                // callback.
                dialog.dismiss();
                List<VibraryBean> list = VibraryBeanSqlUtil.getInstance().searchAll();
                if(list.size()==0){
                    gotoSetVibrary();
                }else{
                    LayoutDialogUtil.getInstance().choseVibrary(MyApp.getContext(), list, new LayoutDialogUtil.OnVibraryListener() {
                        @Override
                        public void result(boolean isOk, VibraryBean vibraryBean) {
                            dialog.show();
                            if(isOk){
                                vibrary01.setText(vibraryBean.getVibraryName());
                                vibrary01.setTag(vibraryBean);
                            }
                        }
                    });
                }
            }
        });

        MyButtomView myButtomView = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View view) {
                VibraryBean v01=(VibraryBean)vibrary01.getTag();
                 // A missing variable blocks confirm with a warning, and the dialog stays open.
                 if(v01==null){
                        LayoutDialogUtil.topToast(LayoutDialogUtil.MyToastType.warn,"变量1不能为空!");
                     return;
                     }

                dialog.dismiss();
                DetailBean bean =new DetailBean();
                bean.setVibrary01(v01);
                // Cover and value are read from the widgets only after the variable check has
                // passed.
                bean.setCover(checkBox.isChecked());
                bean.setValue(getIntValue(inputNum));
                onDetailBeanListener.result(true,bean);
            }
        });
    }

    /**
     * Reduced to choosing a single required variable. The result DetailBean carries only
     * vibrary01.
     */
    public void buttomClickVibrary(DetailBean detailBean, final OnDetailBeanListener onDetailBeanListener){
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(),R.layout.dialog_buttom_edit_text_click_vibrary,true);

        final TextView vibrary01 = (TextView) dialog.findViewById(R.id.id_vibrary01);
        TextView chose01 = (TextView) dialog.findViewById(R.id.id_chose01);

        if(detailBean!=null){
            VibraryBean bean = detailBean.getVibrary01();
            vibrary01.setText(bean.getVibraryName());
            vibrary01.setTag(bean);
        }
        chose01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The empty-table path ends in gotoSetVibrary, and the click dialog is not shown
                // again.
                dialog.dismiss();
                List<VibraryBean> list = VibraryBeanSqlUtil.getInstance().searchAll();
                if(list.size()==0){
                    gotoSetVibrary();
                }else{
                    LayoutDialogUtil.getInstance().choseVibrary(MyApp.getContext(), list, new LayoutDialogUtil.OnVibraryListener() {
                        @Override
                        public void result(boolean isOk, VibraryBean vibraryBean) {
                            dialog.show();
                            if(isOk){
                                vibrary01.setText(vibraryBean.getVibraryName());
                                vibrary01.setTag(vibraryBean);
                            }
                        }
                    });
                }
            }
        });

        MyButtomView myButtomView = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View view) {
                VibraryBean v01=(VibraryBean)vibrary01.getTag();
                if(v01==null){
                    LayoutDialogUtil.topToast(LayoutDialogUtil.MyToastType.warn,"变量不能为空!");
                    return;
                }

                // Dismissal comes after validation, so a failed check leaves the dialog visible.
                dialog.dismiss();
                DetailBean bean =new DetailBean();
                bean.setVibrary01(v01);
                onDetailBeanListener.result(true,bean);
            }
        });
    }


    /**
     * No bottom dialog is built here. The single-field editor in LayoutDialogUtil takes title,
     * lines and hint as given, starting from the saved text or "" for a new action. The listener
     * is called only from that editor's edit callback.
     */
    public void buttomToolText(DetailBean detailBean, String title, int lines, String hint, final OnDetailBeanListener onDetailBeanListener){
        String text = "";
        if(detailBean!=null){
            text = detailBean.getText();
        }
        LayoutDialogUtil.getInstance().edit(MyApp.getContext(), lines, title, hint, text, new LayoutDialogUtil.EditMethod() {
            @Override
            public void edit(String text) {
                // The edited text becomes the new bean's only field.
                DetailBean bean = new DetailBean();
                bean.setText(text);
                onDetailBeanListener.result(true,bean);
            }
        });
    }

    /**
     * Two-field editor. The first field (the phone-number hint) is stored in text and the second
     * (the message-content hint) in msg, with "" as the starting value for a new action.
     */
    public void buttomToolTwo(DetailBean detailBean, final OnDetailBeanListener onDetailBeanListener){
        String text1 = "",text2="";
        if(detailBean!=null){
            text1 = detailBean.getText();
            text2 = detailBean.getMsg();
        }
        String title = "发送信息";
        String hint1 ="请输入手机号码";
        String hint2 ="请输入发送内容";

        // The two numeric arguments are passed to editTwo unchanged. The callback maps t1 to text
        // and t2 to msg in that order.
        LayoutDialogUtil.getInstance().editTwo(MyApp.getContext(), title, hint1, hint2, text1, text2, 3, 1, new LayoutDialogUtil.EditUserNameMethod() {
            @Override
            public void edit(String t1,String t2) {
                DetailBean bean = new DetailBean();
                bean.setText(t1);
                bean.setMsg(t2);
                onDetailBeanListener.result(true,bean);
            }
        });
    }

    /**
     * Single required text field inside the file-and-folder layout. hint2 fills the detail label
     * under it.
     */
    public void buttomFile(DetailBean detailBean, String title, int lines, String hint1, String hint2, final OnDetailBeanListener onDetailBeanListener){
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(),R.layout.dialog_buttom_file_and_folder,true);

        final EditText editText = (EditText) dialog.findViewById(R.id.editText);
        TextView txt = (TextView) dialog.findViewById(R.id.id_detail);
        String text ="";
        if(detailBean!=null){
            text =detailBean.getText();
        }
        editText.setText(text);
        // The caret is placed after the prefilled text. When editing, detailBean.getText() must be
        // non-null, because length() is called on it.
        editText.setSelection(text.length());
        txt.setText(hint2);

        MyButtomView buttomView = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);
        buttomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View view) {
                // An empty field keeps the dialog open. Otherwise the trimmed-or-raw value from
                // getStrValue becomes the result's text.
                if(checkEmpty(editText)) return;

                dialog.dismiss();
                DetailBean bean =new DetailBean();
                bean.setText(getStrValue(editText));
                onDetailBeanListener.result(true,bean);
            }
        });
    }

    /**
     * Edits a request text, a request-method choice, a cover flag and a number. bt1 stands for a
     * non-post request and bt2 for a post.
     */
    public void buttomInputHttp(DetailBean detailBean, final OnDetailBeanListener onDetailBeanListener){
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(),R.layout.dialog_buttom_edit_text_input_http,true);

        final EditText text = (EditText) dialog.findViewById(R.id.text);
        RadioButton bt1 = (RadioButton) dialog.findViewById(R.id.id_bt1);
        RadioButton bt2 = (RadioButton) dialog.findViewById(R.id.id_bt2);
        CheckBox checkBox = (CheckBox) dialog.findViewById(R.id.text_cover_checkbox);
        final EditText inputNum = (EditText) dialog.findViewById(R.id.input_num);

        if(detailBean!=null){
            fillValue(text,""+detailBean.getText());
            checkBox.setChecked(detailBean.isCover());
            // Both radios are set from the one flag, so exactly one starts checked, e.g. isPost
            // true checks bt2 and unchecks bt1.
            bt1.setChecked(!detailBean.isPost());
            bt2.setChecked(detailBean.isPost());
            fillValue(inputNum,""+detailBean.getValue());
        }

        // The keyboard is opened for the main text field, as in buttomInput.
        KeyBordUtils.openKeybord(MyApp.getContext(),text);

        MyButtomView myButtomView = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View view) {
                // Unlike buttomInput, this confirm does not hide the keyboard before validating.
                if(checkEmpty(text))return;

                dialog.dismiss();
                DetailBean bean =new DetailBean();
                bean.setText(getStrValue(text));
                // Post is derived only from bt1. If bt1 is unchecked, the result is post whether
                // or not bt2 is checked.
                bean.setPost(!bt1.isChecked());
                bean.setCover(checkBox.isChecked());
                bean.setValue(getIntValue(inputNum));
                onDetailBeanListener.result(true,bean);
            }
        });
    }

    /**
     * Edits a list of text lines shown through FormAdapter. Lines can be added one at a time or
     * imported from a txt file. title is shown on the bottom bar.
     */
    public void buttomInputForm(DetailBean detailBean, String title, final OnDetailBeanListener onDetailBeanListener){
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(),R.layout.dialog_buttom_edit_text_input_form,true);

        final MyListView listView = (MyListView) dialog.findViewById(R.id.id_listview);
        TextView add = (TextView) dialog.findViewById(R.id.add_text);
        TextView inputTxt = (TextView) dialog.findViewById(R.id.input_txt);

        List<String> list = new ArrayList<>();
        if(detailBean!=null){
            // When editing, the adapter is built over the list returned by getStringList. A new
            // action starts from an empty ArrayList.
            list = detailBean.getStringList();
        }

        final FormAdapter formAdapter = new FormAdapter(MyApp.getContext(),list);
        listView.setAdapter(formAdapter);

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The line editor opens over this dialog without dismissing it. Each confirmed
                // line goes straight into the adapter.
                LayoutDialogUtil.getInstance().edit(MyApp.getContext(), 1, "添加文字", "请输入", "", new LayoutDialogUtil.EditMethod() {
                    @Override
                    public void edit(String text) {
                        formAdapter.addText(text);
                    }
                });
            }
        });

        inputTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Order: dismiss, show help text for TEXT_INPUT_FROM, and only after its result
                // open the file picker. The picker callback shows the dialog again on success and
                // on failure.
                dialog.dismiss();
                showHelp(ActionEnum.TEXT_INPUT_FROM, "一行表示一条文本；\ntxt文件内容必须为UTF-8格式，不然会有乱码;", new OnBasicListener() {
                    @Override
                    public void result(boolean isOK, String date) {
                        YYPickSDK.getInstance(MyApp.getContext()).choseFile("txt", 1, true, new YYPickSDK.OnPickListener() {
                            @Override
                            public void result(boolean ok, String msg, List<String> data) {
                                dialog.show();
                                if(ok){
                                    if(data!=null&&data.size()>0){
                                        // The file is split on newlines and trailing empty entries
                                        // are dropped, e.g. "a\n\nb\n" gives ["a","","b"]. Inner
                                        // blank lines are kept as empty entries, and a CRLF file
                                        // leaves "\r" at each line end.
                                        String[] ss = FileUtils.ReadTxtFile(data.get(0)).split("\\n");
                                        List<String> list = new ArrayList<>();
                                        if(ss.length>0){
                                            for (String s : ss) {
                                                list.add(s);
                                            }
                                        }
                                        // Imported lines are appended after the existing ones.
                                        // notifyDataSetChanged then redraws the list with them.
                                        formAdapter.addTextList(list);
                                        formAdapter.notifyDataSetChanged();
                                    }
                                }else {
                                    // On a failed pick, the picker's message is shown as an error,
                                    // and the list is left unchanged.
                                    ToastUtil.err(msg);
                                }
                            }
                        });
                    }
                });
            }
        });

        MyButtomView buttomView = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);
        buttomView.setTitle(title);
        buttomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View view) {
                // Confirm does no validation, so an empty list is reported too.
                dialog.dismiss();
                DetailBean bean = new DetailBean();
                // The list is read from the adapter at confirm time. It therefore includes both
                // typed and imported lines.
                bean.setStringList(formAdapter.getList());

                onDetailBeanListener.result(true,bean);
            }
        });
    }

}
