/*
 * Defines the fixed catalog of automation actions that the app offers, one enum constant per
 * action. Each constant stores the same metadata: a GroupEnum category, a display name, an
 * optional remark, a drawable icon id, a flag for needing the accessibility service, a VIP flag,
 * an int passed as the Android version, and a flag for having a detail page. The constructor
 * copies its arguments into fields, and the getters read them back. The setters write to the
 * single shared constant, so a change is seen by every caller in the process until the class is
 * loaded again.
 */
package com.zenmeza.ycjiejin.AutoUtils.Enum;

import com.zenmeza.ycjiejin.R;

/**
 * Constants are listed in blocks, one block per GroupEnum value, and values() returns them in
 * exactly this order. Inserting a constant shifts the ordinal() of every constant after it, while
 * name() changes only when the constant itself is renamed. Every constant calls the constructor
 * with its arguments in the same order: group, name, remark, icon, accessibility flag, VIP flag,
 * version, detail flag.
 */
public enum ActionEnum {

    // love
    LOVE_ADD(GroupEnum.LOVE, "添加收藏", "", R.drawable.add_title, false, false, 26, true),

    // auto
    AUTO_NAME(GroupEnum.AUTO, "自动化XX", "", R.drawable.auto_play, false, false, 26, false),
    /**
     * AUTO_NAME and AUTO_ADD are the only AUTO entries, and both have hasDetail false. The "XX" in
     * the AUTO_NAME label is literal text, because nothing in this enum substitutes a value into
     * it.
     */
    AUTO_ADD(GroupEnum.AUTO, "添加自动化", "", R.drawable.add_title, false, false, 26, false),

    // ACTION
    ACTION_CLICK_NORMAL(GroupEnum.ACTION, "点击此位置", "点击瞄准点所在坐标", R.drawable.click01, true, false, 26, true),
    /**
     * ACTION_CLICK_PLUS differs from ACTION_CLICK_NORMAL only in its label and remark, and both
     * use the click01 icon. An icon id can therefore be shared and does not identify an action on
     * its own.
     */
    ACTION_CLICK_PLUS(GroupEnum.ACTION, "点击某个坐标", "可自由设置点击坐标", R.drawable.click01, true, false, 26, true),
    /**
     * The 59-second maximum appears only in the remark string, so it is display text; nothing in
     * this enum enforces it.
     */
    ACTION_LONG_CLICK(GroupEnum.ACTION, "长按某个坐标", "可自由设置长按坐标,最长59秒", R.drawable.click02, true, false, 26, true),
    ACTION_SWIPE(GroupEnum.ACTION, "滑动", "", R.drawable.swipe_to, true, false, 26, true),
    ACTION_DRAP(GroupEnum.ACTION, "拖动", "", R.drawable.drap_to, true, false, 26, true),
    /**
     * The hardware-key and notification-shade entries from here through ACTION_CLEAR need
     * accessibility but have hasDetail false, so they carry no settings beyond the action itself.
     */
    ACTION_BACK(GroupEnum.ACTION, "返回键", "", R.drawable.key_back, true, false, 26, false),
    ACTION_HOME(GroupEnum.ACTION, "Home键", "", R.drawable.key_home, true, false, 26, false),
    ACTION_RECENT(GroupEnum.ACTION, "任务键", "", R.drawable.key_task, true, false, 26, false),
    ACTION_POWER(GroupEnum.ACTION, "长按电源", "", R.drawable.key_power, true, false, 26, false),
    ACTION_NOTIC_DOWN(GroupEnum.ACTION, "下拉通知栏", "", R.drawable.notic_down, true, false, 26, false),
    ACTION_NOTIC_UP(GroupEnum.ACTION, "关闭通知栏", "", R.drawable.notic_up, true, false, 26, false),
    ACTION_CLEAR(GroupEnum.ACTION, "清除任务", "模拟打开最近任务——然后点击清除", R.drawable.clear, true, false, 26, false),
    /**
     * ACTION_SCREEN_ON and ACTION_SCREEN_LOCK are the only entries in the ACTION block whose isAs
     * flag is false.
     */
    ACTION_SCREEN_ON(GroupEnum.ACTION, "点亮屏幕", "", R.drawable.screen_ligth, false, false, 26, false),
    ACTION_SCREEN_LOCK(GroupEnum.ACTION, "模拟锁屏", "", R.drawable.file_lock, false, false, 26, false),
    ACTION_CLICK_RECT(GroupEnum.ACTION, "随机点击某个区域", "", R.drawable.click_bg_rect, true, false, 26, true),
    /**
     * ACTION_CLICK_POINTS, ACTION_SWIPE_PATH, ACTION_SWIPE_BIG and ACTION_SWIPE_SMALL are the only
     * constants in the whole enum whose isVip argument is true. Every other entry passes false.
     */
    ACTION_CLICK_POINTS(GroupEnum.ACTION, "同时点击多个点", "", R.drawable.click_bg_time, true, true, 26, true),
    ACTION_SWIPE_PATH(GroupEnum.ACTION, "根据某个路径滑动", "如：依次从A点——B点——C点滑动", R.drawable.swipe_path, true, true, 26, true),
    ACTION_SWIPE_BIG(GroupEnum.ACTION, "双手放大手势", "模拟双指放大手势", R.drawable.swipe_big, true, true, 26, true),
    ACTION_SWIPE_SMALL(GroupEnum.ACTION, "双手缩小手势", "模拟双指缩小手势", R.drawable.swipe_small, true, true, 26, true),

