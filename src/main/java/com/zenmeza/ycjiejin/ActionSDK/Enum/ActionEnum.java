/*
 * Defines the fixed catalogue of automation action types, each carrying a GroupEnum category, a
 * display label, a remark, a drawable resource id, four flags (isAs, isVip, hasDetail, isBind) and
 * an int stored as AndroidOS. Callers store or pass an action by its constant name and turn it
 * back into a constant with getEnum. getEnum returns null and shows an error toast when the name
 * matches no constant. Every field has a public setter, and each constant is a single shared
 * instance, so any change made through a setter is seen by every other user of that constant.
 */
package com.zenmeza.ycjiejin.ActionSDK.Enum;

import com.zenmeza.ycjiejin.R;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;

/**
 * values() returns the constants in declaration order, so any list built from it follows the order
 * written below; grouping is carried only by the GroupEnum argument, not by where a constant sits.
 */
public enum ActionEnum
{

	/**
	 * Constructor arguments are positional: group, label, remark, drawable, isAs, isVip,
	 * androidOS, hasDetail, isBind. Swapping two of the four booleans still compiles, so check the
	 * order when adding an entry. LOVE_ADD is the only constant in GroupEnum.LOVE, and it shares
	 * the add_title drawable with AUTO_ADD and VIBRARY_ADD.
	 */
	LOVE_ADD(GroupEnum.LOVE, "添加收藏", "", R.drawable.add_title, false,false,26,true,false), 
	
	/**
	 * AUTO_NAME and AUTO_ADD are the only constants with all four flags false apart from
	 * LOGIC_BRANK, LOGIC_PAUSE, LOGIC_RESUME, LOGIC_STOP and TEXT_INPUT_SET_RED.
	 */
	AUTO_NAME(GroupEnum.AUTO, "捷径XX", "", R.drawable.auto_play, false,false,26,false,false),
	AUTO_ADD(GroupEnum.AUTO, "添加捷径", "", R.drawable.add_title, false,false,26,false,false),
	
	/**
	 * In the ACTION group the coordinate gestures set hasDetail true and isBind false, while the
	 * key and notification entries below do the reverse.
	 */
	ACTION_CLICK_PLUS(GroupEnum.ACTION, "点击某个坐标", "可自由设置点击坐标", R.drawable.click01, true,false,26,true,false),
	/**
	 * The time limit in this remark is display text only; nothing in this enum enforces it.
	 */
	ACTION_LONG_CLICK(GroupEnum.ACTION, "长按某个坐标", "可自由设置长按坐标,最长59秒", R.drawable.click02, true,false,26,true,false),
	ACTION_SWIPE(GroupEnum.ACTION, "滑动", "", R.drawable.swipe_to, true,false,26,true,false),
	ACTION_DRAP(GroupEnum.ACTION, "拖动", "", R.drawable.drap_to, true,false,26,true,false),
	
	/**
	 * The key presses, the notification-shade entries and ACTION_CLEAR all pass hasDetail false
	 * and isBind true.
	 */
	ACTION_BACK(GroupEnum.ACTION, "返回键", "", R.drawable.key_back, true,false,26,false,true),
	ACTION_HOME(GroupEnum.ACTION, "Home键", "", R.drawable.key_home, true,false,26,false,true),
	ACTION_RECENT(GroupEnum.ACTION, "任务键", "", R.drawable.key_task, true,false,26,false,true),
	ACTION_POWER(GroupEnum.ACTION, "长按电源", "", R.drawable.key_power, true,false,26,false,true),
	
	ACTION_NOTIC_DOWN(GroupEnum.ACTION, "下拉通知栏", "", R.drawable.notic_down, true,false,26,false,true),
	ACTION_NOTIC_UP(GroupEnum.ACTION, "关闭通知栏", "", R.drawable.notic_up, true,false,26,false,true),
	
	ACTION_CLEAR(GroupEnum.ACTION, "清除任务", "模拟打开最近任务——然后点击清除", R.drawable.clear, true,false,26,false,true),
	
	/**
	 * These two are the only ACTION entries with isAs false.
	 */
	ACTION_SCREEN_ON(GroupEnum.ACTION, "点亮屏幕", "", R.drawable.ac_screen_ligth, false,false,26,false,true),
	ACTION_SCREEN_LOCK(GroupEnum.ACTION, "模拟锁屏", "", R.drawable.file_lock, false,false,26,false,true),
	
	/**
	 * From here to the end of the ACTION group, every entry sets isVip true; the entries above it
	 * set isVip false.
	 */
	ACTION_CLICK_RECT(GroupEnum.ACTION, "随机点击某个区域", "", R.drawable.click_bg_rect, true,true,26,true,false),
	ACTION_CLICK_POINTS(GroupEnum.ACTION, "同时点击多个点", "", R.drawable.click_bg_time, true,true,26,true,false),
	
