/*
 * Builds bottom-sheet dialogs for editing the parameters of one automation step. The steps covered
 * are a screen region with repeat count and press time, a swipe's endpoints, a text target with
 * optional limits, and variable assignment, HTTP request and operation steps. Each method inflates
 * a layout through LayoutDialogUtil and pre-fills the fields from the passed DetailBean when one
 * is given. Picks that live only while the dialog is open, such as a Rect or a VibraryBean, are
 * kept in view tags so they survive while the dialog is hidden for a picker. A picker (the region
 * SDK, the swipe overlay or the variable list) hides or dismisses the dialog and shows the same
 * Dialog instance again from its callback. Only a confirm that passes validation calls
 * OnDetailBeanListener, always with a newly built bean; cancel just dismisses.
 */
package com.zenmeza.ycjiejin.AutoUtils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import com.zenmeza.ycjiejin.App.MyApp;
import com.zenmeza.ycjiejin.AutoUtils.Bean.DetailBean;
import com.zenmeza.ycjiejin.Bean.SQL.VibraryBean;
import com.zenmeza.ycjiejin.Bean.SQL.VibraryBeanSqlUtil;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.UI.View.MyButtomView;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.zenmeza.ycjiejin.Util.KeyBordUtils;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;
import com.zenmeza.ycjiejin.inteface.OnBasicListener;
import com.zenmeza.ycjiejin.inteface.OnDetailBeanListener;
import com.brabevel.yyscreencutlibrary.SDK.YYScreenCutSDK;
import java.util.List;

/**
 * The class holds no fields, so every method builds its own dialog and calls do not affect each
 * other.
 */
public class ActionDialog {
    /**
     * Receives the swipe start point (x0,y0) and end point (x1,y1) picked on the swipe overlay;
     * buttomSwipe writes them back into its four coordinate fields.
     */
    public static interface OnSwipListener {
        public void result(int x0, int y0, int x1, int y1);
    }

