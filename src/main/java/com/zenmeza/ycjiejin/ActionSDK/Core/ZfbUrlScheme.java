/*
 * Defines a fixed list of launch shortcuts as enum constants. Each constant holds a label, an
 * empty description, an icon resource, a URL-scheme link, the package that should handle it, an
 * app label and settings for a secondary page. All 23 constants share the same ActionEnum value,
 * drawable, package and app label, have hasDetail false, and leave the five secondary-page strings
 * empty, so they differ only in constant name, label and link. The constructor stores the thirteen
 * arguments in declaration order. Getters return them, and setters overwrite them on the single
 * constant instance.
 */
package com.zenmeza.ycjiejin.ActionSDK.Core;

import com.zenmeza.ycjiejin.ActionSDK.Enum.ActionEnum;
import com.zenmeza.ycjiejin.R;

/**
 * Constants are created once, when the enum class initialises, and each value passed here stays
 * fixed from then on unless a setter replaces it.
 */
public enum ZfbUrlScheme {
    /**
     * Arguments follow the constructor's order: action type, label, description, icon, link,
     * package, app label, secondary-page flag, then hint, action, extra key, extra value and jump
     * target. Swapping two String arguments still compiles, and the data lands in the wrong field.
     */
    US_Zfb_SAO(
            ActionEnum.TOOL_URL_SCHEME,
            "\u652f\u4ed8\u5b9d\u626b\u4e00\u626b",
            "",
            R.drawable.pay_zfb,
            "alipayqr://platformapi/startapp?saId=10000007",
            "com.eg.android.AlipayGphone",
            "\u652f\u4ed8\u5b9d",
            false,
            "",
            "",
            "",
            "",
            ""),

    US_Zfb_FU(
            ActionEnum.TOOL_URL_SCHEME,
            "\u652f\u4ed8\u5b9d\u4ed8\u6b3e\u7801",
            "",
            R.drawable.pay_zfb,
            "alipay://platformapi/startapp?appId=20000056",
            "com.eg.android.AlipayGphone",
            "\u652f\u4ed8\u5b9d",
            false,
            "",
            "",
            "",
            "",
            ""),

    US_Zfb_SHOU(
            ActionEnum.TOOL_URL_SCHEME,
            "\u652f\u4ed8\u5b9d\u6536\u6b3e",
            "",
            R.drawable.pay_zfb,
            "alipays://platformapi/startapp?appId=20000123",
            "com.eg.android.AlipayGphone",
            "\u652f\u4ed8\u5b9d",
            false,
            "",
            "",
            "",
            "",
            ""),
    US_Zfb_CCM(
            ActionEnum.TOOL_URL_SCHEME,
            "\u652f\u4ed8\u5b9d\u4e58\u8f66\u7801",
            "",
            R.drawable.pay_zfb,
            "alipayqr://platformapi/startapp?saId=200011235",
            "com.eg.android.AlipayGphone",
            "\u652f\u4ed8\u5b9d",
            false,
            "",
            "",
            "",
            "",
            ""),
    /**
     * This saId has sixteen digits, far beyond the int maximum of 2147483647, so the id only works
     * as part of the string and cannot be parsed into an int.
     */
    US_Zfb_WL(
            ActionEnum.TOOL_URL_SCHEME,
            "\u83dc\u9e1f\u88f9\u88f9",
            "",
            R.drawable.pay_zfb,
            "alipays://platformapi/startapp?saId=2021001141626787",
            "com.eg.android.AlipayGphone",
            "\u652f\u4ed8\u5b9d",
            false,
            "",
            "",
            "",
            "",
            ""),
    US_Zfb_SBF(
            ActionEnum.TOOL_URL_SCHEME,
            "\u58f0\u6ce2\u4ed8",
            "",
            R.drawable.pay_zfb,
            "alipayqr://platformapi/startapp?saId=10000014",
            "com.eg.android.AlipayGphone",
            "\u652f\u4ed8\u5b9d",
            false,
            "",
            "",
            "",
            "",
            ""),
    US_Zfb_JZ(
            ActionEnum.TOOL_URL_SCHEME,
            "\u652f\u4ed8\u5b9d\u8bb0\u8d26",
            "",
            R.drawable.pay_zfb,
            "alipayqr://platformapi/startapp?saId=20000168",
            "com.eg.android.AlipayGphone",
            "\u652f\u4ed8\u5b9d",
            false,
            "",
            "",
            "",
            "",
            ""),
    US_Zfb_DD(
            ActionEnum.TOOL_URL_SCHEME,
            "\u652f\u4ed8\u5b9d\u6ef4\u6ef4",
            "",
            R.drawable.pay_zfb,
            "alipayqr://platformapi/startapp?saId=20000778",
            "com.eg.android.AlipayGphone",
            "\u652f\u4ed8\u5b9d",
            false,
            "",
            "",
            "",
            "",
            ""),
    US_Zfb_SL(
            ActionEnum.TOOL_URL_SCHEME,
            "\u8682\u8681\u68ee\u6797",
            "",
            R.drawable.pay_zfb,
            "alipayqr://platformapi/startapp?saId=60000002",
            "com.eg.android.AlipayGphone",
            "\u652f\u4ed8\u5b9d",
            false,
            "",
            "",
            "",
            "",
            ""),
    US_Zfb_ZZ(
            ActionEnum.TOOL_URL_SCHEME,
            "\u652f\u4ed8\u5b9d\u8f6c\u8d26",
            "",
            R.drawable.pay_zfb,
            "alipayqr://platformapi/startapp?saId=20000116",
            "com.eg.android.AlipayGphone",
            "\u652f\u4ed8\u5b9d",
            false,
            "",
            "",
            "",
            "",
            ""),
    US_Zfb_CZ(
            ActionEnum.TOOL_URL_SCHEME,
            "\u624b\u673a\u5145\u503c",
            "",
            R.drawable.pay_zfb,
            "alipayqr://platformapi/startapp?saId=10000003",
            "com.eg.android.AlipayGphone",
            "\u652f\u4ed8\u5b9d",
            false,
            "",
            "",
            "",
            "",
            ""),
    US_Zfb_KL(
            ActionEnum.TOOL_URL_SCHEME,
            "\u53e3\u4ee4\u7ea2\u5305",
            "",
            R.drawable.pay_zfb,
            "alipayqr://platformapi/startapp?saId=88886666",
            "com.eg.android.AlipayGphone",
            "\u652f\u4ed8\u5b9d",
            false,
            "",
            "",
            "",
            "",
            ""),

