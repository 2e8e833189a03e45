/*
 * Catalogue of the triggers a user can bind an action to: floating-ball taps and swipes, short and
 * long volume-key presses, an accessibility button, a notification-panel icon, a long press on the
 * app icon and a shake gesture. Each constant carries a display name, an icon resource, flags and
 * optional help text with an illustration, which other code reads through the getters. The setters
 * write into the enum constants themselves, so a change is seen by every caller for the rest of
 * the process and is lost on restart.
 */
package com.zenmeza.ycjiejin.AutoUtils.Enum;

import com.zenmeza.ycjiejin.R;

public enum BindEnum {
    /**
     * Arguments follow the constructor order: name, detail, icon, isAs, isVip, AndroidOS,
     * hasDetail, showHelp, helpText, helpImg. Every entry passes an empty detail, false for both
     * isAs and isVip, 21 for AndroidOS and true for hasDetail.
     */
    B_FLOAT_CLICK("点击悬浮球", "", R.drawable.click01,false,false,21,true,false,"",0),
    B_FLOAT_LEFT("左滑悬浮球", "", R.drawable.direct_left,false,false,21,true,false,"",0),
    B_FLOAT_RIGHT("右滑悬浮球", "", R.drawable.direct_right,false,false,21,true,false,"",0),
    B_FLOAT_UP("上滑悬浮球", "", R.drawable.direct_up,false,false,21,true,false,"",0),
    B_FLOAT_DOWN("下滑悬浮球", "", R.drawable.direct_down,false,false,21,true,false,"",0),
    B_VOLUME_ADD("短按音量+", "", R.drawable.add_volume,false,false,21,true,false,"",0),
    B_VOLUME_ADD_LONG("长按按音量+", "", R.drawable.add_volume,false,false,21,true,false,"",0),
    B_VOLUME_DES("短按音量-", "", R.drawable.cutdown_volume,false,false,21,true,false,"",0),
    B_VOLUME_DES_LONG("长按按音量-", "", R.drawable.cutdown_volume,false,false,21,true,false,"",0),
    /**
     * From here on showHelp is true and helpText holds numbered steps separated by newline
     * characters, paired with a helpImg resource. The entries above pass an empty string and 0
     * instead, so callers should check isShowHelp before using either value.
     */
    B_AS_BUTTOM("无障碍小人", "", R.drawable.as_bt,false,false,21,true,true,"1.需要安卓8.0以上，无障碍正常开启；\n2.手机右下角会出现一个无障碍小人图标；\n3.点击此图标，可以触发已经绑定的动作。",R.drawable.bind_as),
    B_TITLE_SERVICE("快捷图标", "", R.drawable.quicker, false, false, 21, true, true, "1.下拉通知栏；\n2.找到【快捷图标】；\n3.点击此图标，可以触发已经绑定的动作。", R.drawable.bind_notic),
    B_SHORTCUT("长按应用图标", "", R.drawable.sbind,false,false,21,true,true,"1.打开手机桌面；\n2.长按应用图标，可以触发已经绑定的动作。",R.drawable.bind_app),
    B_SHAKE("摇一摇手机", "", R.drawable.e_shake,false,false,21,true,true,"1.不同手机灵敏度不一样；\n2.打开绑定——配置——摇一摇力度；\n3.如果无法触发，改小摇一摇力度即可。",R.drawable.bind_shake);


    private String bindName;
    private String bindDetail;
    private int bindImg;
    private boolean isAs;
    private boolean isVip;
    private int AndroidOS;

    private boolean hasDetail;
    private boolean showHelp;
    private String helpText;
    private int helpImg;

    /**
     * Only copies the arguments into fields, and Java runs it once per constant when the enum
     * class is first loaded.
     */
    BindEnum(String bindName, String bindDetail, int bindImg, boolean isAs, boolean isVip, int AndroidOS, boolean hasDetail, boolean showHelp, String helpText, int helpImg) {
        this.bindName = bindName;
        this.bindDetail = bindDetail;
        this.bindImg = bindImg;
        this.isAs = isAs;
        this.isVip = isVip;
        this.AndroidOS = AndroidOS;
        this.hasDetail = hasDetail;
        this.showHelp = showHelp;
        this.helpText = helpText;
        this.helpImg = helpImg;
    }

    public String getBindName() {
        return bindName;
    }

    /**
     * This setter and those below replace the value on the single shared constant, not on a
     * per-caller copy.
     */
    public void setBindName(String bindName) {
        this.bindName = bindName;
    }

    public String getBindDetail() {
        return bindDetail;
    }

    public void setBindDetail(String bindDetail) {
        this.bindDetail = bindDetail;
    }

    public int getBindImg() {
        return bindImg;
    }

    public void setBindImg(int bindImg) {
        this.bindImg = bindImg;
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
        this.AndroidOS = androidOS;
    }

    public boolean isHasDetail() {
        return hasDetail;
    }

    public void setHasDetail(boolean hasDetail) {
        this.hasDetail = hasDetail;
    }

    public boolean isShowHelp() {
        return showHelp;
    }

    public void setShowHelp(boolean showHelp) {
        this.showHelp = showHelp;
    }

    public String getHelpText() {
        return helpText;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
    }

    public int getHelpImg() {
        return helpImg;
    }

    public void setHelpImg(int helpImg) {
        this.helpImg = helpImg;
    }
}
