/*
 * Defines each kind of trigger that can start an execution, pairing a Chinese display name and
 * description with an icon resource and three flags (has a settings page, needs VIP, visible).
 * Each constant carries its own values fixed at declaration, and the getters expose them to
 * whatever lists or renders triggers. The setters write into the enum constant itself, so any
 * change is seen process-wide by every later reader of that constant.
 */
package com.zenmeza.ycjiejin.Execute;

import com.zenmeza.ycjiejin.R;

public enum ExecuteType {
    /**
     * Boolean arguments are, in order, isAs, isVIP and show; the first six triggers are the
     * visible ones, and none of the constants needs VIP.
     */
    Hand("手动触发","手动点击才执行", R.drawable.ex_hand,false,false,true),
    Time("时间触发","时间到达后自动执行", R.drawable.ex_time,false,false,true),
    NoticText("通知栏文字", "通知栏出现关键文字后自动执行", R.drawable.ex_ring,false,false,true),
    Battery("电池电量","电池电量低于或高于多少时触发", R.drawable.ex_batt,false,false,true),
    EarPhone("耳机状态","耳机插入或拔出时触发", R.drawable.ex_ear,false,false,true),
    PowerState("充电状态","接入电源或断开电源时触发", R.drawable.ex_power,false,false,true),
    /**
     * From here on every trigger is declared with show false, so code that filters on isShow
     * leaves these out.
     */
    WifiState("wifi状态","wifi打开或关闭时触发", R.drawable.e_wifi,false,false,false),
    WifiNameCon("某个wifi连接时","指定名称的wifi连接时触发", R.drawable.e_wifi_name,false,false,false),
    WifiNameDis("某个wifi断开时","指定名称的wifi断开时触发", R.drawable.e_wifi_name,false,false,false),
    BlueState("蓝牙状态","蓝牙打开或关闭时触发", R.drawable.e_blue,false,false,false),
    BlueNameCon("xx蓝牙连接时","xx蓝牙连接成功时触发", R.drawable.e_blue_name,false,false,false),
    BlueNameDis("xx蓝牙断开时","xx蓝牙断开时触发", R.drawable.e_blue_name,false,false,false),
    GPS("GPS状态","GPS打开或关闭时触发", R.drawable.e_location,false,false,false),
    Data("移动数据","移动数据断开或连接时触发", R.drawable.e_data,false,false,false),
    Fly("飞行模式","飞行模式打开或关闭时触发", R.drawable.e_fly,false,false,false),
    CallState("来电去电","来电、去电、挂断时触发", R.drawable.e_call01,false,false,false),
    CallName("指定号码来电","指定号码来电时触发", R.drawable.e_call,false,false,false),
    /**
     * Activity is the only constant with isAs true, meaning it alone is marked as having a
     * settings page.
     */
    Activity("打开APP页面","打开某个APP页面时触发", R.drawable.e_activity,true,false,false);

    private String name;
    private String detail;
    private int img;
    private boolean isAs;//是否有设置页
    private boolean isVIP;//是否需要VIP。true:需要VIP权限
    private boolean show;//可见

/**
 * Enum constructors are implicitly private, so these six values come only from the constant
 * declarations above.
 */
ExecuteType(String name, String detail, int img, boolean isAs, boolean isVIP,boolean show) {
        this.name = name;
        this.detail = detail;
        this.img = img;
        this.isAs = isAs;
        this.isVIP = isVIP;
        this.show = show;
    }

    public String getName() {
        return name;
    }

    /**
     * Because enum constants are singletons, this rename, like every setter below, changes the
     * value for all users for the rest of the process.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public boolean isAs() {
        return isAs;
    }

    public void setAs(boolean as) {
        isAs = as;
    }

    public boolean isVIP() {
        return isVIP;
    }

    public void setVIP(boolean VIP) {
        isVIP = VIP;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
