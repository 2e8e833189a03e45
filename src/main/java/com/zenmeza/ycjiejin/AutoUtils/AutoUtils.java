/*
 * Static helpers for the automation editor. getRemark turns a stored action record into a one-line
 * readable summary by parsing its JSON detail into a DetailBean and formatting the fields its
 * action type uses. It falls back to the stored remark whenever that parsing or formatting fails.
 * The other helpers open the add-action screen, sort actions by sort number and locate an action
 * within its automation through the database singleton. They also read the shared SDK.nowAutoID to
 * tell whether an action belongs to the running automation, decide edit and upload rights from the
 * device IMEI and a password, and build a shareable QR dialog for an automation.
 */
package com.zenmeza.ycjiejin.AutoUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ZxindSDK.ZxingSdk;
import com.google.gson.Gson;
import com.xiaoyi.intentsdklibrary.SDK.SDK;
import com.zenmeza.ycjiejin.App.MyApp;
import com.zenmeza.ycjiejin.AutoUtils.Bean.DetailBean;
import com.zenmeza.ycjiejin.AutoUtils.Enum.ActionEnum;
import com.zenmeza.ycjiejin.Bean.SQL.ActionBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBeanSqlUtil;
import com.zenmeza.ycjiejin.Bean.XyProBean.Upload.FileBean;
import com.zenmeza.ycjiejin.Bean.ZxingBean;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.UI.Activity.AddAutoActivity;
import com.zenmeza.ycjiejin.Util.ImgUtil;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;
import com.zenmeza.ycjiejin.Util.PhoneUtil;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Holds only static methods and no fields; every helper works on the beans passed in or on
 * app-wide sources such as the database singleton, SDK.nowAutoID and the device IMEI.
 */
public class AutoUtils {

