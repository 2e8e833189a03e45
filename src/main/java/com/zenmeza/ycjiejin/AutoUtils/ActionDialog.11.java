/*
 * Builds the bottom-sheet and system dialogs that edit automation conditions and coordinate pairs.
 * The two condition editors follow the same flow. They load any existing DetailBean into the
 * widgets and let the user pick a screen region through getRectData, dismissing the dialog while
 * picking and showing it again in the callback. They attach if and else action lists, and on
 * confirm they build a new DetailBean for the listener. The chosen region and comparison sign are
 * kept in view tags, which are the state read back on confirm. editXY is separate: it collects two
 * integers and passes them to an EditMethodXY callback.
 */
package com.zenmeza.ycjiejin.AutoUtils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import com.zenmeza.ycjiejin.Adapter.ActionAdapter;
import com.zenmeza.ycjiejin.App.MyApp;
import com.zenmeza.ycjiejin.AutoUtils.Bean.DetailBean;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.UI.View.MyButtomView;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;
import com.zenmeza.ycjiejin.Util.ToastUtil;
import com.zenmeza.ycjiejin.inteface.OnDetailBeanListener;
import com.brabevel.yyscreencutlibrary.SDK.YYScreenCutSDK;

public class ActionDialog {

    /**
     * Receives the two integers parsed in editXY, and only after both fields were non-empty.
     */
    public interface EditMethodXY{
        void edit(int x,int y);
    }
    /**
     * The NumberPicker position is the array index, so value 3 shows and means ">=". Both switch
     * statements in buttomTextBigger hard-code this same index-to-sign mapping and must change
     * together with this array.
     */
    private String[] signArray = {">", "=", "<", ">=", "<=", "!="};

