/*
 * Static helpers for shortcut records and their action steps. They cover picking an icon through a
 * bottom menu (camera, gallery, an installed app's icon, or re-cropping the current icon), with
 * the result returned as a string through OnIconStringListener. They also build a one-line
 * readable summary of an ActionBean from its ActionEnum type and DetailBean, and sort actions by
 * sort number. Edit, upload and ownership checks compare stored owner ids with the device IMEI.
 * The remaining helpers show a QR code dialog that encodes a ZxingBean as JSON and open the editor
 * activity. The class has no fields, so the methods share no state; the asynchronous ones report
 * through callbacks instead of return values.
 */
package com.zenmeza.ycjiejin.ActionSDK;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ZxindSDK.ZxingSdk;
import com.google.gson.Gson;
import com.zenmeza.ycjiejin.ActionSDK.Bean.DetailBean;
import com.zenmeza.ycjiejin.ActionSDK.Enum.ActionEnum;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.Bean.SQL.ActionBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;
import com.zenmeza.ycjiejin.Bean.XyProBean.Upload.FileBean;
import com.zenmeza.ycjiejin.Bean.ZxingBean;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.UI.Activity.AddAutoActivity;
import com.zenmeza.ycjiejin.Util.ImgUtil;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;
import com.zenmeza.ycjiejin.Util.PhoneUtil;
import com.brabevel.imgsdklibrary.PhotoSDK.YYImgSDK;
import com.brabevel.imgsdklibrary.data.ImageBean;
import com.brabevel.yycutsdklibrary.SDK.YYCutSDK;
import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.Bean.AppBean;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AutoUtils {

    /**
     * Menu positions map to the switch below: 0 camera, 1 gallery, 2 installed-app icon, 3 re-crop
     * the current icon. Each branch that succeeds passes a string-encoded bitmap to the listener.
     * A refused permission or failed pick produces no callback at all, so callers must not wait
     * for one.
     */
    public static void setAutoIcon(final String iconString, final OnIconStringListener onIconStringListener) {
        List<LayoutDialogUtil.MenuBean> list00 = new ArrayList<>();
        // The fourth entry is offered only when an icon already exists, because position 3 decodes
        // iconString. With an empty string the menu has three items, so index 3 cannot be chosen.
        if(TextUtils.isEmpty(iconString)) {
            list00.add(new LayoutDialogUtil.MenuBean(R.drawable.p_camera, "前往拍照", null));
            list00.add(new LayoutDialogUtil.MenuBean(R.drawable.chose_pic, "选择相册", null));
            list00.add(new LayoutDialogUtil.MenuBean(R.drawable.group_app, "应用图标", null));
        }
        else {
            list00.add(new LayoutDialogUtil.MenuBean(R.drawable.p_camera, "前往拍照", null));
            list00.add(new LayoutDialogUtil.MenuBean(R.drawable.chose_pic, "选择相册", null));
            list00.add(new LayoutDialogUtil.MenuBean(R.drawable.group_app, "应用图标", null));
            list00.add(new LayoutDialogUtil.MenuBean(R.drawable.edit_time, "编辑图片", null));
        }
        // p is the zero-based index of the tapped entry in list00. The menu is built on
        // MyApp.getContext() rather than on an Activity.
        LayoutDialogUtil.getInstance().buttomMenuDialog(MyApp.getContext(), list00, new LayoutDialogUtil.OnMenuClickListener() {
            @Override
            public void click(final int p) {
                switch (p) {
                    case 0:
                        // Camera capture starts only after the permission callback reports
                        // granted; on refusal this branch ends without calling the listener.
                        YYPerUtils.camera(new OnPerListener() {
                            @Override
                            public void result(boolean b, String s) {
                                if (b) {
                                    YYImgSDK.getInstance(MyApp.getContext()).camera("", new YYImgSDK.OnPicListener() {
                                        @Override
                                        public void result(boolean b, String s, List<ImageBean> list) {
                                            // A captured photo goes through the same square crop
                                            // and shrink as a gallery pick.
                                            resloveIcon(b,list,onIconStringListener);
                                        }
                                    });
                                }
                            }
                        });
                        break;
                    case 1:
                        // The gallery branch mirrors the camera one: permission first, then the
                        // picked image goes to resloveIcon, which reads only index 0 of the list.
                        YYPerUtils.sd(new OnPerListener() {
                            @Override
                            public void result(boolean b, String s) {
                                if (b) {
                                    YYImgSDK.getInstance(MyApp.getContext()).chosePic("", false, 1, new YYImgSDK.OnPicListener() {
                                        @Override
                                        public void result(boolean b, String s, List<ImageBean> list) {
                                            resloveIcon(b,list,onIconStringListener);
                                        }
                                    });
                                }
                            }
                        });
                        break;
                    case 2:
                        // App icons skip cropping. The Drawable is rasterized at its intrinsic
                        // size and encoded directly, so its size follows the source icon, not the
                        // 100-pixel width the other branches use.
                        YYSDK.getInstance().choseAPP(MyApp.getContext(), "请选择一个图标", new YYSDK.OnAppChoseListener() {
                            @Override
                            public void result(boolean b, AppBean appBean) {
                                if (b) {
                                    Bitmap bitmap = drawableToBitamp(appBean.getAppIcon());
                                    if(onIconStringListener!=null) {
                                        // Encoded without resizing, unlike the cropped branches.
                                        onIconStringListener.result(ImgUtil.bitmapToString(bitmap));
                                    }
                                }
                            }
                        });
                        break;
                    case 3:
                        // The existing icon string is decoded back to a bitmap and written as a
                        // JPG because the cropper takes a file path. Every edit passes the same
                        // file name "temp".
                        String path = ImgUtil.saveBitmpToAPPFileJPG(ImgUtil.stringToBitMap(iconString), "temp");
                        // Square crop; on success the result is scaled to width 100 before
                        // encoding, so edited icons match the size of newly picked ones.
                        YYCutSDK.getInstance(MyApp.getContext()).cut(path, true, YYCutSDK.CutShape.Squar, new YYCutSDK.OnYYCutListener() {
                            @Override
                            public void result(boolean b, String s, Bitmap bitmap) {
                                if (b) {
                                    Bitmap bitmap_IconSmall = ImgUtil.zoomImgWidth(bitmap,100);
                                    if(onIconStringListener!=null) {
                                        onIconStringListener.result(ImgUtil.bitmapToString(bitmap_IconSmall));
                                    }
                                }
                            }
                        });
                        break;
                }
            }
        },false);
    }

    /**
     * Shared tail of the camera and gallery branches. When b is true it square-crops list.get(0)
     * and hands a 100-wide encoding to the listener. It expects a non-empty list whenever b is
     * true, and does nothing when b is false.
     */
    private static void resloveIcon(boolean b,List<ImageBean> list,final OnIconStringListener onIconStringListener) {
        if(b) {
            String path = list.get(0).getImagePath();
            // Inside the callback, b shadows the outer parameter and means the crop result, not
            // the pick result.
            YYCutSDK.getInstance(MyApp.getContext()).cut(path, true, YYCutSDK.CutShape.Squar, new YYCutSDK.OnYYCutListener() {
                @Override
                public void result(boolean b, String s, Bitmap bitmap) {
                    if (b) {
                        Bitmap bitmap_IconSmall = ImgUtil.zoomImgWidth(bitmap,100);
                        if(onIconStringListener!=null) {
                            onIconStringListener.result(ImgUtil.bitmapToString(bitmap_IconSmall));
                        }
                    }
                }
            });
        }
    }

    // Drawable转换成Bitmap
    private static Bitmap drawableToBitamp(Drawable drawable) {
        // The drawable's intrinsic size becomes the bitmap size, so an app icon keeps its natural
        // pixel dimensions.
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        System.out.println("Drawable转Bitmap");
        // Any non-opaque drawable gets ARGB_8888 so transparent areas survive. Fully opaque ones
        // use RGB_565, which stores 2 bytes per pixel instead of 4.
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        Canvas canvas = new Canvas(bitmap);
        // draw paints into the drawable's bounds, so the bounds are set to the full bitmap first;
        // without this the icon could land at an old size or position.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 将json动作内容转换成自己语言
     *
     * @param bean
     */
    public static String getRemark(ActionBean bean) {
        // Any exception in this block, such as an unknown actionType name or a null detail object
        // dereferenced below, lands in the catch. The catch returns the stored remark or an empty
        // string.
        try {
            // valueOf needs the exact constant name stored in actionType; any other spelling or
            // case throws IllegalArgumentException.
            ActionEnum ae = Enum.valueOf(ActionEnum.class, bean.getActionType());
            DetailBean d = bean.getDetailBean();
            String autoName = bean.getActionRemark();
            // A non-empty user remark always wins over generated text. The type lookup runs first,
            // though, so an unknown type still reaches the catch, which returns that same remark.
            if (!TextUtils.isEmpty(autoName)) {
                return autoName;
            } else {
                // Types without details are summarized by their enum's display name alone, so d is
                // only read past this point.
                if (!ae.isHasDetail()) {
                    return ae.getActionName();
                } else {
                    switch (ae) {
                        case TOOL_WX_XIAO:
                            // Mini program summaries join the name and text with a slash.
                            return "打开微信小程序：" + d.getName() + "/" + d.getText();
                        case TOOL_ZFB_XIAO:
                            return "打开支付宝小程序：" + d.getName() + "/" + d.getText();
                        case VIEW_CLICK_ID:
                            // For view-ID actions, viewLimitType selects the extra filter shown: 1
                            // limit text, 2 limit rect, 3 limit index, with 0 and unknown values
                            // showing the plain form. Example: viewID btn, repeat 2, type 3, limit
                            // value 1 gives 点击ID：btn,2次,限制第:1个.
                            switch (d.getViewLimitType()){
                                case 0:
                                default:
                                    return "点击ID：" + d.getViewID() + "," + d.getRepeat() + "次";
                                case 1:
                                    return "点击ID：" + d.getViewID() + "," + d.getRepeat() + "次,限制文字:"+d.getViewLimitValue();
                                case 2:
                                    String rectHint = getRectString(d.getRect());
                                    return "点击ID：" + d.getViewID() + "," + d.getRepeat() + "次,限制区域:"+rectHint;
                                case 3:
                                    return "点击ID：" + d.getViewID() + "," + d.getRepeat() + "次,限制第:"+d.getViewLimitValue()+"个";
                            }
                        // Every inner switch returns from each of its branches, including default,
                        // so control never falls through into the next outer case.
                        case VIEW_LONG_CLICK_ID:
                            switch (d.getViewLimitType()){
                                case 0:
                                default:
                                    return "长按ID：" + d.getViewID();
                                case 1:
                                    return "长按ID：" + d.getViewID() + ",限制文字:"+d.getViewLimitValue();
                                case 2:
                                    String rectHint = getRectString(d.getRect());
                                    return "长按ID：" + d.getViewID() + ",限制区域:"+rectHint;
                                case 3:
                                    return "长按ID：" + d.getViewID() + ",限制第:"+d.getViewLimitValue()+"个";
                            }
                        case ACTION_CLICK_POINTS:
                            // Only the number of points is shown; a null point list throws and is
                            // handled by the catch.
                            return "同时点击：" + d.getPointBeanList().size() + "个点";
                        case VIEW_CLICK_ALL_ID:
                            // Traversal has no index filter, so type 3 falls to the plain default
                            // form here.
                            switch (d.getViewLimitType()){
                                case 0:
                                default:
                                    return "遍历ID：" + d.getViewID();
                                case 1:
                                    return "遍历ID：" + d.getViewID() + ",限制文字:"+d.getViewLimitValue();
                                case 2:
                                    String rectHint = getRectString(d.getRect());
                                    return "遍历ID：" + d.getViewID() + ",限制区域:"+rectHint;
                            }
                        case VIEW_FIND_TEXT:
                            return "控件ID：" + d.getViewID() + ",判断文字：" + d.getText();
                        case VIEW_FIND_CHECK:
                            return "控件ID：" + d.getViewID() + ",判断状态："+(d.isOpen() ?"开":"关");
                        case VIEW_FIND_PACKNAME:
                            return "判断的包名：" + d.getText();
                        case VIEW_FIND_ACTIVITY:
                            return "判断的页面：" + d.getText();
                        case VIEW_CHECKED:
                        case VIEW_UNCHECKED:
                            // Checked and unchecked share one summary; the text does not say which
                            // of the two it is.
                            switch (d.getViewLimitType()){
                                case 0:
                                default:
                                    return "控件ID：" + d.getViewID();
                                case 1:
                                    return "控件ID：" + d.getViewID() + ",限制文字:"+d.getViewLimitValue();
                                case 2:
                                    String rectHint = getRectString(d.getRect());
                                    return "控件ID：" + d.getViewID() + ",限制区域:"+rectHint;
                            }
                        case VIEW_LISTVIEW:
                            switch (d.getViewLimitType()){
                                case 0:
                                default:
                                    // The item count is stored as text in getText and printed
                                    // between 遍历条目 and 条, followed by the nested action count.
                                    return "控件ID：" + d.getViewID() + ",遍历条目：" + d.getText() + "条，动作数量：" + d.getActionBeanList().size();
                                case 1:
                                    return "控件ID：" + d.getViewID() + ",限制文字:"+d.getViewLimitValue()+",遍历条目：" + d.getText() + "条，动作数量：" + d.getActionBeanList().size();
                                case 2:
                                    String rectHint = getRectString(d.getRect());
                                    return "控件ID：" + d.getViewID() + ",限制区域:"+rectHint+",遍历条目：" + d.getText() + "条，动作数量：" + d.getActionBeanList().size();
                            }
                        case VIEW_INPUT:
                            switch (d.getViewLimitType()){
                                case 0:
                                default:
                                    return "输入ID：" + d.getViewID() + ",输入文字：" + d.getText();
                                case 1:
                                    return "输入ID：" + d.getViewID() + ",输入文字：" + d.getText()+",限制文字:"+d.getViewLimitValue();
                                case 2:
                                    String rectHint = getRectString(d.getRect());
                                    return "输入ID：" + d.getViewID() + ",输入文字：" + d.getText()+",限制区域:"+rectHint;
                            }
                        case VIEW_WAIT_ID_CLICK:
                        case VIEW_WAIT_ID_IF:
                            // Both wait-for-ID types share one summary, with the timeout printed
                            // as stored, in milliseconds.
                            return "等待的ID：" + d.getViewID() + ",超时时间:" + d.getTimeout() + "ms";
                        case VIEW_WAIT_ID_TEXT:
                            return "等待的ID：" + d.getViewID() + ",等待文字：" + d.getText() + ",超时时间:" + d.getTimeout() + "ms";
                        case VIEW_WAIT_ACTIVITY:
                            return "等待的页面：" + d.getText() + ",超时时间:" + d.getTimeout() + "ms";
                        case VIEW_WAIT_PACKNAME:
                            return "等待的包名：" + d.getText() + ",超时时间:" + d.getTimeout() + "ms";
                        case TEXT_INPUT_SET_RED:
                            return "将屏幕红色文字设置到剪切板:" + d.getVibrary01().getVibraryName();
                        case IMG_WAIT:
                            // For image actions any non-zero viewLimitType means a region search;
                            // only 0 means full screen.
                            if (d.getViewLimitType() != 0) {
                                return "等待图片：超时时间:" + d.getTimeout() + "ms,相似度>=" + d.getPicLike() + "%(区域)";
                            } else {
                                return "等待图片：超时时间:" + d.getTimeout() + "ms,相似度>=" + d.getPicLike() + "%(全屏)";
                            }
                        case IMG_IF:
                            if (d.getViewLimitType() != 0) {
                                return "判断图片：相似度>=" + d.getPicLike() + "%(区域)";
                            } else {
                                return "判断图片：相似度>=" + d.getPicLike() + "%(全屏)";
                            }
                        case IMG_DRAP:
                            if (d.getViewLimitType() != 0) {
                                return "拖动图片：目标坐标(" + d.getPointX0() + "," + d.getPointY0() + ")，相似度>=" + d.getPicLike() + "%(区域)";
                            } else {
                                return "拖动图片：目标坐标(" + d.getPointX0() + "," + d.getPointY0() + ")，相似度>=" + d.getPicLike() + "%(全屏)";
                            }
                        case IMG_CLICK:
                            if (d.getViewLimitType() != 0) {
                                return "区域点击图片：" + d.getRepeat() + "次，相似度>=" + d.getPicLike() + "%";
                            } else {
                                return "全屏点击图片：" + d.getRepeat() + "次，相似度>=" + d.getPicLike() + "%";
                            }
                        case IMG_COLOR_WAIT:
                            if (d.getViewLimitType() != 0) {
                                // Colour checks report how many colour strings are in stringList,
                                // not the colours themselves.
                                return "判断颜色：" + d.getStringList().size() + "种(区域),超时时间:"+d.getTimeout()+"ms";
                            } else {
                                return "判断颜色：" + d.getStringList().size() + "种(全屏),超时时间:"+d.getTimeout()+"ms";
                            }
                        case IMG_COLOR_IF:
                            if (d.getViewLimitType() != 0) {
                                return "判断颜色：" + d.getStringList().size() + "种(区域)";
                            } else {
                                return "判断颜色：" + d.getStringList().size() + "种(全屏)";
                            }
                        case IMG_CLICK_ALL:
                            if (d.getViewLimitType() != 0) {
                                return "点击图片：相似度>=" + d.getPicLike() + "%(区域)";
                            } else {
                                return "点击图片：相似度>=" + d.getPicLike() + "%(全屏)";
                            }
                        case TEXT_INPUT_HTTP:
                            // The second ternary covers only the suffix. Cover mode prints just
                            // (覆盖), while non-cover mode also names the box, e.g. value 2 gives
                            // (不覆盖),第2个输入框.
                            return (d.isPost() ? "Post网址:" : "Get网址:") + d.getText() + (d.isCover() ? "(覆盖)" : "(不覆盖),第" + d.getValue() + "个输入框");
                        case TEXT_BIGGER:
                            // Sign, number, an empty string and the nested action count are joined
                            // with no separator. With sign >, number 5 and 3 actions the text
                            // reads 判断区域数字>53 followed by the OCR marker.
                            return "判断区域数字" + d.getBigSign() + d.getBigNum() + "" + d.getActionBeanList().size() + (d.isOCR() ? "(OCR文字)" : "(原生文字)");
                        case TEXT_CLICK_ALL:
                            return "点击文字：" + d.getText() + (d.isOCR() ? "(OCR文字)" : "(原生文字)");
                        case TEXT_IF:
                            // For text checks, 0 is full screen and 1 is region. Any other value
                            // reuses the number-comparison summary of TEXT_BIGGER.
                            switch (d.getViewLimitType()){
                                case 0:
                                    return "全屏判断文字：" + d.getText() + (d.isOCR() ? "(OCR文字)" : "(原生文字)");
                                case 1:
                                    return "区域判断文字：" + d.getText() + (d.isOCR() ? "(OCR文字)" : "(原生文字)");
                                default:
                                    return "判断区域数字" + d.getBigSign() + d.getBigNum() + "" + d.getActionBeanList().size() + (d.isOCR() ? "(OCR文字)" : "(原生文字)");
                            }
                        case TEXT_WAIT:
                            switch (d.getViewLimitType()){
                                case 0:
                                    return "全屏等待文字：" + d.getText() + ",超时时间:" + d.getTimeout() + "ms" + (d.isOCR() ? "(OCR文字)" : "(原生文字)");
                                case 1:
                                    return "区域等待文字：" + d.getText() + ",超时时间:" + d.getTimeout() + "ms" + (d.isOCR() ? "(OCR文字)" : "(原生文字)");
                                default:
                                    return "判断区域数字" + d.getBigSign() + d.getBigNum() + "" + d.getActionBeanList().size() + (d.isOCR() ? "(OCR文字)" : "(原生文字)");
                            }
                        case TEXT_CLICK:
                            // Text clicks number their filters differently from view-ID clicks:
                            // here 1 is the rect and 2 is the index limit.
                            switch (d.getViewLimitType()){
                                case 0:
                                default:
                                    return "点击文字：" + d.getText() + "," + d.getRepeat() + "次" + (d.isOCR() ? "(OCR文字)" : "(原生文字)");
                                case 1:
                                    String rectHint = getRectString(d.getRect());
                                    return "点击文字：" + d.getText() + "," + d.getRepeat() + "次,限制区域:"+rectHint + (d.isOCR() ? "(OCR文字)" : "(原生文字)");
                                case 2:
                                    return "点击文字：" + d.getText() + "," + d.getRepeat() + "次,限制第:"+d.getViewLimitValue()+"个" + (d.isOCR() ? "(OCR文字)" : "(原生文字)");
                            }
                        case TEXT_COPY_TO_VIBRARY:
                            // Unlike TOOL_COPY_RECT_ONE this also reads the first variable, so a
                            // null vibrary01 ends in the catch.
                            return "复制区域：" + getRectString(d.getRect()) + "文字到变量:" + d.getVibrary01().getVibraryName();
                        case TOOL_COPY_RECT_ONE:
                            return "复制区域：" + getRectString(d.getRect()) + "文字到剪切板";
                        case TEXT_INPUT:
                            return "输入文字：" + d.getText() + (d.isCover() ? "(覆盖)" : "(不覆盖),第" + d.getValue() + "个输入框");
                        case TEXT_INPUT_FROM:
                        case TEXT_INPUT_LIBRARY:
                        case TEXT_INPUT_LIBRARY_RANDOM:
                            // Three input types share one summary that counts the lines in
                            // stringList.
                            return "文本库条数：" + d.getStringList().size() + "条";
                        case TEXT_INPUT_LIBRARY_USERNAME:
                            // The username library counts its own list rather than stringList.
                            return "文本库条数：" + d.getUserNameList().size() + "条";
                        case TEXT_REGEX:
                            String rectRegex = getRectString(d.getRect());
                            return "目标文字区域" + rectRegex + (d.isOCR() ? "(OCR文字)" : "(原生文字)")+",正则表达式："+d.getRegex();
                        case TEXT_INPUT_VIBRARY:
                            return "输入变量：" + d.getVibrary01().getVibraryName() + "内容到第" + d.getValue() + "个框";
                        case TEXT_CLICK_VIBRARY:
                            return "点击变量：" + d.getVibrary01().getVibraryName();
                        case LOGIC_SWITCH:
                            return "switch:"+d.getVibrary01().getVibraryName()+",case列表："+d.getActionBeanList().size()+"个";
                        case LOGIC_IF:
                            // Comparisons print name, sign and name with no spaces: variables a
                            // and b with sign == give 如果a==b时满足条件.
                            return "如果" + d.getVibrary01().getVibraryName() + d.getVibrarySign() + d.getVibrary02().getVibraryName() + "时满足条件";
                        case LOGIC_WHILE:
                            return "当满足" + d.getVibrary01().getVibraryName() + d.getVibrarySign() + d.getVibrary02().getVibraryName() + "，则执行" + d.getActionBeanList().size() + "个动作";
                        case LOGIC_FOR:
                        case LOGIC_FOR_RANDOM:
                            // Both loop kinds show the nested action count and the repeat count
                            // from the same fields.
                            return "for循环动作数量" + d.getActionBeanList().size() + "个，循环次数" + d.getRepeat() + "次";
                        case LOGIC_DELAY:
                            // The delay range is printed as min～max in ms: 500 and 1500 give
                            // 随机延时:500～1500ms.
                            return "随机延时:" + d.getMinNum() + "～" + d.getMaxNum() + "ms";
                        case VIBRARY_JUDGE:
                            return "比较变量" + d.getVibrary01().getVibraryName() + d.getVibrarySign() + d.getVibrary02().getVibraryName();
                        case VIBRARY_SET:
                            return "设置变量:" + d.getVibrary01().getVibraryName() + "=" + d.getText();
                        case VIBRARY_SET_ADD1:
                            return "设置变量:" + d.getVibrary01().getVibraryName() + "+1";
                        case VIBRARY_SET_DES1:
                            return "设置变量:" + d.getVibrary01().getVibraryName() + "-1";
                        case VIBRARY_SET_FAN:
                            return "设置变量:" + d.getVibrary01().getVibraryName() + "取反";
                        case VIBRARY_SET_RECT:
                            return "设置区域文字到变量:" + d.getVibrary01().getVibraryName() + (d.isOCR() ? "(OCR文字)" : "(原生文字)");
                        case VIBRARY_SET_RED:
                            return "将屏幕红色文字设置到变量:" + d.getVibrary01().getVibraryName() + "(OCR文字)";
                        case VIBRARY_SET_HTTP:
                            return (d.isPost() ? "Post网址:" : "Get网址:") + d.getText()+"，设置到变量:"+d.getVibrary01().getVibraryName();
                        case TIP_SPEAK:
                            return "播报内容：" + d.getText();
                        case TIP_DIALOG_IMG_ONE:
                            return "显示图片：" + d.getText();
                        case TIP_VIBRARY:
                            // The progress value is printed with a seconds unit.
                            return "振动时间：" + d.getProgress() + "秒";
                        case TIP_MUSIC:
                            return "播放音乐：" + d.getText();
                        case TIP_TOAST:
                            // logLevel 0, 1 and 2 map to normal, warning and error. Every other
                            // value, negatives included, is shown as success.
                            switch (d.getLogLevel()) {
                                case 0:
                                    return "普通提醒：" + d.getText();
                                case 1:
                                    return "警告提醒：" + d.getText();
                                case 2:
                                    return "错误提醒：" + d.getText();
                                default:
                                    return "成功提醒：" + d.getText();
                            }
                        case USER_SURE:
                            // Reads the dialog bean and both action lists, so a null in any of
                            // them sends control to the catch.
                            return "对话框内容：" + d.getDialogBean().getContent() + "，确定后执行：" + d.getActionBeanList().size() + "个动作,取消后执行：" + d.getElseActionBeanList().size() + "个动作";
                        case USER_INPUT:
                            return "等待用户输入内容，然后填充到变量：" + d.getVibrary01().getVibraryName();
                        case USER_CHOSE:
                            return "等待用户选择菜单列表，当前共有" + d.getStringList().size() + "个菜单选择";
                        case TIME_LOCAL:
                            return "判断手机时间:" + d.getStartTime() + "至" + d.getEndTime();
                        case TIME_BEIJIN:
                            return "判断北京时间:" + d.getStartTime() + "至" + d.getEndTime();
                        case TIME_LOCAL_WAIT:
                            return "等待手机时间:" + d.getStartTime() + "，超时时间:" + d.getTimeout() + "ms";
                        case TIME_BEIJIN_WAIT:
                            return "等待北京时间:" + d.getStartTime() + "，超时时间:" + d.getTimeout() + "ms";
                        case SYSTEM_WIFI:
                            // Each system toggle prints its open or close wording from isOpen
                            // alone.
                            return d.isOpen() ? "打开wiif" : "关闭wifi";
                        case SYSTEM_BLUE:
                            return d.isOpen() ? "打开蓝牙" : "关闭蓝牙";
                        case SYSTEM_LIGHT:
                            return d.isOpen() ? "打开手电筒" : "关闭手电筒";
                        case SYSTEM_GPS:
                            return d.isOpen() ? "打开GPS" : "关闭GPS";
                        case SYSTEM_GPRS:
                            return d.isOpen() ? "打开数据" : "关闭数据";
                        case SYSTEM_FLY:
                            return d.isOpen() ? "打开飞行模式" : "关闭飞行模式";
                        case SYSTEM_NFC:
                            return d.isOpen() ? "打开NFC" : "关闭NFC";
                        case SYSTEM_NOTC:
                            return d.isOpen() ? "下拉通知栏" : "收取通知栏";
                        case SYSTEM_VOLUME_NUM:
                            return "音量大小：" + d.getProgress();
                        case SYSTEM_SCREEN_NUM:
                            return "屏幕亮度：" + d.getProgress();
                        case APP_OPEN:
                            return "打开应用【" + d.getAppName() + "】";
                        case APP_OPEN_NEW:
                            return "重启应用【" + d.getAppName() + "】";
                        case APP_CLOSE:
                            return "关闭应用【" + d.getAppName() + "】";
                        case APP_UNINSTALL:
                            return "卸载应用【" + d.getAppName() + "】";
                        case APP_MANAGER:
                            return "打开应用【" + d.getAppName() + "】管理界面";
                        case TOOL_AUTO_USER:
                            // Only the number of linked shortcuts is shown, not their names.
                            return "显示：" + d.getAutoList().size() + "个捷径";
                        case ACTION_SWIPE_BIG:
                        case ACTION_SWIPE_SMALL:
                            // getRectString supplies its own parentheses, e.g. "区域(l,t,r,b)".
                            return "区域" + getRectString(d.getRect()) ;
                        case ACTION_SWIPE:
                            // Prints start point, end point, duration and repeat: (0,0) to
                            // (100,200), 300 ms, once gives 从(0,0)滑动到(100,200),300ms,1次.
                            return "从(" + d.getPointX0() + "," + d.getPointY0() + ")滑动到(" + d.getPointX1() + "," + d.getPointY1() + ")," + d.getDruation() + "ms," + d.getRepeat() + "次";
                        case ACTION_SWIPE_PATH:
                            return "滑动路径：" + d.getPointBeanList().size() + "个点，耗时：" + d.getDruation() + "ms";
                        case TOOL_WEB:
                            return "打开网页：" + d.getText();
                        case TOOL_QQ:
                            return "QQ号码：" + d.getText();
                        case TOOL_CALL:
                            return "电话号码：" + d.getText();
                        case TOOL_SYS_INTENT:
                            return "系统intent：" + d.getText();
                        case TOOL_URL_SCHEME:
                            return "URL Scheme：" + d.getText();
                        case ACTION_DRAP:
                            return "从(" + d.getPointX0() + "," + d.getPointY0() + ")拖动到(" + d.getPointX1() + "," + d.getPointY1() + ")," + d.getDruation() + "ms," + d.getRepeat() + "次";
                        case ACTION_CLICK_RECT:
                            // The rectangle is formatted inline rather than through getRectString.
                            // A null rect therefore throws here, and the catch returns the remark
                            // or an empty string instead of 区域为null.
                            return "区域(" + d.getRect().left + "," + d.getRect().top + "," + d.getRect().right + "," + d.getRect().bottom + ")," + d.getRepeat() + "次";
                        case ACTION_CLICK_PLUS:
                        case ACTION_LONG_CLICK:
                            // Plus-click and long click share one summary of point, repeat and
                            // press duration.
                            return "位置" + d.getPointX0() + "," + d.getPointY0() + "," + d.getRepeat() + "次," + d.getDruation() + "ms";
                        default:
                            // Detail-bearing types with no case here get a prompt inviting the
                            // user to add a remark.
                            return "点击此处可备注";
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Never returns null: a remark is returned when present, otherwise an empty string.
            return bean.getActionRemark() == null ? "" : bean.getActionRemark();
        }
    }

    /**
     * Formats as (left,top,right,bottom), so Rect(0,10,200,300) gives (0,10,200,300). A null rect
     * gives the placeholder 区域为null instead of throwing.
     */
    private static String getRectString(Rect rect) {
        return rect != null ? "(" + rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom + ")" : "区域为null";
    }

    /**
     * Sorts the given list in place by ascending sortNum, so 3,1,2 becomes 1,2,3. Collections.sort
     * is stable, so actions with equal sortNum keep their current order.
     */
    public static void sortList(List<ActionBean> localList) {
        Collections.sort(localList, new Comparator<ActionBean>() {
            @Override
            public int compare(final ActionBean o1, final ActionBean o2) {
                // Comparing instead of subtracting keeps the sign right even for sortNum values
                // far apart, where o1 - o2 could overflow an int.
                if (o1.getSortNum() > o2.getSortNum()) {
                    return 1;
                } else if (o1.getSortNum() == o2.getSortNum()) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
    }

    public static int getActionNum(ActionBean bean) {
        return bean.getSortNum();
    }

    /**
     * Editing is allowed when either the owner id or the password is empty, or when the owner id
     * equals this device's IMEI. A shortcut with both set and another owner is not editable. If
     * reading the IMEI throws, the answer is false.
     */
    public static boolean canEdit(AutoBean bean) {
        String autoPass = bean.getPassword();
        String userID = bean.getUserID();
        if(TextUtils.isEmpty(userID)||TextUtils.isEmpty(autoPass)) return true;
        boolean canEdit = false;
        try {
            if (userID.equals(PhoneUtil.getIMEI(MyApp.getContext()))) {
                return true;
            }
            if (TextUtils.isEmpty(autoPass)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return canEdit;
    }

    /**
     * Upload is allowed for the owner device or when no password is set. A null owner id is not
     * treated as the owner device.
     */
    public static boolean canUpLoad(AutoBean bean) {
        String autoPass = bean.getPassword();
        String userID = bean.getUserID();
        // Unlike canEdit, an empty owner id alone does not permit upload. Only a matching device
        // id or an empty password does, and the null check keeps equals from being called on null.
        if (userID != null && userID.equals(PhoneUtil.getIMEI(MyApp.getContext()))) {
            return true;
        }
        if (TextUtils.isEmpty(autoPass)) {
            return true;
        }
        // Reached only when a password is set and the owner id is absent or belongs to another
        // device.
        return false;
    }

    /**
     * True only when the file's dev_id equals this device's IMEI. A null dev_id throws inside the
     * try and is reported as false.
     */
    public static boolean isSelfData(FileBean bean) {
        try {
            if (bean.getDev_id().equals(PhoneUtil.getIMEI(MyApp.getContext()))){
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * Fills a share dialog. Its QR code holds a ZxingBean as JSON: type ZXING_TYPE_AUTO, the
     * download type, the url stored as file name, and the device's brand, model and IMEI.
     */
    public static void showAutoZxing(final Context context, String hint, String name, String downType, String url) {
        final Dialog dia = LayoutDialogUtil.createDailog(context, R.layout.dialog_zxing_auto);
        ImageView img = (ImageView) dia.findViewById(R.id.id_img);
        final LinearLayout layout = (LinearLayout) dia.findViewById(R.id.id_code_layout);
        TextView tv_title = (TextView) dia.findViewById(R.id.tv_title);
        TextView tv_detail = (TextView) dia.findViewById(R.id.tv_detail);
        TextView tv_sure = (TextView) dia.findViewById(R.id.tv_sure);
        TextView tv_cancel = (TextView) dia.findViewById(R.id.tv_cancel);

        tv_title.setText(hint);
        tv_detail.setText("动作名称："+name+"\n\n"+"使用方式：请使用《安卓捷径》APP扫描下载即可");
        ZxingBean bean = new ZxingBean();
        bean.setType("ZXING_TYPE_AUTO");
        bean.setDownType(downType);
        bean.setFileName(url);
        bean.setUserBrand(PhoneUtil.getBrand());
        bean.setUserModel(PhoneUtil.getModel());
        bean.setUserID(PhoneUtil.getIMEI(MyApp.getContext()));
        // Gson turns the bean's fields into the scanned payload, so renaming ZxingBean fields
        // changes what the QR code contains.
        String qrcodestr = new Gson().toJson(bean);
        //生成二维码图片
        Bitmap bitmap = ZxingSdk.createQRCode(qrcodestr, 500, BitmapFactory.decodeResource(context.getResources(), R.drawable.icon));
        if (bitmap != null) {
            img.setImageBitmap(bitmap);
        }
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Renders the whole code layout, title and text included, to a bitmap. It is saved
                // under a name built from the device IMEI, so repeated shares on one device use
                // one file name, then shared before the dialog closes.
                String path = ImgUtil.saveBitmpToAPPFileJPG(ImgUtil.viewToBitmap(layout), PhoneUtil.getIMEI(context) + "ZxingCodeAuto");
                MyApp.getInstance().shareImg(MyApp.getContext(), path);
                dia.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dia.dismiss();
            }
        });
    }

    /**
     * Receives the chosen icon as the string from ImgUtil.bitmapToString. It is called once when a
     * menu branch succeeds and not at all on refusal or failure.
     */
    public interface OnIconStringListener{
        void result(String ss00);
    }

    /**
     * Joins names with commas and no trailing separator: A, B, C gives A,B,C. An empty list gives
     * an empty string, and a null name is appended as the text null.
     */
    public static String findName(List<AutoBean> autoList) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < autoList.size(); i++) {
            AutoBean autoBean = autoList.get(i);
            stringBuffer.append(autoBean.getAutoName());
            if(i!=autoList.size()-1) stringBuffer.append(",");
        }
        return stringBuffer.toString();
    }

    /**
     * Opens the shortcut editor screen: a new shortcut when autoID is null, else the stored one.
     */
    public static void gotAddActionActivity(Context context, String autoID, String actionName) {
        Intent intent = new Intent(context, AddAutoActivity.class);
        // The extra keys autoID and autoName are the ones the editor screen receives; a null
        // autoID is still put as an extra.
        intent.putExtra("autoID", autoID);
        intent.putExtra("autoName", actionName);
        // Starting an activity from the Application context needs FLAG_ACTIVITY_NEW_TASK; an
        // Activity context is used as is, so the editor joins its task.
        if (context instanceof MyApp) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