    // APP
    APP_OPEN(GroupEnum.APP, "打开APP", "", R.drawable.app_open, false, false, 26, true),
    /**
     * APP_OPEN_NEW reuses APP_OPEN's app_open icon and differs only in its label. Every APP entry
     * has isAs false and hasDetail true.
     */
    APP_OPEN_NEW(GroupEnum.APP, "打开APP(重启)", "", R.drawable.app_open, false, false, 26, true),
    APP_CLOSE(GroupEnum.APP, "关闭APP", "", R.drawable.app_stop, false, false, 26, true),
    APP_UNINSTALL(GroupEnum.APP, "卸载APP", "", R.drawable.app_uninstall, false, false, 26, true),
    APP_MANAGER(GroupEnum.APP, "进入APP管理界面", "", R.drawable.app_manager, false, false, 26, true),

    // VIEW
    VIEW_ALL(GroupEnum.VIEW, "查看所有控件", "", R.drawable.v_all, true, false, 26, true),
    VIEW_CLICK_ID(GroupEnum.VIEW, "点击某个ID", "", R.drawable.v_click, true, false, 26, true),
    VIEW_LONG_CLICK_ID(GroupEnum.VIEW, "长按某个ID", "", R.drawable.v_longclick, true, false, 26, true),
    VIEW_CLICK_ALL_ID(GroupEnum.VIEW, "遍历点击某个ID", "", R.drawable.v_click_all, true, false, 26, true),
    VIEW_INPUT(GroupEnum.VIEW, "控件输入文字", "", R.drawable.v_input, true, false, 26, true),
    VIEW_CHECKED(GroupEnum.VIEW, "控件开", "", R.drawable.v_checked, true, false, 26, true),
    VIEW_UNCHECKED(GroupEnum.VIEW, "控件关", "", R.drawable.v_uncheck, true, false, 26, true),
    VIEW_LISTVIEW(GroupEnum.VIEW, "列表遍历操控", "", R.drawable.v_list, true, false, 26, true),
    VIEW_FIND_TEXT(GroupEnum.VIEW, "判断控件文字", "", R.drawable.v_text, true, false, 26, true),
    VIEW_FIND_CHECK(GroupEnum.VIEW, "判断控件状态", "", R.drawable.v_state, true, false, 26, true),
    VIEW_FIND_PACKNAME(GroupEnum.VIEW, "判断当前包名", "", R.drawable.v_packname, true, false, 26, true),
    VIEW_FIND_ACTIVITY(GroupEnum.VIEW, "判断当前页面", "", R.drawable.v_avtivity, true, false, 26, true),
    /**
     * VIEW_WAIT_ID_CLICK and VIEW_WAIT_ID_IF share the v_id icon. Their remarks tell them apart:
     * one clicks at once, the other runs several actions, and both mention a timeout.
     */
    VIEW_WAIT_ID_CLICK(GroupEnum.VIEW, "等待并点击ID", "等待某个ID出现后马上点击，支持超时", R.drawable.v_id, true, false, 26, true),
    VIEW_WAIT_ID_IF(GroupEnum.VIEW, "等待ID出现并判断", "等待某个ID出现后，再执行多个动作，支持超时", R.drawable.v_id, true, false, 26, true),
    VIEW_WAIT_ID_TEXT(GroupEnum.VIEW, "等待ID的内容出现", "", R.drawable.v_text, true, false, 26, true),
    VIEW_WAIT_PACKNAME(GroupEnum.VIEW, "等待某个APP打开", "", R.drawable.v_avtivity, true, false, 26, true),
    VIEW_WAIT_ACTIVITY(GroupEnum.VIEW, "等待某个页面出现", "", R.drawable.v_avtivity, true, false, 26, true),

