/*
 * Runs the action bound to a BindEnum trigger. It loads the stored JSON for that binding. If none
 * is stored, it may open the float edit screen so one can be bound. Otherwise it decodes an
 * ActionBean and dispatches on its ActionEnum type. Tool actions run here: OCR on a picked picture
 * with a copy dialog, or a full or region screenshot that is saved and registered with the gallery
 * and then toasted or shared. Automation and logic actions become DoAutoBean events, and the list
 * and GIF tools become UpdateUiBean events. Every other type is posted as a DoActionBean for
 * EventBus subscribers.
 */
package com.zenmeza.ycjiejin.AutoUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.limot.mylibrary.ArrayGson;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionAsSDK;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.xiaoyi.intentsdklibrary.SDK.SDK;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.ActionSDK.Bean.DetailBean;
import com.zenmeza.ycjiejin.ActionSDK.Enum.ActionEnum;
import com.zenmeza.ycjiejin.AutoUtils.Enum.BindEnum;
import com.zenmeza.ycjiejin.ActionSDK.UpdateUiBean;
import com.zenmeza.ycjiejin.Bean.DoActionBean;
import com.zenmeza.ycjiejin.Bean.DoAutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.ActionBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBeanSqlUtil;
import com.zenmeza.ycjiejin.ToolSDK.OCR.OCRSDK;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.UI.Activity.FloatEditActivity;
import com.zenmeza.ycjiejin.Util.ClickUtils;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.zenmeza.ycjiejin.Util.ImgUtil;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;
import com.zenmeza.ycjiejin.Util.LogUtil;
import com.zenmeza.ycjiejin.Util.TimeUtils;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.imgsdklibrary.PhotoSDK.YYImgSDK;
import com.brabevel.imgsdklibrary.data.ImageBean;
import com.brabevel.yyscreencutlibrary.SDK.YYScreenCutSDK;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BindActionUtil {
    /**
     * Reused on each missing-binding call, and only for starting the edit screen.
     */
    private static Intent mIntent;//用来启动activity

    private static final String TAG = "BindActionUtil";

    /**
     * 执行绑定的动作
     */
    public static void resloveAction(Context context, BindEnum bind){
        // The stored action is looked up by the binding's string form.
        String json= DataUtil.getDirectData(context,bind.toString());

        if (TextUtils.isEmpty(json)){
            // The warning and the edit screen appear only when the float-jump setting is on;
            // otherwise the call returns silently.
            if (DataUtil.getFloatJump(MyApp.getContext())){
                ToastUtil.warning(context.getString(R.string.not_e_p));

                mIntent=new Intent(context, FloatEditActivity.class);
                mIntent.putExtra("title",bind.getBindName());
                mIntent.putExtra("bindEnum",bind.toString());
                // Android requires this flag when an activity is started from a context that is
                // not an Activity, such as the application or a service.
                mIntent.addFlags(Intent. FLAG_ACTIVITY_NEW_TASK );
                context.startActivity(mIntent);
            }
            return;
        }

        LogUtil.d(TAG,"执行动作："+json);
        // Set and initialised before the dispatch, so it also happens for tool actions that never
        // reach the action SDK.
        SDK.isRunning=true;
        ActionAsSDK.getInstance().init(MyApp.getContext());

        // Vibration gives feedback before the action itself runs.
        ClickUtils.onlyVibrate(MyApp.getContext());

        ArrayGson arrayGson=new ArrayGson();
        ActionBean actionBean=arrayGson.fromJson(json,ActionBean.class);
        // valueOf throws IllegalArgumentException when the stored type string names no ActionEnum
        // constant.
        ActionEnum actionEnum=ActionEnum.valueOf(actionBean.getActionType());
        switch (actionEnum){
           case TOOL_AUTOLIST:
               //开始我的自动化任务列表
                EventBus.getDefault().post(new UpdateUiBean(ActionEnum.TOOL_AUTOLIST,null));
               break;
           case TOOL_GIF:
               //开始gif录制界面
               EventBus.getDefault().post(new UpdateUiBean(ActionEnum.TOOL_GIF,null));
               break;
           case TOOL_OCR:
               //文字识别并提供复制
               YYImgSDK.getInstance(MyApp.getContext()).chosePic("",false,1, new YYImgSDK.OnPicListener() {
                   @Override
                   public void result(boolean success, String type, List<ImageBean> pathList) {
                       if (success){
                           OCRSDK.getInstance().startOCR(MyApp.getContext(), pathList.get(0).getImagePath(), new OCRSDK.OnORCResultListener() {
                               @Override
                               public void result(String text) {
                                   // When the dialog reports true, the recognised text is copied
                                   // to the clipboard and a toast confirms it.
                                   LayoutDialogUtil.showSureDialog(MyApp.getContext(), true, "识别结果", text, true, false, "取消", "复制结果", new LayoutDialogUtil.OnResultClickListener() {
                                       @Override
                                       public void result(boolean sure) {
                                           if (sure){
                                               ActionNormalSDK.getInstance().setCopyText(MyApp.getContext(),text);
                                               ToastUtil.success("复制成功！");
                                           }
                                       }
                                   });
                               }
                           });
                       }
                   }
               });
               break;
           case TOOL_SHORTCUT_APP:
               YYScreenCutSDK.getInstance().cutFull(MyApp.getContext(), new YYScreenCutSDK.OnCutListener() {
                   @Override
                   public void result(boolean success, Bitmap bitmap) {
                       if (success){
                           // The file name comes from TimeUtils.createID, and the PNG path is then
                           // registered with the gallery before the toast.
                           String path= ImgUtil.saveBitmpToAPPFilePng(bitmap,TimeUtils.createID());
                           noticSystem(path);
                           ToastUtil.success("截图成功："+path);
                       }
                   }
               });
               break;
           case TOOL_SHORTCUT_APP_SHARE:
               YYScreenCutSDK.getInstance().cutFull(MyApp.getContext(), new YYScreenCutSDK.OnCutListener() {
                   @Override
                   public void result(boolean success, Bitmap bitmap) {
                       if (success){
                           String path=ImgUtil.saveBitmpToAPPFilePng(bitmap,TimeUtils.createID());
                           noticSystem(path);
                           // Unlike the plain screenshot, this variant shares the saved image
                           // instead of showing a toast.
                           MyApp.getInstance().shareImg(MyApp.getContext(),path);
                       }
                   }
               });
               break;
           case TOOL_SHORTCUT_RECT_SHARE:
               // Captures a user-selected region, then saves, registers and shares it the same way
               // as the full-screen share.
               YYScreenCutSDK.getInstance().cutRect(MyApp.getContext(), null, new YYScreenCutSDK.OnCutListener() {
                   @Override
                   public void result(boolean success, Bitmap bitmap) {
                       if (success){
                           String path=ImgUtil.saveBitmpToAPPFilePng(bitmap,TimeUtils.createID());
                           noticSystem(path);
                           MyApp.getInstance().shareImg(MyApp.getContext(),path);
                       }
                   }
               });
               break;
            case AUTO_NAME:
                //开始自动化
                String jsonDetail=actionBean.getJsonDetail();
                // The detail JSON carries the automation ID, and nothing is posted when no stored
                // automation has that ID.
                DetailBean detailBean=new ArrayGson().fromJson(jsonDetail,DetailBean.class);
                String autoID=detailBean.getAutoID();
                AutoBean autoBean= AutoBeanSqlUtil.getInstance().searchByID(autoID);
                if (autoBean !=null){
                    EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START,autoBean));
                }
                break;
            case LOGIC_PAUSE:
                //暂停
                EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_PAUSE,null));
                break;
            case LOGIC_STOP:
                //结束
                EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_STOP,null));
                break;
            case LOGIC_RESUME:
                //继续
                EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_RESUME,null));
                break;
            default:
                // Every remaining action type is passed on whole for an EventBus subscriber to
                // run.
                EventBus.getDefault().post(new DoActionBean(actionBean));
                break;
        }
    }

    /**
     * Adds the saved image to the media store and then broadcasts a scan request for the file so
     * the gallery refreshes.
     */
    public static void noticSystem(String path){
        try {
			/*为了系统图库能够刷新，需要发送广播
			以下两行代码是把文件添加到作为媒体数据库*/
            File file = new File(path);
            try {
                MediaStore.Images.Media.insertImage(
                        MyApp.getContext().getContentResolver(), file.getAbsolutePath(),
                        file.getName(), null);
            } catch (Exception e) {
                // A failed insert is only printed, and the scan broadcast below is still sent.
                e.printStackTrace();
            }
            //然后再发送广播,刷新图库
            MyApp.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://"+file)));
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
