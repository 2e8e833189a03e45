/*
 * Catalogues the actions that can be bound to the floating ball. Each constant carries a group, a
 * display label, a remark, a drawable resource id, two boolean flags, an integer field and a
 * hasDetail flag. MenuSDK reads the label image from here when it draws a binding, and it treats
 * APP_OPEN specially. The five constants with hasDetail set to true are exactly the five that
 * FloatActionEditSDK.bindAction opens an input dialog for.
 */
package com.zenmeza.ycjiejin.BallSDK;

import com.zenmeza.ycjiejin.R;

public enum ActionEnum {
    /**
     * Every constant passes an empty remark, false for isAs and isVip, and 26 for the integer
     * field. They differ only in group, label, image and hasDetail.
     */
    TOOL_OCR_PHOTO(GroupEnum.TOOL, "提取图片文字", "", R.drawable.action_ocr_photo, false, false, 26, false),
    TOOL_OCR_CAMERA(GroupEnum.TOOL, "拍照提取文字", "", R.drawable.action_ocr_camera, false, false, 26, false),
    TOOL_OCR_SCREEN(GroupEnum.TOOL, "获取屏幕文字", "", R.drawable.action_ocr_screen, false, false, 26, false),
    /**
     * The full-screen and region screenshot actions share the same drawable, so their icons look
     * identical.
     */
    TOOL_SHORTCUT_FULL(GroupEnum.TOOL, "全屏截图", "", R.drawable.action_rect, false, false, 26, false),
    TOOL_SHORTCUT_RECT(GroupEnum.TOOL, "区域截图", "", R.drawable.action_rect, false, false, 26, false),
    TOOL_BAIDU(GroupEnum.TOOL, "百度搜索", "", R.drawable.action_baidu, false, false, 26, false),
    Tool_Water(GroupEnum.TOOL, "添加文字水印", "", R.drawable.action_water, false, false, 26, false),
    TOOL_CALL(GroupEnum.TOOL, "拨打电话", "", R.drawable.action_call, false, false, 26, true),
    TOOL_WEB(GroupEnum.TOOL, "打开网页", "", R.drawable.action_web, false, false, 26, true),
    /**
     * APP_OPEN is the only member of the APP group, and it is the one constant whose menu icon
     * MenuSDK takes from an installed package rather than from actionImg.
     */
    APP_OPEN(GroupEnum.APP, "打开APP", "", R.drawable.action_app, false, false, 26, true),
    /**
     * These four are the only constants in the Quick group.
     */
    TOOL_WX_SAO(GroupEnum.Quick, "微信扫一扫", "", R.drawable.action_wx_s, false, false, 26, false),
    TOOL_ZFB_SAO(GroupEnum.Quick, "支付宝扫一扫", "", R.drawable.action_zfb_s, false, false, 26, false),
    TOOL_ZFB_SHOU(GroupEnum.Quick, "支付宝收钱", "", R.drawable.action_zfb_shou, false, false, 26, false),
    TOOL_ZFB_FU(GroupEnum.Quick, "支付宝付钱", "", R.drawable.action_zfb_f, false, false, 26, false),
    SYSTEM_VOLUME_NUM(GroupEnum.SYSTEM, "音量大小", "", R.drawable.action_voice, false, false, 26, true),
    SYSTEM_SCREEN_NUM(GroupEnum.SYSTEM, "屏幕亮度", "", R.drawable.action_light, false, false, 26, true),
    SYSTEM_LIGHT(GroupEnum.SYSTEM, "手电控制", "", R.drawable.action_led, false, false, 26, false),
    SYSTEM_FLOAT_LOCK(GroupEnum.SYSTEM, "快速锁屏", "", R.drawable.action_lock, false, false, 26, false),
    SYSTEM_MODEL_QUEIT(GroupEnum.SYSTEM, "静音模式", "", R.drawable.action_queit, false, false, 26, false),
    SYSTEM_MODEL_VIBRARY(GroupEnum.SYSTEM, "振动模式", "", R.drawable.action_vibrary, false, false, 26, false),
    SYSTEM_MODEL_STANDER(GroupEnum.SYSTEM, "标准模式", "", R.drawable.action_ling, false, false, 26, false),
    ;
    /**
     * None of the fields are final, so the setters below can change them after the constants are
     * built.
     */
    private GroupEnum groupEnum;
    private String actionName;
    private String actionRemark;
    private int actionImg;
    private boolean isAs;
    private boolean isVip;
    private int AndroidOS;
    private boolean hasDetail;

    /**
     * Stores each argument as given. The androidOS parameter is kept in the capitalised AndroidOS
     * field.
     */
    ActionEnum(GroupEnum groupEnum, String actionName, String actionRemark, int actionImg, boolean isAs, boolean isVip, int androidOS, boolean hasDetail) {
        this.groupEnum = groupEnum;
        this.actionName = actionName;
        this.actionRemark = actionRemark;
        this.actionImg = actionImg;
        this.isAs = isAs;
        this.isVip = isVip;
        this.AndroidOS = androidOS;
        this.hasDetail = hasDetail;
    }

    public String getActionName() {
        return actionName;
    }

    /**
     * An enum constant is a single shared instance. A setter therefore changes the value for every
     * holder of that constant for the rest of the process, not for one binding.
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

    public int getAndroidOS() {
        return AndroidOS;
    }

    public void setAndroidOS(int androidOS) {
        AndroidOS = androidOS;
    }

    /**
     * True only for TOOL_CALL, TOOL_WEB, APP_OPEN, SYSTEM_VOLUME_NUM and SYSTEM_SCREEN_NUM.
     */
    public boolean isHasDetail() {
        return hasDetail;
    }

    public void setHasDetail(boolean hasDetail) {
        this.hasDetail = hasDetail;
    }

    public GroupEnum getGroupEnum() {
        return groupEnum;
    }

    public void setGroupEnum(GroupEnum groupEnum) {
        this.groupEnum = groupEnum;
    }

}