    // TEXT
    TEXT_CLICK(GroupEnum.TEXT, "点击文字", "支持安卓原生文字和OCR识别文字", R.drawable.text_click, true, false, 26, true),
    TEXT_CLICK_ALL(GroupEnum.TEXT, "依次点击某个文字", "如果某个文字出现多次，则依次点击", R.drawable.text_all, true, false, 26, true),
    TEXT_INPUT(GroupEnum.TEXT, "输入文字", "", R.drawable.v_input, true, false, 26, true),
    /**
     * TEXT_INPUT_SET_RED has hasDetail false. Its remark is word for word the same as the remark
     * of VIBRARY_SET_RED further down, although the two labels differ.
     */
    TEXT_INPUT_SET_RED(GroupEnum.TEXT, "将屏幕红色文字设置到剪切板", "获取屏幕红色文字，并设置到变量", R.drawable.vibrary_set, false, false, 26, false),

    TEXT_COPY_TO_VIBRARY(GroupEnum.TEXT, "复制文字到指定变量", "", R.drawable.text_copy, true, false, 26, true),
    TEXT_INPUT_VIBRARY(GroupEnum.TEXT, "输入变量文字", "将变量文字输入到输入框", R.drawable.v_input, true, false, 26, true),
    TEXT_CLICK_VIBRARY(GroupEnum.TEXT, "点击变量文字", "点击变量文字", R.drawable.text_click, true, false, 26, true),

    TEXT_IF(GroupEnum.TEXT, "判断文字", "", R.drawable.if_text, true, false, 26, true),
    TEXT_WAIT(GroupEnum.TEXT, "等待文字出现", "", R.drawable.text_wait, true, false, 26, true),
    TEXT_BIGGER(GroupEnum.TEXT, "数字大小比较", "", R.drawable.text_big, true, false, 26, true),
    TEXT_REGEX(GroupEnum.TEXT, "正则匹配", "", R.drawable.text_regex, true, false, 26, true),

    TEXT_INPUT_HTTP(GroupEnum.TEXT, "输入HTTP返回结果", "", R.drawable.http, true, false, 26, true),
    TEXT_INPUT_FROM(GroupEnum.TEXT, "输入文字（表单）", "", R.drawable.input_from, true, false, 26, true),
    /**
     * The two six-character random input entries have hasDetail false, unlike the text-library
     * entries below them.
     */
    TEXT_INPUT_RANDOM_INT(GroupEnum.TEXT, "输入6位随机数字", "", R.drawable.v_input_x, true, false, 26, false),
    TEXT_INPUT_RANDOM_STRING(GroupEnum.TEXT, "输入6位随机字母", "", R.drawable.v_input_x, true, false, 26, false),
    /**
     * By its remark, TEXT_INPUT_LIBRARY picks entry n on the nth repeat. For example, the third
     * repeat inputs the third line. TEXT_INPUT_LIBRARY_USERNAME applies the same rule to account
     * and password pairs.
     */
    TEXT_INPUT_LIBRARY(GroupEnum.TEXT, "顺序文本库", "重复次数为n，则执行到第n次时，输入第n条内容", R.drawable.library, true, false, 26, true),
    TEXT_INPUT_LIBRARY_RANDOM(GroupEnum.TEXT, "随机文本库", "随机从文本库里面取一条内容输入", R.drawable.library, true, false, 26, true),
    TEXT_INPUT_LIBRARY_USERNAME(GroupEnum.TEXT, "输入文本库(账号密码)", "重复次数为n，则执行到第n次时，输入第n组账号密码", R.drawable.input_user, true, false, 26, true),

    // IMG
    IMG_CLICK(GroupEnum.IMG, "点击图片", "", R.drawable.img_click, true, false, 26, true),
    IMG_CLICK_ALL(GroupEnum.IMG, "点击所有图片", "", R.drawable.img_all, true, false, 26, true),
    IMG_DRAP(GroupEnum.IMG, "拖动某个图片", "", R.drawable.drap_to, true, false, 26, true),
    IMG_IF(GroupEnum.IMG, "判断图片", "", R.drawable.img_if, true, false, 26, true),
    IMG_WAIT(GroupEnum.IMG, "等待图片出现", "", R.drawable.img_wait, true, false, 26, true),
    IMG_COLOR_IF(GroupEnum.IMG, "判断颜色", "", R.drawable.color_if, true, false, 26, true),
    IMG_COLOR_WAIT(GroupEnum.IMG, "等待颜色出现", "", R.drawable.color_if, true, false, 26, true),