	ACTION_SWIPE_PATH(GroupEnum.ACTION, "根据某个路径滑动", "如：依次从A点——B点——C点滑动", R.drawable.swipe_path, true,true,26,true,false),
	
	ACTION_SWIPE_BIG(GroupEnum.ACTION, "双手放大手势", "模拟双指放大手势", R.drawable.swipe_big, true,true,26,true,false),
	ACTION_SWIPE_SMALL(GroupEnum.ACTION, "双手缩小手势", "模拟双指缩小手势", R.drawable.swipe_small, true,true,26,true,false),
	
	/**
	 * APP_OPEN and APP_OPEN_NEW share the app_open drawable, so a drawable id cannot be used to
	 * tell actions apart; only the constant name is unique.
	 */
	APP_OPEN(GroupEnum.APP, "打开APP", "", R.drawable.app_open, false,false,26,true,true),
	APP_OPEN_NEW(GroupEnum.APP, "打开APP(重启)", "", R.drawable.app_open, false,false,26,true,true),
	APP_CLOSE(GroupEnum.APP, "关闭APP", "", R.drawable.app_stop, false,false,26,true,true),
	/**
	 * APP_UNINSTALL is the only APP entry with isBind false.
	 */
	APP_UNINSTALL(GroupEnum.APP, "卸载APP", "", R.drawable.app_uninstall, false,false,26,true,false),
	APP_MANAGER(GroupEnum.APP, "进入APP管理界面", "", R.drawable.app_manager, false,false,26,true,true),
	
	/**
	 * Every VIEW entry sets isAs true. VIEW_ALL is the only one with isBind true.
	 */
	VIEW_ALL(GroupEnum.VIEW, "查看所有控件", "", R.drawable.ac_v_all, true,true,26,true,true),
	VIEW_CLICK_ID(GroupEnum.VIEW, "点击某个ID", "", R.drawable.v_click, true,true,26,true,false),
	VIEW_LONG_CLICK_ID(GroupEnum.VIEW, "长按某个ID", "", R.drawable.v_longclick, true,true,26,true,false),
	VIEW_CLICK_ALL_ID(GroupEnum.VIEW, "遍历点击某个ID", "", R.drawable.v_click_all, true,true,26,true,false),
	VIEW_INPUT(GroupEnum.VIEW, "控件输入文字", "", R.drawable.v_input, true,false,26,true,false),
	VIEW_CHECKED(GroupEnum.VIEW, "控件开", "", R.drawable.v_checked, true,false,26,true,false),
	VIEW_UNCHECKED(GroupEnum.VIEW, "控件关", "", R.drawable.v_uncheck, true,false,26,true,false),
	VIEW_LISTVIEW(GroupEnum.VIEW, "列表遍历操控", "", R.drawable.v_list, true,true,26,true,false),
	VIEW_FIND_TEXT(GroupEnum.VIEW, "判断控件文字", "", R.drawable.v_text, true,true,26,true,false),
	VIEW_FIND_CHECK(GroupEnum.VIEW, "判断控件状态", "", R.drawable.v_state, true,true,26,true,false),
	VIEW_FIND_PACKNAME(GroupEnum.VIEW, "判断当前包名", "", R.drawable.v_packname, true,false,26,true,false),
	VIEW_FIND_ACTIVITY(GroupEnum.VIEW, "判断当前页面", "", R.drawable.v_avtivity, true,false,26,true,false),
	
	/**
	 * VIEW_WAIT_ID_CLICK and VIEW_WAIT_ID_IF share the v_id drawable and differ only in label,
	 * remark and name.
	 */
	VIEW_WAIT_ID_CLICK(GroupEnum.VIEW, "等待并点击ID", "等待某个ID出现后马上点击，支持超时", R.drawable.v_id, true,true,26,true,false),
	VIEW_WAIT_ID_IF(GroupEnum.VIEW, "等待ID出现并判断", "等待某个ID出现后，再执行多个动作，支持超时", R.drawable.v_id, true,true,26,true,false),
	VIEW_WAIT_ID_TEXT(GroupEnum.VIEW, "等待ID的内容出现", "", R.drawable.v_text, true,true,26,true,false),
	VIEW_WAIT_PACKNAME(GroupEnum.VIEW, "等待某个APP打开", "", R.drawable.v_avtivity, true,true,26,true,false),
	VIEW_WAIT_ACTIVITY(GroupEnum.VIEW, "等待某个页面出现", "", R.drawable.v_avtivity, true,true,26,true,false),