    /**
     * 获取ActionBean备注
     *
     * @param actionBean
     * @return
     */
    public static String getRemark(ActionBean actionBean) {
        // The summary is chosen in a fixed order: a non-empty user remark wins, then action types
        // without detail get the tap-to-remark prompt, and only then is a type-specific text built
        // from the parsed DetailBean. Any failure along the way, such as an unknown action type,
        // unreadable JSON or a null nested field, ends in the catch block.
        try {
            // valueOf throws IllegalArgumentException for a name not in ActionEnum and
            // NullPointerException for a null name; both are caught below.
            ActionEnum actionEnum = ActionEnum.valueOf(actionBean.getActionType());
            // Parsing happens before the remark check, so malformed JSON reaches the catch block
            // even for actions that carry a remark, and that path still returns the remark. A null
            // JSON string makes Gson return null, and the first getter later called on detailBean
            // then throws.
            DetailBean detailBean = new Gson().fromJson(actionBean.getJsonDetail(), DetailBean.class);
            if (!TextUtils.isEmpty(actionBean.getActionRemark())) {
                return actionBean.getActionRemark();
            }
            // Types flagged as having no detail never read detailBean, so a null or empty detail
            // does no harm for them.
            if (!actionEnum.isHasDetail()) {
                return "点击此处可备注";
            }
            // Each case formats DetailBean fields directly. A case that reads a null list, rect or
            // nested bean throws, and the result falls back to the stored remark.
            switch (actionEnum) {
                case ACTION_CLICK_NORMAL:
                case ACTION_CLICK_PLUS:
                case ACTION_LONG_CLICK:
                    // Example: point (100,200), repeat 3 and duration 50 give 位置100,200,3次,50ms.
                    // Here the repeat count comes before the duration, the reverse of the swipe
                    // and drag texts below.
                    return "位置" + detailBean.getPointX0() + "," + detailBean.getPointY0() + "," + detailBean.getRepeat() + "次," + detailBean.getDruation() + "ms";

                case ACTION_SWIPE:
                    // Example: from (10,20) to (10,800) in 300 ms once gives
                    // 从(10,20)滑动到(10,800),300ms,1次.
                    return "从(" + detailBean.getPointX0() + "," + detailBean.getPointY0() + ")滑动到(" + detailBean.getPointX1() + "," + detailBean.getPointY1() + ")," + detailBean.getDruation() + "ms," + detailBean.getRepeat() + "次";
                case ACTION_DRAP:
                    return "从(" + detailBean.getPointX0() + "," + detailBean.getPointY0() + ")拖动到(" + detailBean.getPointX1() + "," + detailBean.getPointY1() + ")," + detailBean.getDruation() + "ms," + detailBean.getRepeat() + "次";

                case ACTION_CLICK_RECT:

                    // This case reads the rect fields directly instead of using getRectString, so
                    // a null rect throws here and the result falls back to the remark instead of
                    // showing the null placeholder.
                    return "区域(" + detailBean.getRect().left + "," + detailBean.getRect().top + "," + detailBean.getRect().right + "," + detailBean.getRect().bottom + ")," + detailBean.getRepeat() + "次";
                case ACTION_CLICK_POINTS:
                    return "同时点击：" + detailBean.getPointBeanList().size() + "个点";
                case ACTION_SWIPE_PATH:
                    return "滑动路径：" + detailBean.getPointBeanList().size() + "个点，耗时：" + detailBean.getDruation() + "ms";

                case ACTION_SWIPE_BIG:
                case ACTION_SWIPE_SMALL:
                    // getRectString adds its own brackets, so the text reads "区域(l,t,r,b)".
                    return "区域" + getRectString(detailBean.getRect());
                case APP_OPEN:
                    return "打开应用【" + detailBean.getAppName() + "】";
                case APP_OPEN_NEW:
                    return "重启应用【" + detailBean.getAppName() + "】";
                case APP_CLOSE:
                    return "关闭应用【" + detailBean.getAppName() + "】";
                case APP_UNINSTALL:
                    return "卸载应用【" + detailBean.getAppName() + "】";
                case APP_MANAGER:
                    return "打开应用【" + detailBean.getAppName() + "】管理界面";

                case VIEW_CLICK_ID:
                    // For the view-ID cases the limit type selects the extra filter shown: 0 none,
                    // 1 a required text, 2 a screen rect and 3 a position index. Any other value
                    // prints like 0.
                    switch (detailBean.getViewLimitType()) {
                        case 0:
                            return "点击ID：" + detailBean.getViewID() + "," + detailBean.getRepeat() + "次";
                        case 1:
                            return "点击ID：" + detailBean.getViewID() + "," + detailBean.getRepeat() + "次,限制文字:" + detailBean.getViewLimitValue();
                        case 2:
                            String rectString1 = getRectString(detailBean.getRect());
                            return "点击ID：" + detailBean.getViewID() + "," + detailBean.getRepeat() + "次,限制区域:" + rectString1;
                        case 3:
                            return "点击ID：" + detailBean.getViewID() + "," + detailBean.getRepeat() + "次,限制第:" + detailBean.getViewLimitValue() + "个";
                        default:
                            return "点击ID：" + detailBean.getViewID() + "," + detailBean.getRepeat() + "次";
                    }

                case VIEW_LONG_CLICK_ID:
                    switch (detailBean.getViewLimitType()) {
                        case 0:
                            return "长按ID：" + detailBean.getViewID();
                        case 1:
                            return "长按ID：" + detailBean.getViewID() + ",限制文字:" + detailBean.getViewLimitValue();
                        case 2:
                            String rectString1 = getRectString(detailBean.getRect());
                            return "长按ID：" + detailBean.getViewID() + ",限制区域:" + rectString1;
                        case 3:
                            return "长按ID：" + detailBean.getViewID() + ",限制第:" + detailBean.getViewLimitValue() + "个";
                        default:
                            return "长按ID：" + detailBean.getViewID();
                    }
                case VIEW_CLICK_ALL_ID:
                    // The traverse-all summary has no branch for limit type 3, so a position limit
                    // prints in the plain form.
                    switch (detailBean.getViewLimitType()) {
                        case 0:
                            return "遍历ID：" + detailBean.getViewID();
                        case 1:
                            return "遍历ID：" + detailBean.getViewID() + ",限制文字:" + detailBean.getViewLimitValue();
                        case 2:
                            String rectString1 = getRectString(detailBean.getRect());
                            return "遍历ID：" + detailBean.getViewID() + ",限制区域:" + rectString1;
                        default:
                            return "遍历ID：" + detailBean.getViewID();
                    }

                case VIEW_INPUT:
                    switch (detailBean.getViewLimitType()) {
                        case 0:
                            return "输入ID：" + detailBean.getViewID() + ",输入文字：" + detailBean.getText();
                        case 1:
                            return "输入ID：" + detailBean.getViewID() + ",输入文字：" + detailBean.getText() + ",限制文字:" + detailBean.getViewLimitValue();
                        case 2:
                            String rectString1 = getRectString(detailBean.getRect());
                            return "输入ID：" + detailBean.getViewID() + ",输入文字：" + detailBean.getText() + ",限制区域:" + rectString1;
                        default:
                            return "输入ID：" + detailBean.getViewID() + ",输入文字：" + detailBean.getText();
                    }

                case VIEW_CHECKED:
                case VIEW_UNCHECKED:
                    switch (detailBean.getViewLimitType()) {
                        case 0:
                            return "控件ID：" + detailBean.getViewID();
                        case 1:
                            return "控件ID：" + detailBean.getViewID() + ",限制文字:" + detailBean.getViewLimitValue();
                        case 2:
                            String rectString1 = getRectString(detailBean.getRect());
                            return "控件ID：" + detailBean.getViewID() + ",限制区域:" + rectString1;
                        default:
                            return "控件ID：" + detailBean.getViewID();
                    }

                case VIEW_LISTVIEW:
                    switch (detailBean.getViewLimitType()) {
                        case 0:
                            // getText is printed as the number of list entries to traverse,
                            // followed by the size of the nested action list; a null nested list
                            // throws.
                            return "控件ID：" + detailBean.getViewID() + ",遍历条目：" + detailBean.getText() + "条，动作数量：" + detailBean.getActionBeanList().size();
                        case 1:
                            return "控件ID：" + detailBean.getViewID() + ",限制文字:" + detailBean.getViewLimitValue() + ",遍历条目：" + detailBean.getText() + "条，动作数量：" + detailBean.getActionBeanList().size();
                        case 2:
                            String rectString1 = getRectString(detailBean.getRect());
                            return "控件ID：" + detailBean.getViewID() + ",限制区域:" + rectString1 + ",遍历条目：" + detailBean.getText() + "条，动作数量：" + detailBean.getActionBeanList().size();
                        default:
                            return "控件ID：" + detailBean.getViewID() + ",遍历条目：" + detailBean.getText() + "条，动作数量：" + detailBean.getActionBeanList().size();
                    }
                case VIEW_FIND_TEXT:
                    return "控件ID：" + detailBean.getViewID() + ",判断文字：" + detailBean.getText();
                case VIEW_FIND_CHECK:
                    return "控件ID：" + detailBean.getViewID() + ",判断状态：" + (detailBean.isOpen() ? "开" : "关");
                case VIEW_FIND_PACKNAME:
                    return "判断的包名：" + detailBean.getText();
                case VIEW_FIND_ACTIVITY:
                    return "判断的页面：" + detailBean.getText();
                case VIEW_WAIT_ID_IF:
                case VIEW_WAIT_ID_CLICK:
                    // The if-variant and the click-variant of waiting for an ID share one summary,
                    // so the text alone does not show which of the two it is.
                    return "等待的ID：" + detailBean.getViewID() + ",超时时间:" + detailBean.getTimeout() + "ms";
                case VIEW_WAIT_ID_TEXT:
                    return "等待的ID：" + detailBean.getViewID() + ",等待文字：" + detailBean.getText() + ",超时时间:" + detailBean.getTimeout() + "ms";
                case VIEW_WAIT_PACKNAME:
                    return "等待的包名：" + detailBean.getText() + ",超时时间:" + detailBean.getTimeout() + "ms";
                case VIEW_WAIT_ACTIVITY:
                    return "等待的页面：" + detailBean.getText() + ",超时时间:" + detailBean.getTimeout() + "ms";

                case TEXT_CLICK:
                    // Text clicks number their limit types differently from the view cases: 1 is
                    // the rect and 2 the position index, so the same stored value means a
                    // different filter here.
                    switch (detailBean.getViewLimitType()) {
                        case 0:
                            return "点击文字：" + detailBean.getText() + "," + detailBean.getRepeat() + "次" + (detailBean.isOCR() ? "(OCR文字)" : "(原生文字)");
                        case 1:
                            String rectString1 = getRectString(detailBean.getRect());
                            return "点击文字：" + detailBean.getText() + "," + detailBean.getRepeat() + "次,限制区域:" + rectString1 + (detailBean.isOCR() ? "(OCR文字)" : "(原生文字)");
                        case 2:
                            return "点击文字：" + detailBean.getText() + "," + detailBean.getRepeat() + "次,限制第:" + detailBean.getViewLimitValue() + "个" + (detailBean.isOCR() ? "(OCR文字)" : "(原生文字)");
                        default:
                            return "点击文字：" + detailBean.getText() + "," + detailBean.getRepeat() + "次" + (detailBean.isOCR() ? "(OCR文字)" : "(原生文字)");
                    }
                case TEXT_CLICK_ALL:
                    return "点击文字：" + detailBean.getText() + (detailBean.isOCR() ? "(OCR文字)" : "(原生文字)");
                case TEXT_COPY_TO_VIBRARY:
                    // Needs vibrary01 to be set; a missing target variable throws and the result
                    // falls back to the remark.
                    return "复制区域：" + getRectString(detailBean.getRect()) + "文字到变量:" + detailBean.getVibrary01().getVibraryName();
                case TOOL_COPY_RECT_ONE:
                    return "复制区域：" + getRectString(detailBean.getRect()) + "文字到剪切板";
                case TEXT_INPUT_VIBRARY:
                    // getValue is shown as the position of the input box that receives the
                    // variable's content.
                    return "输入变量：" + detailBean.getVibrary01().getVibraryName() + "内容到第" + detailBean.getValue() + "个框";
                case TEXT_CLICK_VIBRARY:
                    return "点击变量：" + detailBean.getVibrary01().getVibraryName();

                case TEXT_IF:
                    switch (detailBean.getViewLimitType()) {
                        case 0:
                            return "全屏判断文字：" + detailBean.getText() + (detailBean.isOCR() ? "(OCR文字)" : "(原生文字)");
                        case 1:
                            return "区域判断文字：" + detailBean.getText() + (detailBean.isOCR() ? "(OCR文字)" : "(原生文字)");
                    }
                    // 其他限制类型继续走下方的判断，最终返回区域数字描述
                case TEXT_WAIT:
                    switch (detailBean.getViewLimitType()) {
                        case 0:
                            return "全屏等待文字：" + detailBean.getText() + ",超时时间:" + detailBean.getTimeout() + "ms" + (detailBean.isOCR() ? "(OCR文字)" : "(原生文字)");
                        case 1:
                            return "区域等待文字：" + detailBean.getText() + ",超时时间:" + detailBean.getTimeout() + "ms" + (detailBean.isOCR() ? "(OCR文字)" : "(原生文字)");
                        default:
                            // A TEXT_WAIT action whose limit type is neither 0 nor 1 also ends
                            // here, so its timeout is not shown.
                            return "判断区域数字" + detailBean.getBigSign() + detailBean.getBigNum() + "" + detailBean.getActionBeanList().size() + (detailBean.isOCR() ? "(OCR文字)" : "(原生文字)");

                    }

                case TEXT_BIGGER:
                    // Sign, threshold and nested-action count are appended with no separator. For
                    // example, sign >, number 5 and 2 nested actions print 判断区域数字>52 followed by
                    // the OCR or native tag.
                    return "判断区域数字" + detailBean.getBigSign() + detailBean.getBigNum() + "" + detailBean.getActionBeanList().size() + (detailBean.isOCR() ? "(OCR文字)" : "(原生文字)");
                case TEXT_REGEX:
                    String rectString1 = getRectString(detailBean.getRect());
                    return "目标文字区域" + rectString1 + (detailBean.isOCR() ? "(OCR文字)" : "(原生文字)") + ",正则表达式：" + detailBean.getRegex();

                case TEXT_INPUT:
                    // The ternary covers the whole tail, so the box index appears only when not
                    // covering. With cover the text is 输入文字：abc(覆盖); without cover and value 2 it
                    // is 输入文字：abc(不覆盖),第2个输入框.
                    return "输入文字：" + detailBean.getText() + (detailBean.isCover() ? "(覆盖)" : "(不覆盖),第" + detailBean.getValue() + "个输入框");
                case TEXT_INPUT_HTTP:
                    return (detailBean.isPost() ? "Post网址:" : "Get网址:") + detailBean.getText() + (detailBean.isCover() ? "(覆盖)" : "(不覆盖),第" + detailBean.getValue() + "个输入框");
                case TEXT_INPUT_FROM:
                case TEXT_INPUT_LIBRARY:
                case TEXT_INPUT_LIBRARY_RANDOM:
                    // Three text-library types share one summary built from the string list size;
                    // the username variant counts a separate list.
                    return "文本库条数：" + detailBean.getStringList().size() + "条";
                case TEXT_INPUT_LIBRARY_USERNAME:
                    return "文本库条数：" + detailBean.getUserNameList().size() + "条";


                case IMG_CLICK:
                    // For the image and colour cases only limit type 0 means full screen; any
                    // non-zero value is reported as a region.
                    if (detailBean.getViewLimitType() != 0) {
                        return "区域点击图片：" + detailBean.getRepeat() + "次，相似度>=" + detailBean.getPicLike() + "%";
                    } else {
                        return "全屏点击图片：" + detailBean.getRepeat() + "次，相似度>=" + detailBean.getPicLike() + "%";
                    }

                case IMG_CLICK_ALL:
                    if (detailBean.getViewLimitType() != 0) {
                        return "点击图片：相似度>=" + detailBean.getPicLike() + "%(区域)";
                    } else {
                        return "点击图片：相似度>=" + detailBean.getPicLike() + "%(全屏)";
                    }

                case IMG_DRAP:
                    if (detailBean.getViewLimitType() != 0) {
                        return "拖动图片：目标坐标(" + detailBean.getPointX0() + "," + detailBean.getPointY0() + ")，相似度>=" + detailBean.getPicLike() + "%(区域)";
                    } else {
                        return "拖动图片：目标坐标(" + detailBean.getPointX0() + "," + detailBean.getPointY0() + ")，相似度>=" + detailBean.getPicLike() + "%(全屏)";
                    }


                case IMG_IF:
                    if (detailBean.getViewLimitType() != 0) {
                        return "判断图片：相似度>=" + detailBean.getPicLike() + "%(区域)";
                    } else {
                        return "判断图片：相似度>=" + detailBean.getPicLike() + "%(全屏)";
                    }

                case IMG_WAIT:
                    if (detailBean.getViewLimitType() != 0) {
                        return "等待图片：超时时间:" + detailBean.getTimeout() + "ms,相似度>=" + detailBean.getPicLike() + "%(区域)";
                    } else {
                        return "等待图片：超时时间:" + detailBean.getTimeout() + "ms,相似度>=" + detailBean.getPicLike() + "%(全屏)";
                    }
                case IMG_COLOR_IF:
                    if (detailBean.getViewLimitType() != 0) {
                        return "判断颜色：" + detailBean.getStringList().size() + "种(区域)";
                    } else {
                        return "判断颜色：" + detailBean.getStringList().size() + "种(全屏)";
                    }
                case IMG_COLOR_WAIT:
                    if (detailBean.getViewLimitType() != 0) {
                        return "判断颜色：" + detailBean.getStringList().size() + "种(区域)" + ",超时时间:" + detailBean.getTimeout() + "ms";
                    } else {
                        return "判断颜色：" + detailBean.getStringList().size() + "种(全屏)" + ",超时时间:" + detailBean.getTimeout() + "ms";
                    }


                case TIME_LOCAL:
                    // Start and end times are printed as stored, with no formatting or range
                    // check.
                    return "判断手机时间:" + detailBean.getStartTime() + "至" + detailBean.getEndTime();
                case TIME_LOCAL_WAIT:
                    return "等待手机时间:" + detailBean.getStartTime() + "，超时时间:" + detailBean.getTimeout() + "ms";
                case TIME_BEIJIN:
                    return "判断北京时间:" + detailBean.getStartTime() + "至" + detailBean.getEndTime();
                case TIME_BEIJIN_WAIT:
                    return "等待北京时间:" + detailBean.getStartTime() + "，超时时间:" + detailBean.getTimeout() + "ms";

                case LOGIC_DELAY:
                    // Example: minimum 500 and maximum 1500 give 随机延时:500～1500ms.
                    return "随机延时:" + detailBean.getMinNum() + "～" + detailBean.getMaxNum() + "ms";
                case LOGIC_IF:
                    // The condition prints the first variable name, the stored sign text and the
                    // second variable name with no spaces between them. A missing second variable
                    // throws and the result falls back to the remark.
                    return "如果" + detailBean.getVibrary01().getVibraryName() + detailBean.getVibrarySign() + detailBean.getVibrary02().getVibraryName() + "时满足条件";
                case LOGIC_FOR:
                case LOGIC_FOR_RANDOM:
                    // Fixed and random loops share this text; the repeat count is shown as stored.
                    return "for循环动作数量" + detailBean.getActionBeanList().size() + "个，循环次数" + detailBean.getRepeat() + "次";
                case LOGIC_WHILE:
                    return "当满足" + detailBean.getVibrary01().getVibraryName() + detailBean.getVibrarySign() + detailBean.getVibrary02().getVibraryName() + "，则执行" + detailBean.getActionBeanList().size() + "个动作";
                case LOGIC_SWITCH:
                    return "switch:" + detailBean.getVibrary01().getVibraryName() + ",case列表：" + detailBean.getActionBeanList().size() + "个";
                case LOGIC_GOTO:
                    // Names the target action and adds its remark in brackets only when that
                    // remark is non-empty; a null goto target throws and the result falls back.
                    ActionBean actionBean1 = detailBean.getGotoAction();
                    String remark = actionBean1.getActionRemark();
                    return "Goto动作：" + actionBean1.getActionName() + (TextUtils.isEmpty(remark) ? "" : "(" + remark + ")");

                case VIBRARY_SET:
                    return "设置变量:" + detailBean.getVibrary01().getVibraryName() + "=" + detailBean.getText();
                case VIBRARY_SET_RECT:
                    return "设置区域文字到变量:" + detailBean.getVibrary01().getVibraryName() + (detailBean.isOCR() ? "(OCR文字)" : "(原生文字)");
                case VIBRARY_SET_RED:
                    return "将屏幕红色文字设置到变量:" + detailBean.getVibrary01().getVibraryName() + "(OCR文字)";
                case TEXT_INPUT_SET_RED:
                    return "将屏幕红色文字设置到剪切板:" + detailBean.getVibrary01().getVibraryName();
                case VIBRARY_SET_HTTP:
                    return (detailBean.isPost() ? "Post网址:" : "Get网址:") + detailBean.getText() + "，设置到变量:" + detailBean.getVibrary01().getVibraryName();
                case VIBRARY_SET_ADD1:
                    return "设置变量:" + detailBean.getVibrary01().getVibraryName() + "+1";
                case VIBRARY_SET_DES1:
                    return "设置变量:" + detailBean.getVibrary01().getVibraryName() + "-1";
                case VIBRARY_SET_FAN:
                    return "设置变量:" + detailBean.getVibrary01().getVibraryName() + "取反";
                case VIBRARY_JUDGE:
                    return "比较变量" + detailBean.getVibrary01().getVibraryName() + detailBean.getVibrarySign() + detailBean.getVibrary02().getVibraryName();

                case TOOL_AUTO_USER:
                    // Counts the automations listed for display; a null list throws.
                    return "显示：" + detailBean.getAutoList().size() + "个自动化";
                case TOOL_QQ:
                    return "QQ号码：" + detailBean.getText();
                case TOOL_CALL:
                    return "电话号码：" + detailBean.getText();
                case TOOL_MSG:
                    return "发送号码：" + detailBean.getText() + "，信息：" + detailBean.getMsg();
                case TOOL_URL_SCHEME:
                    return "URL Scheme：" + detailBean.getText();
                case TOOL_SYS_INTENT:
                    return "系统intent：" + detailBean.getText();
                case TOOL_WEB:
                    return "打开网页：" + detailBean.getText();

                case SYSTEM_WIFI:
                    // The system toggles read only isOpen and ignore every other detail field.
                    return detailBean.isOpen() ? "打开wiif" : "关闭wifi";
                case SYSTEM_BLUE:
                    return detailBean.isOpen() ? "打开蓝牙" : "关闭蓝牙";
                case SYSTEM_LIGHT:
                    return detailBean.isOpen() ? "打开手电筒" : "关闭手电筒";
                case SYSTEM_GPS:
                    return detailBean.isOpen() ? "打开GPS" : "关闭GPS";
                case SYSTEM_GPRS:
                    return detailBean.isOpen() ? "打开数据" : "关闭数据";
                case SYSTEM_FLY:
                    return detailBean.isOpen() ? "打开飞行模式" : "关闭飞行模式";
                case SYSTEM_NFC:
                    return detailBean.isOpen() ? "打开NFC" : "关闭NFC";
                case SYSTEM_NOTC:
                    return detailBean.isOpen() ? "下拉通知栏" : "收取通知栏";
                case SYSTEM_VOLUME_NUM:
                    // getProgress is printed bare here, while the tip cases below add seconds or a
                    // count as their unit.
                    return "音量大小：" + detailBean.getProgress();
                case SYSTEM_SCREEN_NUM:
                    return "屏幕亮度：" + detailBean.getProgress();
                case TIP_LOG:
                    // Log level 0, 1 and 2 map to normal, warning and error; any other value,
                    // including a negative one, is shown as success. The toast case below uses the
                    // same mapping.
                    switch (detailBean.getLogLevel()) {
                        case 0:
                            return "普通日志：" + detailBean.getText();
                        case 1:
                            return "警告日志：" + detailBean.getText();
                        case 2:
                            return "错误日志：" + detailBean.getText();
                        default:
                            return "成功日志：" + detailBean.getText();
                    }
                case TIP_TOAST:
                    switch (detailBean.getLogLevel()) {
                        case 0:
                            return "普通提醒：" + detailBean.getText();
                        case 1:
                            return "警告提醒：" + detailBean.getText();
                        case 2:
                            return "错误提醒：" + detailBean.getText();
                        default:
                            return "成功提醒：" + detailBean.getText();
                    }
                case TIP_DIALOG_IMG_ONE:
                    return "显示图片：" + detailBean.getText();
                case TIP_DIALOG_IMG_NEW:
                    // Uses the enum's own display name instead of any detail field.
                    return ActionEnum.TIP_DIALOG_IMG_NEW.getActionName();
                case USER_SURE:
                    // Reads the dialog bean and both the confirm and the cancel action lists; if
                    // any of them is null the result falls back to the remark.
                    return "对话框内容：" + detailBean.getDialogBean().getContent() + "，确定后执行：" + detailBean.getActionBeanList().size() + "个动作,取消后执行：" + detailBean.getElseActionBeanList().size() + "个动作";
                case USER_INPUT:
                    return "等待用户输入内容，然后填充到变量：" + detailBean.getVibrary01().getVibraryName();
                case USER_CHOSE:
                    return "等待用户选择菜单列表，当前共有" + detailBean.getStringList().size() + "个菜单选择";

                case TIP_SPEAK:
                    return "播报内容：" + detailBean.getText();
                case TIP_RING:
                    return "响铃时间：" + detailBean.getProgress() + "秒";
                case TIP_VIBRARY:
                    return "振动时间：" + detailBean.getProgress() + "秒";
                case TIP_LED:
                    return "手电筒闪烁：" + detailBean.getProgress() + "次";
                case TIP_ALARM:
                    return "声光报警时间：" + detailBean.getProgress() + "秒";
                case TIP_MUSIC:
                    return "播放音乐：" + detailBean.getText();

                case DEV_STOP:
                case DEV_LOCK:
                case DEV_CLEAR:
                    // Stop, lock and clear share one summary that counts only the target remote
                    // devices.
                    return "设备数量：" + detailBean.getRemoteDevBeanList().size() + "个";
                case DEV_RUN:
                    // Run also names the remote automation, so a null remote automation bean
                    // throws.
                    return "设备数量：" + detailBean.getRemoteDevBeanList().size() + "个，执行动作：" + detailBean.getRemoteAutoBean().getAutoName();

                default:
                    return "点击此处可备注";

            }

        } catch (Exception e) {
            e.printStackTrace();
            // Prefixing an empty string turns a null remark into the text null instead of
            // returning null, so callers always get a non-null string.
            return "" + actionBean.getActionRemark();
        }
    }

