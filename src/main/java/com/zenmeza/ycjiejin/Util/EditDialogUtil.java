/*
 * Builds and shows three kinds of small dialog through one shared instance from getInstance(): a
 * one-line text editor, a confirm box with an optional image, and a bottom menu list. All three
 * methods share the single mDialog field. Each one first dismisses any dialog still showing, then
 * replaces the field with a newly inflated one, so this instance tracks at most one dialog at a
 * time. Results go back through the small callback interfaces declared at the end. When the
 * context is the application object rather than an activity, the editor uses a system-level window
 * so it can appear without an activity.
 */
package com.zenmeza.ycjiejin.Util;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.R;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.Date;
import java.util.List;
import java.util.Set;

public class EditDialogUtil {
    /**
     * The dialog this instance currently owns. Every show method overwrites it, and click handlers
     * read it at click time, so a handler dismisses whichever dialog is current at that moment.
     */
    private Dialog mDialog;

    private EditDialogUtil() {
    }

    /**
     * Holder idiom: the JVM initializes this nested class, and so creates the single instance,
     * only on the first getInstance() call, and class initialization is thread-safe.
     */
    private static class SingleTonHander {
        private static final EditDialogUtil singleton = new EditDialogUtil();

        private SingleTonHander() {
        }
    }

    public static EditDialogUtil getInstance() {
        return SingleTonHander.singleton;
    }