	/**
	 * All TEXT entries set isAs true except TEXT_INPUT_SET_RED.
	 */
	TEXT_CLICK(GroupEnum.TEXT, "点击文字", "支持安卓原生文字和OCR识别文字", R.drawable.text_click, true,false,26,true,false),
	TEXT_CLICK_ALL(GroupEnum.TEXT, "依次点击某个文字", "如果某个文字出现多次，则依次点击", R.drawable.text_all, true,false,26,true,false),
	TEXT_INPUT(GroupEnum.TEXT, "输入文字", "", R.drawable.v_input, true,false,26,true,false),
	/**
	 * This entry has the same remark text as VIBRARY_SET_RED, but it uses GroupEnum.TEXT and has
	 * all four flags false.
	 */
	TEXT_INPUT_SET_RED(GroupEnum.TEXT, "将屏幕红色文字设置到剪切板", "获取屏幕红色文字，并设置到变量", R.drawable.vibrary_set, false,false,26,false,false),
	TEXT_COPY_TO_VIBRARY(GroupEnum.TEXT, "复制文字到指定变量", "", R.drawable.ac_text_copy, true,false,26,true,false),
	TEXT_INPUT_VIBRARY(GroupEnum.TEXT, "输入变量文字", "将变量文字输入到输入框", R.drawable.v_input, true,true,26,true,false),
	TEXT_CLICK_VIBRARY(GroupEnum.TEXT, "点击变量文字", "点击变量文字", R.drawable.text_click, true,true,26,true,false),
	TEXT_IF(GroupEnum.TEXT, "判断文字", "", R.drawable.if_text, true,true,26,true,false),
	TEXT_WAIT(GroupEnum.TEXT, "等待文字出现", "", R.drawable.text_wait, true,true,26,true,false),
	TEXT_BIGGER(GroupEnum.TEXT, "数字大小比较", "", R.drawable.text_big, true,true,26,true,false),
	TEXT_REGEX(GroupEnum.TEXT, "正则匹配", "", R.drawable.text_regex, true,true,26,true,false),
	TEXT_INPUT_HTTP(GroupEnum.TEXT, "输入HTTP返回结果", "", R.drawable.ac_http, true,true,26,true,false),
	TEXT_INPUT_FROM(GroupEnum.TEXT, "输入文字（表单）", "", R.drawable.input_from, true,true,26,true,false),
	/**
	 * The two random-input entries are the only TEXT entries with hasDetail false.
	 */
	TEXT_INPUT_RANDOM_INT(GroupEnum.TEXT, "输入6位随机数字", "", R.drawable.v_input_x, true,true,26,false,false),
	TEXT_INPUT_RANDOM_STRING(GroupEnum.TEXT, "输入6位随机字母", "", R.drawable.v_input_x, true,true,26,false,false),

	/**
	 * The remark describes picking the nth entry on the nth repeat; that selection happens outside
	 * this enum, which only holds the text.
	 */
	TEXT_INPUT_LIBRARY(GroupEnum.TEXT, "顺序文本库", "重复次数为n，则执行到第n次时，输入第n条内容", R.drawable.library, true,false,26,true,false),
	TEXT_INPUT_LIBRARY_RANDOM(GroupEnum.TEXT, "随机文本库", "随机从文本库里面取一条内容输入", R.drawable.library, true,true,26,true,false),
	TEXT_INPUT_LIBRARY_USERNAME(GroupEnum.TEXT, "输入文本库(账号密码)", "重复次数为n，则执行到第n次时，输入第n组账号密码", R.drawable.input_user, true,true,26,true,false),

	/**
	 * Every IMG entry sets isAs true. IMG_CLICK is the only one with isVip false.
	 */
	IMG_CLICK(GroupEnum.IMG, "点击图片", "", R.drawable.img_click, true,false,26,true,false),
	IMG_CLICK_ALL(GroupEnum.IMG, "点击所有图片", "", R.drawable.img_all, true,true,26,true,false),
	IMG_DRAP(GroupEnum.IMG, "拖动某个图片", "", R.drawable.drap_to, true,true,26,true,false),
	
	IMG_IF(GroupEnum.IMG, "判断图片", "", R.drawable.img_if, true,true,26,true,false),
	IMG_WAIT(GroupEnum.IMG, "等待图片出现", "", R.drawable.img_wait, true,true,26,true,false),
	
	IMG_COLOR_IF(GroupEnum.IMG, "判断颜色", "", R.drawable.color_if, true,true,26,true,false),
	IMG_COLOR_WAIT(GroupEnum.IMG, "等待颜色出现", "", R.drawable.color_if, true,true,26,true,false),


	/**
	 * The four TIME entries carry identical flags (true, true, 26, true, false), so only group,
	 * label and drawable distinguish them besides the name.
	 */
	TIME_LOCAL(GroupEnum.TIME, "判断手机时间", "", R.drawable.time_phone_if, true,true,26,true,false),
	TIME_LOCAL_WAIT(GroupEnum.TIME, "等待手机时间", "", R.drawable.time_phone_wait, true,true,26,true,false),
	TIME_BEIJIN(GroupEnum.TIME, "判断北京时间", "", R.drawable.time_beijin_if, true,true,26,true,false),
	TIME_BEIJIN_WAIT(GroupEnum.TIME, "等待北京时间", "", R.drawable.time_beijin_wait, true,true,26,true,false), 

