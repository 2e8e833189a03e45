/*
 * Gates downloading and uploading of shared files behind a login check, an optional password and a
 * consent dialog that needs a ticked checkbox. downShareFile checks login and, for a
 * password-protected file that is not the user's own, asks for the password before handing off to
 * downChecked. downChecked either downloads at once through HttpUtilXYPro, or first shows
 * downTipDialog and then an ad before downloading. downTipDialog and uploadTipDialog save the
 * user's agreement through DataUtil and report the Sure or Cancel choice through an
 * OnBasicListener. The single shared instance also keeps mIntent, which each document-link click
 * in either dialog overwrites.
 */
package com.zenmeza.ycjiejin.Store;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmeza.ycjiejin.AD.ADSDK;
import com.zenmeza.ycjiejin.ActionSDK.AutoUtils;
import com.zenmeza.ycjiejin.Activity.H5Activity;
import com.zenmeza.ycjiejin.Activity.PayMoneyActivity;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.Bean.XyProBean.Upload.FileBean;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.zenmeza.ycjiejin.Util.FileUtils;
import com.zenmeza.ycjiejin.Util.HttpUtilXYPro;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;
import com.zenmeza.ycjiejin.imp.OnBasicListener;
import com.brabevel.yyviewsdklibrary.Dialog.core.XDialog;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnViewBack;
import com.brabevel.yyviewsdklibrary.YYSDK;

public class ShareUtils {

    private static final String TAG = "ShareUtils";
    /**
     * Eagerly built single instance; with the private constructor, getInstance is the only way to
     * reach it.
     */
    private static final ShareUtils ourInstance = new ShareUtils();
    /**
     * Shared by every link click in both dialogs, so it only ever holds the intent most recently
     * started.
     */
    private Intent mIntent;

    public static ShareUtils getInstance() {
        return ourInstance;
    }

    private ShareUtils() {
    }

    //下载分享文件
    public void downShareFile(final Context context, final FileBean fileBean,final OnBasicListener onBasicListener) {
        // When checkLogin returns true the method stops here, and onBasicListener is not called.
        if (MyApp.getInstance().checkLogin(context)) {
            return;
        }
        // An encrypted shortcut downloads only for its uploader or with its password.
        if (!AutoUtils.isSelfData(fileBean) && !TextUtils.isEmpty(fileBean.getFile_password())) {
            // The password input type masks the typed characters in the edit dialog.
            LayoutDialogUtil.getInstance().edit(context, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD,
                    "该捷径已加密", "请输入下载密码", "", new LayoutDialogUtil.EditMethod() {
                        @Override
                        public void edit(String text) {
                            // The typed text is trimmed, then passed through FileUtils.encode, and
                            // compared with the stored password, so " abc " and "abc" match the
                            // same stored value. A mismatch reports false with a message and never
                            // starts the download.
                            if (FileUtils.encode(text.trim()).equals(fileBean.getFile_password())) {
                                downChecked(context, fileBean, onBasicListener);
                            } else {
                                onBasicListener.result(false, "密码错误！");
                            }
                        }
                    });
        } else {
            downChecked(context, fileBean, onBasicListener);
        }
    }

    /**
     * Chooses how a download that has already passed the login and password checks is started:
     * directly, or after the consent dialog and an ad.
     */
    private void downChecked(final Context context, final FileBean fileBean, final OnBasicListener onBasicListener) {
        AutoUtils.isSelfData(fileBean);
        boolean selfData = false;
        Log.d(TAG, "isSelfData:" + selfData);
        Log.d(TAG, "isSelfData:" + selfData + ":" + ADSDK.mIsGDT);

        // With ADSDK.mIsGDT set, the file is fetched right away by its file id, with no dialog and
        // no ad.
        if (ADSDK.mIsGDT) {
            HttpUtilXYPro.getInstance().downFile(context, fileBean.getFile_id(), onBasicListener);
        } else {
            // Otherwise, a nowCheckVersion that starts with "HW" or "VV" also downloads directly.
            // Any other value goes through the consent dialog and then the ad.
            if (ADSDK.nowCheckVersion.startsWith("HW")
                    || ADSDK.nowCheckVersion.startsWith("VV")) {
                HttpUtilXYPro.getInstance().downFile(context, fileBean.getFile_id(), onBasicListener);
            } else {
                //提示拦截
                downTipDialog(context, new OnBasicListener() {
                    @Override
                    public void result(boolean isSuccess, String msg) {
                        // On Cancel, isSuccess is false, so nothing more happens and the caller's
                        // onBasicListener is never called.
                        if (isSuccess) {
                            //显示广告
                            ADSDK.getInstance().showAD(context, false, new ADSDK.OnADFinishListener() {
                                @Override
                                public void result(boolean isSuccess) {
                                    // The download starts whatever the ad reports, because the
                                    // ad's isSuccess flag is not checked here.
                                    HttpUtilXYPro.getInstance().downFile(context, fileBean.getFile_id(), onBasicListener);
                                }
                            });
                        }
                    }
                });
            }
        }

    }

