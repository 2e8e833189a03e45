/*
 * Builds and shows the app's dialogs: bottom sheets, centered dialogs, overlay windows, a timed
 * top toast, and pickers backed by the SQL helper classes. Static factory methods create a Dialog,
 * set its window type, gravity and size, show it and return it. The instance and static methods
 * then look up views by id and wire click listeners that dismiss the dialog and report through
 * small callback interfaces. Methods that keep their dialog in a field (mDialogButtom,
 * mDialogHelp, dialog, dialogMenu, toastDialog) dismiss the previous occupant before replacing it.
 * The inner adapters render menu rows, groups and shortcuts, and the shortcut adapter's long-press
 * menu chains into the edit, icon and confirm dialogs.
 */
package com.zenmeza.ycjiejin.Util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenmeza.ycjiejin.ActionSDK.ActionData;
import com.zenmeza.ycjiejin.ActionSDK.Adapter.ChoseAutoAdapter;
import com.zenmeza.ycjiejin.ActionSDK.Adapter.ChoseRemoteDevAdapter;
import com.zenmeza.ycjiejin.ActionSDK.Adapter.VibraryChoseAdapter;
import com.zenmeza.ycjiejin.ActionSDK.AutoUtils;
import com.zenmeza.ycjiejin.Activity.PayMoneyActivity;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.Bean.DoAutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBeanSqlUtil;
import com.zenmeza.ycjiejin.Bean.SQL.GroupBean;
import com.zenmeza.ycjiejin.Bean.SQL.GroupBeanSqlUtil;
import com.zenmeza.ycjiejin.Bean.SQL.RemoteDevBean;
import com.zenmeza.ycjiejin.Bean.SQL.RemoteDevBeanSqlUtil;
import com.zenmeza.ycjiejin.Bean.SQL.VibraryBean;
import com.zenmeza.ycjiejin.Bean.SQL.VibraryBeanSqlUtil;
import com.zenmeza.ycjiejin.Design.DesignVibraryActivity;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.View.MyButtomView;
import com.zenmeza.ycjiejin.imp.OnBasicListener;
import com.brabevel.imgsdklibrary.widget.photoview.PhotoView;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * Singleton holder for the dialog helpers; instance state lives in the one ourInstance object, and
 * the static fields are shared by the static methods.
 */
public class LayoutDialogUtil {
    /**
     * The bottom sheet currently owned by buttomMenuDialog, buttomImgDialog or
     * buttomMenuListDialog. Row clicks in MenuAdapter and MenuListAdapter dismiss whatever this
     * field holds, so a row acts on the sheet stored here, not on the dialog that inflated it.
     */
    private Dialog mDialogButtom;
    /**
     * Used only by buttomHelp, so a help sheet is tracked apart from mDialogButtom and replacing
     * one does not close the other.
     */
    private Dialog mDialogHelp;
    private Intent mIntent;
    /**
     * Adapter of the grid built by the latest showAutoList call, kept reachable after that method
     * returns.
     */
    private DialogAutoAdapter mDialogAutoAdapter;
    /**
     * Shortcut grid dialog from showAutoList; DialogAutoAdapter dismisses it on a tap and hides
     * and reshows it around an icon change.
     */
    private static Dialog dialogMenu;
    /**
     * Toast currently shown by topToast; the delayed close runnable compares against this field to
     * tell whether its toast is still the current one.
     */
    private static Dialog toastDialog;
    /**
     * Search term that DialogAutoAdapter highlights in shortcut names; it is a field of the outer
     * singleton, so every DialogAutoAdapter reads the same value, and it is set only through
     * setData.
     */
    private String mSearchName;
    /**
     * Confirm dialog from showSureDialog; a new call dismisses the old one first, and its button
     * listeners act on this field at click time.
     */
    private static Dialog dialog;

    /**
     * Created eagerly when the class loads, so getInstance always returns this same object.
     */
    private static final LayoutDialogUtil ourInstance = new LayoutDialogUtil();

    public static LayoutDialogUtil getInstance() {
        return ourInstance;
    }

    /**
     * Private so ourInstance is the only instance and all instance fields are shared through it.
     */
    private LayoutDialogUtil() {
    }

    /**
     * Receives the text from edit; it is called only after the text passed the non-empty check.
     */
    public interface EditMethod {
        void edit(String text);
    }

    /**
     * Receives both fields from editTwo, each guaranteed non-empty.
     */
    public interface EditUserNameMethod {
        void edit(String name, String password);
    }

    public interface EditDelayMethod {
        void edit(int delay, boolean wifiOpen);
    }