	/**
	 * Every LOGIC entry sets isAs true. The delay and control-flow entries set hasDetail true, and
	 * the blank, pause, resume and stop entries set it false.
	 */
	LOGIC_BRANK(GroupEnum.LOGIC, "空白指令", "", R.drawable.empty_action, true,false,26,false,false),
	LOGIC_DELAY(GroupEnum.LOGIC, "随机延时", "", R.drawable.random_time, true,false,26,true,false),
	LOGIC_PAUSE(GroupEnum.LOGIC, "暂停捷径", "", R.drawable.auto_pause, true,false,26,false,false),
	LOGIC_RESUME(GroupEnum.LOGIC, "恢复捷径", "", R.drawable.auto_resume, true,false,26,false,false),
	LOGIC_STOP(GroupEnum.LOGIC, "停止捷径", "", R.drawable.auto_stop, true,false,26,false,false),
	
	/**
	 * The five control-flow entries are the only LOGIC constants with isVip true.
	 */
	LOGIC_IF(GroupEnum.LOGIC, "if 语句", "", R.drawable.logic_if, true,true,26,true,false),
	LOGIC_FOR(GroupEnum.LOGIC, "for语句", "按顺序执行多个动作n次，支持break", R.drawable.logic_for, true,true,26,true,false),
	LOGIC_FOR_RANDOM(GroupEnum.LOGIC, "for 语句随机版", "随机执行多个动作其中一个", R.drawable.logic_for, true,true,26,true,false),
	LOGIC_WHILE(GroupEnum.LOGIC, "while 语句 ", "", R.drawable.logic_while, true,true,26,true,false),
	LOGIC_SWITCH(GroupEnum.LOGIC, "switch 语句", "", R.drawable.logic_switch, true,true,26,true,false),
	
	/**
	 * Every VIBRARY entry uses the vibrary_set drawable except VIBRARY_JUDGE and VIBRARY_ADD.
	 * VIBRARY_SET_HTTP is the only one with isAs true.
	 */
	VIBRARY_SET(GroupEnum.VIBRARY, "设置变量", "修改变量为某个值", R.drawable.vibrary_set, false,true,26,true,false),
	VIBRARY_SET_RED(GroupEnum.VIBRARY, "将屏幕红色文字设置到变量", "获取屏幕红色文字，并设置到变量", R.drawable.vibrary_set, false,true,26,true,false),
	VIBRARY_SET_RECT(GroupEnum.VIBRARY, "将区域文字设置到变量", "获取区域文字，并设置到变量", R.drawable.vibrary_set, false,true,26,true,false),
	VIBRARY_SET_HTTP(GroupEnum.VIBRARY, "将网络返回结果设置到变量", "获取网络返回结果，并设置到变量", R.drawable.vibrary_set, true,true,26,true,false),
	VIBRARY_SET_ADD1(GroupEnum.VIBRARY, "变量+1", "适用于整型变量", R.drawable.vibrary_set, false,true,26,true,false),
	VIBRARY_SET_DES1(GroupEnum.VIBRARY, "变量-1", "适用于整型变量", R.drawable.vibrary_set, false,true,26,true,false),
	VIBRARY_SET_FAN(GroupEnum.VIBRARY, "变量取反", "适用于布尔变量", R.drawable.vibrary_set, false,true,26,true,false),

	VIBRARY_JUDGE(GroupEnum.VIBRARY, "两个变量比较", "", R.drawable.vibrary_equal, false,true,26,true,false),
	/**
	 * VIBRARY_ADD is the only VIBRARY entry with isVip false, and it is one of the few with
	 * hasDetail false.
	 */
	VIBRARY_ADD(GroupEnum.VIBRARY, "管理我的变量", "", R.drawable.add_title, false,false,26,false,false),
	
	/**
	 * Every TOOL entry sets isBind true. isAs is true only for TOOL_VIEW, TOOL_COPY_FULL and
	 * TOOL_WX_SHOU, and isVip only for TOOL_VIEW.
	 */
	TOOL_AUTOLIST(GroupEnum.TOOL, "显示所有捷径", "", R.drawable.ac_list01, false,false,26,false,true),
	TOOL_AUTO_USER(GroupEnum.TOOL, "显示部分捷径", "", R.drawable.ac_list_gride, false,false,26,true,true),
	TOOL_VIEW(GroupEnum.TOOL, "布局控件查看", "", R.drawable.ac_v_all, true,true,26,false,true),
	TOOL_SHORTCUT_APP(GroupEnum.TOOL, "全屏截图", "", R.drawable.ac_shortcut_app, false,false,26,false,true),
	TOOL_SHORTCUT_APP_SHARE(GroupEnum.TOOL, "全屏截图(分享)", "截图完成弹出分享界面", R.drawable.ac_shortcut_app, false,false,26,false,true),
	TOOL_SHORTCUT_RECT_SHARE(GroupEnum.TOOL, "区域截图(分享)", "截图完成弹出分享界面", R.drawable.ac_shortcut_app, false,false,26,false,true),
	/**
	 * The two rectangle-copy entries differ only in hasDetail: TOOL_COPY_RECT_ONE passes true and
	 * TOOL_COPY_RECT_RAMDON false.
	 */
	TOOL_COPY_RECT_ONE(GroupEnum.TOOL, "复制指定区域文字", "", R.drawable.ac_text_copy, false,false,26,true,true),
	TOOL_COPY_RECT_RAMDON(GroupEnum.TOOL, "复制区域文字", "", R.drawable.ac_text_copy, false,false,26,false,true),
	TOOL_COPY_FULL(GroupEnum.TOOL, "复制全屏文字", "", R.drawable.ac_text_copy, true,false,26,false,true),
	TOOL_GIF(GroupEnum.TOOL, "合成Gif", "", R.drawable.ac_gif, false,false,26,false,true),
	