    /**
     * Edits a text-match condition made of a regex, an optional region, the OCR flag and if/else
     * action lists. A null detailBean opens an empty editor; otherwise its values prefill the
     * widgets. The listener always receives a newly built bean, never the one passed in.
     */
    public void buttomTextRegex(final DetailBean detailBean, final OnDetailBeanListener onDetailBeanListener) {
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(), R.layout.dialog_buttom_edit_text_regex, true);
        final CheckBox ocrCheckBox = (CheckBox) dialog.findViewById(R.id.text_ocr_checkbox);
        checkOcrVIP(dialog,ocrCheckBox);
        if(detailBean!=null) {
            ocrCheckBox.setChecked(detailBean.isOCR());
        }
        final TextView rectValue = (TextView) dialog.findViewById(R.id.limit_rect_value);
        final TextView rectEdit = (TextView) dialog.findViewById(R.id.limit_rect_edit);
        rectEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed during region picking and shown again in the result
                // callback, so the same widgets and their tags survive the round trip.
                hideAll();
                dialog.dismiss();
                // When an existing bean is being edited, the picker starts from that bean's saved
                // rect, not from a region chosen earlier in this session. Only a new condition
                // seeds the picker from the tag.
                Rect rect=null;
                if(detailBean!=null){
                    rect = detailBean.getRect();
                }else {
                    rect = (Rect) rectValue.getTag();
                }
                YYScreenCutSDK.getInstance().getRectData(MyApp.getContext(), rect, new YYScreenCutSDK.OnRectListener() {
                    @Override
                    public void result(boolean success, Rect rect) {
                        showAll();
                        dialog.show();
                        // A null result clears the tag, so confirming afterwards stores no region.
                        if (rect != null) {
                            rectValue.setText("(" + rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom + ")");
                            rectEdit.setText("重选");
                            rectValue.setTag(rect);
                        } else {
                            rectValue.setText("您还没选择区域哦");
                            rectEdit.setText("选择");
                            rectValue.setTag(null);
                        }
                    }
                });
            }
        });
        checkOcrVIP(dialog,ocrCheckBox);
        if (detailBean != null) {
            Rect rect = detailBean.getRect();
            // The tag, not the label text, is what confirm reads, so it has to be set along with
            // the displayed coordinates.
            if (rect != null) {
                rectValue.setTag(rect);
                rectValue.setText("(" + rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom + ")");
                rectEdit.setText("重选");
            }else {
                rectValue.setText("您还没选择区域哦");
                rectEdit.setText("选择");
            }
            ocrCheckBox.setChecked(detailBean.isOCR());
        }
        final EditText editRegex = (EditText) dialog.findViewById(R.id.view_regex_edit);
        if(detailBean!=null){
            fillValue(editRegex,detailBean.getRegex()+"");
        }
        // The returned adapters are kept so their getData can supply the current if and else
        // action lists on confirm.
        final ActionAdapter ifActionAdapter = setIfList(dialog, R.id.id_if_listview, R.id.id_add_if, detailBean);
        final ActionAdapter elseActionAdapter = setElseList(dialog, R.id.id_else_listview, R.id.id_add_else, detailBean);
        MyButtomView buttomView = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);
        buttomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onSureClick(View v) {
                // An empty or whitespace-only regex blocks confirmation and leaves the dialog
                // open, because the return comes before dismiss.
                if (checkEmpty(editRegex)) return;
                dialog.dismiss();
                final DetailBean bean = new DetailBean();
                // The stored regex is trimmed, so leading and trailing spaces the user typed are
                // dropped.
                bean.setRegex(getStrValue(editRegex));
                bean.setRect((Rect) rectValue.getTag());
                bean.setOCR(ocrCheckBox.isChecked());
                bean.setActionBeanList(ifActionAdapter.getData());
                bean.setElseActionBeanList(elseActionAdapter.getData());
                onDetailBeanListener.result(true, bean);
            }

            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Edits a numeric comparison condition made of a number, a sign from signArray, an optional
     * region, the OCR flag and if/else action lists. It follows the same load, region-pick and
     * confirm flow as buttomTextRegex.
     */
    public void buttomTextBigger(final DetailBean detailBean, final OnDetailBeanListener onDetailBeanListener) {
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(), R.layout.dialog_buttom_edit_text_bigger, true);
        final CheckBox ocrCheckBox = (CheckBox) dialog.findViewById(R.id.text_ocr_checkbox);
        final TextView rectValue = (TextView) dialog.findViewById(R.id.limit_rect_value);
        final TextView rectEdit = (TextView) dialog.findViewById(R.id.limit_rect_edit);
        rectEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAll();
                dialog.dismiss();
                Rect rect=null;
                if(detailBean!=null){
                    rect = detailBean.getRect();
                }else {
                    rect = (Rect) rectValue.getTag();
                }
                YYScreenCutSDK.getInstance().getRectData(MyApp.getContext(), rect, new YYScreenCutSDK.OnRectListener() {
                    @Override
                    public void result(boolean success, Rect rect) {
                        showAll();
                        dialog.show();
                        if (rect != null) {
                            rectValue.setText("(" + rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom + ")");
                            rectEdit.setText("重选");
                            rectValue.setTag(rect);
                        } else {
                            rectValue.setText("您还没选择区域哦");
                            rectEdit.setText("选择");
                            rectValue.setTag(null);
                        }
                    }
                });
            }
        });
        checkOcrVIP(dialog,ocrCheckBox);
        if (detailBean != null) {
            Rect rect = detailBean.getRect();
            if (rect != null) {
                rectValue.setTag(rect);
                rectValue.setText("(" + rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom + ")");
                rectEdit.setText("重选");
            }else {
                rectValue.setText("您还没选择区域哦");
                rectEdit.setText("选择");
            }
            ocrCheckBox.setChecked(detailBean.isOCR());
        }
        if (detailBean != null) {
            ocrCheckBox.setChecked(detailBean.isOCR());
        }
        final NumberPicker signPicker = (NumberPicker) dialog.findViewById(R.id.id_picker_sign);
        signPicker.setDisplayedValues(signArray);
        // With min 0 and max length-1 the wheel has exactly six positions, one for each entry of
        // signArray.
        signPicker.setMaxValue(signArray.length - 1);
        signPicker.setMinValue(0);
        signPicker.setWrapSelectorWheel(false);
        // Blocking descendant focus stops the picker's inner text field from taking focus, so a
        // sign can only be chosen by scrolling.
        signPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        if (detailBean != null) {
            String bigSign = detailBean.getBigSign();
            // Seeding the tag with the saved sign means that confirming without touching the wheel
            // keeps the original sign.
            signPicker.setTag(bigSign);
            // Maps the saved sign to its signArray index so the wheel shows it; for example "<="
            // selects 4. An unmatched string leaves the wheel where it was, while the tag still
            // holds that string.
            switch (bigSign) {
                case ">":
                    signPicker.setValue(0);
                    break;
                case "=":
                    signPicker.setValue(1);
                    break;
                case "<":
                    signPicker.setValue(2);
                    break;
                case ">=":
                    signPicker.setValue(3);
                    break;
                case "<=":
                    signPicker.setValue(4);
                    break;
                case "!=":
                    signPicker.setValue(5);
                    break;
            }
        }
        signPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Mirrors signArray, so after every change the tag names the sign the wheel shows.
                switch (newVal) {
                    case 0:
                        signPicker.setTag(">");
                        break;
                    case 1:
                        signPicker.setTag("=");
                        break;
                    case 2:
                        signPicker.setTag("<");
                        break;
                    case 3:
                        signPicker.setTag(">=");
                        break;
                    case 4:
                        signPicker.setTag("<=");
                        break;
                    case 5:
                        signPicker.setTag("!=");
                        break;
                }
            }
        });
        checkOcrVIP(dialog,ocrCheckBox);
        final EditText editBig = (EditText) dialog.findViewById(R.id.text_judge);
        if(detailBean!=null){
            fillValue(editBig,detailBean.getBigNum()+"");
        }
        final ActionAdapter ifActionAdapter = setIfList(dialog, R.id.id_if_listview, R.id.id_add_if, detailBean);
        final ActionAdapter elseActionAdapter = setElseList(dialog, R.id.id_else_listview, R.id.id_add_else, detailBean);
        MyButtomView buttomView = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);
        buttomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onSureClick(View v) {
                if (checkEmpty(editBig)) return;
                dialog.dismiss();
                final DetailBean bean = new DetailBean();
                // The number is stored as trimmed text, not parsed, so whatever non-empty text was
                // typed is passed through as it is.
                bean.setBigNum(getStrValue(editBig));
                String sign = (String) signPicker.getTag();
                // The tag is only set once the picker moves; fall back to the sign currently shown
                if (sign == null) {
                    sign = signArray[signPicker.getValue()];
                }
                bean.setBigSign(sign);
                bean.setRect((Rect) rectValue.getTag());
                bean.setOCR(ocrCheckBox.isChecked());
                bean.setActionBeanList(ifActionAdapter.getData());
                bean.setElseActionBeanList(elseActionAdapter.getData());
                onDetailBeanListener.result(true, bean);
            }

            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
            }
        });
    }

    private void fillValue(EditText editText, String value) {
        editText.setText(""+value);
    }

    private String getStrValue(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Returns 0 when the text is not a valid integer, for example "12a" or an empty field, after
     * printing the exception.
     */
    private int getIntValue(EditText editText) {
        int value = 0;
        try {
            value = Integer.parseInt(editText.getText().toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Checks the fields in order and warns only about the first blank one. It returns true if any
     * field is empty after trimming, so "  " counts as empty. It returns false for no arguments.
     */
    private boolean checkEmpty(EditText... editTexts) {
        for (EditText editText : editTexts) {
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                LayoutDialogUtil.topToast(LayoutDialogUtil.MyToastType.warn,"内容不能为空!");
                return true;
            }
        }
        return false;
    }


    /**
     * Shows a system dialog built from the given layout style for entering an x,y pair. Non-empty
     * strX and strY prefill the fields, with the cursor placed at the end of each.
     */
    public void editXY( Context context,int style,String strX, String strY,final EditMethodXY method) {
        final Dialog dialog = LayoutDialogUtil.createSysDailog(context, style);
        final EditText editTextX = (EditText) dialog.findViewById(R.id.editText_x);
        final EditText editTextY = (EditText) dialog.findViewById(R.id.editText_y);
        if(!TextUtils.isEmpty(strX)) {
            editTextX.setText(strX);
            editTextX.setSelection(strX.length());
        }
        if(!TextUtils.isEmpty(strY)){
            editTextY.setText(strY);
            editTextY.setSelection(strY.length());
        }
        // Keeps the soft keyboard open when the dialog appears, so the numbers can be typed
        // straight away.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // When given the application context, the dialog is raised as an overlay window. It uses
        // TYPE_APPLICATION_OVERLAY from Android 8.0 (API 26) and TYPE_SYSTEM_ALERT on earlier
        // releases.
        if(context instanceof MyApp){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            } else {
                dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }
        }
        MyButtomView buttomView = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);
        buttomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onSureClick(View v) {
                // The dialog closes before validation, so an empty field ends the edit with a
                // warning toast instead of keeping the dialog open.
                dialog.dismiss();
                String stringX = editTextX.getText().toString();
                String stringY = editTextY.getText().toString();
                if (TextUtils.isEmpty(stringX) || TextUtils.isEmpty(stringY)) {
                    ToastUtil.warning(context.getString(R.string.nepty));
                    return;
                }
                // With a null callback, confirming only closes the dialog.
                if(method!=null){
                    method.edit(Integer.parseInt(stringX), Integer.parseInt(stringY));
                }
            }

            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
            }
        });
    }
}