    US_Zfb_ZD(
            ActionEnum.TOOL_URL_SCHEME,
            "\u652f\u4ed8\u5b9d\u8d26\u5355",
            "",
            R.drawable.pay_zfb,
            "alipayqr://platformapi/startapp?saId=20000003",
            "com.eg.android.AlipayGphone",
            "\u652f\u4ed8\u5b9d",
            false,
            "",
            "",
            "",
            "",
            ""),
    US_Zfb_YE(
            ActionEnum.TOOL_URL_SCHEME,
            "\u652f\u4ed8\u4f59\u989d",
            "",
            R.drawable.pay_zfb,
            "alipayqr://platformapi/startapp?saId=20000019",
            "com.eg.android.AlipayGphone",
            "\u652f\u4ed8\u5b9d",
            false,
            "",
            "",
            "",
            "",
            ""),
    US_Zfb_QH(
            ActionEnum.TOOL_URL_SCHEME,
            "\u8d26\u53f7\u5207\u6362",
            "",
            R.drawable.pay_zfb,
            "alipayqr://platformapi/startapp?saId=20000027",
            "com.eg.android.AlipayGphone",
            "\u652f\u4ed8\u5b9d",
            false,
            "",
            "",
            "",
            "",
            ""),
    US_Zfb_JEB(
            ActionEnum.TOOL_URL_SCHEME,
            "\u4f59\u989d\u5b9d",
            "",
            R.drawable.pay_zfb,
            "alipayqr://platformapi/startapp?saId=20000032",
            "com.eg.android.AlipayGphone",
            "\u652f\u4ed8\u5b9d",
            false,
            "",
            "",
            "",
            "",
            ""),
    US_Zfb_YKT(
            ActionEnum.TOOL_URL_SCHEME,
            "\u57ce\u5e02\u4e00\u5361\u901a",
            "",
            R.drawable.pay_zfb,
            "alipayqr://platformapi/startapp?saId=20000071",
            "com.eg.android.AlipayGphone",
            "\u652f\u4ed8\u5b9d",
            false,
            "",
            "",
            "",
            "",
            ""),
    US_Zfb_ZM(
            ActionEnum.TOOL_URL_SCHEME,
            "\u829d\u9ebb\u4fe1\u7528",
            "",
            R.drawable.pay_zfb,
            "alipayqr://platformapi/startapp?saId=20000118",
            "com.eg.android.AlipayGphone",
            "\u652f\u4ed8\u5b9d",
            false,
            "",
            "",
            "",
            "",
            ""),
    US_Zfb_HB(
            ActionEnum.TOOL_URL_SCHEME,
            "\u82b1\u5457",
            "",
            R.drawable.pay_zfb,
            "alipayqr://platformapi/startapp?saId=20000199",
            "com.eg.android.AlipayGphone",
            "\u652f\u4ed8\u5b9d",
            false,
            "",
            "",
            "",
            "",
            ""),
    US_Zfb_LIFE(
            ActionEnum.TOOL_URL_SCHEME,
            "\u751f\u6d3b\u7f34\u8d39",
            "",
            R.drawable.pay_zfb,
            "alipayqr://platformapi/startapp?saId=20000193",
            "com.eg.android.AlipayGphone",
            "\u652f\u4ed8\u5b9d",
            false,
            "",
            "",
            "",
            "",
            ""),