	TOOL_OCR(GroupEnum.TOOL, "提取图片文字", "", R.drawable.ac_ai_ocr, false,false,26,false,true),
	TOOL_WEB(GroupEnum.TOOL, "打开网页", "", R.drawable.ac_web, false,false,26,true,true),
	TOOL_QQ(GroupEnum.TOOL, "指定qq聊天", "", R.drawable.ac_set_qq, false,false,26,true,true),
	TOOL_CALL(GroupEnum.TOOL, "打电话", "", R.drawable.ac_call, false,false,26,true,true),
	TOOL_SYS_INTENT(GroupEnum.TOOL, "打开Intent", "如打开系统设置界面", R.drawable.ac_intent01, false,false,26,true,true),
	TOOL_URL_SCHEME(GroupEnum.TOOL, "打开URL Scheme", "", R.drawable.ac_url_scheme, false,false,26,true,true), 
	TOOL_ZXING_RESLOVE(GroupEnum.TOOL, "识别二维码", "", R.drawable.ac_tool_zxing, false,false,26,false,true),
	
	TOOL_WX_SAO(GroupEnum.TOOL, "微信扫一扫", "", R.drawable.ac_wx01, false,false,26,false,true),
	TOOL_WX_FU(GroupEnum.TOOL, "微信付款码", "", R.drawable.ac_pay_wx, false,false,26,false,true),
	TOOL_WX_SHOU(GroupEnum.TOOL, "微信收款码", "", R.drawable.ac_shou, true,false,26,false,true),
	TOOL_WX_SEARCH(GroupEnum.TOOL, "微信快速搜索", "", R.drawable.ac_search_dev, false,false,26,false,true),
	TOOL_WX_CODE(GroupEnum.TOOL, "微信个人二维码", "", R.drawable.ac_zxing_code, false,false,26,false,true),
	TOOL_WX_VIDEO(GroupEnum.TOOL, "微信快速视频拨号", "", R.drawable.ac_video_icon, false,false,26,false,true),
	TOOL_WX_AUDIO(GroupEnum.TOOL, "微信快速语音拨号", "", R.drawable.ac_voice_icon, false,false,26,false,true),
	TOOL_WX_XIAO(GroupEnum.TOOL, "打开微信小程序", "", R.drawable.xiao, false,false,26,true,true),

	TOOL_ZFB_XIAO(GroupEnum.TOOL, "打开支付宝小程序", "", R.drawable.pay_zfb, false,false,26,true,true),
	TOOL_MT_SAO(GroupEnum.TOOL, "美团扫一扫", "", R.drawable.meituan_zxing, false,false,26,false,true),
	TOOL_BZ_SAO(GroupEnum.TOOL, "B站扫一扫", "", R.drawable.bz, false,false,26,false,true),
	TOOL_YSF_SAO(GroupEnum.TOOL, "云闪付扫一扫", "", R.drawable.ysf, false,false,26,false,true),
	TOOL_ZFB_SAO(GroupEnum.TOOL, "支付宝扫一扫", "", R.drawable.ac_zfb_01, false,false,26,false,true),
	TOOL_ZFB_SHOU(GroupEnum.TOOL, "支付宝收钱", "", R.drawable.ac_zfb_03, false,false,26,false,true),
	TOOL_ZFB_FU(GroupEnum.TOOL, "支付宝付钱", "", R.drawable.ac_zfb_02, false,false,26,false,true),

	TOOL_MUSIC_PLAY(GroupEnum.TOOL, "播放音乐", "", R.drawable.ac_music_play, false,false,26,false,true),
	TOOL_MUSIC_PAUSE(GroupEnum.TOOL, "音乐暂停", "", R.drawable.ac_music_pause, false,false,26,false,true),
	TOOL_MUSIC_PRE(GroupEnum.TOOL, "播放上一曲", "", R.drawable.ac_music_pre, false,false,26,false,true),
	TOOL_MUSIC_NEXT(GroupEnum.TOOL, "播放下一曲", "", R.drawable.ac_music_next, false,false,26,false,true),