    // TIME
    TIME_LOCAL(GroupEnum.TIME, "判断手机时间", "", R.drawable.time_phone_if, true, false, 26, true),
    TIME_LOCAL_WAIT(GroupEnum.TIME, "等待手机时间", "", R.drawable.time_phone_wait, true, false, 26, true),

    TIME_BEIJIN(GroupEnum.TIME, "判断北京时间", "", R.drawable.time_beijin_if, true, false, 26, true),
    TIME_BEIJIN_WAIT(GroupEnum.TIME, "等待北京时间", "", R.drawable.time_beijin_wait, true, false, 26, true),

    // LOGIC
    LOGIC_BRANK(GroupEnum.LOGIC, "空白指令", "", R.drawable.empty_action, true, false, 26, false),
    LOGIC_DELAY(GroupEnum.LOGIC, "随机延时", "", R.drawable.random_time, true, false, 26, true),
    LOGIC_PAUSE(GroupEnum.LOGIC, "暂停自动化", "", R.drawable.auto_pause, true, false, 26, false),
    LOGIC_RESUME(GroupEnum.LOGIC, "恢复自动化", "", R.drawable.auto_resume, true, false, 26, false),
    LOGIC_STOP(GroupEnum.LOGIC, "停止自动化", "", R.drawable.auto_stop, true, false, 26, false),
    LOGIC_IF(GroupEnum.LOGIC, "if 语句", "", R.drawable.logic_if, true, false, 26, true),
    /**
     * The LOGIC_FOR remark describes a repeat n times with break support, and the LOGIC_FOR_RANDOM
     * remark describes picking one action at random. Both share the logic_for icon.
     */
    LOGIC_FOR(GroupEnum.LOGIC, "for语句", "按顺序执行多个动作n次，支持break", R.drawable.logic_for, true, false, 26, true),
    LOGIC_FOR_RANDOM(GroupEnum.LOGIC, "for 语句随机版", "随机执行多个动作其中一个", R.drawable.logic_for, true, false, 26, true),
    LOGIC_WHILE(GroupEnum.LOGIC, "while 语句 ", "", R.drawable.logic_while, true, false, 26, true),
    LOGIC_SWITCH(GroupEnum.LOGIC, "switch 语句", "", R.drawable.logic_switch, true, false, 26, true),
    LOGIC_GOTO(GroupEnum.LOGIC, "goto 语句", "", R.drawable.goto_icon, true, false, 26, true),

    // VIBRARY
    VIBRARY_SET(GroupEnum.VIBRARY, "设置变量", "修改变量为某个值", R.drawable.vibrary_set, false, false, 26, true),
    VIBRARY_SET_RED(GroupEnum.VIBRARY, "将屏幕红色文字设置到变量", "获取屏幕红色文字，并设置到变量", R.drawable.vibrary_set, false, false, 26, true),
    VIBRARY_SET_RECT(GroupEnum.VIBRARY, "将区域文字设置到变量", "获取区域文字，并设置到变量", R.drawable.vibrary_set, false, false, 26, true),
    VIBRARY_SET_HTTP(GroupEnum.VIBRARY, "将网络返回结果设置到变量", "获取网络返回结果，并设置到变量", R.drawable.vibrary_set, true, false, 26, true),
    /**
     * The remarks limit VIBRARY_SET_ADD1 and VIBRARY_SET_DES1 to integer variables and
     * VIBRARY_SET_FAN to boolean variables, but only as text.
     */
    VIBRARY_SET_ADD1(GroupEnum.VIBRARY, "变量+1", "适用于整型变量", R.drawable.vibrary_set, false, false, 26, true),
    VIBRARY_SET_DES1(GroupEnum.VIBRARY, "变量-1", "适用于整型变量", R.drawable.vibrary_set, false, false, 26, true),
    VIBRARY_SET_FAN(GroupEnum.VIBRARY, "变量取反", "适用于布尔变量", R.drawable.vibrary_set, false, false, 26, true),
    VIBRARY_JUDGE(GroupEnum.VIBRARY, "两个变量比较", "", R.drawable.vibrary_equal, false, false, 26, true),
    /**
     * VIBRARY_ADD is the only VIBRARY entry with hasDetail false, and it reuses the add_title icon
     * from LOVE_ADD and AUTO_ADD.
     */
    VIBRARY_ADD(GroupEnum.VIBRARY, "管理我的变量", "", R.drawable.add_title, false, false, 26, false),