    /**
     * 坐标选区
     *
     * @param detailBean
     * @param onDetailBeanListener
     */
    public void buttomPointRect(final DetailBean detailBean, final OnDetailBeanListener onDetailBeanListener) {
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(), R.layout.dialog_buttom_edit_point_rect, true);
        // rectValue both shows the region as text and keeps the picked Rect in its tag; confirm
        // reads only the tag, so the tag is the single record of the region.
        final TextView rectValue = dialog.findViewById(R.id.limit_rect_value);
        final TextView rectEdit = dialog.findViewById(R.id.limit_rect_edit);
        rectEdit.setOnClickListener(new View.OnClickListener() {//操作此区域
            @Override
            public void onClick(View v) {
                // The overlay views are hidden and the dialog dismissed before the region picker
                // opens; the picker callback shows both again whether or not a region came back.
                hideAll();
                dialog.dismiss();
                // The picker is seeded with the saved rect of the bean being edited, otherwise
                // with the last rect picked in this dialog, which is null on the first pick.
                Rect rect = null;
                if (detailBean != null) {
                    rect = detailBean.getRect();
                } else {
                    rect = (Rect) rectValue.getTag();
                }
                YYScreenCutSDK.getInstance().getRectData(MyApp.getContext(), rect, new YYScreenCutSDK.OnRectListener() {
                    @Override
                    public void result(boolean success, Rect rect) {
                        showAll();
                        dialog.show();
                        // A returned rect is shown as "(left,top,right,bottom)", e.g.
                        // "(10,20,300,400)"; a null result also clears the tag, so a later confirm
                        // saves a null region.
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
        // Only an edited step restores its region; a new step keeps the layout's default label and
        // a null tag.
        if (detailBean != null) {
            Rect rect = detailBean.getRect();
            if (rect != null) {
                rectValue.setTag(rect);
                rectValue.setText("(" + rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom + ")");
                rectEdit.setText("重选");
            } else {
                rectValue.setText("您还没选择区域哦");
                rectEdit.setText("选择");
            }
        }

        final EditText repeat = dialog.findViewById(R.id.edit_repeat);//循环
        final EditText press = dialog.findViewById(R.id.edit_press);//长按时长

        if (detailBean != null) {
            // Numbers are turned into text by concatenation, e.g. repeat 3 becomes "3".
            fillValue(repeat, detailBean.getRepeat() + "");
            fillValue(press, detailBean.getDruation() + "");
        }

        MyButtomView myButtomView = dialog.findViewById(R.id.id_my_buttomview);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View v) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View v) {
                // A true result from checkEmpty means a field is blank; the method returns before
                // dismissing, so the dialog stays open. The region itself is not checked, and a
                // null tag is passed on as a null rect.
                if (checkEmpty(repeat, press)) {
                    return;
                }
                dialog.dismiss();
                // A new bean is built instead of changing the passed one, so the caller receives
                // only the fields this dialog edits.
                DetailBean detailBean = new DetailBean();
                detailBean.setRect((Rect) rectValue.getTag());
                detailBean.setRepeat(getIntValue(repeat));
                detailBean.setDruation(getIntValue(press));
                onDetailBeanListener.result(true, detailBean);
            }
        });
    }

    /**
     * Edits a swipe step: start and end coordinates, repeat count, duration and X/Y offsets.
     */
    public void buttomSwipe(DetailBean detailBean, final OnDetailBeanListener onDetailBeanListener) {
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(), R.layout.dialog_buttom_edit_swipe, true);
        final EditText swipeX0 = dialog.findViewById(R.id.swipex0);//滑动x0
        final EditText swipeY0 = dialog.findViewById(R.id.swipey0);//滑动y0
        final EditText swipeX1 = dialog.findViewById(R.id.swipex1);//滑动x1
        final EditText swipeY1 = dialog.findViewById(R.id.swipey1);//滑动y1
        final EditText swipeRepeat = dialog.findViewById(R.id.swipe_repeat);//循环
        final EditText swipeTime = dialog.findViewById(R.id.swipe_time);//滑动时长
        final EditText swipeOffsetX = dialog.findViewById(R.id.swipe_offset_x);//偏移x
        final EditText swipeOffsetY = dialog.findViewById(R.id.swipe_offset_y);//偏移y
        final TextView chooseButton = dialog.findViewById(R.id.id_chose);

        if (detailBean != null) {
            fillValue(swipeX0, detailBean.getPointX0() + "");
            fillValue(swipeY0, detailBean.getPointY0() + "");
            fillValue(swipeX1, detailBean.getPointX1() + "");
            fillValue(swipeY1, detailBean.getPointY1() + "");
            fillValue(swipeRepeat, detailBean.getRepeat() + "");
            fillValue(swipeTime, detailBean.getDruation() + "");
            fillValue(swipeOffsetX, detailBean.getOffsetX() + "");
            fillValue(swipeOffsetY, detailBean.getOffsetY() + "");
        }

        chooseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hide, not dismiss, keeps the dialog while the swipe overlay is up; the overlay
                // is seeded with getIntValue of whatever the four coordinate fields currently
                // hold.
                dialog.hide();
                addSwipeView(getIntValue(swipeX0), getIntValue(swipeY0), getIntValue(swipeX1), getIntValue(swipeY1), new OnSwipListener() {
                    @Override
                    public void result(int x0, int y0, int x1, int y1) {
                        // Only the four coordinates are replaced; repeat, duration and offsets
                        // keep what the user typed.
                        dialog.show();
                        swipeX0.setText(x0 + "");
                        swipeY0.setText(y0 + "");
                        swipeX1.setText(x1 + "");
                        swipeY1.setText(y1 + "");
                    }
                });

            }
        });

        MyButtomView myButtomView = dialog.findViewById(R.id.id_my_buttomview);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View v) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View v) {
                dialog.dismiss();
                // All eight fields must be non-empty for a result to be delivered.
                if (checkEmpty(swipeX0, swipeY0, swipeX1, swipeY1, swipeRepeat, swipeTime, swipeOffsetX, swipeOffsetY)) {
                    return;
                }
                DetailBean detailBean = new DetailBean();
                detailBean.setPointX0(getIntValue(swipeX0));
                detailBean.setPointY0(getIntValue(swipeY0));
                detailBean.setPointX1(getIntValue(swipeX1));
                detailBean.setPointY1(getIntValue(swipeY1));
                detailBean.setRepeat(getIntValue(swipeRepeat));
                detailBean.setDruation(getIntValue(swipeTime));
                detailBean.setOffsetX(getIntValue(swipeOffsetX));
                detailBean.setOffsetY(getIntValue(swipeOffsetY));
                onDetailBeanListener.result(true, detailBean);
            }
        });
    }

    /**
     * isLimit shows the limit section (spinner, region picker, index box) and IsShowPoint shows
     * repeat, time and offsets; the same flags decide which fields are validated and copied on
     * confirm.
     */
    public void buttomText(DetailBean detailBean, boolean isLimit, final boolean IsShowPoint, final OnDetailBeanListener onDetailBeanListener) {
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(), R.layout.dialog_buttom_edit_text, true);
        final EditText text = dialog.findViewById(R.id.text);//文字
        final CheckBox ocrCheckBox = dialog.findViewById(R.id.text_ocr_checkbox);//文字识别
        final EditText textRepeat = dialog.findViewById(R.id.text_repeat);//循环
        final EditText textTime = dialog.findViewById(R.id.text_time);//长按时长
        final EditText offsetXEdit = dialog.findViewById(R.id.text_offset_x);//偏移x
        final EditText offsetYEdit = dialog.findViewById(R.id.text_offset_y);//偏移y

        LinearLayout pointLayout = dialog.findViewById(R.id.id_showpoint_layout);
        pointLayout.setVisibility((IsShowPoint) ? View.VISIBLE : View.GONE);

        /*限制识别相关*/
        LinearLayout limitSelect = dialog.findViewById(R.id.id_limit_layout);
        limitSelect.setVisibility((isLimit) ? View.VISIBLE : View.GONE);
        final LinearLayout limitLayout = dialog.findViewById(R.id.id_limit_value_layout);//隐藏布局
        final Spinner spinner = dialog.findViewById(R.id.limit_spinner);//选择spinner
        final EditText limitEdit = dialog.findViewById(R.id.limit_edit);
        final TextView rectValue = dialog.findViewById(R.id.limit_rect_value);
        final TextView rectEdit = dialog.findViewById(R.id.limit_rect_edit);

        // Limit fields are restored only when editing with the limit section in use; the saved
        // viewLimitType is used directly as the spinner position, so it must be 0, 1 or 2.
        if (detailBean != null && isLimit) {
            fillValue(limitEdit, "" + detailBean.getViewLimitValue());
            int viewLimitType = detailBean.getViewLimitType();
            Rect rect = detailBean.getRect();
            if (rect != null) {
                rectValue.setTag(rect);
                rectValue.setText("(" + rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom + ")");
                rectEdit.setText("重选");
            } else {
                rectValue.setText("您还没选择区域哦");
                rectEdit.setText("选择");
            }
            spinner.setSelection(viewLimitType);
        }

        // Same region-picking flow as in buttomPointRect, writing into this dialog's rectValue
        // tag.
        rectEdit.setOnClickListener(new View.OnClickListener() {//操作此区域
            @Override
            public void onClick(View v) {
                hideAll();
                dialog.dismiss();
                Rect rect = null;
                if (detailBean != null) {
                    rect = detailBean.getRect();
                } else {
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


        // Spinner position equals the stored limit type: 0 means no limit and hides the section, 1
        // means a region and shows the region label and chooser, 2 means an index and shows the
        // number box.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        limitLayout.setVisibility(View.GONE);
                        break;
                    case 1:
                        limitLayout.setVisibility(View.VISIBLE);
                        limitEdit.setVisibility(View.GONE);
                        rectValue.setVisibility(View.VISIBLE);
                        rectEdit.setVisibility(View.VISIBLE);
                        // The label is rebuilt from the tag, so switching back to position 1 shows
                        // the region picked earlier.
                        Rect rect = (Rect) rectValue.getTag();
                        if (rect != null) {
                            rectValue.setText("(" + rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom + ")");
                            rectEdit.setText("重选");
                        } else {
                            rectValue.setText("您还没选择区域哦");
                            rectEdit.setText("选择");
                        }
                        break;
                    case 2:
                        limitLayout.setVisibility(View.VISIBLE);
                        limitEdit.setVisibility(View.VISIBLE);
                        rectValue.setVisibility(View.GONE);
                        rectEdit.setVisibility(View.GONE);
                        limitEdit.setHint("请输入为第几个文字");//限制识别为第几个文字时显示输入框
                        // The index box accepts digits with a decimal flag; confirm stores its
                        // trimmed text as a string, not a number.
                        limitEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Attaches the VIP gate to the OCR checkbox before any saved OCR state is applied.
        checkOcrVIP(dialog, ocrCheckBox);

        // Text, OCR and the point fields are restored only when IsShowPoint is true, so with
        // IsShowPoint false the text field starts empty even when editing.
        if (detailBean != null && IsShowPoint) {
            fillValue(text, detailBean.getText() + "");
            ocrCheckBox.setChecked(detailBean.isOCR());
            fillValue(textRepeat, detailBean.getRepeat() + "");
            fillValue(textTime, detailBean.getDruation() + "");
            fillValue(offsetXEdit, detailBean.getOffsetX() + "");
            fillValue(offsetYEdit, detailBean.getOffsetY() + "");
        }

        // The keyboard is opened on the text field as soon as the dialog is built.
        KeyBordUtils.openKeybord(MyApp.getContext(), text);

        final MyButtomView myButtomView = dialog.findViewById(R.id.id_my_buttomview);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View v) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View v) {
                InputMethodManager inputMethodManager = (InputMethodManager) MyApp.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden before validation, so it closes even when a blank field
                // keeps the dialog open.
                inputMethodManager.hideSoftInputFromWindow(text.getWindowToken(), 0);

                // The text is always required.
                if (checkEmpty(text)) {
                    return;
                }
                // The point fields are required only when their section is visible; hidden fields
                // are neither checked nor copied.
                if (IsShowPoint && checkEmpty(textRepeat, textTime, offsetXEdit, offsetYEdit)) {
                    return;
                }
                dialog.dismiss();
                DetailBean detailBean = new DetailBean();
                // The limit type, value and rect are all copied regardless of the spinner
                // position, e.g. position 2 with "3" typed saves type 2, value "3", plus any rect
                // picked earlier.
                if (isLimit) {
                    detailBean.setViewLimitType(spinner.getSelectedItemPosition());
                    detailBean.setViewLimitValue(limitEdit.getText().toString().trim() + "");
                    detailBean.setRect((Rect) rectValue.getTag());
                }
                detailBean.setText(getStrValue(text));
                // The OCR flag is copied even when the point section is hidden.
                detailBean.setOCR(ocrCheckBox.isChecked());
                if (IsShowPoint) {
                    detailBean.setRepeat(getIntValue(textRepeat));
                    detailBean.setDruation(getIntValue(textTime));
                    detailBean.setOffsetX(getIntValue(offsetXEdit));
                    detailBean.setOffsetY(getIntValue(offsetYEdit));
                }

                onDetailBeanListener.result(true, detailBean);
            }
        });
    }

    /**
     * For a user without VIP, a click on the checkbox unchecks it at once and opens the VIP
     * prompt; if that prompt reports success the edit dialog is dismissed. For VIP users the
     * listener does nothing, so the box toggles normally.
     */
    private void checkOcrVIP(final Dialog dialog, final CheckBox ocrCheckBox) {
        ocrCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!DataUtil.getVip(MyApp.getContext())) {
                    ocrCheckBox.setChecked(false);
                    LayoutDialogUtil.checkVIP(MyApp.getContext(), new OnBasicListener() {
                        @Override
                        public void result(boolean success, String msg) {
                            if (success) {
                                dialog.dismiss();
                            }

                        }
                    });
                }
            }
        });
    }

    /**
     * value 设置
     *
     * @param detailBean
     * @param onDetailBeanListener
     */
    public void buttomVibrarySet(DetailBean detailBean, final OnDetailBeanListener onDetailBeanListener) {
        // Edits a variable-assignment step: the text value and the target variable.
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(), R.layout.dialog_buttom_edit_vibrary_set, true);
        final EditText editText = dialog.findViewById(R.id.edit_text);

        if (detailBean != null) {
            fillValue(editText, detailBean.getText() + "");
        }

        final TextView vibrary01 = dialog.findViewById(R.id.id_vibrary01);
        TextView chooseButton = dialog.findViewById(R.id.id_chose01);

        // When editing, the bean is expected to carry a variable, since its name is read without a
        // null check.
        if (detailBean != null) {
            final VibraryBean vibraryBean = detailBean.getVibrary01();
            vibrary01.setText(vibraryBean.getVibraryName());
            vibrary01.setTag(vibraryBean);
        }

        chooseButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog is dismissed before variables are loaded; with none saved,
                // gotoSetVibrary runs and this dialog is not shown again, so the edit ends without
                // a result.
                dialog.dismiss();
                List<VibraryBean> list = VibraryBeanSqlUtil.getInstance().searchAll();
                if (list.size() == 0) {
                    gotoSetVibrary();
                    return;
                }
                LayoutDialogUtil.getInstance().choseVibrary(MyApp.getContext(), list, new LayoutDialogUtil.OnVibraryListener() {
                    @Override
                    public void result(boolean success, VibraryBean vibraryBean) {
                        // The dialog is shown again whatever the picker returns; only a successful
                        // pick replaces the name and tag.
                        dialog.show();
                        if (success) {
                            vibrary01.setText(vibraryBean.getVibraryName());
                            vibrary01.setTag(vibraryBean);
                        }
                    }
                });
            }
        });

        MyButtomView myButtomView = dialog.findViewById(R.id.id_my_buttomview);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View v) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View v) {
                if (checkEmpty(editText)) {
                    return;
                }

                // The tag is the only record of the chosen variable; null means nothing was picked
                // now and none was restored from the bean.
                VibraryBean vibraryBean01 = (VibraryBean) vibrary01.getTag();
                if (vibraryBean01 == null) {
                    LayoutDialogUtil.topToast(LayoutDialogUtil.MyToastType.warn, "变量不能为空!");
                    return;
                }
                dialog.dismiss();
                // The result carries only the variable and the text.
                DetailBean detailBean = new DetailBean();
                detailBean.setVibrary01(vibraryBean01);
                detailBean.setText(getStrValue(editText));
                onDetailBeanListener.result(true, detailBean);
            }
        });
    }

    /**
     * 发送请求
     *
     * @param detailBean
     * @param onDetailBeanListener
     */
    public void buttomVibrarySetHttp(DetailBean detailBean, final OnDetailBeanListener onDetailBeanListener) {
        // Edits a request step: the text field, a variable and GET or POST, chosen by the two
        // radio buttons bt1 and button1.
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(), R.layout.dialog_buttom_edit_vibrary_set_http, true);
        final EditText editText = dialog.findViewById(R.id.text);
        final RadioButton bt1 = dialog.findViewById(R.id.id_bt1);//get
        final RadioButton button1 = dialog.findViewById(R.id.id_bt2);//post

        if (detailBean != null) {
            fillValue(editText, detailBean.getText() + "");
            // Both buttons are set from isPost, so exactly one of them starts checked when
            // editing.
            bt1.setChecked(!detailBean.isPost());
            button1.setChecked(detailBean.isPost());
        }

        final TextView vibrary01 = dialog.findViewById(R.id.id_vibrary01);
        TextView chooseButton = dialog.findViewById(R.id.id_chose01);

        if (detailBean != null) {
            final VibraryBean vibraryBean = detailBean.getVibrary01();
            vibrary01.setText(vibraryBean.getVibraryName());
            vibrary01.setTag(vibraryBean);
        }

        chooseButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The same variable-picking flow as in buttomVibrarySet, over all saved variables.
                List<VibraryBean> list = VibraryBeanSqlUtil.getInstance().searchAll();
                if (list.size() == 0) {
                    gotoSetVibrary();
                    return;
                }
                LayoutDialogUtil.getInstance().choseVibrary(MyApp.getContext(), list, new LayoutDialogUtil.OnVibraryListener() {
                    @Override
                    public void result(boolean success, VibraryBean vibraryBean) {
                        dialog.show();
                        if (success) {
                            vibrary01.setText(vibraryBean.getVibraryName());
                            vibrary01.setTag(vibraryBean);
                        }
                    }
                });
            }
        });

        MyButtomView myButtomView = dialog.findViewById(R.id.id_my_buttomview);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View v) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View v) {
                if (checkEmpty(editText)) {
                    return;
                }

                // A variable is required as well as the text; a missing one shows a warning toast
                // and keeps the dialog open.
                VibraryBean vibraryBean01 = (VibraryBean) vibrary01.getTag();
                if (vibraryBean01 == null) {
                    LayoutDialogUtil.topToast(LayoutDialogUtil.MyToastType.warn, "变量不能为空!");
                    return;
                }

                dialog.dismiss();
                DetailBean detailBean = new DetailBean();

                detailBean.setVibrary01(vibraryBean01);
                detailBean.setText(getStrValue(editText));
                // POST is saved as "GET not checked", so if neither button is checked the step is
                // saved as POST.
                detailBean.setPost(!bt1.isChecked());
                onDetailBeanListener.result(true, detailBean);
            }
        });
    }

    /**
     * 运算
     * @param detailBean
     * @param title
     * @param vibraryType
     * @param onDetailBeanListener
     */
    public void buttomVibrarySetAdd1(DetailBean detailBean, String title, final String vibraryType, final OnDetailBeanListener onDetailBeanListener) {
        // Edits an operation step: the button bar shows the given title, and only variables of
        // vibraryType can be picked.
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(), R.layout.dialog_buttom_edit_vibrary_add1, true);

        final TextView vibrary01 = dialog.findViewById(R.id.id_vibrary01);
        TextView chooseButton = dialog.findViewById(R.id.id_chose01);

        if (detailBean != null) {
            final VibraryBean vibraryBean = detailBean.getVibrary01();
            vibrary01.setText(vibraryBean.getVibraryName());
            vibrary01.setTag(vibraryBean);
        }

        chooseButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The list is filtered by vibraryType; when no variable of that type exists the
                // flow goes to gotoSetVibrary, even if variables of other types are saved.
                List<VibraryBean> list = VibraryBeanSqlUtil.getInstance().searchByType(vibraryType);
                if (list.size() == 0) {
                    gotoSetVibrary();
                    return;
                }
                LayoutDialogUtil.getInstance().choseVibrary(MyApp.getContext(), list, new LayoutDialogUtil.OnVibraryListener() {
                    @Override
                    public void result(boolean success, VibraryBean vibraryBean) {
                        dialog.show();
                        if (success) {
                            vibrary01.setText(vibraryBean.getVibraryName());
                            vibrary01.setTag(vibraryBean);
                        }
                    }
                });
            }
        });

        MyButtomView myButtomView = dialog.findViewById(R.id.id_my_buttomview);
        // The caller's title replaces the button bar title, so one layout serves every operation
        // kind.
        myButtomView.setTitle(title);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View v) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View v) {

                // This dialog has no text field, so the variable is the only required input.
                VibraryBean vibraryBean01 = (VibraryBean) vibrary01.getTag();
                if (vibraryBean01 == null) {
                    LayoutDialogUtil.topToast(LayoutDialogUtil.MyToastType.warn, "变量不能为空!");
                    return;
                }
                dialog.dismiss();
                // The result holds only the chosen variable; the operation kind is known to the
                // caller, not stored here.
                DetailBean detailBean = new DetailBean();
                detailBean.setVibrary01(vibraryBean01);

                onDetailBeanListener.result(true, detailBean);
            }
        });
    }

}