	/**
	 * Every SYSTEM entry passes isAs false, isVip false and isBind true. The toggles and levels
	 * down to SYSTEM_SCREEN_NUM set hasDetail true.
	 */
	SYSTEM_WIFI(GroupEnum.SYSTEM, "wifi控制", "", R.drawable.ac_setting_wifi, false,false,26,true,true),
	SYSTEM_BLUE(GroupEnum.SYSTEM, "蓝牙控制", "", R.drawable.ac_setting_blue, false,false,26,true,true),
	SYSTEM_LIGHT(GroupEnum.SYSTEM, "手电控制", "", R.drawable.ac_setting_led, false,false,26,true,true),
	SYSTEM_GPS(GroupEnum.SYSTEM, "GPS控制", "", R.drawable.ac_setting_gps, false,false,26,true,true),
	SYSTEM_GPRS(GroupEnum.SYSTEM, "移动数据", "", R.drawable.ac_setting_gprs, false,false,26,true,true),
	SYSTEM_FLY(GroupEnum.SYSTEM, "飞行模式", "", R.drawable.ac_setting_fly, false,false,26,true,true),
	SYSTEM_NFC(GroupEnum.SYSTEM, "NFC控制", "", R.drawable.ac_setting_nfc, false,false,26,true,true),
	SYSTEM_NOTC(GroupEnum.SYSTEM, "通知栏", "", R.drawable.ac_key_notic, false,false,26,true,true),
	
	SYSTEM_VOLUME_NUM(GroupEnum.SYSTEM, "音量大小", "", R.drawable.ac_set_volume, false,false,26,true,true),
	SYSTEM_SCREEN_NUM(GroupEnum.SYSTEM, "屏幕亮度", "", R.drawable.ac_screen_ligth, false,false,26,true,true),

	/**
	 * The mode and settings-page entries from here to the end of the SYSTEM group set hasDetail
	 * false.
	 */
	SYSTEM_MODEL_QUEIT(GroupEnum.SYSTEM, "静音模式", "", R.drawable.ac_setting_queit, false,false,26,false,true),
	SYSTEM_MODEL_VIBRARY(GroupEnum.SYSTEM, "振动模式", "", R.drawable.ac_setting_vibrate, false,false,26,false,true),
	SYSTEM_MODEL_STANDER(GroupEnum.SYSTEM, "标准模式", "", R.drawable.ac_setting_standard, false,false,26,false,true),

	SYSTEM_GOTO_SETTING(GroupEnum.SYSTEM, "进入系统设置", "", R.drawable.ac_setting_setting, false,false,26,false,true),
	SYSTEM_GOTO_WIFI(GroupEnum.SYSTEM, "进入wifi管理页面", "", R.drawable.ac_setting_set_wifi, false,false,26,false,true),
	SYSTEM_GOTO_FLY(GroupEnum.SYSTEM, "进入飞行模式设置", "", R.drawable.ac_setting_fly, false,false,26,false,true),
	SYSTEM_GOTO_DEV(GroupEnum.SYSTEM, "进入开发者模式", "", R.drawable.ac_setting_dev, false,false,26,false,true),
	SYSTEM_GOTO_TF(GroupEnum.SYSTEM, "进入存储管理", "", R.drawable.ac_setting_save, false,false,26,false,true),
	SYSTEM_GOTO_APP(GroupEnum.SYSTEM, "进入应用管理类", "", R.drawable.ac_setting_app, false,false,26,false,true),
	SYSTEM_GOTO_AS(GroupEnum.SYSTEM, "进入无障碍设置", "", R.drawable.ac_setting_as, false,false,26,false,true),

	/**
	 * TIP entries all set hasDetail true. TIP_TOAST is the only one with isBind false.
	 */
	TIP_TOAST(GroupEnum.TIP, "Toast提示", "", R.drawable.ac_tip_tip, false,false,26,true,false),
	TIP_DIALOG_IMG_ONE(GroupEnum.TIP, "显示一张图片", "显示指定的图片", R.drawable.ac_group_img, false,false,26,true,true),
	TIP_SPEAK(GroupEnum.TIP, "手机播报", "", R.drawable.ac_speak, false,false,26,true,true),
	TIP_VIBRARY(GroupEnum.TIP, "手机振动", "", R.drawable.ac_phone_vibrate, false,false,26,true,true),
	TIP_MUSIC(GroupEnum.TIP, "播放指定音乐", "", R.drawable.ac_music, false,false,26,true,true),