    US_Zfb_JJ(
            ActionEnum.TOOL_URL_SCHEME,
            "\u652f\u4ed8\u5b9d\u57fa\u91d1",
            "",
            R.drawable.pay_zfb,
            "alipays://platformapi/startapp?appId=20000793",
            "com.eg.android.AlipayGphone",
            "\u652f\u4ed8\u5b9d",
            false,
            "",
            "",
            "",
            "",
            ""),
    US_Zfb_0(
            ActionEnum.TOOL_URL_SCHEME,
            "\u652f\u4ed8\u5b9d\u641c\u7d22",
            "",
            R.drawable.pay_zfb,
            "alipays://platformapi/startapp?appId=20001003",
            "com.eg.android.AlipayGphone",
            "\u652f\u4ed8\u5b9d",
            false,
            "",
            "",
            "",
            "",
            ""),
    /**
     * This appId is also sixteen digits long. The semicolon after this constant ends the list, so
     * a new constant goes before it, followed by a comma.
     */
    US_Zfb_1(
            ActionEnum.TOOL_URL_SCHEME,
            "\u6211\u7684\u5feb\u9012",
            "",
            R.drawable.pay_zfb,
            "alipays://platformapi/startapp?appId=2021001102660294",
            "com.eg.android.AlipayGphone",
            "\u652f\u4ed8\u5b9d",
            false,
            "",
            "",
            "",
            "",
            "");


    /**
     * Holds the first constructor argument, which is ActionEnum.TOOL_URL_SCHEME for every constant
     * as declared.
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
    /**
     * Same string for every constant as declared. ZxingUrlScheme has no matching field, so the two
     * enums' argument lists are not interchangeable.
     */
    private String appName;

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
     * Paired with extraKey. Both are empty strings rather than null for every constant, so an
     * emptiness check, not a null check, shows that no extra is configured.
     */
    private String extraValue;
    //跳转页面
    private String jumpActivity;


    /**
     * Enum constructors are implicitly private, so only the constant list above can call this one.
     * It assigns each argument to the field of the same role, in parameter order.
     */
    ZfbUrlScheme(ActionEnum actionEnum, String name, String des, int img, String urlScheme, String apkName, String appName, boolean hasDetail, String hint, String action, String extraKey, String extraValue, String jumpActivity) {
        this.mActionEnum = actionEnum;
        this.name = name;
        this.des = des;
        this.img = img;
        this.urlScheme = urlScheme;
        this.apkName = apkName;
        this.appName = appName;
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
     * Each setter writes to the one instance of the constant that the whole process shares. Every
     * later reader sees the change, which lasts until another set call or until the process ends.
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

    public void setImg(int img) {
        this.img = img;
    }

    public String getUrlScheme() {
        return urlScheme;
    }

    /**
     * Replacing the link changes it for every user of this constant, and values() keeps returning
     * the same, now modified, objects.
     */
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
     * False for every constant as declared. It only becomes true through setHasDetail.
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

    public void setJumpActivity(String jumpActivity) {
        this.jumpActivity = jumpActivity;
    }

    /**
     * Returns the same app-label string for all 23 constants unless setAppName has changed it on
     * one of them.
     */
    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }
}
