/*
 * Turns an action type the user picked into a configured DetailBean. It does this by opening the
 * editor that suits that action and passing the editor's outcome on to setReult. choseActionType
 * is the single entry point. It first stores the caller's listener in one of five level slots. A
 * large switch then groups related ActionEnum values, derives titles, units and feature flags for
 * each group, and opens the matching buttom editor, a chooser (apps, images, files, automations)
 * or a floating picker. A null detailBean00 means a new action and a non-null one brings existing
 * settings into the editor; every path answers asynchronously through anonymous listeners.
 */
package com.zenmeza.ycjiejin.AutoUtils;

import android.app.Dialog;
import android.graphics.Rect;
import android.text.InputType;
import com.example.yyfloatviewlibrary.YYFloatViewSDK;
import com.xiaoyi.intentsdklibrary.SDK.FloatView.NoteInfoViewSDK;
import com.zenmeza.ycjiejin.App.MyApp;
import com.zenmeza.ycjiejin.AutoUtils.Bean.DetailBean;
import com.zenmeza.ycjiejin.AutoUtils.Enum.ActionEnum;
import com.zenmeza.ycjiejin.Bean.ResloveViewBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBeanSqlUtil;
import com.zenmeza.ycjiejin.FloatView.FloatEnum;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;
import com.zenmeza.ycjiejin.Util.ToastUtil;
import com.zenmeza.ycjiejin.inteface.OnBasicListener;
import com.zenmeza.ycjiejin.inteface.OnDetailBeanListener;
import com.brabevel.imgsdklibrary.PhotoSDK.YYImgSDK;
import com.brabevel.imgsdklibrary.data.ImageBean;
import com.brabevel.yyfilepickerlibrary.SDK.YYPickSDK;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyscreencutlibrary.SDK.YYScreenCutSDK;
import com.brabevel.yyviewsdklibrary.Bean.AppBean;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Instance state is only the dialog handle and five listener slots written by choseActionType.
 * Every other value lives inside a single call and its callbacks.
 */
public class ActionDialog {
    /**
     * The wait-for-app branch dismisses this dialog when permission is missing. It is only read in
     * this code, so it must be assigned before choseActionType reaches that branch.
     */
    private Dialog mActionDialog;
    /**
     * One listener slot for each nesting level from 1 to 5, filled by choseActionType from its
     * level argument. A slot keeps its listener until another call with the same level overwrites
     * it.
     */
    private OnDetailBeanListener mOnDetailBeanLevel01, mOnDetailBeanLevel02, mOnDetailBeanLevel03, mOnDetailBeanLevel04, mOnDetailBeanLevel05;

    /**
     * Callback for a single screen coordinate. addPointView reports the picked position through
     * it, and the click case stores x and y as PointX0 and PointY0.
     */
    public interface OnPointListener {
        void result(int x, int y);
    }