	/**
	 * The timeout stated in this remark is text only; this enum does not apply it.
	 */
	USER_SURE(GroupEnum.USER, "用户选择对话框", "需用户选择取消或确定才可以继续下一步，3分钟超时", R.drawable.ac_sure, false,false,26,true,true),
	USER_INPUT(GroupEnum.USER, "用户输入对话框", "需用户输入内容后才可以继续下一步，将用户输入内容添加到指定变量", R.drawable.ac_mm_edit, false,false,26,true,true),
	USER_CHOSE(GroupEnum.USER, "用户选择列表对话框", "需用户选择取消或确定才可以继续下一步", R.drawable.ac_chose_list, false,false,26,true,true),
	
	/**
	 * The request, socket, FTP and mail entries pass isAs false. The last three WEB entries pass
	 * isAs true, and all WEB entries pass isBind false.
	 */
	WEB_GET(GroupEnum.WEB, "get请求", "", R.drawable.ac_web_get, false,false,26,true,false),
	WEB_POST(GroupEnum.WEB, "post请求(参数)", "", R.drawable.ac_web_post, false,false,26,true,false),
	WEB_POST_FORM(GroupEnum.WEB, "post请求(表单)", "", R.drawable.ac_web_post, false,false,26,true,false),
	WEB_POST_FILE(GroupEnum.WEB, "post请求(文件)", "", R.drawable.ac_web_post, false,false,26,true,false),
	
	WEB_TCP(GroupEnum.WEB, "tcp请求", "", R.drawable.ac_web_tcp, false,false,26,true,false),
	WEB_UPD(GroupEnum.WEB, "upd请求", "", R.drawable.ac_web_udp, false,false,26,true,false),
	
	WEB_FTP_LOGIN(GroupEnum.WEB, "Ftp登录", "", R.drawable.ac_ftp, false,false,26,true,false),
	WEB_FTP_UP(GroupEnum.WEB, "Ftp上传", "", R.drawable.ac_ftp, false,false,26,true,false),
	WEB_FTP_DOWN(GroupEnum.WEB, "Ftp下载", "", R.drawable.ac_ftp, false,false,26,true,false),
	
	WEB_SEND_EMAIL(GroupEnum.WEB, "发送邮件", "", R.drawable.ac_email, false,false,26,true,false),
	WEB_GET_EMAIL(GroupEnum.WEB, "收取邮件", "", R.drawable.ac_email, false,false,26,true,false),

	WEB_RESULT(GroupEnum.WEB, "获取HTTP返回结果", "", R.drawable.ac_http, true,false,26,true,false),
	WEB_RSS(GroupEnum.WEB, "网页转RSS", "", R.drawable.ac_rss, true,false,26,true,false),
	WEB_HOOK(GroupEnum.WEB, "WebHook", "", R.drawable.ac_webhook, true,false,26,true,false),
	
	/**
	 * All twelve AI entries carry identical flags (true, false, 26, true, true).
	 */
	AI_OCR(GroupEnum.AI, "文字识别", "", R.drawable.ac_ai_ocr, true,false,26,true,true),
	AI_LANGUAGE(GroupEnum.AI, "文字翻译", "", R.drawable.ac_language, true,false,26,true,true),
	AI_FORM(GroupEnum.AI, "表格识别", "", R.drawable.ac_excel, true,false,26,true,true),
	AI_VOICE(GroupEnum.AI, "文字转语音", "", R.drawable.ac_speak, true,false,26,true,true),
	AI_REMOVE(GroupEnum.AI, "图片去背景", "", R.drawable.ac_remove, true,false,26,true,true),
	AI_REPLACE_COLOR(GroupEnum.AI, "图片替换颜色", "", R.drawable.ac_color, true,false,26,true,true),
	AI_CARTON(GroupEnum.AI, "人像动漫化", "", R.drawable.ac_carton, true,false,26,true,true),
	AI_CAR_NUM(GroupEnum.AI, "车牌识别", "", R.drawable.ac_carnum, true,false,26,true,true),
	AI_CAR_BRAND(GroupEnum.AI, "车型识别", "", R.drawable.ac_car, true,false,26,true,true),
	AI_CARD(GroupEnum.AI, "身份证扫描", "", R.drawable.ac_idcard, true,false,26,true,true),
	AI_YINHANG(GroupEnum.AI, "银行卡识别", "", R.drawable.ac_bankid, true,false,26,true,true),
	AI_FAPIAO(GroupEnum.AI, "发票识别", "", R.drawable.ac_fapiao, true,false,26,true,true),

	/**
	 * All ten FILE entries carry identical flags (false, false, 26, true, false). The folder
	 * entries all share ac_folder_white, and every file entry except FILE_NEW shares ac_file.
	 */
	FILE_NEW(GroupEnum.FILE, "新建文件", "", R.drawable.ac_file_add, false,false,26,true,false),
	FILE_DEL(GroupEnum.FILE, "删除文件", "", R.drawable.ac_file, false,false,26,true,false),
	FILE_EDIT(GroupEnum.FILE, "更新文件", "", R.drawable.ac_file, false,false,26,true,false),
	FILE_SEARCH(GroupEnum.FILE, "显示文件", "", R.drawable.ac_file, false,false,26,true,false),
	FILE_GET(GroupEnum.FILE, "获取文件内容", "", R.drawable.ac_file, false,false,26,true,false),
	FILE_REPLACE(GroupEnum.FILE, "替换文件内容", "", R.drawable.ac_file, false,false,26,true,false),