    /**
     * Shows a one-line bottom edit dialog. The callback fires only for non-empty text. A blank
     * confirm keeps the dialog open, shows a warning, and never calls editMethod.
     */
    public void edit(final Context context, int inputType, String title, String hint, String text, final EditMethod editMethod) {
        // Any exception while building or wiring the dialog is printed and swallowed, so the
        // caller gets no callback and no error.
        try {
            // createBottomDailog has already shown the dialog, so the views below are filled in on
            // a dialog that is already visible.
            final Dialog dialog = createBottomDailog(context, R.layout.dialog_buttom_edit);
            final EditText editText = dialog.findViewById(R.id.editText);
            MyButtomView myButtomView = dialog.findViewById(R.id.id_my_buttomview);
            editText.setInputType(inputType);
            // Concatenating with "" turns a null title or hint into the text "null" instead of
            // passing null on.
            myButtomView.setTitle("" + title);
            editText.setHint("" + hint);
            // Prefill only for non-empty text, with the cursor moved to the end; for "abc" the
            // selection goes to index 3.
            if (!TextUtils.isEmpty(text)) {
                editText.setText(text);
                editText.setSelection(text.length());
            }
            // Focus goes to the field so typing lands there; the bottom-dialog factory has set the
            // soft input mode to always visible.
            editText.setFocusable(true);
            editText.requestFocus();
            myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
                @Override
                public void onCancelClick(View v) {
                    dialog.dismiss();
                }

                @Override
                public void onSureClick(View v) {
                    String string = editText.getText().toString();
                    // isEmpty checks only for zero length, so whitespace-only input such as " "
                    // passes and is delivered to editMethod.
                    if (TextUtils.isEmpty(string)) {
                        ToastUtil.warning(context.getString(R.string.nepty));
                        return;
                    }
                    // The dialog is dismissed before the callback runs, so it is already gone when
                    // the callback acts.
                    dialog.dismiss();
                    if (editMethod != null) {
                        editMethod.edit(string);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Two-field variant of edit: each field gets its own hint, prefill and input type, and both
     * must be non-empty before editMethod receives name and password. The keyboard is opened once
     * the dialog is up and is closed on any dismissal.
     */
    public void editTwo(final Context context, String title, String usenameHint, String passwordHint, String usernameData, String passwordData, int usernameInputType, int passwordInputType,
                        final EditUserNameMethod editMethod) {
        try {
            final Dialog dialog = createBottomDailog(context, R.layout.dialog_edit_username_layout);
            final EditText editTextUserName = dialog.findViewById(R.id.editText_name);
            final EditText editTextPassword = dialog.findViewById(R.id.editText_password);
            MyButtomView myButtomView = dialog.findViewById(R.id.id_my_buttomview);
            myButtomView.setTitle(title);
            editTextUserName.setHint(usenameHint);
            editTextPassword.setHint(passwordHint);
            editTextUserName.setInputType(usernameInputType);
            editTextPassword.setInputType(passwordInputType);
            if (!TextUtils.isEmpty(usernameData)) {
                editTextUserName.setText(usernameData);
                editTextUserName.setSelection(usernameData.length());
            }
            if (!TextUtils.isEmpty(passwordData)) {
                editTextPassword.setText(passwordData);
                editTextPassword.setSelection(passwordData.length());
            }
            // post defers the keyboard call until after the current message, when the freshly
            // shown dialog's views are attached.
            editTextUserName.post(new Runnable() {
                @Override
                public void run() {
                    KeyBordUtils.openKeybord(context, editTextUserName);
                }
            });
            // Runs on every dismissal path (cancel button, back key, outside touch or a successful
            // confirm), so the keyboard is closed in each case.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    KeyBordUtils.closeKeybord(editTextUserName);
                }
            });
            myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
                @Override
                public void onCancelClick(View v) {
                    dialog.dismiss();
                }

                @Override
                public void onSureClick(View v) {
                    String editNameString = editTextUserName.getText().toString();
                    String editPasswordString = editTextPassword.getText().toString();
                    // Either field empty blocks the confirm; for example name "a" with an empty
                    // password shows the warning and the dialog stays open.
                    if (TextUtils.isEmpty(editNameString) || TextUtils.isEmpty(editPasswordString)) {
                        ToastUtil.warning(context.getString(R.string.nepty));
                        return;
                    }
                    dialog.dismiss();
                    if (editMethod != null) {
                        editMethod.edit(editNameString, editPasswordString);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Grid menu of MenuBean cells in the shared bottom sheet; a cell click dismisses the sheet and
     * reports its position through MenuAdapter. The cancel text here only dismisses and sends no
     * callback, unlike buttomMenuListDialog, which reports -1.
     */
    public void buttomMenuDialog(final Context context, final List<MenuBean> data, final OnMenuClickListener onMenuClickListener, boolean isDetailRed) {
        // Close any sheet still showing in the shared field so two sheets do not stack; the field
        // is then overwritten with the new one.
        if (mDialogButtom != null && mDialogButtom.isShowing()) {
            mDialogButtom.dismiss();
        }
        mDialogButtom = createBottomDailog(context, R.layout.dialog_chose_method);
        GridView gridView = (GridView) mDialogButtom.findViewById(R.id.id_gridview);
        TextView cancel = mDialogButtom.findViewById(R.id.id_cancel);
        MenuAdapter menuAdapter = new MenuAdapter(context, data, onMenuClickListener, isDetailRed);
        gridView.setAdapter(menuAdapter);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogButtom.dismiss();
            }
        });
    }

    /**
     * Preview of an image or GIF at path with exit and share buttons; the listener gets false on
     * exit and true after sharing. canCancel controls whether back and outside touches may close
     * it, and those paths send no result.
     */
    public void buttomImgDialog(final Context context, boolean isGif, boolean canCancel, final String path, final OnImgMenuListener onImgMenuListener) {
        if (mDialogButtom != null && mDialogButtom.isShowing()) {
            mDialogButtom.dismiss();
            mDialogButtom = null;
        }
        Log.d("LayoutDialogUtil", path);
        // GIFs use the full-screen sheet and are loaded by Glide straight from the path; other
        // images use the wrap-height sheet with a zoomable PhotoView fed a URI.
        if (isGif) {
            mDialogButtom = createBottomDailogMatchParent(context, R.layout.dialog_show_gif);
            mDialogButtom.setCancelable(canCancel);
            ImageView imageView = (ImageView) mDialogButtom.findViewById(R.id.id_img);
            Glide.with(context).load(path).into(imageView);
        } else {
            mDialogButtom = createBottomDailog(context, R.layout.dialog_show_img);
            mDialogButtom.setCancelable(canCancel);
            PhotoView photoView = (PhotoView) mDialogButtom.findViewById(R.id.id_photo_view);
            Uri uri = Uri.fromFile(new File(path));
            if (Build.VERSION.SDK_INT >= 24) {
                uri = FileProvider.getUriForFile(MyApp.getContext(), MyApp.getContext().getPackageName() + ".fileprovider", new File(path));
            }
            photoView.setImageURI(uri);
        }
        // Both layouts must contain bt_exit and bt_share, because these lookups run after either
        // branch.
        LinearLayout layoutCancel = (LinearLayout) mDialogButtom.findViewById(R.id.bt_exit);
        LinearLayout layoutOperate = (LinearLayout) mDialogButtom.findViewById(R.id.bt_share);
        layoutCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogButtom.dismiss();
                if (onImgMenuListener != null) {
                    onImgMenuListener.result(false);
                }
            }
        });
        layoutOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogButtom.dismiss();
                // Sharing is given the raw file path, not the URI built above, and runs after the
                // sheet is dismissed.
                MyApp.getInstance().shareImg(MyApp.getContext(), path);
                if (onImgMenuListener != null) {
                    onImgMenuListener.result(true);
                }
            }
        });
    }

    /**
     * List variant of the bottom menu: rows show names only. isCancel controls back and outside
     * cancelling. The cancel text reports -1, so callers can tell it apart from row positions,
     * which start at 0.
     */
    public void buttomMenuListDialog(final Context context, boolean isCancel, final List<MenuBean> data, final OnMenuClickListener onMenuClickListener, boolean isDetailRed) {
        if (mDialogButtom != null && mDialogButtom.isShowing()) {
            mDialogButtom.dismiss();
        }
        mDialogButtom = createBottomDailog(context, R.layout.dialog_chose_list);
        // With isCancel false, back and outside touches do nothing, leaving the cancel text and
        // the rows as the only ways out; when cancelling is allowed, a back-key close sends no -1.
        mDialogButtom.setCancelable(isCancel);
        ListView listView = (ListView) mDialogButtom.findViewById(R.id.id_listview);
        TextView cancel = mDialogButtom.findViewById(R.id.id_cancel);
        MenuListAdapter menuAdapter = new MenuListAdapter(context, data, onMenuClickListener, isDetailRed);
        listView.setAdapter(menuAdapter);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogButtom.dismiss();
                if (onMenuClickListener != null) {
                    onMenuClickListener.click(-1);
                }
            }
        });
    }

    /**
     * Help sheet with title and detail text and a cancel text that only dismisses; it lives in
     * mDialogHelp, so it can appear alongside a menu sheet without closing it.
     */
    public void buttomHelp(Context context, String title, String detail, boolean canCancel) {
        if (mDialogHelp != null && mDialogHelp.isShowing()) {
            mDialogHelp.dismiss();
        }
        mDialogHelp = createBottomDailog(context, R.layout.dialog_show_help);
        TextView titleView = (TextView) mDialogHelp.findViewById(R.id.tv_title);
        TextView textDetail = (TextView) mDialogHelp.findViewById(R.id.id_text_detail);
        TextView cancel = (TextView) mDialogHelp.findViewById(R.id.tv_cancel);
        titleView.setText(title);
        textDetail.setText(detail);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogHelp.dismiss();
            }
        });
    }

    /**
     * Plain centered dialog that wraps its content, with the dialog_bg background, shown before it
     * is returned. No overlay window type is set, so it is meant for an Activity context; a
     * failing show() is printed and the dialog is returned anyway.
     */
    public static Dialog createDailog(Context context, int layout) {
        Dialog dialog = new Dialog(context);
        try {
            // requestWindowFeature has to come before setContentView; Android rejects feature
            // requests once content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(layout);
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            dialogWindow.setBackgroundDrawableResource(R.drawable.dialog_bg);
            // lp is the window's attribute object; the size set on it takes effect only when it is
            // passed back through setAttributes below.
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.CENTER);
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            // Shown here, so callers get a visible dialog and only need to fill in its views.
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }

    /**
     * Centered dialog like createDailog but typed as an app overlay, so it can appear from a
     * non-Activity context when the overlay permission is granted.
     */
    public static Dialog createSysDailog(Context context, int layout) {
        Dialog dialog = new Dialog(context);
        // The permission check only warns and opens the permission screen; it does not stop the
        // method. The dialog is still built and shown, and a failing show() is printed by the
        // catch below.
        if (!YYPerUtils.hasOp()) {
            ToastUtil.warning("请先打开悬浮权限！");
            YYPerUtils.openOp();
        }
        try {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(layout);
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            dialogWindow.setBackgroundDrawableResource(R.drawable.dialog_bg);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.CENTER);
            // API 26 and above require TYPE_APPLICATION_OVERLAY for app overlay windows; older
            // versions use TYPE_SYSTEM_ALERT.
            if (Build.VERSION.SDK_INT >= 26) {
                dialogWindow.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            } else {
                dialogWindow.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }

    /**
     * Same overlay dialog as createSysDailog, but with the whitebg_5dp_line background instead of
     * dialog_bg.
     */
    public static Dialog createSysDailogNew(Context context, int layout) {
        Dialog dialog = new Dialog(context);
        if (!YYPerUtils.hasOp()) {
            ToastUtil.warning("请先打开悬浮权限！");
            YYPerUtils.openOp();
        }
        try {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(layout);
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            dialogWindow.setBackgroundDrawableResource(R.drawable.whitebg_5dp_line);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.CENTER);
            if (Build.VERSION.SDK_INT >= 26) {
                dialogWindow.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            } else {
                dialogWindow.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }

    /**
     * Same as createSysDailogNew, but built with the ActionSheetDialogStyleNo theme.
     */
    public static Dialog createSysDailogBall(Context context, int layout) {
        Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyleNo);
        if (!YYPerUtils.hasOp()) {
            ToastUtil.warning("请先打开悬浮权限！");
            YYPerUtils.openOp();
        }
        try {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(layout);
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            dialogWindow.setBackgroundDrawableResource(R.drawable.whitebg_5dp_line);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.CENTER);
            if (Build.VERSION.SDK_INT >= 26) {
                dialogWindow.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            } else {
                dialogWindow.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }

    /**
     * Bottom-anchored, full-width sheet in the ActionSheetDialogStyle theme, used by most dialogs
     * in this class. Only when the context is the MyApp application object does it check the
     * overlay permission and use an overlay window type; an Activity context gets an ordinary
     * dialog.
     */
    public static Dialog createBottomDailog(Context context, int layout) {
        Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        if (context instanceof MyApp) {
            if (!YYPerUtils.hasOp()) {
                ToastUtil.warning("请先打开悬浮权限！");
                YYPerUtils.openOp();
            }
        }
        try {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(layout);
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.BOTTOM);
            if (context instanceof MyApp) {
                if (Build.VERSION.SDK_INT >= 26) {
                    dialogWindow.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                } else {
                    dialogWindow.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }
            }
            // Full width and height that wraps the content, so the sheet rises only as high as its
            // layout needs.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
            dialogWindow.setAttributes(lp);
            dialog.show();
            // These run after show(): clearing FLAG_ALT_FOCUSABLE_IM leaves keyboard interaction
            // to the window's normal focusability. The OR of the same constant with itself equals
            // that constant, so the mode is simply always visible.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE |
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }

    /**
     * Same as createBottomDailog but with height MATCH_PARENT, so the sheet fills the screen;
     * buttomImgDialog uses it for GIFs.
     */
    public static Dialog createBottomDailogMatchParent(Context context, int layout) {
        Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        if (context instanceof MyApp) {
            if (!YYPerUtils.hasOp()) {
                ToastUtil.warning("请先打开悬浮权限！");
                YYPerUtils.openOp();
            }
        }
        try {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(layout);
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.BOTTOM);
            if (context instanceof MyApp) {
                if (Build.VERSION.SDK_INT >= 26) {
                    dialogWindow.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                } else {
                    dialogWindow.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }
            }
            lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
            lp.height = WindowManager.LayoutParams.MATCH_PARENT; // 高度
            dialogWindow.setAttributes(lp);
            dialog.show();
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE |
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }

    /**
     * Bottom-anchored toast window in the ActionSheetDialogToast theme; the explicit isApp flag,
     * rather than an instanceof check, decides the permission check and overlay type. Unlike the
     * bottom sheets, it changes no keyboard flags after show.
     */
    public static Dialog tipDailog(Context context, int layout, boolean isApp) {
        Dialog dialog = new Dialog(context, R.style.ActionSheetDialogToast);
        if (isApp) {
            if (!YYPerUtils.hasOp()) {
                ToastUtil.warning("请先打开悬浮权限！");
                YYPerUtils.openOp();
            }
        }
        try {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(layout);
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.BOTTOM);
            if (isApp) {
                if (Build.VERSION.SDK_INT >= 26) {
                    dialogWindow.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                } else {
                    dialogWindow.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }
            }
            lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
            dialogWindow.setAttributes(lp);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }

    /**
     * Picks the icon and background in topToast; info and warn share the toastbg_warn background
     * and differ only in icon.
     */
    public enum MyToastType {
        err, success, info, warn
    }

    /**
     * Two-button confirm dialog with caller-supplied title, content and button texts. Each button
     * vibrates, dismisses and reports false (cancel) or true (sure). When canCancle allows back or
     * outside dismissal, that path sends no result.
     */
    public static void showSureDialog(final Context context, boolean canCancle, String title, String content, boolean isRed, boolean isCenter, String cancel, String sure,
                                      final OnResultClickListener onResultClickListener) {
        try {
            // Because the listeners below dismiss whatever the static field holds at click time,
            // the old dialog has to be closed here; that keeps the field and the visible dialog
            // the same object.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = createBottomDailog(context, R.layout.dialog_xy_sure);
            dialog.setCancelable(canCancle);
            TextView nameView = dialog.findViewById(R.id.tv_title);
            TextView detailView = dialog.findViewById(R.id.id_content);
            TextView cancleView = dialog.findViewById(R.id.tv_cancel);
            TextView sureView = dialog.findViewById(R.id.tv_sure);
            nameView.setText(title);
            detailView.setText(content);
            // Each call builds a fresh dialog, so passing false leaves the layout's default color
            // with nothing to reset.
            if (isRed) {
                detailView.setTextColor(Color.RED);
            }
            if (isCenter) {
                detailView.setGravity(Gravity.CENTER);
            }
            cancleView.setText(cancel);
            sureView.setText(sure);
            cancleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickUtils.onlyVibrate(context);
                    dialog.dismiss();
                    if (onResultClickListener != null) {
                        onResultClickListener.result(false);
                    }
                }
            });
            sureView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickUtils.onlyVibrate(context);
                    dialog.dismiss();
                    if (onResultClickListener != null) {
                        onResultClickListener.result(true);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * VIP prompt sheet: its button dismisses the prompt, then either stops when checkLogin returns
     * true or opens PayMoneyActivity and reports true. onBasicListener is called without a null
     * check, so callers must pass one. Closing the prompt another way sends no result.
     */
    public static void checkVIP(final Context context, final OnBasicListener onBasicListener) {
        try {
            final Dialog vipDialog = createBottomDailog(context, R.layout.dialog_ask_vip);
            vipDialog.setCancelable(true);
            TextView textView = vipDialog.findViewById(R.id.bt_vip);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vipDialog.dismiss();
                    // A true result from checkLogin ends the flow here with no callback and no
                    // payment screen.
                    if (MyApp.getInstance().checkLogin(context)) {
                        return;
                    }
                    Intent intent1 = new Intent(MyApp.getContext(), PayMoneyActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an
                    // Activity.
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent1);
                    onBasicListener.result(true, "");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // If building the prompt fails, the user sees the mb12 warning instead of the prompt.
            ToastUtil.warning(MyApp.getContext().getString(R.string.mb12));
        }
    }

    /**
     * Static toast shown in an overlay window from the application context; it replaces any toast
     * still on screen, cannot be cancelled by the user, and closes itself after 1000 ms.
     */
    public static void topToast(MyToastType toastType, String toastString) {
        try {
            // Discard the previous toast before creating a new one, so rapid calls show only the
            // latest; the older toast's pending runnable then finds the field changed and does
            // nothing.
            if (toastDialog != null) {
                if (toastDialog.isShowing()) {
                    toastDialog.dismiss();
                }
                toastDialog = null;
            }
            // isApp is true because the context is the application, so tipDailog checks the
            // overlay permission and uses an overlay window type.
            toastDialog = tipDailog(MyApp.getContext(), R.layout.dialog_toast, true);
            toastDialog.setCancelable(false);
            ImageView iconView = toastDialog.findViewById(R.id.id_icon);
            LinearLayout bglayout = toastDialog.findViewById(R.id.id_tip_layout);
            // Maps the type to an icon loaded by Glide and a background drawable; the four cases
            // cover every MyToastType value, so default is reached for none of them.
            switch (toastType) {
                case err:
                    Glide.with(MyApp.getContext()).load(R.drawable.toast_err).into(iconView);
                    bglayout.setBackgroundResource(R.drawable.toastbg_err);
                    break;
                case info:
                    Glide.with(MyApp.getContext()).load(R.drawable.toast_normal).into(iconView);
                    bglayout.setBackgroundResource(R.drawable.toastbg_warn);
                    break;
                case success:
                    Glide.with(MyApp.getContext()).load(R.drawable.toast_success).into(iconView);
                    bglayout.setBackgroundResource(R.drawable.toastbg_success);
                    break;
                case warn:
                    Glide.with(MyApp.getContext()).load(R.drawable.toast_warn).into(iconView);
                    bglayout.setBackgroundResource(R.drawable.toastbg_warn);
                    break;
                default:
            }
            TextView textView = toastDialog.findViewById(R.id.id_text);
            textView.setText(toastString);
            // After 1000 ms the toast closes itself. The runnable acts only on the toast created
            // in this call, if toastDialog still holds it.
            final Dialog thisToast = toastDialog;
            iconView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (toastDialog == thisToast) {
                        if (toastDialog.isShowing()) {
                            toastDialog.dismiss();
                        }
                        toastDialog = null;
                    }
                }
            }, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dialog for creating a variable: the user names it, picks int, float, string or boolean, and
     * enters a value or a true/false choice. Confirm with a non-empty name saves a new VibraryBean
     * and reports true; cancel reports false.
     */
    public void addVibrary(final Context context, final OnBasicListener onBasicListener) {
        final Dialog dialog = createBottomDailog(context, R.layout.dialog_buttom_edit_vibrary);
        final RadioButton bt_int = (RadioButton) dialog.findViewById(R.id.bt_int);
        final RadioButton bt_float = (RadioButton) dialog.findViewById(R.id.bt_float);
        final RadioButton bt_string = (RadioButton) dialog.findViewById(R.id.bt_string);
        final RadioButton bt_boolean = (RadioButton) dialog.findViewById(R.id.bt_boolean);
        final EditText editText = dialog.findViewById(R.id.edit_text);
        final LinearLayout layout = dialog.findViewById(R.id.bt_boolean_value_layout);
        final RadioButton btTrue = dialog.findViewById(R.id.bt_true);
        final RadioButton btFalse = dialog.findViewById(R.id.bt_false);
        final EditText editName = dialog.findViewById(R.id.edit_name);
        // Each setCheck call registers a listener that acts only when its button becomes checked.
        // The listeners do not fire for the starting state, so the first view comes from the
        // layout's initial checked button.
        setCheck(bt_int, editText, layout, "0", false, InputType.TYPE_CLASS_NUMBER);
        setCheck(bt_float, editText, layout, "0", false, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setCheck(bt_string, editText, layout, "0", false, InputType.TYPE_CLASS_TEXT);
        // Boolean uses a numeric input type, but its value field is hidden by setCheck, so that
        // type is never used for typing.
        setCheck(bt_boolean, editText, layout, "0", true, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        MyButtomView myButtomView = dialog.findViewById(R.id.id_my_buttomview);

        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View v) {
                dialog.dismiss();
                if (onBasicListener != null) {
                    onBasicListener.result(false, "");
                }
            }

            @Override
            public void onSureClick(View v) {
                String nameString = editName.getText().toString();
                if (TextUtils.isEmpty(nameString)) {
                    ToastUtil.warning("名称不能为空！");
                    return;
                }
                // The value is trimmed but the name is not, so " a " is saved with its spaces, and
                // a whitespace-only name passes the empty check above.
                String textString = editText.getText().toString().trim();
                // style starts as "int" and each checked button overwrites it in order, so with
                // nothing checked the record is an int, and if several were checked the last
                // matching one wins.
                String style = "int";
                if ((bt_int.isChecked())) {
                    style = "int";
                }
                if ((bt_float.isChecked())) {
                    style = "float";
                }
                if ((bt_string.isChecked())) {
                    style = "string";
                }
                if (bt_boolean.isChecked()) {
                    style = "boolean";
                    // For booleans the text field is ignored and the stored value is "true" or
                    // "false" from btTrue.
                    textString = btTrue.isChecked() ? "true" : "false";
                }
                dialog.dismiss();
                // The record gets a fresh ID from TimeUtils.createID and the current time, and is
                // stored through VibraryBeanSqlUtil before the listener hears true.
                VibraryBean vibraryBean = new VibraryBean(null, TimeUtils.createID(), nameString, style, textString, TimeUtils.getCurrentTime(), "");
                VibraryBeanSqlUtil.getInstance().add(vibraryBean);
                if (onBasicListener != null) {
                    onBasicListener.result(true, "");
                }
            }
        });
    }

    /**
     * Binds one type button to the shared value field: when checked, it switches the input type,
     * resets the text to text with the cursor at its end, and shows either the text field or the
     * boolean layout. A null text leaves the current value in place; every caller here passes "0".
     */
    private void setCheck(RadioButton radioButton, final EditText editText, final LinearLayout booleanLayout, final String text, final boolean canBoolean, final int inputType) {
        radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    editText.setInputType(inputType);
                    if (text != null) {
                        editText.setText(text);
                        editText.setSelection(text.length());
                    }
                    // canBoolean shows exactly one of the two inputs: true shows the true/false
                    // layout and hides the text field, and false does the reverse.
                    editText.setVisibility(canBoolean ? View.GONE : View.VISIBLE);
                    booleanLayout.setVisibility(canBoolean ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    /**
     * Cancel reports false with null; confirm reports true with the bean looked up again by the
     * chosen ID.
     */
    public interface OnVibraryListener {
        void result(boolean isSure, VibraryBean newVibraryBean);
    }

    /**
     * Single-choice picker over the given variables. The add text closes it and opens
     * DesignVibraryActivity with no callback. Confirm with nothing chosen warns and keeps the
     * picker open.
     */
    public void choseVibrary(Context context, List<VibraryBean> list, final OnVibraryListener onVibraryListener) {
        final Dialog dialog = createBottomDailog(context, R.layout.dialog_chose_vibrary);
        ListView listView = dialog.findViewById(R.id.id_listivew);
        TextView textView = dialog.findViewById(R.id.id_add);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent1 = new Intent(MyApp.getContext(), DesignVibraryActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApp.getContext().startActivity(intent1);
            }
        });
        // The adapter is built with the application context rather than the context passed in.
        final VibraryChoseAdapter vibraryChoseAdapter = new VibraryChoseAdapter(MyApp.getContext(), list);
        listView.setAdapter(vibraryChoseAdapter);

        MyButtomView myButtomView = dialog.findViewById(R.id.id_my_buttomview);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View v) {
                dialog.dismiss();
                if (onVibraryListener != null) {
                    onVibraryListener.result(false, null);
                }
            }

            @Override
            public void onSureClick(View v) {
                // An empty ID means no row is chosen; otherwise the record is re-read from the
                // database by that ID, so the callback receives the stored version.
                String string = vibraryChoseAdapter.getChoseID();
                if (TextUtils.isEmpty(string)) {
                    ToastUtil.warning("您还没选择哦！");
                    return;
                }
                dialog.dismiss();
                VibraryBean vibraryBean = VibraryBeanSqlUtil.getInstance().searchByID(string);
                if (onVibraryListener != null) {
                    onVibraryListener.result(true, vibraryBean);
                }
            }
        });
    }

    public interface onAutoListListener {
        void result(List<AutoBean> list);
    }

    /**
     * Multi-select picker over shortcuts, with max passed to the adapter. A null list means all
     * shortcuts from the database. Cancel only dismisses with no callback. Confirm looks up each
     * chosen ID again and hands the list to onAutoListListener, which must not be null.
     */
    public void choseAutoList(Context context, String title, List<AutoBean> list, int max, final onAutoListListener onAutoListListener) {
        final Dialog dialog = createBottomDailog(context, R.layout.dialog_chose_group_dev);
        ListView listView = dialog.findViewById(R.id.id_listivew);
        // The full table is read even when the caller passes a list; it is used only when list is
        // null.
        List<AutoBean> autoBeanList = AutoBeanSqlUtil.getInstance().searchAll();
        if (list == null) {
            list = autoBeanList;
        }
        final ChoseAutoAdapter choseAutoAdapter = new ChoseAutoAdapter(context, list, max);
        listView.setAdapter(choseAutoAdapter);
        MyButtomView myButtomView = dialog.findViewById(R.id.id_my_buttomview);
        myButtomView.setTitle(title);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View v) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View v) {
                // Result order is the set's iteration order, which need not match the order the
                // rows were shown in.
                Set<String> set = choseAutoAdapter.getSet();
                List<AutoBean> list = new ArrayList<>();
                for (String string : set) {
                    AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(string);
                    list.add(autoBean);
                }
                dialog.dismiss();
                onAutoListListener.result(list);
            }
        });
    }

    public interface onRemoveDevListListener {
        void result(List<RemoteDevBean> list);
    }

    /**
     * Multi-select picker over remote devices, with three outcomes: null at once when there is
     * nothing to pick (no dialog is shown), an empty list on cancel, and the looked-up beans on
     * confirm. A confirm with nothing chosen also yields an empty list. The listener must not be
     * null.
     */
    public void choseRemoteDevList(Context context, String title, List<RemoteDevBean> list, int max, final onRemoveDevListListener onRemoveDevListListener) {
        List<RemoteDevBean> remoteDevBeanList = RemoteDevBeanSqlUtil.getInstance().searchAll();
        if (list == null) {
            list = remoteDevBeanList;
        }
        // Checked before any dialog is created; for example an empty database with a null list
        // calls result(null) and returns.
        if (list.size() == 0) {
            onRemoveDevListListener.result(null);
            return;
        }
        final Dialog dialog = createBottomDailog(context, R.layout.dialog_chose_remote_dev);
        ListView listView = dialog.findViewById(R.id.id_listivew);
        final ChoseRemoteDevAdapter choseRemoteDevAdapter = new ChoseRemoteDevAdapter(context, list, max);
        listView.setAdapter(choseRemoteDevAdapter);
        MyButtomView myButtomView = dialog.findViewById(R.id.id_my_buttomview);
        myButtomView.setTitle(title);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View v) {
                dialog.dismiss();
                List<RemoteDevBean> list = new ArrayList<>();
                onRemoveDevListListener.result(list);
            }

            @Override
            public void onSureClick(View v) {
                Set<String> set = choseRemoteDevAdapter.getSet();
                List<RemoteDevBean> list = new ArrayList<>();
                for (String string : set) {
                    RemoteDevBean remoteDevBean = RemoteDevBeanSqlUtil.getInstance().searchByID(string);
                    list.add(remoteDevBean);
                }
                dialog.dismiss();
                onRemoveDevListListener.result(list);
            }
        });
    }

    /**
     * Shortcut launcher grid. A null ID list shows every stored shortcut that DataUtil.getShowAuto
     * allows; otherwise each ID is looked up and IDs with no record are skipped. If nothing
     * remains, an error toast replaces the grid.
     */
    public void showAutoList(Context context, List<String> autoIDList) {
        List<AutoBean> autoBeanList = new ArrayList<>();
        if (autoIDList == null) {
            List<AutoBean> list = AutoBeanSqlUtil.getInstance().searchAll();
            for (AutoBean autoBean : list) {
                if (DataUtil.getShowAuto(MyApp.getContext(), autoBean.getAutoID())) {
                    autoBeanList.add(autoBean);
                }
            }
        } else {
            for (String autoID : autoIDList) {
                AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(autoID);
                if (autoBean != null) {
                    autoBeanList.add(autoBean);
                }
            }
        }
        if (autoBeanList.size() <= 0) {
            ToastUtil.err("请先添加一个捷径！'");
            return;
        }
        try {
            if (dialogMenu != null && dialogMenu.isShowing()) {
                dialogMenu.dismiss();
            }
            // The application context makes createBottomDailog take its overlay branch, so the
            // grid can appear outside an Activity when the overlay permission is granted.
            dialogMenu = LayoutDialogUtil.createBottomDailog(MyApp.getContext(), R.layout.dialog_show_auto_list);
            TextView textView = dialogMenu.findViewById(R.id.tv_cancel);
            GridView gridView = dialogMenu.findViewById(R.id.id_gridview);
            // Four columns, so for example nine shortcuts fill three rows: 4, 4 and 1.
            gridView.setNumColumns(4);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogMenu.dismiss();
                }
            });
            mDialogAutoAdapter = new DialogAutoAdapter(context, autoBeanList);
            gridView.setAdapter(mDialogAutoAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Group picker for one or more shortcuts; list must be non-empty because its first item is
     * read. Confirm with a chosen group writes that group ID to every shortcut, saves each one and
     * reports true. Cancel reports false.
     */
    public void choseGroup(Context context, final List<AutoBean> list, final OnBasicListener onBasicListener) {
        final Dialog dialog = createBottomDailog(context, R.layout.dialog_chose_group);
        ListView listView = dialog.findViewById(R.id.id_listivew);
        List<GroupBean> groupBeanList = GroupBeanSqlUtil.getInstance().searchAll();
        // Preselection: one shortcut in group g1 opens with g1 checked; two or more shortcuts open
        // with nothing checked, even if they share a group.
        String groupID = list.get(0).getGroupID();
        if (list.size() > 1) {
            groupID = "";
        }
        final GroupAdapter groupAdapter = new GroupAdapter(context, groupBeanList, groupID);
        listView.setAdapter(groupAdapter);
        MyButtomView myButtomView = dialog.findViewById(R.id.id_my_buttomview);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View v) {
                dialog.dismiss();
                if (onBasicListener != null) {
                    onBasicListener.result(false, "");
                }
            }

            @Override
            public void onSureClick(View v) {
                String groupID = groupAdapter.getGroupID();
                // With no group chosen, confirm just closes the dialog and sends no callback at
                // all, neither true nor false.
                if (!TextUtils.isEmpty(groupID)) {
                    for (AutoBean autoBean : list) {
                        autoBean.setGroupID(groupID);
                        // Saved through add, the same call this class uses elsewhere to store a
                        // bean after changing it.
                        AutoBeanSqlUtil.getInstance().add(autoBean);
                    }
                    if (onBasicListener != null) {
                        onBasicListener.result(true, "");
                    }
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Single-choice group list: mGroupID holds the selection, and tapping a row sets it and
     * redraws, so at most one row shows the checked icon.
     */
    private class GroupAdapter extends BaseAdapter {
        private Context mContext;
        private List<GroupBean> mList;
        private String mGroupID;

        public String getGroupID() {
            return mGroupID;
        }

        public GroupAdapter(Context context, List<GroupBean> list, String groupID) {
            this.mContext = context;
            this.mList = list;
            mGroupID = groupID;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a fresh row, so no check state carries over from a recycled view.
            View view = View.inflate(mContext, R.layout.item_chose_group, null);
            TextView nameView = (TextView) view.findViewById(R.id.id_name);
            ImageView chekdView = (ImageView) view.findViewById(R.id.id_checked);
            ImageView uncechekdView = (ImageView) view.findViewById(R.id.id_unchecked);
            final GroupBean groupBean = mList.get(position);
            nameView.setText(groupBean.getGroupName());
            // An empty selection shows every row unchecked, which is how a multi-shortcut
            // choseGroup starts.
            if (TextUtils.isEmpty(mGroupID)) {
                chekdView.setVisibility(View.GONE);
                uncechekdView.setVisibility(View.VISIBLE);
            } else {
                // The comparison is called on mGroupID, so a group bean with a null ID simply
                // compares unequal.
                if (mGroupID.equals(groupBean.getGroupID())) {
                    chekdView.setVisibility(View.VISIBLE);
                    uncechekdView.setVisibility(View.GONE);
                } else {
                    chekdView.setVisibility(View.GONE);
                    uncechekdView.setVisibility(View.VISIBLE);
                }
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mGroupID = groupBean.getGroupID();
                    notifyDataSetChanged();
                }
            });
            return view;
        }
    }

    /**
     * true for the sure button, false for the cancel button.
     */
    public interface OnResultClickListener {
        void result(boolean isSure);
    }

    /**
     * showImgDialog reports true after sharing and false on exit.
     */
    public interface OnImgMenuListener {
        void result(boolean isDetail);
    }


    /**
     * Menu item shown by MenuAdapter and MenuListAdapter: img 0 means no icon, and an empty detail
     * hides the detail line.
     */
    public static class MenuBean {
        private int img;
        private String name;
        private String detail;

        public MenuBean(int img, String name, String detail) {
            this.img = img;
            this.name = name;
            this.detail = detail;
        }

        public int getImg() {
            return img;
        }

        public void setImg(int img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }

    /**
     * position is the tapped row index starting at 0, or -1 from buttomMenuListDialog's cancel
     * text.
     */
    public interface OnMenuClickListener {
        void click(int position);
    }

    /**
     * Grid cell adapter for buttomMenuDialog; a cell click vibrates, dismisses the shared
     * mDialogButtom and reports the cell's position.
     */
    public class MenuAdapter extends BaseAdapter {
        Context mContext;
        List<MenuBean> mList;
        OnMenuClickListener mOnMenuClickListener;
        boolean mIsDetailRed;

        public MenuAdapter(Context context, List<MenuBean> list, OnMenuClickListener onMenuClickListener, boolean isDetailRed) {
            this.mContext = context;
            this.mList = list;
            this.mOnMenuClickListener = onMenuClickListener;
            mIsDetailRed = isDetailRed;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int positon, View view, ViewGroup parent) {
            view = View.inflate(mContext, R.layout.item_bottom_menu, null);
            TextView nameView = (TextView) view.findViewById(R.id.id_name);
            TextView detailView = (TextView) view.findViewById(R.id.id_detail);
            ImageView imgView = (ImageView) view.findViewById(R.id.id_img);
            MenuBean menuBean = mList.get(positon);
            String detail = menuBean.getDetail();
            // INVISIBLE rather than GONE keeps the detail line's space, so cells with and without
            // detail text take the same height.
            if (TextUtils.isEmpty(detail)) {
                detailView.setText("");
                detailView.setVisibility(View.INVISIBLE);
            } else {
                detailView.setText(detail);
                detailView.setVisibility(View.VISIBLE);
            }
            nameView.setText("" + menuBean.getName());
            int img = menuBean.getImg();
            // Android resource IDs are never 0, so 0 serves as "no icon" and hides the image view.
            if (img == 0) {
                imgView.setVisibility(View.GONE);
            } else {
                imgView.setVisibility(View.VISIBLE);
                try {
                    Glide.with(MyApp.getContext()).load(img).into(imgView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickUtils.onlyVibrate(MyApp.getContext());
                    // This dismisses the shared field, so it closes whichever sheet is currently
                    // stored in mDialogButtom.
                    mDialogButtom.dismiss();
                    if (mOnMenuClickListener != null) {
                        mOnMenuClickListener.click(positon);
                    }
                }
            });
            return view;
        }
    }


    /**
     * Row adapter for buttomMenuListDialog; rows show only the name, and a click vibrates,
     * dismisses mDialogButtom and reports the position.
     */
    public class MenuListAdapter extends BaseAdapter {
        Context mContext;
        List<MenuBean> mList;
        OnMenuClickListener mOnMenuClickListener;
        boolean mIsDetailRed;

        public MenuListAdapter(Context context, List<MenuBean> list, OnMenuClickListener onMenuClickListener, boolean isDetailRed) {
            this.mContext = context;
            this.mList = list;
            this.mOnMenuClickListener = onMenuClickListener;
            mIsDetailRed = isDetailRed;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int positon, View view, ViewGroup parent) {
            view = View.inflate(mContext, R.layout.item_bottom_list, null);
            TextView nameView = (TextView) view.findViewById(R.id.id_name);
            MenuBean menuBean = mList.get(positon);
            nameView.setText("" + menuBean.getName());
            int img = menuBean.getImg();
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickUtils.onlyVibrate(MyApp.getContext());
                    mDialogButtom.dismiss();
                    if (mOnMenuClickListener != null) {
                        mOnMenuClickListener.click(positon);
                    }
                }
            });
            return view;
        }
    }

    /**
     * Grid adapter for showAutoList: each cell shows a shortcut's icon, name and summary. A tap
     * starts the shortcut through EventBus, and a long press opens a rename, icon and delete menu.
     */
    private class DialogAutoAdapter extends BaseAdapter {

        private Context mContext;
        private List<AutoBean> mList;


        public DialogAutoAdapter(Context mContext, List<AutoBean> list) {
            this.mContext = mContext;
            this.mList = list;
        }


        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            View view = View.inflate(MyApp.getContext(), R.layout.item_dialog_auto, null);
            final TextView name = (TextView) view.findViewById(R.id.id_name);
            TextView detail = (TextView) view.findViewById(R.id.id_detail);
            final AutoBean autoBean = mList.get(position);
            final RoundedImageView auto_icon = (RoundedImageView) view.findViewById(R.id.auto_icon);
            ImgUtil.setAutoIcon(auto_icon, autoBean.getAutoIcon());
            String nameString = autoBean.getAutoName();
            // With a search term set, every occurrence of it in the name is wrapped in a red font
            // tag and rendered with Html.fromHtml; for name "open app" and term "app" the word
            // "app" shows in red.
            if (TextUtils.isEmpty(mSearchName)) {
                name.setText(nameString);
            } else {
                name.setText(Html.fromHtml(nameString.replace(mSearchName, "<font color='#FF0000'>" + mSearchName + "</font>")));
            }
            // Summary from the shortcut's action count and repeat number; 3 actions repeated 2
            // times gives "详情：3动作，2次，".
            detail.setText("详情：" + autoBean.getActionList().size() + "动作，" + autoBean.getRepeatNum() + "次，");
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogMenu.dismiss();
                    // The grid closes first so it is not left over the running automation.
                    EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, autoBean));
                }
            });
            // Returning true consumes the long press, so the tap listener above does not also
            // start the shortcut.
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    List<MenuBean> list = new ArrayList<>();
                    list.add(new MenuBean(R.drawable.ac_mm_edit, "修改名称", null));
                    list.add(new MenuBean(R.drawable.ac_group_img, "修改图标", null));
                    list.add(new MenuBean(R.drawable.mm_del, "删除捷径", null));
                    // The menu opens in the shared bottom sheet, replacing any sheet stored in
                    // mDialogButtom, and its cells report 0, 1 or 2 in the order the items were
                    // added.
                    LayoutDialogUtil.getInstance().buttomMenuDialog(MyApp.getContext(), list, new OnMenuClickListener() {
                        @Override
                        public void click(int which) {
                            switch (which) {
                                case 0:
                                    // Rename: the new name is saved and written straight into this
                                    // cell's text view, without rebuilding the grid.
                                    LayoutDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "捷径名称", "输入名称", autoBean.getAutoName(), new LayoutDialogUtil.EditMethod() {
                                        @Override
                                        public void edit(String string) {
                                            autoBean.setAutoName(string);
                                            AutoBeanSqlUtil.getInstance().add(autoBean);
                                            name.setText(string);
                                        }
                                    });
                                    break;
                                case 1:
                                    // The grid is hidden while the icon picker runs and is shown
                                    // again only from its callback, after which the new icon is
                                    // saved and drawn into this cell.
                                    dialogMenu.dismiss();
                                    AutoUtils.setAutoIcon(autoBean.getAutoIcon(), new AutoUtils.OnIconStringListener() {
                                        @Override
                                        public void result(String string) {
                                            dialogMenu.show();
                                            autoBean.setAutoIcon(string);
                                            AutoBeanSqlUtil.getInstance().add(autoBean);
                                            ImgUtil.setAutoIcon(auto_icon, string);
                                        }
                                    });
                                    break;
                                case 2:
                                    // Delete asks for confirmation through the shared
                                    // showSureDialog; only a true result removes the record.
                                    LayoutDialogUtil.showSureDialog(MyApp.getContext(), true, "温馨提示", "删除后不可恢复，您确定要删除:\n" + autoBean.getAutoName() + "吗？", true, true, "取消", "确定", new OnResultClickListener() {
                                        @Override
                                        public void result(boolean isSure) {
                                            if (isSure) {
                                                AutoBeanSqlUtil.getInstance().delByID(autoBean.getAutoID());
                                                ToastUtil.success("删除成功！");
                                                // position was captured when this cell was built;
                                                // notifyDataSetChanged then rebuilds every cell, so
                                                // later cells pick up their new positions.
                                                mList.remove(position);
                                                DialogAutoAdapter.this.notifyDataSetChanged();
                                            }
                                        }
                                    });
                                    break;
                                default:
                                    break;
                            }
                        }
                    }, false);
                    return true;
                }
            });
            return view;
        }

        /**
         * Replaces the shown shortcuts and the shared search term, then redraws; an empty or null
         * term turns highlighting off.
         */
        public void setData(List<AutoBean> list, String searchName) {
            mList = list;
            mSearchName = searchName;
            notifyDataSetChanged();
        }
    }
}