    //选择了操作类型
    public void choseActionType(final ActionEnum action, final DetailBean detailBean00, int level, OnDetailBeanListener detailBeanListener) {
        // The listener is stored before any editor opens, so it is in place when an asynchronous
        // result arrives. A level outside 1..5 matches no case, stores nothing and leaves every
        // slot unchanged. For example, level 2 replaces only the level-2 slot and keeps the
        // level-1 listener.
        switch (level) {
            case 1:
                mOnDetailBeanLevel01 = detailBeanListener;
                break;
            case 2:
                mOnDetailBeanLevel02 = detailBeanListener;
                break;
            case 3:
                mOnDetailBeanLevel03 = detailBeanListener;
                break;
            case 4:
                mOnDetailBeanLevel04 = detailBeanListener;
                break;
            case 5:
                mOnDetailBeanLevel05 = detailBeanListener;
                break;
        }
        // Actions that share an editor are stacked as fall-through labels. An inner switch on the
        // same action then fills in what differs between them, starting from defaults that some
        // labels keep unchanged.
        switch (action) {
            // Clicking all controls that carry an ID uses the all-ID picker restricted to HAS_ID.
            // Like most cases below, it drops the editor's ok flag, so setReult always receives
            // true.
            case VIEW_CLICK_ALL_ID:
                buttomViewClickIDAll(detailBean00, NoteInfoViewSDK.FindViewType.HAS_ID, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        setReult(true, detailBean);
                    }
                });
                break;
            case ACTION_CLICK_PLUS:
            case ACTION_LONG_CLICK:
                // This duration is read only when an existing action is edited. The new-action
                // branch picks 50 or 2000 again from the action instead of reading this variable.
                // Example: ACTION_LONG_CLICK yields 2000, and ACTION_CLICK_PLUS keeps 50.
                int druation = 50;
                switch (action) {
                    case ACTION_LONG_CLICK:
                        druation = 2000;
                        break;
                }
                // A null detailBean00 marks a new click. A floating point picker opens at 0,0, and
                // the chosen x and y become a fresh bean with one repeat. Editing goes through
                // buttomPoint with the existing bean instead.
                if (detailBean00 == null) {
                    addPointView(0, 0, new OnPointListener() {
                        @Override
                        public void result(int x, int y) {
                            DetailBean detailBean = new DetailBean();
                            detailBean.setPointX0(x);
                            detailBean.setPointY0(y);
                            detailBean.setRepeat(1);
                            if (action.equals(ActionEnum.ACTION_CLICK_PLUS)) {
                                detailBean.setDruation(50);
                            } else {
                                detailBean.setDruation(2000);
                            }
                            setReult(true, detailBean);
                        }
                    });
                } else {
                    buttomPoint(detailBean00, druation, new OnDetailBeanListener() {
                        @Override
                        public void result(boolean ok, DetailBean detailBean) {
                            setReult(true, detailBean);
                        }
                    });
                }
                break;
            // Six actions that take a single numeric value share one progress editor and differ
            // only in its title and unit.
            case TIP_VIBRARY:
            case TIP_ALARM:
            case TIP_RING:
            case TIP_LED:
            case SYSTEM_VOLUME_NUM:
            case SYSTEM_SCREEN_NUM:
                // The defaults match the volume case, and right holds the unit shown beside the
                // number. For example, SYSTEM_SCREEN_NUM ends with the brightness title and "%",
                // while TIP_LED ends with the flash-count title and a count unit.
                String centerValue = "设置音量大小";
                String right = "";
                switch (action) {
                    case SYSTEM_VOLUME_NUM:
                        centerValue = "设置音量大小";
                        right = "%";
                        break;
                    case SYSTEM_SCREEN_NUM:
                        centerValue = "设置屏幕亮度";
                        right = "%";
                        break;
                    case TIP_RING:
                        centerValue = "设置铃声提示时间";
                        right = "秒";
                        break;
                    case TIP_VIBRARY:
                        centerValue = "设置手机震动时间";
                        right = "秒";
                        break;
                    case TIP_LED:
                        centerValue = "设置手机闪烁次数";
                        right = "次";
                        break;
                    case TIP_ALARM:
                        centerValue = "设置声光报警时间";
                        right = "秒";
                        break;
                }
                // Unlike most cases, ok is passed on unchanged here. An editor that reports false
                // therefore reaches setReult as false rather than true.
                buttomProgress(detailBean00, centerValue, right, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        setReult(ok, detailBean);
                    }
                });
                break;
            case TIP_SPEAK:
            case TOOL_WEB:
            case TOOL_CALL:
            case TOOL_SYS_INTENT:
            case TOOL_URL_SCHEME:
            case TOOL_QQ:
                // centerHint is the input prompt, and toolType selects what kind of input the text
                // editor expects. For example, TOOL_CALL ends with the phone prompt and toolType
                // 3, while TOOL_WEB keeps type 1 and changes only the prompt.
                String centerHint = "请输入";
                int toolType = 1;//1、文字  2、QQ   3、手机号码
                switch (action) {
                    case TIP_SPEAK:
                        centerHint = "请输入要播报的内容";
                        break;
                    case TOOL_WEB:
                        centerHint = "请输入要打开的网页";
                        break;
                    case TOOL_CALL:
                        centerHint = "请输入手机号码";
                        toolType = 3;
                        break;
                    case TOOL_SYS_INTENT:
                        centerHint = "请输入intent";
                        break;
                    case TOOL_URL_SCHEME:
                        centerHint = "请输入URL Scheme";
                        break;
                    case TOOL_QQ:
                        centerHint = "请输入QQ号码";
                        toolType = 2;
                        break;
                }
                // The action's display name serves as the editor title. Every tool in this group
                // therefore opens the same editor, varied only by title, hint and toolType.
                buttomToolText(detailBean00, action.getActionName(), toolType, centerHint, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        setReult(true, detailBean);
                    }
                });
                break;
            case TOOL_MSG:
                // Sending a message has its own two-field editor and receives only the existing
                // bean.
                buttomToolTwo(detailBean00, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        setReult(true, detailBean);
                    }
                });
                break;
            // The flag passed to buttomCopyText is false only here. TEXT_COPY_TO_VIBRARY and
            // VIBRARY_SET_RECT call the same editor with true.
            case TOOL_COPY_RECT_ONE:
                buttomCopyText(detailBean00, false, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        setReult(true, detailBean);
                    }
                });
                break;
            case TOOL_AUTO_USER:
                // All stored automations are loaded from the database before the chooser opens.
                // The picked beans are reduced to their IDs in the order the chooser returns them,
                // so the resulting DetailBean carries only the ID list. If the chooser returns an
                // empty list, the bean holds an empty list.
                List<AutoBean> mList = AutoBeanSqlUtil.getInstance().searchAll();
                LayoutDialogUtil.getInstance().choseAutoList(MyApp.getContext(), "请选择要导入的自动化", mList, 9999, new LayoutDialogUtil.onAutoListListener() {
                    @Override
                    public void result(List<AutoBean> data) {
                        List<String> mAutoID = new ArrayList<>();
                        for (AutoBean mBean : data) {
                            mAutoID.add(mBean.getAutoID());
                        }
                        DetailBean detailBean = new DetailBean();
                        detailBean.setAutoList(mAutoID);
                        setReult(true, detailBean);
                    }
                });

                break;
            case TIP_LOG:
            case TIP_TOAST:
                // Both labels share one editor that takes four mode captions. The inner switch
                // fills the title, the prompt and the four captions; for example, TIP_TOAST gives
                // plain, warning, error and success reminder captions. Both labels set every
                // string, so the empty defaults never reach the editor.
                String mLogMore = "";
                String logTip = "";
                String modeV = "";
                String modeW = "";
                String modeE = "";
                String modeS = "";
                switch (action) {
                    case TIP_LOG:
                        mLogMore = "Log日志";
                        logTip = "请输入要记录的日志信息";
                        modeV = "Log.v：普通日志";
                        modeW = "Log.w：警告日志";
                        modeE = "Log.e：错误日志";
                        modeS = "Log.s：成功日志";
                        break;
                    case TIP_TOAST:
                        mLogMore = "Toast提醒";
                        logTip = "请输入要提醒的内容";
                        modeV = "普通提醒";
                        modeW = "警告提醒";
                        modeE = "错误提醒";
                        modeS = "成功提醒";
                        break;
                }
                buttomLogAndToast(detailBean00, mLogMore, logTip, modeV, modeW, modeE, modeS, new OnDetailBeanListener() {

                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        setReult(true, detailBean);
                    }
                });
                break;
            case DEV_CLEAR:
            case DEV_LOCK:
            case DEV_RUN:
            case DEV_STOP:
                // lock is true only for DEV_RUN, while DEV_CLEAR, DEV_LOCK and DEV_STOP keep
                // false. Each action passes its own name as the editor title.
                String mDev = action.getActionName();
                boolean lock = false;
                switch (action) {
                    case DEV_RUN:
                        lock = true;
                        break;
                }
                buttomRemoteDev(detailBean00, mDev, lock, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        setReult(true, detailBean);
                    }
                });
                break;
            case VIBRARY_SET_FAN:
            case VIBRARY_SET_DES1:
            case VIBRARY_SET_ADD1:
                String name = action.getActionName();
                // type names the kind of variable being changed. VIBRARY_SET_ADD1 and
                // VIBRARY_SET_DES1 pass "int", and VIBRARY_SET_FAN passes "boolean", all through
                // the same editor titled with the action name.
                String type = "int";
                switch (action) {
                    case VIBRARY_SET_ADD1:
                        type = "int";
                        break;
                    case VIBRARY_SET_DES1:
                        type = "int";
                        break;
                    case VIBRARY_SET_FAN:
                        type = "boolean";
                        break;
                }
                buttomVibrarySetAdd1(detailBean00, name, type, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        setReult(true, detailBean);
                    }
                });
                break;
            case TEXT_COPY_TO_VIBRARY:
                buttomCopyText(detailBean00, true, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        setReult(true, detailBean);
                    }
                });
                break;
            case VIBRARY_SET:
                buttomVibrarySet(detailBean00, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        setReult(true, detailBean);
                    }
                });
                break;
            // Uses the same true flag as the other variable-copy cases, but goes through
            // buttomCopyRedText instead of buttomCopyText.
            case VIBRARY_SET_RED:
                buttomCopyRedText(detailBean00, true, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        setReult(true, detailBean);
                    }
                });
                break;
            case VIBRARY_SET_RECT:
                buttomCopyText(detailBean00, true, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        setReult(true, detailBean);
                    }
                });
                break;
            case VIBRARY_SET_HTTP:
                buttomVibrarySetHttp(detailBean00, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        setReult(true, detailBean);
                    }
                });
                break;
            case TEXT_INPUT_VIBRARY:
                buttomInputVibrary(detailBean00, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        setReult(true, detailBean);
                    }
                });
                break;
            case TEXT_CLICK_VIBRARY:
                buttomClickVibrary(detailBean00, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        setReult(true, detailBean);
                    }
                });
                break;
            // Comparing two variables reuses the if-condition editor. Only the title passed here
            // separates it from LOGIC_IF further down.
            case VIBRARY_JUDGE:
                buttomLogicIf(detailBean00, "比较两个变量", new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        setReult(true, detailBean);
                    }
                });
                break;
            case TEXT_IF:
                buttomJudgeText(detailBean00, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        setReult(true, detailBean);
                    }
                });
                break;
            case TEXT_WAIT:
                buttomWaitext(detailBean00, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        setReult(true, detailBean);
                    }
                });
                break;
            case TEXT_BIGGER:
                buttomTextBigger(detailBean00, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        setReult(true, detailBean);
                    }
                });
                break;
            case TEXT_REGEX:
                buttomTextRegex(detailBean00, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        setReult(true, detailBean);
                    }
                });
                break;
            case TEXT_CLICK_ALL:
            case TEXT_CLICK:
                // error starts true and wait starts false. TEXT_CLICK ends with wait true and
                // error true, and TEXT_CLICK_ALL ends with wait false and error false. buttomText
                // receives the pair as wait, then error.
                boolean error = true;
                boolean wait = false;
                switch (action) {
                    case TEXT_CLICK:
                        wait = true;
                        break;
                    case TEXT_CLICK_ALL:
                        error = false;
                        break;
                }
                buttomText(detailBean00, wait, error, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        setReult(true, detailBean);
                    }
                });
                break;
            case TEXT_INPUT:
                buttomInput(detailBean00, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        setReult(true, detailBean);
                    }
                });
                break;
            case TEXT_INPUT_HTTP:
                buttomInputHttp(detailBean00, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        setReult(true, detailBean);
                    }
                });
                break;
            case TEXT_INPUT_FROM:
            case TEXT_INPUT_LIBRARY:
            case TEXT_INPUT_LIBRARY_RANDOM:
                // Three text-input sources share buttomInputForm and are told apart only by the
                // title. For example, TEXT_INPUT_LIBRARY_RANDOM passes the random text library
                // title.
                String title = "表单属性";
                switch (action) {
                    case TEXT_INPUT_FROM:
                        title = "表单属性";
                        break;
                    case TEXT_INPUT_LIBRARY:
                        title = "顺序文本库";
                        break;
                    case TEXT_INPUT_LIBRARY_RANDOM:
                        title = "随机文本库";
                        break;
                }
                buttomInputForm(detailBean00, title, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        setReult(true, detailBean);
                    }
                });
                break;
            case TEXT_INPUT_LIBRARY_USERNAME:
                buttomInputUserName(detailBean00, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        setReult(true, detailBean);
                    }
                });
                break;
            case APP_CLOSE:
            case APP_MANAGER:
            case APP_UNINSTALL:
            case APP_OPEN_NEW:
            case APP_OPEN:
                // All five app actions open the same installed-app chooser and store only the
                // package name and app name. When ok is false, no bean is built and setReult is
                // not called. detailBean00 is not consulted, so editing starts from an empty
                // choice.
                YYSDK.getInstance().choseAPP(MyApp.getContext(), "请选择一个应用", new YYSDK.OnAppChoseListener() {
                    @Override
                    public void result(boolean ok, AppBean bean) {
                        if (ok) {
                            DetailBean detailBean = new DetailBean();
                            detailBean.setPackName(bean.getPackageName());
                            detailBean.setAppName(bean.getAppName());
                            setReult(true, detailBean);
                        }
                    }
                });
                break;
            case LOGIC_DELAY:
                // A delay is configured in its own random-time editor, seeded with the existing
                // bean when one is being edited.
                buttomRandomTime(detailBean00, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        setReult(true, detailBean);
                    }
                });
                break;
            case LOGIC_IF:
                buttomLogicIf(detailBean00, "if条件判断", new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        setReult(true, detailBean);
                    }
                });
                break;
            // Both loop kinds open buttomLogicFor with the same arguments. Nothing passed here
            // tells the editor which of the two was picked.
            case LOGIC_FOR_RANDOM:
            case LOGIC_FOR:
                buttomLogicFor(detailBean00, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        setReult(true, detailBean);
                    }
                });
                break;
            case LOGIC_WHILE:
                buttomLogicWhile(detailBean00, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        setReult(true, detailBean);
                    }
                });
                break;
            case LOGIC_SWITCH:
                buttomLogicSwitch(detailBean00, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        setReult(true, detailBean);
                    }
                });
                break;
            case LOGIC_GOTO:
                buttomLogicGoto(detailBean00, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        setReult(true, detailBean);
                    }
                });
                break;
            // The system toggles share buttomSwitch with an on caption and an off caption, and,
            // like the progress editor, pass ok on as received. detailBean00 is not passed, so
            // these editors never see an earlier setting.
            case SYSTEM_WIFI:
                buttomSwitch("打开wifi", "关闭wifi", new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        setReult(ok, detailBean);
                    }
                });
                break;
            case SYSTEM_BLUE:
                buttomSwitch("打开蓝牙", "关闭蓝牙", new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        setReult(ok, detailBean);
                    }
                });
                break;
            case SYSTEM_LIGHT:
                buttomSwitch("打开手电筒", "关闭手电筒", new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        setReult(ok, detailBean);
                    }
                });
                break;
            case SYSTEM_GPS:
                buttomSwitch("打开GPS", "关闭GPS", new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        setReult(ok, detailBean);
                    }
                });
                break;
            case SYSTEM_GPRS:
                buttomSwitch("打开数据", "关闭数据", new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        setReult(ok, detailBean);
                    }
                });
                break;
            case SYSTEM_FLY:
                buttomSwitch("打开飞行模式", "关闭飞行模式", new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        setReult(ok, detailBean);
                    }
                });
                break;
            case SYSTEM_NFC:
                buttomSwitch("打开NFC", "关闭NFC", new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        setReult(ok, detailBean);
                    }
                });
                break;
            case SYSTEM_NOTC:
                buttomSwitch("打开通知栏", "关闭通知栏", new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        setReult(ok, detailBean);
                    }
                });
                break;
            case VIEW_CLICK_ID:
            case VIEW_FIND_TEXT:
            case VIEW_FIND_ACTIVITY:
            case VIEW_FIND_PACKNAME:
            case VIEW_WAIT_ACTIVITY:
            case VIEW_WAIT_PACKNAME:
            case VIEW_LONG_CLICK_ID:
            case VIEW_CHECKED:
            case VIEW_UNCHECKED:
            case VIEW_WAIT_ID_CLICK://等待ID出现后点击
            case VIEW_FIND_CHECK://查找选择框
            case VIEW_WAIT_ID_IF:
            case VIEW_INPUT:
            case VIEW_WAIT_ID_TEXT:
            case VIEW_LISTVIEW:
                // Defaults for the view-based group: any control can be picked, a duration field
                // is shown, and plain text input is used. Trace for VIEW_WAIT_ID_TEXT: only
                // controls with an ID, key field shown with the ID-content prompt, wait shown, and
                // both outcome lists shown with wait-specific captions. The duration field stays
                // visible and the offset stays hidden.
                NoteInfoViewSDK.FindViewType mViewType = NoteInfoViewSDK.FindViewType.ALL;
                int mDuration = 50;
                String keyHint = "请输入";
                String keyTip = "请输入";
                boolean chooseView = true;
                boolean showDuration = true;
                boolean showOffset = false;
                boolean showKey = false;
                boolean checkMode = false;
                boolean showWait = false;
                boolean showEnable = false;
                boolean showDisable = false;
                int inputType = InputType.TYPE_CLASS_TEXT;
                String tipEnable = "请选择满足条件后要执行的动作";
                String tipDisable = "请选择不满足后要执行的动作";
                switch (action) {
                    // List traversal asks for an item count instead of text. The key field
                    // therefore switches to numeric input with the decimal flag, and only the
                    // per-item action list is offered.
                    case VIEW_LISTVIEW:
                        mViewType = NoteInfoViewSDK.FindViewType.HAS_LISTVIEW;
                        showDuration = false;
                        showKey = true;
                        showEnable = true;
                        tipEnable = "每一条目要执行的动作列表";
                        inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
                        keyHint = "请输入遍历的条目数量";
                        keyTip = "要遍历的条目数量";
                        break;
                    case VIEW_INPUT:
                        mViewType = NoteInfoViewSDK.FindViewType.HAS_INPUT;
                        showKey = true;
                        keyHint = "请输入内容";
                        keyTip = "要输入的内容";
                        break;
                    // A long click raises the duration from 50 to 2000 and leaves the offset
                    // hidden. A plain ID click keeps 50 and shows the offset field.
                    case VIEW_LONG_CLICK_ID:
                    case VIEW_CLICK_ID:
                        mViewType = NoteInfoViewSDK.FindViewType.HAS_ID;
                        if (action.equals(ActionEnum.VIEW_LONG_CLICK_ID)) {
                            mDuration = 2000;
                        } else {
                            showOffset = true;
                        }
                        break;
                    case VIEW_UNCHECKED:
                    case VIEW_CHECKED:
                        mViewType = NoteInfoViewSDK.FindViewType.HAS_CHECK;
                        break;
                    // Finding a checkbox uses check mode and hides the duration field, which the
                    // checked and unchecked actions above keep.
                    case VIEW_FIND_CHECK:
                        mViewType = NoteInfoViewSDK.FindViewType.HAS_CHECK;
                        showDuration = false;
                        checkMode = true;
                        break;
                    case VIEW_WAIT_ID_CLICK:
                        mViewType = NoteInfoViewSDK.FindViewType.HAS_ID;
                        showOffset = true;
                        showWait = true;
                        break;
                    case VIEW_FIND_TEXT:
                        mViewType = NoteInfoViewSDK.FindViewType.HAS_ID;
                        showDuration = false;
                        showKey = true;
                        showEnable = true;
                        showDisable = true;
                        keyHint = "请输入控件文字";
                        keyTip = "如果控件文字为";
                        break;
                    // Package and activity checks do not pick a control on screen (chooseView
                    // false). Their target comes from the typed key, with both outcome lists
                    // enabled.
                    case VIEW_FIND_PACKNAME:
                        chooseView = false;
                        showKey = true;
                        showEnable = true;
                        showDisable = true;
                        keyHint = "请输入判断的包名";
                        keyTip = "要判断的包名";
                        break;
                    case VIEW_FIND_ACTIVITY:
                        chooseView = false;
                        showKey = true;
                        showEnable = true;
                        showDisable = true;
                        keyHint = "请输入判断的页面";
                        keyTip = "要判断的页面";
                        break;
                    case VIEW_WAIT_PACKNAME:
                        chooseView = false;
                        showKey = true;
                        showWait = true;
                        showEnable = true;
                        showDisable = true;
                        keyHint = "请输入等待的APP包名";
                        keyTip = "要等待的APP包名";
                        tipEnable = "目标APP打开后要执行的动作列表";
                        tipDisable = "等待超时后要执行的动作列表";
                        break;
                    case VIEW_WAIT_ACTIVITY:
                        chooseView = false;
                        showKey = true;
                        showWait = true;
                        showEnable = true;
                        showDisable = true;
                        keyHint = "请输入等待的页面名称";
                        keyTip = "要等待的页面名称";
                        tipEnable = "目标页面打开后要执行的动作列表";
                        tipDisable = "等待超时后要执行的动作列表";
                        break;
                    case VIEW_WAIT_ID_IF:
                        mViewType = NoteInfoViewSDK.FindViewType.HAS_ID;
                        showWait = true;
                        showEnable = true;
                        showDisable = true;
                        tipEnable = "目标ID出现后要执行的动作列表";
                        tipDisable = "等待超时后要执行的动作列表";
                        break;
                    case VIEW_WAIT_ID_TEXT:
                        mViewType = NoteInfoViewSDK.FindViewType.HAS_ID;
                        showKey = true;
                        showWait = true;
                        showEnable = true;
                        showDisable = true;
                        keyHint = "请输入等待ID的内容为";
                        keyTip = "要等待ID的内容为";
                        tipEnable = "目标ID的内容出现后要执行的动作列表";
                        tipDisable = "等待超时后要执行的动作列表";
                        break;
                }

                // toast stays null for every label except the two wait-for-app cases. Those get a
                // choose word or a fetch word, which is passed on to the editor.
                String toast = null;
                if (action.equals(ActionEnum.VIEW_WAIT_PACKNAME) || action.equals(ActionEnum.VIEW_WAIT_ACTIVITY)) {
                    // Waiting for an app or a page needs the app-usage permission. Without it, the
                    // action dialog is dismissed, an error toast is shown, the permission settings
                    // open and the method returns. No editor opens and setReult is not called for
                    // this choice.
                    if (!YYPerUtils.hasAPPUse(MyApp.getContext())) {
                        mActionDialog.dismiss();
                        ToastUtil.err("需要应用使用情况权限哦！");
                        YYPerUtils.openAPPUse(MyApp.getContext());
                        return;
                    }
                    toast = null;
                    if (action.equals(ActionEnum.VIEW_WAIT_PACKNAME)) {
                        toast = "选择";
                    }
                    if (action.equals(ActionEnum.VIEW_WAIT_ACTIVITY)) {
                        toast = "获取";
                    }
                }
                // All the computed flags go into one call, with each tip placed next to its show
                // flag. Reordering these positional arguments would silently pair captions with
                // the wrong flags.
                buttomViewClickID(detailBean00, chooseView, showDuration, mViewType, mDuration, showOffset, showKey, keyTip, keyHint, inputType, checkMode, showWait,
                        showEnable, tipEnable, showDisable, tipDisable, toast, new OnDetailBeanListener() {
                            @Override
                            public void result(boolean ok, DetailBean detailBean) {
                                setReult(true, detailBean);
                            }
                        });
                break;
            case IMG_CLICK:
            case IMG_CLICK_ALL:
            case IMG_DRAP:
            case IMG_IF:
            case IMG_WAIT:
                // IMG_CLICK_ALL matches no inner case, so it keeps all four flags false and both
                // tips empty. IMG_WAIT sets imgIf as well as imgWait, so waiting for an image also
                // shows the two outcome lists, with found and timeout captions.
                String imgName = action.getActionName();
                boolean imgClick = false;
                boolean imgDrap = false;
                boolean imgIf = false;
                boolean imgWait = false;
                String imgTipEnable = "";
                String imgTipDisable = "";
                switch (action) {
                    case IMG_CLICK:
                        imgClick = true;
                        break;
                    case IMG_DRAP:
                        imgDrap = true;
                        break;
                    case IMG_IF:
                        imgIf = true;
                        imgTipEnable = "条件满足后要执行的动作";
                        imgTipDisable = "条件不满足要执行的动作";
                        break;
                    case IMG_WAIT:
                        imgIf = true;
                        imgWait = true;
                        imgTipEnable = "发现目标图片后要执行的动作";
                        imgTipDisable = "超时后要执行的动作";
                        break;
                }
                buttomImg(detailBean00, imgName, imgClick, imgDrap, imgIf, imgTipEnable, imgTipDisable, imgWait, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        setReult(true, detailBean);
                    }
                });
                break;
            case IMG_COLOR_IF:
            case IMG_COLOR_WAIT:
                // Only IMG_COLOR_WAIT sets colorWait. IMG_COLOR_IF opens the same color editor
                // without the wait option.
                boolean colorWait = false;
                switch (action) {
                    case IMG_COLOR_WAIT:
                        colorWait = true;
                        break;
                }
                buttomColor(detailBean00, colorWait, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        setReult(true, detailBean);
                    }
                });
                break;
            case TIME_LOCAL:
            case TIME_BEIJIN:
            case TIME_LOCAL_WAIT:
            case TIME_BEIJIN_WAIT:
                // Local and Beijing variants differ here only by the action name passed as the
                // title. timeShow is true in every branch. The start labels set timeStart and the
                // wait labels set timeWait, never both.
                String timeName = action.getActionName();
                String timeTitle = "设置时间起点";
                boolean timeShow = true;
                boolean timeStart = false;
                boolean timeWait = false;
                switch (action) {
                    case TIME_LOCAL:
                    case TIME_BEIJIN:
                        timeTitle = "设置时间起点";
                        timeStart = true;
                        break;
                    case TIME_LOCAL_WAIT:
                    case TIME_BEIJIN_WAIT:
                        timeTitle = "设置等待到达的时间";
                        timeWait = true;
                        break;
                }
                buttomTime(detailBean00, timeName, timeShow, timeTitle, timeStart, timeWait, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        setReult(true, detailBean);
                    }
                });
                break;
            case TIP_DIALOG_IMG_ONE:
                // At most one picture is requested, and only the path of the first entry is kept
                // as the bean's text. When ok is false, nothing is reported.
                YYImgSDK.getInstance(MyApp.getContext()).chosePic("", false, 1, new YYImgSDK.OnPicListener() {
                    @Override
                    public void result(boolean ok, String msg, List<ImageBean> list) {
                        if (ok) {
                            DetailBean detailBean = new DetailBean();
                            detailBean.setText(list.get(0).getImagePath());
                            setReult(true, detailBean);
                        }
                    }
                });
                break;
            case TIP_MUSIC:
                // Picks one file filtered by the mp3 extension and stores its path as the text. A
                // pick that reports false produces no result.
                YYPickSDK.getInstance(MyApp.getContext()).choseFile("mp3", 1, false, new YYPickSDK.OnPickListener() {
                    @Override
                    public void result(boolean ok, String msg, List<String> data) {
                        if (ok) {
                            DetailBean detailBean = new DetailBean();
                            detailBean.setText(data.get(0));
                            setReult(true, detailBean);
                        }
                    }
                });
                break;
            case USER_INPUT:
                // A help text is shown first, and the input editor opens from its callback. The ok
                // flag of that callback is ignored, so any reply from the help leads on to the
                // editor.
                showHelp(action, "执行此动作，会弹框让用户输入内容，此内容会赋值给指定的变量。\n我们可以配合动作：文字相关——输入指定变量文字，来实现动态输入"
                        , new OnBasicListener() {
                            @Override
                            public void result(boolean ok, String msg) {
                                buttomDialogInput(detailBean00, new OnDetailBeanListener() {
                                    @Override
                                    public void result(boolean ok, DetailBean detailBean) {
                                        setReult(true, detailBean);
                                    }
                                });
                            }
                        });

                break;
            case USER_CHOSE:
                // Same two-step pattern as USER_INPUT: help first, then the choice editor,
                // whatever the help reports.
                showHelp(action, "执行此动作，会弹框让选择任意菜单，可实现点击某个菜单，然后执行指定动作，类似switch case", new OnBasicListener() {
                    @Override
                    public void result(boolean ok, String text) {
                        buttomDialogChose(detailBean00, new OnDetailBeanListener() {
                            @Override
                            public void result(boolean ok, DetailBean detailBean) {
                                setReult(true, detailBean);
                            }
                        });
                    }
                });
                break;
            case USER_SURE:
                // The confirmation dialog opens straight away, without the help step used by the
                // input and choice actions.
                buttomDialogSure(detailBean00, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        setReult(true, detailBean);
                    }
                });
                break;
            case VIEW_ALL:
                // Inspecting all controls works by posting a ResloveViewBean on EventBus rather
                // than opening an editor, and this case never calls setReult. The explanatory help
                // appears only for a new action; editing posts the event at once.
                if (detailBean00 == null) {
                    showHelp(action, "1.点击确定后将会显示所有可见控件;\n\n2.点击任一控件可以查看到具体属性;\n\n3.点击手机返回按钮可以退出;"
                            , new OnBasicListener() {
                                @Override
                                public void result(boolean ok, String text) {
                                    EventBus.getDefault().post(new ResloveViewBean(true));
                                }
                            });
                } else {
                    EventBus.getDefault().post(new ResloveViewBean(true));
                }
                break;
            case ACTION_SWIPE:
            case ACTION_DRAP:
                // Swipes and drags are handed to swip with the bean as it is. No listener is
                // passed from here, so any result has to come from inside swip.
                swip(detailBean00);
                break;
            case ACTION_CLICK_NORMAL:
                // A new normal click needs no editor. The point is the center of the floating
                // actionView, with one repeat, duration 50 and zero offsets, and it is reported
                // immediately.
                if (detailBean00 == null) {
                    DetailBean detailBean = new DetailBean();
                    detailBean.setPointX0(YYFloatViewSDK.getInstance().getCenter(FloatEnum.actionView.toString()).getX());
                    detailBean.setPointY0(YYFloatViewSDK.getInstance().getCenter(FloatEnum.actionView.toString()).getY());
                    detailBean.setRepeat(1);
                    detailBean.setDruation(50);
                    detailBean.setOffsetX(0);
                    detailBean.setOffsetY(0);
                    setReult(true, detailBean);
                } else {
                    buttomPoint(detailBean00, 50, new OnDetailBeanListener() {
                        @Override
                        public void result(boolean ok, DetailBean detailBean) {
                            setReult(true, detailBean);
                        }
                    });
                }
                break;
            case ACTION_CLICK_RECT:
                buttomPointRect(detailBean00, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        setReult(true, detailBean);
                    }
                });
                break;
            case ACTION_CLICK_POINTS:
                // For a new point list, the listener is registered through addPointListView before
                // the floating pointListView is shown. The collected points then feed
                // buttomPointList, whose result goes to setReult. Editing skips the floating
                // picker and opens buttomPointList directly.
                if (detailBean00 == null) {
                    addPointListView(new OnDetailBeanListener() {
                        @Override
                        public void result(boolean ok, DetailBean detailBean) {
                            buttomPointList(detailBean, new OnDetailBeanListener() {
                                @Override
                                public void result(boolean ok, DetailBean detailBean) {
                                    setReult(true, detailBean);
                                }
                            });
                        }
                    });
                    FloatEnum.show(FloatEnum.pointListView);

                } else {
                    buttomPointList(detailBean00, new OnDetailBeanListener() {
                        @Override
                        public void result(boolean ok, DetailBean detailBean) {
                            setReult(true, detailBean);
                        }
                    });
                }
                break;
            case ACTION_SWIPE_PATH:
                // Path swipes always go through addPathView, for new and edited actions alike, and
                // the bean is passed so an existing path is available to it.
                addPathView(detailBean00, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean ok, DetailBean detailBean) {
                        setReult(true, detailBean);
                    }
                });
                break;
            case ACTION_SWIPE_BIG:
            case ACTION_SWIPE_SMALL:
                // A new zoom region shows help first and then the region picker. Inside that
                // callback detailBean00 is still null, so rect stays null and the picker starts
                // without a preset region.
                if (detailBean00 == null) {
                    showHelp(action, "请拖动选择您要放大或缩小的区域，然后点击完成即可", new OnBasicListener() {
                        @Override
                        public void result(boolean ok, String text) {
                            Rect rect = null;
                            if (detailBean00 != null) {
                                rect = detailBean00.getRect();
                            }
                            YYScreenCutSDK.getInstance().getRectData(MyApp.getContext(), rect, new YYScreenCutSDK.OnRectListener() {
                                @Override
                                public void result(boolean ok, Rect rect) {
                                    DetailBean detailBean = new DetailBean();
                                    detailBean.setRect(rect);
                                    setReult(true, detailBean);
                                }
                            });
                        }
                    });
                } else {
                    // Editing passes the previous rect as the starting region. It hides the
                    // floating views before the picker opens and shows them again when the picker
                    // reports back. The picker's ok flag is not checked, so the returned rect is
                    // stored whatever it reports.
                    Rect rect = null;
                    if (detailBean00 != null) {
                        rect = detailBean00.getRect();
                    }
                    hideAll();
                    YYScreenCutSDK.getInstance().getRectData(MyApp.getContext(), rect, new YYScreenCutSDK.OnRectListener() {
                        @Override
                        public void result(boolean ok, Rect rect) {
                            showAll();
                            DetailBean detailBean = new DetailBean();
                            detailBean.setRect(rect);
                            setReult(true, detailBean);
                        }
                    });
                }
                break;
        }
    }
}