    //下载拦截弹窗
    public void downTipDialog(final Context context, final OnBasicListener onBasicListener) {
        YYSDK.getInstance().showDefine(context, false, true, R.layout.dialog_share_tip_down,
                new OnViewBack() {
                    @Override
                    public void result(final XDialog xDialog, View view) {
                        TextView tvMian = (TextView) view.findViewById(R.id.id_mian);
                        TextView tvKnow = (TextView) view.findViewById(R.id.id_know);
                        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
                        LinearLayout layoutOpenVip = (LinearLayout) view.findViewById(R.id.id_open_vip);
                        TextView tvSure = (TextView) view.findViewById(R.id.tv_sure);
                        CheckBox checkBox = (CheckBox) view.findViewById(R.id.id_checkbox);

                        // The open-VIP row is shown only to users whom DataUtil does not mark as
                        // VIP.
                        if (DataUtil.getVip(MyApp.getContext())) {
                            layoutOpenVip.setVisibility(View.GONE);
                        } else {
                            layoutOpenVip.setVisibility(View.VISIBLE);
                        }

                        //按已阅读状态设置勾选
                        checkBox.setChecked(DataUtil.getHasReadShareDown(MyApp.getContext()));

                        layoutOpenVip.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog is dismissed before the login check, so it closes
                                // even when login is required. This path never calls
                                // onBasicListener.
                                xDialog.dismiss();
                                //检查是否登录
                                if (MyApp.getInstance().checkLogin(context)) {
                                    return;
                                }
                                Intent intent = new Intent(MyApp.getContext(), PayMoneyActivity.class);
                                // NEW_TASK is always added here, because the intent is built from
                                // the application context.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }
                        });

                        tvMian.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the disclaimer page, an H5Activity that is given a title
                                // and a URL under ADSDK.HOST.
                                mIntent = new Intent(context, H5Activity.class);
                                mIntent.putExtra("title", "《免责声明》");
                                mIntent.putExtra("url", ADSDK.HOST + "/state.html");
                                // An activity started from a non-activity context needs
                                // FLAG_ACTIVITY_NEW_TASK, so the flag is added only when the
                                // context passed in is the application itself.
                                if (context instanceof MyApp) {
                                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                }
                                context.startActivity(mIntent);
                            }
                        });

                        tvKnow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Same as the disclaimer link, but it opens the sharing-notice
                                // page.
                                mIntent = new Intent(context, H5Activity.class);
                                mIntent.putExtra("title", "《共享须知》");
                                mIntent.putExtra("url", ADSDK.HOST + "/know.html");
                                if (context instanceof MyApp) {
                                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                }
                                context.startActivity(mIntent);
                            }
                        });

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel closes the dialog and reports false with an empty
                                // message. The caller decides what, if anything, follows.
                                xDialog.dismiss();
                                if (onBasicListener != null)
                                    onBasicListener.result(false, "");
                            }
                        });

                        tvSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Without the tick, only an error toast is shown, and the dialog
                                // stays open and unreported.
                                if (!checkBox.isChecked()) {
                                    YYSDK.toast(YYSDK.YToastEnum.err, "请先勾选同意按钮才可继续！");
                                    return;
                                }
                                // Saving the flag makes the checkbox start ticked the next time
                                // this dialog opens, so a returning user only has to press Sure.
                                DataUtil.setHasReadShareDown(MyApp.getContext(), true);
                                xDialog.dismiss();
                                if (onBasicListener != null)
                                    onBasicListener.result(true, "");
                            }
                        });

                    }
                });
    }

    //上传拦截弹窗
    public void uploadTipDialog(final Context context, final OnBasicListener onBasicListener) {
        // Works like the download dialog, but has no VIP row and keeps its own read flag, so
        // agreeing to one dialog does not pre-tick the other.
        YYSDK.getInstance().showDefine(context, false, true, R.layout.dialog_share_tip_upload,
                new OnViewBack() {
                    @Override
                    public void result(final XDialog xDialog, View view) {
                        TextView tvMian = (TextView) view.findViewById(R.id.id_mian);
                        TextView tvKnow = (TextView) view.findViewById(R.id.id_know);
                        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
                        TextView tvSure = (TextView) view.findViewById(R.id.tv_sure);
                        CheckBox checkBox = (CheckBox) view.findViewById(R.id.id_checkbox);

                        //按已阅读状态设置勾选
                        checkBox.setChecked(DataUtil.getHasReadShareUpload(MyApp.getContext()));

                        tvMian.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mIntent = new Intent(context, H5Activity.class);
                                mIntent.putExtra("title", "《免责声明》");
                                mIntent.putExtra("url", ADSDK.HOST + "/state.html");
                                if (context instanceof MyApp) {
                                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                }
                                context.startActivity(mIntent);
                            }
                        });

                        tvKnow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mIntent = new Intent(context, H5Activity.class);
                                mIntent.putExtra("title", "《共享须知》");
                                mIntent.putExtra("url", ADSDK.HOST + "/know.html");
                                if (context instanceof MyApp) {
                                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                }
                                context.startActivity(mIntent);
                            }
                        });

                        // Cancel reports false, so the caller skips the upload screen.
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                xDialog.dismiss();
                                if (onBasicListener != null)
                                    onBasicListener.result(false, "");
                            }
                        });

                        tvSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!checkBox.isChecked()) {
                                    YYSDK.toast(YYSDK.YToastEnum.err, "请先勾选同意按钮才可继续！");
                                    return;
                                }
                                // The upload agreement is stored apart from the download one, then
                                // the dialog closes and true is reported.
                                DataUtil.setHasReadShareUpload(MyApp.getContext(), true);
                                xDialog.dismiss();
                                if (onBasicListener != null)
                                    onBasicListener.result(true, "");
                            }
                        });

                    }
                });
    }

}
