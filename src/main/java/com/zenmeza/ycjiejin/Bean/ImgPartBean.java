/*
 * Holds an image path, two ints named part and all, and a string, all set in the constructor and
 * each replaceable through its setter.
 */
package com.zenmeza.ycjiejin.Bean;

public class ImgPartBean {
    private String imgPath;
    /**
     * Nothing here relates part to all; a part larger than all, or zero and negative values, are
     * stored unchanged.
     */
    private int part;
    private int all;
    private String imgString;

    public ImgPartBean(String imgPath, int part, int all, String imgString) {
        this.imgPath = imgPath;
        this.part = part;
        this.all = all;
        this.imgString = imgString;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public int getPart() {
        return part;
    }

    public void setPart(int part) {
        this.part = part;
    }

    public int getAll() {
        return all;
    }

    public void setAll(int all) {
        this.all = all;
    }

    public String getImgString() {
        return imgString;
    }

    public void setImgString(String imgString) {
        this.imgString = imgString;
    }
}
