package com.zenmeza.ycjiejin.ToolSDK.Gif;

/**
 * Event: show the picture at this path (MyApp shows it in the picture dialog); isGif tells an
 * animated GIF from a still picture.
 */
public class ShowImgBean {
    private boolean isGif;
    private String imgPath;

    public ShowImgBean(boolean isGif, String imgPath) {
        this.isGif = isGif;
        this.imgPath = imgPath;
    }

    public boolean isGif() {
        return isGif;
    }

    public String getImgPath() {
        return imgPath;
    }
}
