/*
 * Stand-in for the maker's user/HTTP library (com.brabevel.yyhttplibrary): the app settings the
 * server sends (read from JSON with Gson, field names as below). The app reads the VIP prices from
 * it: per day, month and year, each with its former price (and the same three as v01..v03).
 */
package com.brabevel.yyhttplibrary.Bean;

public class AppInfoBean {

    private int vip_day;
    private int vip_day_old;
    private int vip_month;
    private int vip_month_old;
    private int vip_year;
    private int vip_year_old;
    private int v01;
    private int v01_src;
    private int v02;
    private int v02_src;
    private int v03;
    private int v03_src;

    public int getVip_day() {
        return vip_day;
    }

    public int getVip_day_old() {
        return vip_day_old;
    }

    public int getVip_month() {
        return vip_month;
    }

    public int getVip_month_old() {
        return vip_month_old;
    }

    public int getVip_year() {
        return vip_year;
    }

    public int getVip_year_old() {
        return vip_year_old;
    }

    public int getV01() {
        return v01;
    }

    public int getV01_src() {
        return v01_src;
    }

    public int getV02() {
        return v02;
    }

    public int getV02_src() {
        return v02_src;
    }

    public int getV03() {
        return v03;
    }

    public int getV03_src() {
        return v03_src;
    }
}