    /**
     * Shows a text-entry dialog. inputType goes straight to EditText.setInputType. Title and hint
     * are prefixed with an empty string, so a null shows as the text "null" instead of throwing.
     * detail is hidden when null or empty, and a non-empty oldVal is prefilled with the cursor at
     * its end. Any exception while building is printed and swallowed, so the caller then gets
     * neither a dialog nor a callback.
     */
    public void edit(final Context context, int inputType, String title, String detail, String hint, String oldVal, final EditMethod method) {
        try {
            Dialog dialog = this.mDialog;
            if (dialog != null && dialog.isShowing()) {
                this.mDialog.dismiss();
            }
            // The application object cannot host an ordinary dialog, so a system dialog is built
            // for it; any other context gets a normal one.
            if (context instanceof MyApp) {
                this.mDialog = LayoutDialogUtil.createSysDailog(context, R.layout.ddd_edit_layout);
            } else {
                this.mDialog = LayoutDialogUtil.createDailog(context, R.layout.ddd_edit_layout);
            }
            final EditText editText = (EditText) this.mDialog.findViewById(R.id.editText);
            editText.setInputType(inputType);
            TextView tv_title = (TextView) this.mDialog.findViewById(R.id.tv_title);
            TextView tv_detail = (TextView) this.mDialog.findViewById(R.id.tv_detail);
            TextView tv_sure = (TextView) this.mDialog.findViewById(R.id.tv_sure);
            TextView tv_cancel = (TextView) this.mDialog.findViewById(R.id.tv_cancel);
            tv_title.setText("" + title);
            if (TextUtils.isEmpty(detail)) {
                tv_detail.setVisibility(8);
            } else {
                tv_detail.setVisibility(0);
                tv_detail.setText(detail);
            }
            editText.setHint("" + hint);
            if (!TextUtils.isEmpty(oldVal)) {
                editText.setText(oldVal);
                editText.setSelection(oldVal.length());
            }
            // Mode 5 keeps the soft keyboard visible when the window gains focus, so the user can
            // type at once.
            this.mDialog.getWindow().setSoftInputMode(5);
            // The window type depends on API level: 2038 (application overlay) from API 26, 2003
            // (system alert) below it, because apps on API 26 and later must use the overlay type
            // for such windows.
            if (context instanceof MyApp) {
                if (Build.VERSION.SDK_INT >= 26) {
                    this.mDialog.getWindow().setType(2038);
                } else {
                    this.mDialog.getWindow().setType(2003);
                }
            }
            tv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Empty input keeps the dialog open with a warning toast. The callback runs
                    // only for non-empty text: "  " passes, since TextUtils.isEmpty does not trim,
                    // but "" does not.
                    String string = editText.getText().toString();
                    if (!TextUtils.isEmpty(string)) {
                        EditDialogUtil.this.mDialog.dismiss();
                        if (method != null) {
                            method.edit(string);
                        }
                        ((InputMethodManager) context.getSystemService("input_method")).hideSoftInputFromWindow(editText.getWindowToken(), 0);
                        return;
                    }
                    YYSDK.toast(YYSDK.YToastEnum.warn, context.getString(R.string.nepty));
                }
            });
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InputMethodManager inputManager = (InputMethodManager) context.getSystemService("input_method");
                    inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    EditDialogUtil.this.mDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a confirmation box. sysView picks a system window over an ordinary one, and img is a
     * drawable resource id where 0 means no image. There is no try/catch here, so failures reach
     * the caller. The listener only ever receives true, since only the confirm button is wired;
     * closing it with the back press allowed by setCancelable(true) gives no callback.
     */
    public void sureDialog(Context context, String title, String content, int img, final setOnSureListener onSureListener, boolean sysView) {
        Dialog dialog = this.mDialog;
        if (dialog != null && dialog.isShowing()) {
            this.mDialog.dismiss();
        }
        if (sysView) {
            this.mDialog = LayoutDialogUtil.createSysDailog(context, R.layout.ddd_sure_normal);
        } else {
            this.mDialog = LayoutDialogUtil.createDailog(context, R.layout.ddd_sure_normal);
        }
        this.mDialog.setCancelable(true);
        TextView tv_title = (TextView) this.mDialog.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) this.mDialog.findViewById(R.id.tv_content);
        ImageView id_img = (ImageView) this.mDialog.findViewById(R.id.id_img);
        TextView tv_sure = (TextView) this.mDialog.findViewById(R.id.tv_sure);
        tv_title.setText(title);
        tv_content.setText(content);
        if (img == 0) {
            id_img.setVisibility(8);
        } else {
            id_img.setVisibility(0);
            // The resource id is boxed as an Integer, which Glide loads as a resource.
            Glide.with(context).load(Integer.valueOf(img)).into(id_img);
        }
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditDialogUtil.this.mDialog.dismiss();
                if (onSureListener != null) {
                    onSureListener.sureClick(true);
                }
            }
        });
    }

    public static class MenuBean {
        private String detail;
        private int img;
        private String name;

        public MenuBean(int img, String name, String detail) {
            this.img = img;
            this.name = name;
            this.detail = detail;
        }

        public int getImg() {
            return this.img;
        }

        public void setImg(int img) {
            this.img = img;
        }

        public String getName() {
            return this.name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDetail() {
            return this.detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }

    /**
     * Shows a list of MenuBean rows in a bottom-anchored dialog. Tapping a row dismisses it and
     * reports the row index; Cancel only dismisses.
     */
    public void buttomMenuDialog(Context mContext, List<MenuBean> list, OnMenuClickListener onMenuClickListener) {
        Dialog dialog = this.mDialog;
        if (dialog != null && dialog.isShowing()) {
            this.mDialog.dismiss();
        }
        this.mDialog = LayoutDialogUtil.createBottomDailog(mContext, R.layout.ddd_chose_method);
        ListView lv = (ListView) this.mDialog.findViewById(R.id.id_listview);
        TextView tv_cancel = (TextView) this.mDialog.findViewById(R.id.id_cancel);
        // More than nine items fix the list at 500 dp so it scrolls inside the dialog; otherwise
        // it uses wrap_content (-2) height, with match_parent (-1) width in both cases. For
        // example, 12 items give 500 dp, while 4 items size to their content.
        if (list.size() > 9) {
            lv.setLayoutParams(new LinearLayout.LayoutParams(-1, DpUtil.dip2px(mContext, 500.0f)));
        } else {
            lv.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        }
        lv.setAdapter(new MenuAdapter(mContext, list, onMenuClickListener));
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditDialogUtil.this.mDialog.dismiss();
            }
        });
    }

    /**
     * Adapter for the bottom menu. getItem and getItemId return fixed values because rows are
     * addressed only by position.
     */
    public class MenuAdapter extends BaseAdapter {
        Context mContext;
        List<MenuBean> mList;
        OnMenuClickListener mOnMenuClickListener;

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        public MenuAdapter(Context mContext, List<MenuBean> mList, OnMenuClickListener onMenuClickListener) {
            this.mContext = mContext;
            this.mList = mList;
            this.mOnMenuClickListener = onMenuClickListener;
        }

        @Override
        public int getCount() {
            return this.mList.size();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is not reused. The click
            // listener captures position, so a tap reports the row's index in mList.
            View view = View.inflate(this.mContext, R.layout.iv_bottom_menu, null);
            TextView tv_name = (TextView) view.findViewById(R.id.id_name);
            ImageView id_img = (ImageView) view.findViewById(R.id.id_img);
            MenuBean bean = this.mList.get(position);
            String detail = bean.getDetail();
            String name = bean.getName();
            tv_name.setText("" + name);
            int img = bean.getImg();
            if (img == 0) {
                id_img.setVisibility(8);
            } else {
                id_img.setVisibility(0);
                try {
                    // Glide is bound to the application context here rather than the adapter's
                    // context. Any exception it throws is printed, and the row still shows its
                    // name.
                    Glide.with(MyApp.getContext()).load(Integer.valueOf(img)).into(id_img);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses through the outer field, meaning whatever dialog this instance
                    // holds at that moment, before notifying the listener.
                    EditDialogUtil.this.mDialog.dismiss();
                    if (MenuAdapter.this.mOnMenuClickListener != null) {
                        MenuAdapter.this.mOnMenuClickListener.click(position);
                    }
                }
            });
            return view;
        }
    }

    public interface OnMenuClickListener {
        void click(int position);
    }

    /**
     * Receives the non-empty text entered in edit().
     */
    public interface EditMethod {
        void edit(String value);
    }

    /**
     * Receives true from the confirm button of sureDialog().
     */
    public interface setOnSureListener {
        void sureClick(boolean sure);
    }

    public interface ShareEditMethod {
        void edit(Set<String> values);
    }

    public interface OnMsgChangeListener {
        void result(String first, String second);
    }

    public interface OnHTTPChangeListener {
        void result(String first, String second);
    }

    public interface OnEmailChangeListener {
        void result(String first, String second, String third);
    }

    public interface OnDateListener {
        void result(Date date);
    }

    public interface OnTextListListener {
        void result(List<String> list);
    }

    public interface OnMaxMinListener {
        void result(int max, int min);
    }

    public interface OnTimerListener {
        void result(String first, String second);
    }

    public interface OnOffetListener {
        void result(int offsetX, int offsetY);
    }

    public interface OnBiggerListener {
        void result(String text, int value);
    }
}