    // TOOL
    TOOL_AUTOLIST(GroupEnum.TOOL, "显示所有自动化", "", R.drawable.list01, false, false, 26, false),
    TOOL_AUTO_USER(GroupEnum.TOOL, "显示部分自动化", "", R.drawable.list_gride, false, false, 26, true),
    TOOL_VIEW(GroupEnum.TOOL, "布局控件查看", "", R.drawable.v_all, true, false, 26, false),
    TOOL_SHORTCUT_APP(GroupEnum.TOOL, "全屏截图", "", R.drawable.icon_shortcut_app, false, false, 26, false),
    TOOL_SHORTCUT_APP_SHARE(GroupEnum.TOOL, "全屏截图(分享)", "截图完成弹出分享界面", R.drawable.icon_shortcut_app, false, false, 26, false),
    TOOL_SHORTCUT_RECT_SHARE(GroupEnum.TOOL, "区域截图(分享)", "截图完成弹出分享界面", R.drawable.icon_shortcut_app, false, false, 26, false),
    /**
     * TOOL_COPY_RECT_ONE has hasDetail true, while TOOL_COPY_RECT_RAMDON and TOOL_COPY_FULL have
     * hasDetail false, even though all three use the text_copy icon.
     */
    TOOL_COPY_RECT_ONE(GroupEnum.TOOL, "复制指定区域文字到剪切板", "", R.drawable.text_copy, false, false, 26, true),
    TOOL_COPY_RECT_RAMDON(GroupEnum.TOOL, "复制任意区域文字到剪切板", "", R.drawable.text_copy, false, false, 26, false),
    TOOL_COPY_FULL(GroupEnum.TOOL, "复制全屏文字到剪切板", "", R.drawable.text_copy, true, false, 26, false),
    TOOL_GIF(GroupEnum.TOOL, "合成Gif", "", R.drawable.gif, false, false, 26, false),
    TOOL_OCR(GroupEnum.TOOL, "提取图片文字", "", R.drawable.ai_ocr, false, false, 26, false),

    /**
     * The entries from TOOL_WEB through TOOL_URL_SCHEME take hasDetail true. The scan, payment and
     * music shortcuts after them take false.
     */
    TOOL_WEB(GroupEnum.TOOL, "打开网页", "", R.drawable.web, false, false, 26, true),
    TOOL_QQ(GroupEnum.TOOL, "指定qq聊天", "", R.drawable.set_qq, false, false, 26, true),
    TOOL_CALL(GroupEnum.TOOL, "打电话", "", R.drawable.kuai_call, false, false, 26, true),
    TOOL_MSG(GroupEnum.TOOL, "发信息", "", R.drawable.auto_type_msg, false, false, 26, true),

    TOOL_SYS_INTENT(GroupEnum.TOOL, "打开Intent", "如打开系统设置界面", R.drawable.intent01, false, false, 26, true),
    TOOL_URL_SCHEME(GroupEnum.TOOL, "打开URL Scheme", "", R.drawable.url_scheme, false, false, 26, true),
    TOOL_ZXING_RESLOVE(GroupEnum.TOOL, "识别二维码", "", R.drawable.tool_zxing, false, false, 26, false),

    TOOL_WX_SAO(GroupEnum.TOOL, "微信扫一扫", "", R.drawable.wx01, false, false, 26, false),
    TOOL_ZFB_SAO(GroupEnum.TOOL, "支付宝扫一扫", "", R.drawable.zfb_01, false, false, 26, false),
    TOOL_ZFB_SHOU(GroupEnum.TOOL, "支付宝收钱", "", R.drawable.zfb_03, false, false, 26, false),
    TOOL_ZFB_FU(GroupEnum.TOOL, "支付宝付钱", "", R.drawable.zfb_02, false, false, 26, false),

    TOOL_MUSIC_PLAY(GroupEnum.TOOL, "播放音乐", "", R.drawable.music_play, false, false, 26, false),
    TOOL_MUSIC_PAUSE(GroupEnum.TOOL, "音乐暂停", "", R.drawable.music_pause, false, false, 26, false),
    TOOL_MUSIC_PRE(GroupEnum.TOOL, "播放上一曲", "", R.drawable.music_pre, false, false, 26, false),
    TOOL_MUSIC_NEXT(GroupEnum.TOOL, "播放下一曲", "", R.drawable.music_next, false, false, 26, false),

