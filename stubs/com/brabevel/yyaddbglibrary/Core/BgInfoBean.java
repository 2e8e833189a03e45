/*
 * Stand-in for the maker's phone-frame library (com.brabevel.yyaddbglibrary): one phone frame of
 * the frame list (its image name, where it was saved, and the screen box inside it, in the
 * image's own pixels, with the corner radius). The frame list's other fields are taken by the
 * constructor and not kept: nothing reads them.
 */
package com.brabevel.yyaddbglibrary.Core;

public class BgInfoBean {
    private String name;
    private String sd_path;
    private int cut_left;
    private int cut_top;
    private int cut_right;
    private int cut_bottom;
    private int cut_radio;

    public BgInfoBean(String name, BgEnum bgEnum, String brand, String model, String img_url, String sd_path,
                      int bg_height, int bg_width, int cut_left, int cut_top, int cut_right, int cut_bottom,
                      int cut_radio, int offset_x, int offset_y, int sort, String remark) {
        this.name = name;
        this.sd_path = sd_path;
        this.cut_left = cut_left;
        this.cut_top = cut_top;
        this.cut_right = cut_right;
        this.cut_bottom = cut_bottom;
        this.cut_radio = cut_radio;
    }

    public String getName() {
        return name;
    }

    public String getSd_path() {
        return sd_path;
    }

    public void setSd_path(String sd_path) {
        this.sd_path = sd_path;
    }

    public int getCut_left() {
        return cut_left;
    }

    public int getCut_top() {
        return cut_top;
    }

    public int getCut_right() {
        return cut_right;
    }

    public int getCut_bottom() {
        return cut_bottom;
    }

    public int getCut_radio() {
        return cut_radio;
    }
}
