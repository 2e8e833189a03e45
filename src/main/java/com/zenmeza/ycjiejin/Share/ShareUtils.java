/*
 * Runs the share-file download flow, the consent dialogs for downloading and uploading, and
 * earning points by watching an ad. downShareFile first checks login. It then either downloads at
 * once when ADSDK.mIsGDT is set, or refreshes points from the server and shows downTipDialog
 * comparing held and needed points. After the user confirms, it either earns points through
 * addPoint or shows an ad and then downloads. Both dialogs require a ticked agreement box whose
 * state is stored in DataUtil, and their link handlers share the one mIntent field of the
 * singleton.
 */
package com.zenmeza.ycjiejin.Share;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zenmeza.ycjiejin.AD.ADSDK;
import com.zenmeza.ycjiejin.App.MyApp;
import com.zenmeza.ycjiejin.AutoUtils.AutoUtils;
import com.zenmeza.ycjiejin.Bean.XyProBean.Upload.FileBean;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.UI.Activity.WebViewActivity;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.zenmeza.ycjiejin.Util.HttpUtilXYPro;
import com.zenmeza.ycjiejin.Util.LogUtil;
import com.zenmeza.ycjiejin.Util.TimeUtils;
import com.zenmeza.ycjiejin.Util.ToastUtil;
import com.zenmeza.ycjiejin.inteface.OnBasicListener;
import com.brabevel.yyviewsdklibrary.Dialog.core.XDialog;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnViewBack;
import com.brabevel.yyviewsdklibrary.YYSDK;

public class ShareUtils {
    private static final String TAG = "ShareUtils";

    /**
     * Created eagerly when the class loads; the private constructor keeps this the only instance.
     */
    private static final ShareUtils ourInstance = new ShareUtils();

    public static ShareUtils getInstance() {
        return ourInstance;
    }

    private ShareUtils() {
    }

    /**
     * 下载
     *
     * @param context
     * @param fileBean
     * @param onBasicListener
     */
    public void downShareFile(final Context context, final FileBean fileBean, final OnBasicListener onBasicListener) {
        // When checkLogin returns true the method ends here and onBasicListener is never called.
        if (MyApp.getInstance().checkLogin(context)) {
            return;
        }
        AutoUtils.isSelfData(fileBean);
        Log.d(TAG, "isSelfData:" + false);
        Log.d(TAG, "isSelfData:" + false + ":" + ADSDK.mIsGDT);
        // With mIsGDT set, the points check, the tip dialog and the ad are all skipped.
        if (ADSDK.mIsGDT) {
            HttpUtilXYPro.getInstance().downFile(context, fileBean.getFile_id(), onBasicListener);
        } else {
            HttpUtilXYPro.getInstance().freshPoint(context, new OnBasicListener() {
                @Override
                public void result(boolean success, String msg) {
                    if (success) {
                        // Read only after freshPoint reports success; the comparison below uses
                        // these values captured at this moment.
                        final int userFen = DataUtil.getShareFen(context);
                        final int needFen = fileBean.getFile_point();
                        ShareUtils.this.downTipDialog(context, userFen, needFen, new OnBasicListener() {
                            @Override
                            public void result(boolean success, String msg) {
                                if (success) {
                                    // The dialog reports true for both of its button labels, so
                                    // the points are compared again here. Example: 30 held and 50
                                    // needed goes to addPoint, with no download and no callback to
                                    // the caller. 50 held and 50 needed shows an ad and then
                                    // downloads. A cancel (false) ends the flow without telling
                                    // onBasicListener.
                                    if (userFen < needFen) {
                                        ShareUtils.this.addPoint(context);
                                    } else {
                                        ADSDK.getInstance().showAD(context, false, new ADSDK.OnADFinishListener() {
                                            @Override
                                            public void result(boolean success) {
                                                // The download starts whatever success flag the ad
                                                // reports.
                                                HttpUtilXYPro.getInstance().downFile(context, fileBean.getFile_id(), onBasicListener);
                                            }
                                        });
                                    }
                                }
                            }
                        });
                    } else {
                        // A failed point refresh is shown to the user and also passed to the
                        // caller.
                        ToastUtil.err(msg);
                        onBasicListener.result(false, msg);
                    }
                }
            });
        }
    }