    // SYSTEM
    SYSTEM_WIFI(GroupEnum.SYSTEM, "wifi控制", "", R.drawable.setting_wifi, false, false, 26, true),
    SYSTEM_BLUE(GroupEnum.SYSTEM, "蓝牙控制", "", R.drawable.setting_blue, false, false, 26, true),
    SYSTEM_LIGHT(GroupEnum.SYSTEM, "手电控制", "", R.drawable.setting_led, false, false, 26, true),
    SYSTEM_GPS(GroupEnum.SYSTEM, "GPS控制", "", R.drawable.setting_gps, false, false, 26, true),
    SYSTEM_GPRS(GroupEnum.SYSTEM, "移动数据", "", R.drawable.setting_gprs, false, false, 26, true),
    SYSTEM_FLY(GroupEnum.SYSTEM, "飞行模式", "", R.drawable.setting_fly, false, false, 26, true),
    SYSTEM_NFC(GroupEnum.SYSTEM, "NFC控制", "", R.drawable.setting_nfc, false, false, 26, true),
    SYSTEM_NOTC(GroupEnum.SYSTEM, "通知栏", "", R.drawable.key_notic, false, false, 26, true),
    SYSTEM_VOLUME_NUM(GroupEnum.SYSTEM, "音量大小", "", R.drawable.set_volume, false, false, 26, true),
    SYSTEM_SCREEN_NUM(GroupEnum.SYSTEM, "屏幕亮度", "", R.drawable.screen_ligth, false, false, 26, true),

    /**
     * The three ringer-mode entries each have their own icon and keep isAs false, like every other
     * SYSTEM entry.
     */
    SYSTEM_MODEL_QUEIT(GroupEnum.SYSTEM, "静音模式", "", R.drawable.setting_queit, false, false, 26, false),
    SYSTEM_MODEL_VIBRARY(GroupEnum.SYSTEM, "振动模式", "", R.drawable.setting_vibrate, false, false, 26, false),
    SYSTEM_MODEL_STANDER(GroupEnum.SYSTEM, "标准模式", "", R.drawable.setting_standard, false, false, 26, false),

    SYSTEM_GOTO_SETTING(GroupEnum.SYSTEM, "进入系统设置", "", R.drawable.setting_setting, false, false, 26, false),
    SYSTEM_GOTO_WIFI(GroupEnum.SYSTEM, "进入wifi管理页面", "", R.drawable.setting_set_wifi, false, false, 26, false),
    SYSTEM_GOTO_FLY(GroupEnum.SYSTEM, "进入飞行模式设置", "", R.drawable.setting_fly, false, false, 26, false),
    SYSTEM_GOTO_DEV(GroupEnum.SYSTEM, "进入开发者模式", "", R.drawable.setting_dev, false, false, 26, false),
    SYSTEM_GOTO_TF(GroupEnum.SYSTEM, "进入存储管理", "", R.drawable.setting_save, false, false, 26, false),
    SYSTEM_GOTO_APP(GroupEnum.SYSTEM, "进入应用管理类", "", R.drawable.setting_app, false, false, 26, false),
    SYSTEM_GOTO_AS(GroupEnum.SYSTEM, "进入无障碍设置", "", R.drawable.setting_as, false, false, 26, false),

    // DEV
    DEV_RUN(GroupEnum.DEV, "远程设备_执行动作", "", R.drawable.remote_run, false, false, 26, true),
    DEV_STOP(GroupEnum.DEV, "远程设备_停止动作", "", R.drawable.remote_stop, false, false, 26, true),
    DEV_LOCK(GroupEnum.DEV, "远程设备_锁屏", "", R.drawable.s_lock, false, false, 26, true),
    DEV_CLEAR(GroupEnum.DEV, "远程设备_清除任务", "", R.drawable.clear, false, false, 26, true),

    // TIP
    TIP_LOG(GroupEnum.TIP, "Log日志", "可自定义执行日志", R.drawable.log, false, false, 26, true),
    TIP_TOAST(GroupEnum.TIP, "Toast提示", "", R.drawable.tip_tip, false, false, 26, true),
    TIP_DIALOG_IMG_NEW(GroupEnum.TIP, "显示最新图片", "现在手机最新的一张图片", R.drawable.group_img, false, false, 26, false),
    TIP_DIALOG_IMG_ONE(GroupEnum.TIP, "显示一张图片", "显示指定的图片", R.drawable.group_img, false, false, 26, true),
    TIP_SPEAK(GroupEnum.TIP, "手机播报", "", R.drawable.speak, false, false, 26, true),
    TIP_RING(GroupEnum.TIP, "提示铃声", "", R.drawable.auto_ring, false, false, 26, true),
    TIP_VIBRARY(GroupEnum.TIP, "手机振动", "", R.drawable.phone_vibrate, false, false, 26, true),
    TIP_LED(GroupEnum.TIP, "手电筒闪烁", "", R.drawable.quicker, false, false, 26, true),
    TIP_ALARM(GroupEnum.TIP, "手机声光报警", "", R.drawable.alarm, false, false, 26, true),

