/*
 * Sends a remote command to a set of chosen device IDs as push notifications. For "push_stop" it
 * pushes a stop notice at once. For any other action the user first picks automations, those are
 * uploaded, and only then is a share notice pushed. That notice's extra string carries the action
 * flag, this device's IMEI and the extra returned by the upload. The loading dialog is hidden
 * inside the callbacks, and a completed push ends with a success or failure toast.
 */
package com.zenmeza.ycjiejin.Friend;

import android.content.Context;

import com.zenmeza.ycjiejin.imp.OnBasicListener;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.ActionSDK.AutoUtils;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;
import com.zenmeza.ycjiejin.Util.LogUtil;
import com.zenmeza.ycjiejin.jpush.PushTemplate;
import com.zenmeza.ycjiejin.jpush.PushUtils;
import com.zenmeza.ycjiejin.Util.PhoneUtil;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.LoadingDialog;

import java.util.List;
import java.util.Set;

public class RemoteDevUtils {
    private static final String TAG = "RemoteDevUtils";
    /**
     * Created eagerly when the class loads; the class has no instance fields, so every caller of
     * getInstance shares one stateless object.
     */
    private static final RemoteDevUtils ourInstance = new RemoteDevUtils();

    public static RemoteDevUtils getInstance() {
        return ourInstance;
    }

    private RemoteDevUtils() {
    }

    /**
     * 全局自动化设备管理
     *
     * @param mChoseIDSet 选择的设备
     * @param actionFlag  操作动作
     */
    public void choseAutoDialog(Context context, final Set<String> mChoseIDSet, int maxNum, String actionFlag) {
        // actionFlag must not be null, since equals is called on it. Any value other than
        // "push_stop" takes the pick, upload and push path, and that value is sent as the action
        // in the push extra.
        if (actionFlag.equals("push_stop")) {
            LoadingDialog.show(context, LoadingDialog.DialogType.CENTER, true, "");
            // The stop command needs no upload, so its extra string gets an empty third argument
            // where the share path passes the upload's returned extra.
            PushUtils.getInstance().pushList(PushTemplate.PushType.NoticAndExtra, mChoseIDSet, "收到指令", "停止自动化",
                    PushUtils.getInstance().getAdminExtraString("push_stop", PhoneUtil.getIMEI(MyApp.getContext()), ""), new OnBasicListener() {
                        @Override
                        public void result(boolean isSuccess, String msg) {
                            LogUtil.d(TAG, "个推：推送结果：isSuccess:" + isSuccess);
                            LoadingDialog.hidden();
                            if (isSuccess) {
                                ToastUtil.success("操作成功!");
                            } else {
                                ToastUtil.err("操作失败!");
                            }
                        }
                    });
        } else {
            try {
                // Passes null where AutoGroupListActivity passes a list of candidates, and
                // forwards maxNum unchanged.
                LayoutDialogUtil.getInstance().choseAutoList(context, "请选择自动化", null, maxNum, new LayoutDialogUtil.onAutoListListener() {
                    @Override
                    public void result(final List<AutoBean> autoBeanList) {
                        // An empty selection returns without showing the loading dialog, uploading
                        // or pushing, so the user sees no toast at all.
                        if (autoBeanList.size() > 0) {
                            LoadingDialog.show(context, LoadingDialog.DialogType.CENTER, true, "");
                            HttpUtilXYPro00.getInstance().uploadAutoList(context, autoBeanList, "autolist", new HttpUtilXYPro00.OnUploadListener() {
                                @Override
                                public void result(boolean isSuccess, String msg, String extra) {
                                    // The push below is sent only when the upload succeeded,
                                    // carrying whatever extra the upload returned.
                                    LoadingDialog.hidden();
                                    if (!isSuccess) {
                                        ToastUtil.err("操作失败!");
                                        return;
                                    }
                                    // The name is derived from the whole selected list and only
                                    // appears in the notice body; the action flag and upload extra
                                    // travel separately in the extra string.
                                    String autoName = AutoUtils.findName(autoBeanList);
                                    PushUtils.getInstance().pushList(PushTemplate.PushType.NoticAndExtra, mChoseIDSet, "收到分享自动化指令", "自动化名称：" + autoName,
                                            PushUtils.getInstance().getAdminExtraString(actionFlag, PhoneUtil.getIMEI(MyApp.getContext()), extra), new OnBasicListener() {
                                                @Override
                                                public void result(boolean isSuccess, String msg) {
                                                    LogUtil.d(TAG, "个推：推送结果：isSuccess:" + isSuccess);
                                                    LoadingDialog.hidden();
                                                    if (isSuccess) {
                                                        ToastUtil.success("操作成功!");
                                                    } else {
                                                        ToastUtil.err("操作失败!");
                                                    }
                                                }
                                            });
                                }
                            });
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