    /**
     * 显示下载提示
     *
     * @param context
     * @param userFen
     * @param nowFen
     * @param onBasicListener
     */
    public void downTipDialog(final Context context, final int userFen, final int nowFen, final OnBasicListener onBasicListener) {
        YYSDK.getInstance().showDefine(context, false, true, R.layout.dialog_share_tip_down, new OnViewBack() {
            @Override
            public void result(final XDialog xDialog, View view) {
                //内容
                TextView mianView = view.findViewById(R.id.id_mian);
                TextView knowView = view.findViewById(R.id.id_know);
                TextView tv_my_point = view.findViewById(R.id.id_color_point_my);
                TextView tv_down_point = view.findViewById(R.id.id_color_point_down);
                //按钮
                TextView cancelView = view.findViewById(R.id.tv_cancel);
                TextView sureView = view.findViewById(R.id.tv_sure);
                //声明
                final CheckBox checkBox = view.findViewById(R.id.id_checkbox);
                // Pre-ticked once the user has agreed before, because the confirm handler stores
                // true.
                checkBox.setChecked(DataUtil.getHasReadShareDown(MyApp.getContext()));
                /**
                 * 分别显示积分
                 */
                if (userFen < nowFen) {
                    String textMy = "您目前的积分" + userFen + "积分";
                    // The number's decimal text is used as a regex, and each match is wrapped in a
                    // red font tag that Html.fromHtml then renders. Example: userFen 30 gives
                    // "您目前的积分<font color='#FF0000'>30</font>积分".
                    String replaceMy = textMy.replaceAll(userFen + "", "<font color='#FF0000'>" + userFen + "</font>");
                    String textDown = "下载需要消耗" + nowFen + "积分,目前积分不足";
                    String replaceDown = textDown.replaceAll(nowFen + "", "<font color='#FF0000'>" + nowFen + "</font>");
                    tv_my_point.setText(Html.fromHtml(replaceMy));
                    tv_down_point.setText(Html.fromHtml(replaceDown));
                    sureView.setText("赚取积分");
                } else {
                    String textMy = "您目前的积分" + userFen + "积分";
                    String replaceMy = textMy.replaceAll(userFen + "", "<font color='#FF0000'>" + userFen + "</font>");
                    String textDown = "下载需要消耗" + nowFen + "积分";
                    String replaceDown = textDown.replaceAll(nowFen + "", "<font color='#FF0000'>" + nowFen + "</font>");
                    LogUtil.d(TAG, "replaceDown:" + replaceDown);
                    tv_my_point.setText(Html.fromHtml(replaceMy));
                    tv_down_point.setText(Html.fromHtml(replaceDown));
                    sureView.setText("确定下载");
                }
                mianView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Overwrites the shared mIntent field on each click; the disclaimer page
                        // is loaded from ADSDK.HOST.
                        mIntent = new Intent(context, WebViewActivity.class);
                        mIntent.putExtra("title", "《免责声明》");
                        mIntent.putExtra("url", ADSDK.HOST + "/state.html");
                        // FLAG_ACTIVITY_NEW_TASK is added only when context is the MyApp
                        // application object, because starting an activity from a non-activity
                        // context requires it.
                        if (context instanceof MyApp) {
                            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(mIntent);
                    }
                });
                knowView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mIntent = new Intent(context, WebViewActivity.class);
                        mIntent.putExtra("title", "《共享须知》");
                        mIntent.putExtra("url", ADSDK.HOST + "/know.html");
                        if (context instanceof MyApp) {
                            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(mIntent);
                    }

                });
                cancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Dismisses first and then reports false; onBasicListener may be null,
                        // which the check allows.
                        xDialog.dismiss();
                        if (null != onBasicListener) {
                            onBasicListener.result(false, "");
                        }
                    }
                });
                sureView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // With the box unticked the dialog stays open, an error toast is shown and
                        // no result is reported.
                        if (!checkBox.isChecked()) {
                            YYSDK.toast(YYSDK.YToastEnum.err, "请先勾选同意按钮才可继续！");
                            return;
                        }
                        // The agreement is saved before the dialog closes, so the next download
                        // dialog opens pre-ticked.
                        DataUtil.setHasReadShareDown(MyApp.getContext(), true);
                        xDialog.dismiss();
                        if (null != onBasicListener) {
                            onBasicListener.result(true, "");
                        }
                    }
                });
            }
        });
    }

    /**
     * 用户赚取积分
     *
     * @param context
     */
    private void addPoint(final Context context) {
        // The ad's success flag is ignored; the earning logic runs whenever the ad finishes.
        ADSDK.getInstance().showAD(context, false, new ADSDK.OnADFinishListener() {
            @Override
            public void result(boolean success) {
                // The remaining count is stored under the key returned by
                // TimeUtils.getAlarmTimeDay(), so each day value keeps its own count. Example: a
                // stored 3 becomes 2, and then 100 points are requested.
                int freeNum = DataUtil.getFreePoint(TimeUtils.getAlarmTimeDay());
                LogUtil.d(TAG, "freeNum:" + freeNum);
                // Only VIP users may earn; others get a warning and no request is made.
                if (DataUtil.getVip(MyApp.getContext())) {
                    // A remaining count of 0 or less blocks earning. The count is decremented and
                    // saved locally before the server call, and given back if the request fails.
                    if (freeNum > 0) {
                        freeNum--;
                        DataUtil.setFreePoint(TimeUtils.getAlarmTimeDay(), freeNum);
                        // 100 is the number of points asked for in each successful earn.
                        HttpUtilXYPro.getInstance().addPoint(context, 100, new OnBasicListener() {
                            @Override
                            public void result(boolean success, String msg) {
                                if (success) {
                                    ToastUtil.success("赚取积分成功！");
                                } else {
                                    // The stored count is re-read and increased by one instead of
                                    // reusing the local freeNum. Example: a stored 2 becomes 3
                                    // again.
                                    DataUtil.setFreePoint(TimeUtils.getAlarmTimeDay(), DataUtil.getFreePoint(TimeUtils.getAlarmTimeDay()) + 1);
                                    ToastUtil.err(msg);
                                }
                                // Points are refreshed after both success and failure; the result
                                // of this refresh is not used.
                                HttpUtilXYPro.getInstance().freshPoint(context, new OnBasicListener() {
                                    @Override
                                    public void result(boolean success, String msg) {

                                    }
                                });
                            }
                        });
                    } else {
                        ToastUtil.warning("今天赚积分次数已超，请明天再试！");
                    }
                } else {
                    ToastUtil.warning("请开通会员再赚积分！");
                }
            }
        });
    }

    /**
     * 显示上传的提示
     *
     * @param context
     * @param onBasicListener
     */
    public void uploadTipDialog(final Context context, final OnBasicListener onBasicListener) {
        // Has the same structure as downTipDialog but shows no points, and stores the upload
        // agreement separately from the download one.
        YYSDK.getInstance().showDefine(context, false, true, R.layout.dialog_share_tip_upload, new OnViewBack() {
            @Override
            public void result(final XDialog xDialog, View view) {
                //内容
                TextView mianView = view.findViewById(R.id.id_mian);
                TextView knowView = view.findViewById(R.id.id_know);
                //按钮
                TextView cancelView = view.findViewById(R.id.tv_cancel);
                TextView sureView = view.findViewById(R.id.tv_sure);
                //声明
                final CheckBox checkBox = view.findViewById(R.id.id_checkbox);
                checkBox.setChecked(DataUtil.getHasReadShareUpload(MyApp.getContext()));
                mianView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mIntent = new Intent(context, WebViewActivity.class);
                        mIntent.putExtra("title", "《免责声明》");
                        mIntent.putExtra("url", ADSDK.HOST + "/state.html");
                        if (context instanceof MyApp) {
                            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(mIntent);
                    }
                });
                knowView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mIntent = new Intent(context, WebViewActivity.class);
                        mIntent.putExtra("title", "《共享须知》");
                        mIntent.putExtra("url", ADSDK.HOST + "/know.html");
                        if (context instanceof MyApp) {
                            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(mIntent);
                    }

                });
                cancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        xDialog.dismiss();
                        if (null != onBasicListener) {
                            onBasicListener.result(false, "");
                        }
                    }
                });
                sureView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!checkBox.isChecked()) {
                            YYSDK.toast(YYSDK.YToastEnum.err, "请先勾选同意按钮才可继续！");
                            return;
                        }
                        DataUtil.setHasReadShareUpload(MyApp.getContext(), true);
                        xDialog.dismiss();
                        if (null != onBasicListener) {
                            onBasicListener.result(true, "");
                        }
                    }
                });
            }
        });
    }

    /**
     * Shared by all four link handlers in both dialogs; each click assigns a new Intent before
     * starting the activity.
     */
    private Intent mIntent;
}