    TIP_MUSIC(GroupEnum.TIP, "播放指定音乐", "", R.drawable.dn_music, false, false, 26, true),

    // USER
    USER_SURE(GroupEnum.USER, "用户选择对话框", "需用户选择取消或确定才可以继续下一步，3分钟超时", R.drawable.dialog_sure, false, false, 26, true),
    USER_INPUT(GroupEnum.USER, "用户输入对话框", "需用户输入内容后才可以继续下一步，将用户输入内容添加到指定变量", R.drawable.mm_edit, false, false, 26, true),
    USER_CHOSE(GroupEnum.USER, "用户选择列表对话框", "需用户选择取消或确定才可以继续下一步", R.drawable.chose_list, false, false, 26, true),

    // WEB
    WEB_GET(GroupEnum.WEB, "get请求", "", R.drawable.web_get, false, false, 26, true),
    WEB_POST(GroupEnum.WEB, "post请求(参数)", "", R.drawable.web_post, false, false, 26, true),
    WEB_POST_FORM(GroupEnum.WEB, "post请求(表单)", "", R.drawable.web_post, false, false, 26, true),
    WEB_POST_FILE(GroupEnum.WEB, "post请求(文件)", "", R.drawable.web_post, false, false, 26, true),
    WEB_TCP(GroupEnum.WEB, "tcp请求", "", R.drawable.web_tcp, false, false, 26, true),
    /**
     * The constant name, label and icon of WEB_UPD are used as written.
     */
    WEB_UPD(GroupEnum.WEB, "upd请求", "", R.drawable.web_udp, false, false, 26, true),
    WEB_FTP_LOGIN(GroupEnum.WEB, "Ftp登录", "", R.drawable.ftp, false, false, 26, true),
    WEB_FTP_UP(GroupEnum.WEB, "Ftp上传", "", R.drawable.ftp, false, false, 26, true),
    WEB_FTP_DOWN(GroupEnum.WEB, "Ftp下载", "", R.drawable.ftp, false, false, 26, true),

    WEB_SEND_EMAIL(GroupEnum.WEB, "发送邮件", "", R.drawable.email, false, false, 26, true),
    WEB_GET_EMAIL(GroupEnum.WEB, "收取邮件", "", R.drawable.email, false, false, 26, true),

    WEB_RESULT(GroupEnum.WEB, "获取HTTP返回结果", "", R.drawable.http, true, false, 26, true),
    WEB_RSS(GroupEnum.WEB, "网页转RSS", "", R.drawable.rss, true, false, 26, true),
    WEB_HOOK(GroupEnum.WEB, "WebHook", "", R.drawable.webhook, true, false, 26, true),

    // AI
    AI_OCR(GroupEnum.AI, "文字识别", "", R.drawable.ai_ocr, true, false, 26, true),
    AI_LANGUAGE(GroupEnum.AI, "文字翻译", "", R.drawable.ai_language, true, false, 26, true),
    AI_FORM(GroupEnum.AI, "表格识别", "", R.drawable.ai_excel, true, false, 26, true),
    AI_VOICE(GroupEnum.AI, "文字转语音", "", R.drawable.ai_speak, true, false, 26, true),
    AI_REMOVE(GroupEnum.AI, "图片去背景", "", R.drawable.ai_remove, true, false, 26, true),
    AI_REPLACE_COLOR(GroupEnum.AI, "图片替换颜色", "", R.drawable.ai_color, true, false, 26, true),
    AI_CARTON(GroupEnum.AI, "人像动漫化", "", R.drawable.ai_carton, true, false, 26, true),
    AI_CAR_NUM(GroupEnum.AI, "车牌识别", "", R.drawable.ai_carnum, true, false, 26, true),
    AI_CAR_BRAND(GroupEnum.AI, "车型识别", "", R.drawable.ai_car, true, false, 26, true),
    AI_CARD(GroupEnum.AI, "身份证扫描", "", R.drawable.ai_idcard, true, false, 26, true),
    AI_YINHANG(GroupEnum.AI, "银行卡识别", "", R.drawable.ai_bankid, true, false, 26, true),
    AI_FAPIAO(GroupEnum.AI, "发票识别", "", R.drawable.ai_fapiao, true, false, 26, true),