	FILE_FOLDER_NEW(GroupEnum.FILE, "新建文件夹", "", R.drawable.ac_folder_white, false,false,26,true,false),
	FILE_FOLDER_DEL(GroupEnum.FILE, "删除文件夹", "", R.drawable.ac_folder_white, false,false,26,true,false),
	FILE_FOLDER_EDIT(GroupEnum.FILE, "修改文件夹名称", "", R.drawable.ac_folder_white, false,false,26,true,false),
	/**
	 * The trailing comma before the semicolon is legal Java, so a new constant can be appended
	 * after this one without editing this line.
	 */
	FILE_FOLDER_OPEN(GroupEnum.FILE, "打开文件夹", "", R.drawable.ac_folder_white, false,false,26,true,false),;
	
	/**
	 * The fields are not final, so the setters below can change them after class loading.
	 */
	private GroupEnum groupType;
	private String actionName;
	/**
	 * Many constants pass an empty remark; readers that show it get an empty string, not null, for
	 * those entries.
	 */
	private  String actionRemark;
	private int actionImg;
	private boolean isAs;
	private boolean isVip;
	/**
	 * Every constant passes 26 here. The capitalised field name is kept apart from the lowercase
	 * constructor and setter parameter, so assigning without this is unambiguous.
	 */
	private int AndroidOS;
	private boolean hasDetail;
	private boolean isBind;
	
	/**
	 * Enum constructors may only be private. This one runs once per constant while the class is
	 * initialised and copies each argument into its field without checking it.
	 */
	private ActionEnum(GroupEnum groupType, String actionName, String actionRemark, int actionImg, boolean isAs, boolean isVip, int androidOS,boolean hasDetail,boolean isBind)
	{
		this.groupType = groupType;
		this.actionName = actionName;
		this.actionRemark = actionRemark;
		this.actionImg = actionImg;
		this.isAs = isAs;
		this.isVip = isVip;
		this.AndroidOS = androidOS;
		this.hasDetail = hasDetail;
		this.isBind = isBind;
	}

	/**
	 * Maps a stored constant name back to its constant. Example: getEnum("LOGIC_IF") returns
	 * LOGIC_IF, while getEnum("logic_if") or the name of a removed constant falls into the catch,
	 * shows the toast and returns null. Callers must handle null. Renaming a constant breaks
	 * lookups of names stored under the old spelling.
	 */
	public static ActionEnum getEnum(String name)
	{
		try
		{
			// valueOf matches the declared name exactly and is case-sensitive. A null argument
			// makes it throw NullPointerException, which the catch below does not handle, so that
			// exception reaches the caller.
			return valueOf(name);
		}
		catch(IllegalArgumentException e)
		{
			// The stack trace is printed and a toast reports the action as expired or unsupported.
			// The method then falls through to return null instead of rethrowing.
			e.printStackTrace();
			ToastUtil.err("该动作已过期或不支持！");
		}
		// This line is reached only after an unknown name; a successful lookup returns inside the
		// try.
		return null;
	}

	public GroupEnum getGroupType() {
		return groupType;
	}

	/**
	 * Each setter changes the single shared constant. The new value is seen by every reader in the
	 * process until it is set again, and nothing here saves it or restores the declared value.
	 */
	public void setGroupType(GroupEnum groupType) {
		this.groupType = groupType;
	}

	public String getActionName() {
		return actionName;
	}

	/**
	 * Changing the label here does not change name() or what getEnum accepts. Lookups always go by
	 * the constant's identifier.
	 */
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
	 * The getter and setter use the field names as they stand: isAs() and setAs() read and write
	 * the isAs flag.
	 */
	public boolean isAs() {
		return isAs;
	}

	public void setAs(boolean isAs) {
		this.isAs = isAs;
	}

	public boolean isVip() {
		return isVip;
	}

	public void setVip(boolean isVip) {
		this.isVip = isVip;
	}

	public int getAndroidOS() {
		return AndroidOS;
	}

	/**
	 * This assigns the capitalised field directly; the parameter's different case is what avoids
	 * shadowing.
	 */
	public void setAndroidOS(int androidOS) {
		AndroidOS = androidOS;
	}

	public boolean isHasDetail() {
		return hasDetail;
	}

	public void setHasDetail(boolean hasDetail) {
		this.hasDetail = hasDetail;
	}

	public boolean isBind() {
		return isBind;
	}

	/**
	 * Like the other setters, this one takes effect for every holder of this constant, because
	 * enum constants are never copied.
	 */
	public void setBind(boolean isBind) {
		this.isBind = isBind;
	}
}