    /**
     * Formats a rect as (left,top,right,bottom), for example (0,0,100,50). A null rect gives a
     * fixed placeholder instead of throwing, which lets the cases that use it survive a missing
     * rect.
     */
    private static String getRectString(Rect rect) {
        if (rect != null) {
            return "(" + rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom + ")";
        } else {
            return "区域为null";
        }
    }

    /**
     * 进入动作增添界面
     *
     * @param context
     */
    public static void gotAddActionActivity(Context context, String autoID, String actionName) {

        // The target screen gets two extras, autoID and autoName; the actionName argument is the
        // one stored under the autoName key.
        Intent intent = new Intent(context, AddAutoActivity.class);
        intent.putExtra("autoID", autoID);
        intent.putExtra("autoName", actionName);
        // Starting an activity from the application context requires FLAG_ACTIVITY_NEW_TASK, or
        // startActivity throws. An Activity context starts the screen in its current task without
        // the flag.
        if (context instanceof MyApp) {
            //service及其他没有上下文的类需要加下面这句
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);

    }

    /**
     * 按sortNum升序排序
     *
     * @param actionBeanList
     */
    public static void sortList(List<ActionBean> actionBeanList) {
        // Sorts the caller's list in place. Collections.sort is stable, so actions with equal
        // sortNum keep their existing relative order.
        Collections.sort(actionBeanList, new Comparator<ActionBean>() {
            @Override
            public int compare(ActionBean o1, ActionBean o2) {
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

    /**
     * 判断动作是否属于当前运行的自动化，没有运行中的自动化时返回true
     *
     * @param realeasedActionBean
     * @return
     */
    public static boolean isInsignAction(ActionBean realeasedActionBean) {
        // SDK.nowAutoID is shared static state. When it is null or empty, nothing is running and
        // every action counts as belonging.
        if(TextUtils.isEmpty(SDK.nowAutoID)){
            return true;
        }
        // Looks up the owning automation in the database by the action's autoID, so an action
        // whose automation is no longer stored never matches a running one.
        AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(realeasedActionBean.getAutoID());
        if (autoBean == null) return false;
        // The comparison uses the stored automation's own ID, so a match needs both an existing
        // database row and an equal ID.
        if (autoBean.getAutoID().equals(SDK.nowAutoID)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取动作在所属自动化中的序号，找不到时返回0
     *
     * @param realeasedActionBean
     * @return
     */
    public static int getActionNum(ActionBean realeasedActionBean) {
        // Returns a zero-based position matched on actionID, and the first hit wins. A missing
        // automation, an empty list and no match all return 0 as well, so the value alone does not
        // separate them from the first action.
        AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(realeasedActionBean.getAutoID());
        if (autoBean == null) return 0;
        // The list is scanned in the order getActionList returns it; sortList is not applied here,
        // so the index follows the stored order.
        List<ActionBean> actionBeanList = autoBean.getActionList();
        if (actionBeanList != null && actionBeanList.size() > 0) {
            for (int i = 0; i < actionBeanList.size(); i++) {
                if (actionBeanList.get(i).getActionID().equals(realeasedActionBean.getActionID())) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * 当前的Auto能否编辑
     */
    public static boolean canEdit(AutoBean autoBean) {

        // The password matters only for a non-owner. TextUtils.isEmpty treats both null and "" as
        // no password, so such an automation is editable by anyone.
        String pwd = autoBean.getPassword();
        // The owner, matched by the device IMEI stored as user ID, can always edit, even when the
        // automation has a password. A null user ID is no owner.
        if (autoBean.getUserID() != null && autoBean.getUserID().equals(PhoneUtil.getIMEI(MyApp.getContext()))) {
            return true;
        } else if (TextUtils.isEmpty(pwd)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 当前的Auto能否上传
     */
    public static boolean canUpLoad(AutoBean autoBean) {

        // Applies the same owner-or-no-password rule as canEdit and reads the IMEI again on each
        // call.
        String pwd = autoBean.getPassword();
        if (autoBean.getUserID() != null && autoBean.getUserID().equals(PhoneUtil.getIMEI(MyApp.getContext()))) {
            return true;
        } else if (TextUtils.isEmpty(pwd)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isSelfData(FileBean bean) {

        // A null bean or a null dev_id throws here and is caught, so any failure counts as not
        // this device's data.
        try {
            if (bean.getDev_id().equals(PhoneUtil.getIMEI(MyApp.getContext()))) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 显示自动化二维码
     **/
    public static void showAutoZxing(final Context context, String titleString, String detailString, String downType, String fileName) {

        // Inflates the QR dialog and looks up its views. The steps below fill the texts, encode a
        // JSON payload into a QR bitmap and wire the two buttons.
        final Dialog dialog = LayoutDialogUtil.createDailog(context, R.layout.dialog_zxing_auto);
        ImageView id_img = (ImageView) dialog.findViewById(R.id.id_img);
        final LinearLayout id_code_layout = (LinearLayout) dialog.findViewById(R.id.id_code_layout);
        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tv_detail = (TextView) dialog.findViewById(R.id.tv_detail);
        TextView tv_sure = (TextView) dialog.findViewById(R.id.tv_sure);
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        tv_title.setText(titleString);
        // The detail text puts the caller's description under the action-name label and adds a
        // fixed line telling the reader to scan the code with the app.
        String text = "动作名称：" + detailString + "\n\n使用方式：请使用《安卓捷径》APP扫描下载即可";
        tv_detail.setText(text);

        // The payload carries a fixed type tag, the caller's download type and file name, and this
        // device's brand, model and IMEI; Gson serializes it to JSON below.
        ZxingBean zxingBean = new ZxingBean();
        zxingBean.setType("ZXING_TYPE_AUTO");
        zxingBean.setDownType(downType);
        zxingBean.setFileName(fileName);
        zxingBean.setUserBrand(PhoneUtil.getBrand());
        zxingBean.setUserModel(PhoneUtil.getModel());
        zxingBean.setUserID(PhoneUtil.getIMEI(MyApp.getContext()));

        Gson gson = new Gson();
        String zxingString = gson.toJson(zxingBean);

        // Encodes the JSON into a 500-pixel QR bitmap and passes the app icon bitmap to the
        // encoder. A null result leaves the ImageView showing whatever the layout already has.
        Bitmap codeBitmap = ZxingSdk.createQRCode(zxingString, 500, BitmapFactory.decodeResource(context.getResources(), R.drawable.icon));
        if (codeBitmap != null) {
            id_img.setImageBitmap(codeBitmap);
        }

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Renders the whole code layout instead of only the QR bitmap, so the shared
                // picture includes the views around the code as well.
                Bitmap bitmap = ImgUtil.viewToBitmap(id_code_layout);
                // The file name is the IMEI plus a fixed suffix, so every save on one device uses
                // the same name.
                String savePicPath = ImgUtil.saveBitmpToAPPFileJPG(bitmap, PhoneUtil.getIMEI(context) + "ZxingCodeAuto");
                // Shares the saved picture through the application object before closing the
                // dialog.
                MyApp.getInstance().shareImg(MyApp.getContext(), savePicPath);
                dialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Joins automation names with commas and no trailing comma; for example A, B and C give A,B,C.
     * An empty list gives an empty string, a null name is appended as the text null, and a null
     * list throws.
     */
    public static String findName(List<AutoBean> autoBeanList) {

        StringBuffer stringBuffer = new StringBuffer();

        for (int i = 0; i < autoBeanList.size(); i++) {
            AutoBean autoBean = autoBeanList.get(i);
            stringBuffer.append(autoBean.getAutoName());
            if (i != autoBeanList.size() - 1) {
                stringBuffer.append(",");
            }
        }

        return stringBuffer.toString();
    }
}