    // FILE
    FILE_NEW(GroupEnum.FILE, "新建文件", "", R.drawable.file_add, false, false, 26, true),
    FILE_DEL(GroupEnum.FILE, "删除文件", "", R.drawable.file, false, false, 26, true),
    FILE_EDIT(GroupEnum.FILE, "更新文件", "", R.drawable.file, false, false, 26, true),
    FILE_SEARCH(GroupEnum.FILE, "显示文件", "", R.drawable.file, false, false, 26, true),
    FILE_GET(GroupEnum.FILE, "获取文件内容", "", R.drawable.file, false, false, 26, true),
    FILE_REPLACE(GroupEnum.FILE, "替换文件内容", "", R.drawable.file, false, false, 26, true),
    FILE_FOLDER_NEW(GroupEnum.FILE, "新建文件夹", "", R.drawable.folder_white, false, false, 26, true),
    FILE_FOLDER_DEL(GroupEnum.FILE, "删除文件夹", "", R.drawable.folder_white, false, false, 26, true),
    FILE_FOLDER_EDIT(GroupEnum.FILE, "修改文件夹名称", "", R.drawable.folder_white, false, false, 26, true),
    FILE_FOLDER_OPEN(GroupEnum.FILE, "打开文件夹", "", R.drawable.folder_white, false, false, 26, true),
    /**
     * This semicolon ends the constant list. Java requires it before an enum can declare fields, a
     * constructor or methods.
     */
    ;

    /**
     * Holds the category whose comment block the constant sits in. The getter returns the
     * reference as is.
     */
    private GroupEnum groupType;// 分组
    private String actionName;// 操作命名
    private String actionRemark;// 详细说明
    /**
     * Holds an int resource id from the generated R.drawable class, not image data. A value is
     * only meaningful together with that generated R class.
     */
    private int actionImg;// 图标资源
    /**
     * Is true when, by the field comment, the accessibility service must be on. It is read through
     * isAs() and written through setAs().
     */
    private boolean isAs;// 是否需要开启无障碍
    private boolean isVip;// 是否Vip操作
    /**
     * Every constant in this enum passes 26, so getAndroidOS() returns 26 for all of them unless
     * setAndroidOS changes it.
     */
    private int AndroidOS;// Android版本
    /**
     * Is false for entries that, by the field comment, have no detail page, for example
     * ACTION_BACK or LOGIC_STOP.
     */
    private boolean hasDetail;// 是否有详情页面

    /**
     * Enum constructors are implicitly private. This one runs once for each constant, in
     * declaration order, when the enum class is initialised, and it stores each argument
     * unchanged.
     */
    ActionEnum(GroupEnum groupType, String actionName, String actionRemark, int actionImg, boolean isAs, boolean isVip,
               int androidOS, boolean hasDetail) {
        this.groupType = groupType;
        this.actionName = actionName;
        this.actionRemark = actionRemark;
        this.actionImg = actionImg;

        this.isAs = isAs;
        this.isVip = isVip;
        this.AndroidOS = androidOS;
        this.hasDetail = hasDetail;
    }

    public GroupEnum getGroupType() {
        return groupType;
    }

    /**
     * Enum constants are process-wide singletons, so this setter and every setter below change the
     * value seen by all callers of that constant. The constructor sets the value again only when
     * the class is next loaded.
     */
    public void setGroupType(GroupEnum groupType) {
        this.groupType = groupType;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public String getActionRemark() {
        return actionRemark;
    }

    public void setActionRemark(String actionRemark) {
        this.actionRemark = actionRemark;
    }

    public int getActionImg() {
        return actionImg;
    }

    public void setActionImg(int actionImg) {
        this.actionImg = actionImg;
    }

    /**
     * The boolean accessor is named isAs(), so the field and its getter share the name isAs. The
     * matching setter is setAs(), not setIsAs().
     */
    public boolean isAs() {
        return isAs;
    }

    public void setAs(boolean as) {
        isAs = as;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    /**
     * Returns whatever int the constructor received, 26 for every constant here, unless
     * setAndroidOS has replaced it.
     */
    public int getAndroidOS() {
        return AndroidOS;
    }

    public void setAndroidOS(int androidOS) {
        AndroidOS = androidOS;
    }

    /**
     * Follows the JavaBean boolean pattern of prefixing "is" to the field name, which gives the
     * name isHasDetail.
     */
    public boolean isHasDetail() {
        return hasDetail;
    }

    /**
     * Like the other setters, it overwrites hasDetail on the shared constant for the rest of the
     * process.
     */
    public void setHasDetail(boolean hasDetail) {
        this.hasDetail = hasDetail;
    }
}
