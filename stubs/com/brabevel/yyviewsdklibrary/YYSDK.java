/*
 * Stand-in for the maker's UI kit (com.brabevel.yyviewsdklibrary): the entry the app calls for
 * toasts, the signature check, the installed-app list and its small dialogs (popup menu at a view,
 * bottom lists, a dialog around the caller's own layout, a big-image viewer, an app chooser and a
 * colour input). Every dialog is an android.app.Dialog or PopupWindow built in code and tells its
 * listener what the user did. A dialog opened from a non-Activity context goes in an overlay
 * window, as the app's own floating dialogs do.
 */
package com.brabevel.yyviewsdklibrary;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brabevel.yyviewsdklibrary.Bean.AppBean;
import com.brabevel.yyviewsdklibrary.Dialog.core.XDialog;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnViewBack;
import com.brabevel.yyviewsdklibrary.Dialog.photoview.PhotoView;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.io.File;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class YYSDK {

    public enum YToastEnum {
        success, err, warn
    }

    public interface OnAppChoseListener {
        void result(boolean isChose, AppBean appBean);
    }

    /** isChose is true when an item was picked, with its index; false when the list was closed. */
    public interface OnBottomClickListener {
        void result(boolean isChose, int position);
    }

    public interface OnColorListener {
        void result(boolean success, String colorRgb);
    }

    private static final YYSDK INSTANCE = new YYSDK();

    private Context mContext;

    public static YYSDK getInstance() {
        return INSTANCE;
    }

    private YYSDK() {
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * True only when a certificate the package manager reports for this app is, in hex
     * (Signature.toCharsString), the one the given SignEnum names.
     */
    @SuppressWarnings("deprecation")
    public boolean isRightSign(SignEnum signEnum) {
        if (mContext == null || signEnum == null) {
            return false;
        }
        try {
            PackageInfo info = mContext.getPackageManager()
                    .getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null) {
                return false;
            }
            for (Signature signature : info.signatures) {
                if (signEnum.getSignature().equalsIgnoreCase(signature.toCharsString())) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }


    public static void toast(YToastEnum type, String msg) {
        switch (type) {
            case success:
                ToastUtil.success(msg);
                break;
            case warn:
                ToastUtil.warning(msg);
                break;
            default:
                ToastUtil.err(msg);
                break;
        }
    }

    /** The apps that have a launcher entry, one per package, sorted by label. */
    public static List<AppBean> getAllApp(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> infos = pm.queryIntentActivities(intent, 0);
        List<AppBean> list = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (ResolveInfo info : infos) {
            String packageName = info.activityInfo.packageName;
            if (seen.add(packageName)) {
                CharSequence label = info.loadLabel(pm);
                list.add(new AppBean(label == null ? packageName : label.toString(), packageName,
                        info.loadIcon(pm)));
            }
        }
        final Collator collator = Collator.getInstance();
        Collections.sort(list, new Comparator<AppBean>() {
            @Override
            public int compare(AppBean a, AppBean b) {
                return collator.compare(a.getAppName(), b.getAppName());
            }
        });
        return list;
    }

    /** A popup list under the anchor view; icons (may be null) go in front of the texts. */
    public void showPopup(Context context, final String[] items, int[] icons, View anchor,
                          final OnSelectListener onSelectListener) {
        LinearLayout box = vertical(context);
        box.setBackground(rounded(Color.WHITE, dp(context, 6)));
        final PopupWindow popup = new PopupWindow(box, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        for (int i = 0; i < items.length; i++) {
            final int position = i;
            TextView row = row(context, items[i]);
            if (icons != null && i < icons.length && icons[i] != 0) {
                Drawable icon = context.getResources().getDrawable(icons[i]);
                int size = dp(context, 20);
                icon.setBounds(0, 0, size, size);
                row.setCompoundDrawables(icon, null, null, null);
                row.setCompoundDrawablePadding(dp(context, 10));
            }
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popup.dismiss();
                    if (onSelectListener != null) {
                        onSelectListener.onSelect(position, items[position]);
                    }
                }
            });
            box.addView(row);
        }
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        popup.setElevation(dp(context, 8));
        popup.showAsDropDown(anchor);
    }

    /** A bottom list of items with a cancel row; the title is shown when given. */
    public void showBottomListMenu(Context context, String title, final String[] items,
                                   final OnSelectListener onSelectListener) {
        final Dialog dialog = bottomDialog(context, true);
        LinearLayout box = bottomBox(context, title);
        for (int i = 0; i < items.length; i++) {
            final int position = i;
            TextView row = row(context, items[i]);
            row.setGravity(Gravity.CENTER);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (onSelectListener != null) {
                        onSelectListener.onSelect(position, items[position]);
                    }
                }
            });
            box.addView(row);
        }
        box.addView(cancelRow(context, dialog));
        showBottom(dialog, box);
    }

    /**
     * A bottom list of items. Picking one reports (true, index); the cancel row, back or a touch
     * outside (when cancelable) reports (false, -1).
     */
    public void showDefineBottomList(Context context, boolean cancelable, String title, List<String> items,
                                     final OnBottomClickListener onBottomClickListener) {
        final Dialog dialog = bottomDialog(context, cancelable);
        final boolean[] chosen = {false};
        LinearLayout box = bottomBox(context, title);
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            TextView row = row(context, items.get(i));
            row.setGravity(Gravity.CENTER);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chosen[0] = true;
                    dialog.dismiss();
                    if (onBottomClickListener != null) {
                        onBottomClickListener.result(true, position);
                    }
                }
            });
            box.addView(row);
        }
        box.addView(cancelRow(context, dialog));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (!chosen[0] && onBottomClickListener != null) {
                    onBottomClickListener.result(false, -1);
                }
            }
        });
        showBottom(dialog, box);
    }

    /**
     * Shows the caller's layout in a dialog (at the bottom when isBottom, else centred) and hands
     * the dialog and the inflated view to the callback, which wires the buttons up.
     */
    public void showDefine(Context context, boolean isBottom, boolean cancelable, int layoutId,
                           OnViewBack onViewBack) {
        XDialog dialog = new XDialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        dialog.setContentView(view);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(isBottom ? Gravity.BOTTOM : Gravity.CENTER);
            int width = context.getResources().getDisplayMetrics().widthPixels;
            window.setLayout(isBottom ? width : width * 85 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        fitWindow(dialog, context);
        if (onViewBack != null) {
            onViewBack.result(dialog, view);
        }
        dialog.show();
    }

    /**
     * A full-screen, zoomable view of a picture: the local file at imgPath when there is one,
     * else what the given ImageView shows. With clickToClose a tap on the picture closes it.
     */
    public void showBigImg(Context context, ImageView imageView, String imgPath, boolean clickToClose) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        PhotoView photoView = new PhotoView(context);
        if (!TextUtils.isEmpty(imgPath) && new File(imgPath).isFile()) {
            photoView.setImageBitmap(BitmapFactory.decodeFile(imgPath));
        } else if (imageView != null && imageView.getDrawable() != null) {
            Drawable.ConstantState state = imageView.getDrawable().getConstantState();
            photoView.setImageDrawable(state != null ? state.newDrawable() : imageView.getDrawable());
        }
        if (clickToClose) {
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        dialog.setContentView(photoView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fitWindow(dialog, context);
        dialog.show();
    }

    /** A list of the installed apps; a tap reports (true, app), closing it (false, null). */
    public void choseAPP(Context context, String title, final OnAppChoseListener onAppChoseListener) {
        final List<AppBean> apps = getAllApp(context);
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final boolean[] chosen = {false};
        LinearLayout box = vertical(context);
        box.setBackground(rounded(Color.WHITE, dp(context, 8)));
        box.addView(titleView(context, TextUtils.isEmpty(title) ? "Choose an app" : title));

        ListView listView = new ListView(context);
        final int iconSize = dp(context, 40);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return apps.size();
            }

            @Override
            public Object getItem(int position) {
                return apps.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = convertView instanceof TextView
                        ? (TextView) convertView : row(parent.getContext(), "");
                AppBean bean = apps.get(position);
                row.setText(bean.getAppName());
                Drawable icon = bean.getAppIcon();
                if (icon != null) {
                    icon.setBounds(0, 0, iconSize, iconSize);
                }
                row.setCompoundDrawables(icon, null, null, null);
                row.setCompoundDrawablePadding(dp(parent.getContext(), 12));
                return row;
            }
        });
        listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                chosen[0] = true;
                dialog.dismiss();
                if (onAppChoseListener != null) {
                    onAppChoseListener.result(true, apps.get(position));
                }
            }
        });
        box.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                context.getResources().getDisplayMetrics().heightPixels * 6 / 10));
        box.addView(cancelRow(context, dialog));
        dialog.setContentView(box);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (!chosen[0] && onAppChoseListener != null) {
                    onAppChoseListener.result(false, null);
                }
            }
        });
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        fitWindow(dialog, context);
        dialog.show();
    }

    /**
     * A colour input: a row of a few swatches (the app passes no colours of its own) and a text
     * field that starts at nowRgb. OK with a valid colour reports (true, "#RRGGBB").
     */
    public void choseColor(Context context, String nowRgb, String[] colors, final OnColorListener onColorListener) {
        final String[] swatches = {
                "#F44336", "#FF9800", "#FFEB3B", "#4CAF50", "#1E90FF", "#3F51B5", "#9C27B0", "#000000"};
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final boolean[] done = {false};
        LinearLayout box = vertical(context);
        box.setBackground(rounded(Color.WHITE, dp(context, 8)));
        int pad = dp(context, 16);
        box.setPadding(pad, pad, pad, pad);

        final EditText input = new EditText(context);
        input.setSingleLine(true);
        input.setText(nowRgb == null ? "" : nowRgb);
        LinearLayout swatchRow = new LinearLayout(context);
        int size = dp(context, 28);
        for (final String rgb : swatches) {
            View swatch = new View(context);
            try {
                swatch.setBackground(rounded(Color.parseColor(rgb), size / 2f));
            } catch (IllegalArgumentException e) {
                continue;
            }
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    input.setText(rgb);
                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.rightMargin = dp(context, 6);
            swatchRow.addView(swatch, lp);
        }
        box.addView(swatchRow);
        box.addView(input);
        TextView ok = row(context, context.getString(android.R.string.ok));
        ok.setGravity(Gravity.CENTER);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String rgb = input.getText().toString().trim();
                try {
                    Color.parseColor(rgb);
                } catch (IllegalArgumentException e) {
                    input.setError(rgb);
                    return;
                }
                done[0] = true;
                dialog.dismiss();
                if (onColorListener != null) {
                    onColorListener.result(true, rgb);
                }
            }
        });
        box.addView(ok);
        dialog.setContentView(box);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (!done[0] && onColorListener != null) {
                    onColorListener.result(false, null);
                }
            }
        });
        fitWindow(dialog, context);
        dialog.show();
    }

    // ---- building blocks ----

    private static void fitWindow(Dialog dialog, Context context) {
        Window window = dialog.getWindow();
        if (window != null && !(context instanceof Activity)) {
            window.setType(Build.VERSION.SDK_INT >= 26
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_PHONE);
        }
    }

    private static Dialog bottomDialog(Context context, boolean cancelable) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return dialog;
    }

    private static LinearLayout bottomBox(Context context, String title) {
        LinearLayout box = vertical(context);
        box.setBackgroundColor(Color.WHITE);
        if (!TextUtils.isEmpty(title)) {
            box.addView(titleView(context, title));
        }
        return box;
    }

    private static void showBottom(Dialog dialog, LinearLayout box) {
        Context context = dialog.getContext();
        ScrollView scroll = new ScrollView(context);
        scroll.addView(box);
        dialog.setContentView(scroll);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        fitWindow(dialog, box.getContext());
        dialog.show();
    }

    private static LinearLayout vertical(Context context) {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        return box;
    }

    private static TextView row(Context context, String text) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setTextColor(Color.DKGRAY);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setMinHeight(dp(context, 48));
        row.setPadding(dp(context, 16), 0, dp(context, 16), 0);
        return row;
    }

    private static TextView titleView(Context context, String title) {
        TextView view = row(context, title);
        view.setTextColor(Color.GRAY);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private static TextView cancelRow(Context context, final Dialog dialog) {
        TextView cancel = row(context, context.getString(android.R.string.cancel));
        cancel.setGravity(Gravity.CENTER);
        cancel.setTextColor(Color.RED);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return cancel;
    }

    private static GradientDrawable rounded(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    private static int dp(Context context, float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
