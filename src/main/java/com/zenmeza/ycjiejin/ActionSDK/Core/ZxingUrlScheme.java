/*
 * Lists scan entry points as enum constants, tying each ActionEnum value to a label, an icon taken
 * from that ActionEnum, a URL-scheme link, a package name and secondary-page settings. Most
 * constants carry only a link and a package. US_WX_zxing leaves the link empty and puts a dotted
 * name in action plus an extra key and value, and US_Normal leaves both link and package empty.
 * The twelve-argument constructor stores values in order, getters return them, and setters
 * overwrite the shared constant in place.
 */
package com.zenmeza.ycjiejin.ActionSDK.Core;

import com.zenmeza.ycjiejin.ActionSDK.Enum.ActionEnum;

/**
 * Each icon comes from ActionEnum.getActionImg() while this enum initialises, so ActionEnum is
 * initialised first. The returned int is copied at that moment, and later changes on the
 * ActionEnum side do not show up here.
 */
public enum ZxingUrlScheme {
    /**
     * The only constant with hasDetail false and an empty link. Its target lies in the action,
     * extraKey and extraValue slots, and jumpActivity stays empty.
     */
    US_WX_zxing(
            ActionEnum.TOOL_WX_SAO,
            "\u5fae\u4fe1\u626b\u4e00\u626b",
            "",
            ActionEnum.TOOL_WX_SAO.getActionImg(),
            "",
            "com.tencent.mm",
            false,
            "",
            "com.tencent.mm.ui.ShortCutDispatchAction",
            "LauncherUI.Shortcut.LaunchType",
            "llaunch_type_scan_qrcode",
            ""),

    /**
     * Same link and package as US_Zfb_SAO in ZfbUrlScheme, but with hasDetail true and its own
     * ActionEnum value.
     */
    US_Zfb_SAO(
            ActionEnum.TOOL_ZFB_SAO,
            "\u652f\u4ed8\u5b9d\u626b\u4e00\u626b",
            "",
            ActionEnum.TOOL_ZFB_SAO.getActionImg(),
            "alipayqr://platformapi/startapp?saId=10000007",
            "com.eg.android.AlipayGphone",
            true,
            "",
            "",
            "",
            "",
            ""),
    US_MT_SAO(
            ActionEnum.TOOL_MT_SAO,
            "\u7f8e\u56e2\u626b\u4e00\u626b",
            "",
            ActionEnum.TOOL_MT_SAO.getActionImg(),
            "imeituan://www.meituan.com/scanQRCode",
            "com.sankuai.meituan",
            true,
            "",
            "",
            "",
            "",
            ""),
    US_B_Zxing(
            ActionEnum.TOOL_BZ_SAO,
            "B\u7ad9\u626b\u4e00\u626b",
            "",
            ActionEnum.TOOL_BZ_SAO.getActionImg(),
            "bilibili://qrcode",
            "v.danmaku.bili",
            true,
            "",
            "",
            "",
            "",
            ""),
    /**
     * Every constant from US_Zfb_SAO to here has a non-empty link and package, and hasDetail true.
     */
    US_YSF_1(
            ActionEnum.TOOL_YSF_SAO,
            "\u4e91\u95ea\u4ed8\u626b\u4e00\u626b",
            "",
            ActionEnum.TOOL_YSF_SAO.getActionImg(),
            "upwallet://native/scanCode",
            "com.unionpay",
            true,
            "",
            "",
            "",
            "",
            ""),

    //常规
    US_Normal(
            ActionEnum.TOOL_ZXING_RESLOVE,
            "\u667a\u80fd\u626b\u4e00\u626b",
            "",
            ActionEnum.TOOL_ZXING_RESLOVE.getActionImg(),
            "",
            "",
            true,
            "",
            "",
            "",
            "",
            "");



    /**
     * Set from the first argument. The same ActionEnum value also supplied this constant's img.
     */
    private ActionEnum mActionEnum;

    //名字
    private String name;
    //描述
    private String des;
    //图片资源
    private int img;
    //urlScheme
    private String urlScheme;
    //对应apk
    private String apkName;

    //是否有二级页面
    private boolean hasDetail;


    ///////二级页面配置
    //提示
    private String hint;
    //action
    private String action;
    //intent附带参数
    private String extraKey;
    /**
     * Only US_WX_zxing has a non-empty key and value pair. Every other constant keeps both as
     * empty strings.
     */
    private String extraValue;
    //跳转页面
    private String jumpActivity;


    /**
     * Has twelve parameters, one fewer than ZfbUrlScheme's constructor because there is no app
     * label, so argument lists cannot be moved between the two enums unchanged.
     */
    ZxingUrlScheme(ActionEnum actionEnum, String name, String des, int img, String urlScheme, String apkName, boolean hasDetail, String hint, String action, String extraKey, String extraValue, String jumpActivity) {
        this.mActionEnum = actionEnum;
        this.name = name;
        this.des = des;
        this.img = img;
        this.urlScheme = urlScheme;
        this.apkName = apkName;
        this.hasDetail = hasDetail;
        this.hint = hint;
        this.action = action;
        this.extraKey = extraKey;
        this.extraValue = extraValue;
        this.jumpActivity = jumpActivity;
    }

    public ActionEnum getActionEnum() {
        return mActionEnum;
    }

    /**
     * Mutates the shared constant, so every code path holding this constant sees the new
     * ActionEnum.
     */
    public void setActionEnum(ActionEnum actionEnum) {
        this.mActionEnum = actionEnum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public int getImg() {
        return img;
    }

    /**
     * Replaces the icon captured from ActionEnum, after which img and
     * getActionEnum().getActionImg() can differ.
     */
    public void setImg(int img) {
        this.img = img;
    }

    public String getUrlScheme() {
        return urlScheme;
    }

    public void setUrlScheme(String urlScheme) {
        this.urlScheme = urlScheme;
    }

    public String getApkName() {
        return apkName;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    /**
     * True for every constant as declared except US_WX_zxing.
     */
    public boolean isHasDetail() {
        return hasDetail;
    }

    public void setHasDetail(boolean hasDetail) {
        this.hasDetail = hasDetail;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getExtraKey() {
        return extraKey;
    }

    public void setExtraKey(String extraKey) {
        this.extraKey = extraKey;
    }

    public String getExtraValue() {
        return extraValue;
    }

    public void setExtraValue(String extraValue) {
        this.extraValue = extraValue;
    }

    public String getJumpActivity() {
        return jumpActivity;
    }

    /**
     * Like the other setters, this changes the value for every reader of the constant for the rest
     * of the process.
     */
    public void setJumpActivity(String jumpActivity) {
        this.jumpActivity = jumpActivity;
    }
}
